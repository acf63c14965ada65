/*
 * stopTest takes a TestZone and does nothing with it.
 */
package app.repository

import com.cyrafen.krona.domain.model.TestZone

internal suspend fun MainRepositoryImpl.stopTest (testZone: TestZone) {
}
