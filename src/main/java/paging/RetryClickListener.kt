/*
 * Click handler that calls the adapter's retry listener for any click.
 */
package paging

import android.view.View

class RetryClickListener(val adapter: PagingStateAdapter) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.retryListener.onRetry()
    }
}
