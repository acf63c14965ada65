/*
 * Holds listeners and fires each one in reverse list order on dispatch.
 */
package composite

class ListenerGroup {
    val items = arrayListOf<Listener>()

    fun dispatch() {
        for (i in items.lastIndex downTo 0) {
            items[i].fire()
        }
    }

}
