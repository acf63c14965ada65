package app.ui.main

/**
 * Receives a selected position and a dismiss signal, and hides the screen's progress.
 */
interface MainFragmentListener {
    fun onSelected(position: Int)

    fun onDismiss()

    fun hideProgressView()
}
