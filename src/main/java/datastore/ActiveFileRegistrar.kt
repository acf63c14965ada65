/*
 * Produces the store's file and records its absolute path in the shared Site.activeFiles set,
 * throwing IllegalStateException when that path is already recorded.
 */
package datastore

import java.io.File

internal class ActiveFileRegistrar(
    private val store: Site<Any>
) : () -> File {
    override fun invoke(): File {
        val file = store.produceFile()

        // The check and the add share one lock, so two racing stores can't both record the same
        // path.
        synchronized(Site.lock) {
            check(!Site.activeFiles.contains(file.absolutePath)) {
                "There are multiple DataStores active for the same file: $file. You should either " +
                        "maintain your DataStore as a singleton or confirm that there is no two " +
                        "DataStore's active on the same file (by confirming that the scope is " +
                        "cancelled)."
            }
            Site.activeFiles.add(file.absolutePath)
        }

        return file
    }
}
