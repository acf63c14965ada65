package ui.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] for single events: each value that is set is delivered to an observer only once.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun setValue(t: T?) {
        // Marks the value undelivered before dispatch so the observer wrapper passes it on.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * With several observers only the first to clear pending receives the value; the others skip
     * it.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) observer.onChanged(t)
        })
    }
}
