package paging

/**
 * Told when the user asks the paging footer to load again.
 */
interface RetryListener {
    fun onRetry()
}
