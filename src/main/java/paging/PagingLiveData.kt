package paging

import androidx.lifecycle.MutableLiveData
import util.toBooleanOrFalse

class PagingLiveData<T> : MutableLiveData<PageState<T>>() {

    private var state: PageState<T>? = null

    /**
     * Returns the accumulated state, so readers see every merged page.
     */
    override fun getValue(): PageState<T>? {
        return state
    }

    // New pages are appended to the current state instead of replacing it.
    override fun setValue(newState: PageState<T>?) {
        if (state == null) {
            state = newState
        } else {
            // A null new state appends nothing and marks the next key as missing.
            state!!.items.addAll((newState?.items ?: arrayListOf()))
            state!!.nextKeyMissing = (newState?.nextKeyMissing ?: true)
            state!!.dataMissing = newState?.dataMissing.toBooleanOrFalse()
        }
        // Observers always receive the same merged object, not the incoming page.
        super.setValue(state)
    }
}
