package ui.base

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchInScope
import repository.PreferenceRepository
import ui.base.UiState

abstract class BaseViewModel(
    repository: PreferenceRepository
) : ViewModel(), CoroutineScope {
    /**
     * Each loading value is delivered to a single observer once, not replayed after
     * re-subscription.
     */
    val mutableLoading = SingleEventLiveData<Boolean>()
    val loading: SingleEventLiveData<Boolean> = mutableLoading
    val resultLiveData: LiveData<UiState> = repository.uiStateLiveData

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // An uncaught failure in a launched coroutine is printed and the loading flag is cleared.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            setLoading(false)
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Set at once on the main thread, so a screen that closes on its result still hides the loader it
        // showed; postValue only from other threads.
        if (Looper.myLooper() == Looper.getMainLooper()) mutableLoading.value = isLoading else mutableLoading.postValue(isLoading)
    }

    /**
     * Work launched in this scope is cancelled along with viewModelScope when the ViewModel is
     * cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    // Launches on the library builder with the loading-reset exception handler added to the context
    fun CoroutineScope.launch(
        context: CoroutineContext = SupervisorJob(),
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchInScope(context + exceptionHandler, start, block)
}
