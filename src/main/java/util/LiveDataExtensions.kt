package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Recomputes block from the current values of both sources whenever either changes. Either
 * argument is null until that source has a value.
 */
fun <T,K, R> LiveData<T>.combineLiveData(source: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
    val mediator = MediatorLiveData<R>()
    mediator.addSource(this) { mediator.j(block(value, source.value)) }
    mediator.addSource(source) { mediator.j(block(value, source.value)) }
    return mediator
}

/**
 * Null values are skipped, so observer only ever sees non-null T.
 */
fun <T: Any> LiveData<T>.observeNonNull(owner: LifecycleOwner,  observer: (T) -> Unit) =
    observe(owner, Observer { it?.let { observer(it) }})
