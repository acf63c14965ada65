/*
 * Loads main data, then the facility with a nonzero id, or else the first cached one.
 */
package app.repository

internal suspend fun MainRepositoryImpl.InitMainFacilityWidgets(id: Int?) {
    getMain()
    if (id != null && id != 0)
        getActualFacility(id)
    else {
        cachedItems.firstOrNull()?.let { getActualFacility(it.rid) }
    }
}
