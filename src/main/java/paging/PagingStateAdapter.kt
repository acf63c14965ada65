/*
 * Single-row adapter for the paging footer. loadState.first shows the progress bar and
 * loadState.second shows the error layout; both can be visible at once. The retry button calls
 * retryListener through RetryClickListener. Assigning loadState does not redraw the row by itself,
 * so the row must be rebound to reflect it.
 */
package paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cyrafen.krona.databinding.ItemPagingStateBinding
import util.setSafeClickListener
class PagingStateAdapter(val retryListener: RetryListener) : RecyclerView.Adapter<ViewHolder>() {

    var loadState: Pair<Boolean, Boolean> = false to false // loading to error

    inner class StateViewHolder(val binding: ItemPagingStateBinding) :
        ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever creates a StateViewHolder.
         */
        holder as StateViewHolder
        val state = loadState
        holder.binding.run {
            progressBar.isVisible = state.first
            errorLayout.isVisible = state.second
            retryButton.setSafeClickListener(RetryClickListener(this@PagingStateAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return StateViewHolder(
            ItemPagingStateBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return 1
    }
}
