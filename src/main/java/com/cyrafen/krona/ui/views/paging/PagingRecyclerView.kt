/*
 * A RecyclerView that lists paged data through a ConcatAdapter made of an optional leading
 * adapter, the data adapter and a trailing load state adapter. setupPaging must run before retry
 * or any lateinit field is used. It fills those fields, wires the adapters, attaches the scroll
 * listener and observes pagingManager data with a DiffResultApplier tied to the given lifecycle.
 * setLoading and setEndReached keep a pair of flags in the load state adapter. Saved state records
 * the scroll position as the first visible item plus a pixel offset.
 */
package com.cyrafen.krona.ui.views.paging

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewbinding.ViewBinding
import paging.DiffResultApplier
import paging.PagingBindingAdapter
import paging.PagingManager
import paging.PagingSavedState
import paging.PagingScrollListener
import paging.PagingStateAdapter
import paging.RetryListener

class PagingRecyclerView<T, VB : ViewBinding>(
        context: Context,
        attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    private val pagingListener = getPagingListener()
    private val loadStateAdapter = PagingStateAdapter(getStateListener())

    private val rootAdapter by lazy { ConcatAdapter() }

    var hasData = false
    var endReached = false
        private set
    var loading = false
        private set
    var isReady = false

    lateinit var dataAdapter: PagingBindingAdapter<T, VB>

    lateinit var pagingManager: PagingManager<T>

    lateinit var lifecycleOwner: LifecycleOwner

    var retryAction: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }


    init {
        isReady = true
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a PagingSavedState is restored here; if either field is missing, it falls back to
        // position 0 or offset 0.
        if (state is PagingSavedState) {
            super.onRestoreInstanceState(state.superState)
            (layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(state.page ?: DEFAULT_VALUE, state.pageSize ?: DEFAULT_VALUE)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val savedState = PagingSavedState(parcelable)
        (layoutManager as LinearLayoutManager?)?.let {
            val position = it.findFirstVisibleItemPosition()
            val view = getChildAt(0)
            val offset = view?.let { child -> child.top - paddingTop } ?: DEFAULT_VALUE
            savedState.page = position
            savedState.pageSize = offset
        }
        return savedState
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        // The load state adapter receives the pair (endReached, loading), so each setter changes
        // its own flag and keeps the other one.
        loadStateAdapter.loadState = endReached to isLoading
        loadStateAdapter.notifyDataSetChanged()
    }

    fun setEndReached(isEndReached: Boolean) {
        endReached = isEndReached
        loadStateAdapter.loadState = isEndReached to loading
        loadStateAdapter.notifyDataSetChanged()
    }

    fun setupPaging(config: PagingConfig<T, VB>) {
        dataAdapter = config.dataAdapter
        pagingManager = config.pagingManager
        lifecycleOwner = config.lifecycleOwner
        retryAction = config.retryAction

        // ConcatAdapter shows adapters in the order they are added, so the optional adapter
        // appears above the data and the load state appears last.
        config.adapter?.run { rootAdapter.addAdapter(this) }

        rootAdapter.addAdapter(dataAdapter)
        rootAdapter.addAdapter(loadStateAdapter)

        adapter = rootAdapter
        addOnScrollListener(pagingListener)

        pagingManager.data.observe(lifecycleOwner, DiffResultApplier(this))
    }

    private fun getPagingListener() = object : PagingScrollListener() {
        override val pagingView: PagingRecyclerView<*, *>
            get() = this@PagingRecyclerView
    }

    private fun getStateListener() = object : RetryListener {
        // Retry hands the reload to pagingManager, then sets the footer state to not loading and
        // end reached.
        override fun onRetry() {
            pagingManager.retryData()
            setLoading(isLoading = false)
            setEndReached(isEndReached = true)
        }
    }

    class PagingConfig<T, VB : ViewBinding>(
            val pagingManager: PagingManager<T>,
            val dataAdapter: PagingBindingAdapter<T, VB>,
            val lifecycleOwner: LifecycleOwner,
            var adapter: RecyclerView.Adapter<*>? = null,
            var retryAction: (() -> Unit)? = null
    )
}
