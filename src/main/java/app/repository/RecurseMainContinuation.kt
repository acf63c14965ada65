/*
 * Calls loadFacilityPage once and returns; nothing recurses.
 */
package app.repository

tailrec internal suspend fun MainRepositoryImpl.recurseMain () {
    loadFacilityPage()
}
