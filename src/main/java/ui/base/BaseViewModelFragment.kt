/*
 * Base fragment for screens that pair a view binding with a BaseViewModel and a host activity that
 * implements ScreenView. onAttach runs the onViewReady hook first, before any view exists.
 * onViewCreated then binds the view and starts observing the view model. The loading flag and each
 * UiState from resultLiveData are turned into calls on the activity's loader and into error
 * dialogs. Both lifecycle methods are final, so subclasses change behaviour only through bindView,
 * observeViewModel, onServerMessage and onUnauthorized.
 */
package ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import callback.ActivityResultCallbackAdapter
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.activity.ScreenView
import ui.base.UiState
import util.hideKeyboard
import util.showAlertDialog

abstract class BaseViewModelFragment<VB, out VM : BaseViewModel>(@LayoutRes layoutId: Int) :
    Fragment(layoutId) {
    /**
     * The cast throws ClassCastException if the host activity isn't a ScreenView; lazy casts once
     * on first use, which must come after attach.
     */
    val activityViewModel: ScreenView by lazy { (requireActivity() as ScreenView) }

    abstract val binding: VB

    /** The same binding, under the name listeners and dispatchers read it by. */
    val viewBinding: VB get() = binding

    abstract val viewModel: VM

    abstract fun VB.bindView(view: View)

    protected open fun onViewReady() {}

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        onViewReady()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.bindView(view)
        observeViewModel()
    }

    protected open fun observeViewModel() {
        // loading is a SingleEventLiveData, so each value set on it reaches this observer once and
        // is forwarded as is to the activity's setVisible.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            activityViewModel.setVisible(isLoading)
        })

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        // onUnauthorized runs before every state, including null.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer { uiState ->
            onUnauthorized()
            when (uiState) {
                null -> {
                    Log.e("CALL_401", "null")

                }

                is UiState.UiStateError -> {
                    // The activity loader is hidden here only for code 400 while
                    // App.isAuthorized (the demo account's sign-in) holds; other errors are left to onServerMessage.
                    if (App.isAuthorized && uiState.code == 400) {
                        activityViewModel.hideLoading()
                    }
                    onServerMessage(uiState.message)
                }

                is UiState.UiStateLoading -> {
                    Log.e("CALL_401", "Fragment action" + uiState.action)
                    hideLoading()
                    activityViewModel.dismiss()
                }

                is UiState.NoResponse -> {
                    hideLoading()
                    requireContext().showAlertDialog(
                        getString(R.string.error),
                        getString(R.string.server_is_not_response)
                    )
                }

                is UiState.Message -> {
                    hideLoading()
                    if (uiState.message.isNotEmpty()) {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            uiState.message
                        )
                    }
                }

                is UiState.ErrorState -> {
                    // A null message falls back to the server_is_not_response text; unlike the
                    // branches above, this one leaves the loader as it is.
                    val msg = uiState.message ?: getString(R.string.server_is_not_response)
                    requireContext().showAlertDialog(getString(R.string.error), msg)
                }

                else -> {
                    // Any other UiState hides both the activity's loader and, through hideLoading,
                    // its visibility.
                    activityViewModel.hideLoading()
                    hideLoading()
                }
            }
        })
    }

    /**
     * The default hides the loader; an override that skips super keeps it shown.
     */
    protected open fun onServerMessage(message: String) {
        hideLoading()
    }

    protected open fun onUnauthorized() {
    }


    protected fun resetState() {
        activityViewModel.showLoading()
    }

    protected fun hideLoading() {
        activityViewModel.setVisible(false)
    }

    fun setLoadingState(isLoading: Boolean) {
        activityViewModel.setEnabled(isLoading)
    }

    /**
     * Wraps the callback in ActivityResultCallbackAdapter for the StartActivityForResult contract;
     * as with any Activity Result registration, call it while the fragment initializes, not after
     * it is created.
     */
    protected fun registerForActivityResult(callback: (intent: Intent) -> Unit): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallbackAdapter(callback)
        )
    }

    fun hideKeyboard() {
        // Passes the view that holds focus in the activity, which is null when nothing is focused.
        hideKeyboard(requireActivity().currentFocus)
    }

}
