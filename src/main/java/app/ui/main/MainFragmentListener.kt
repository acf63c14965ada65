package app.ui.main

/**
 * Receives a selected position and a dismiss signal.
 */
interface MainFragmentListener {
    fun onSelected(position: Int)

    fun onDismiss()
}
