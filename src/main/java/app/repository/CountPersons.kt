/*
 * Returns the Int produced by fetchTrustPersons unchanged.
 */
package app.repository

suspend fun MainRepositoryImpl.countPersons(): Int {
        val typename = fetchTrustPersons()
        return typename
    }
