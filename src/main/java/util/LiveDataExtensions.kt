@file:JvmName("LiveDataExtensions")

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
    mediator.addSource(this) { mediator.value = block(value, source.value) }
    mediator.addSource(source) { mediator.value = block(value, source.value) }
    return mediator
}

/**
 * Null values are skipped, so observer only ever sees non-null T.
 */
fun <T: Any> LiveData<T>.observeNonNull(owner: LifecycleOwner,  observer: (T) -> Unit) =
    observe(owner, Observer { it?.let { observer(it) }})

/**
 * observer sees every value, null included, while owner is at least STARTED.
 */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner, LambdaObserver(observer))

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    liveData.observeValue(owner, observer)

// The same observation, under the names the screens call it by.
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: (T) -> Unit) = observeValue(owner, observer)

fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, observer: (T) -> Unit) = observeValue(owner, observer)

/** The support screens' lists: null (a repository cleared) is skipped. */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner, Observer<T> { it?.let { value -> observer(value) } })

fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) = observeValue(owner, observer)

fun <T> LiveData<T>.observeAndSend(owner: LifecycleOwner, observer: (T) -> Unit) = observeValue(owner, observer)

fun <T> LiveData<T>.subscribe(owner: LifecycleOwner, observer: (T) -> Unit) = observeValue(owner, observer)

/** Also takes a LiveData of a nullable type (a mapped list that can be null); null values are skipped. */
fun <T : Any> LiveData<out T?>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner, Observer<T?> { it?.let { value -> observer(value) } })
