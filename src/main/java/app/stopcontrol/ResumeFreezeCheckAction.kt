/*
 * Click handler that asks for confirmation, then lifts today's freeze for the current period and
 * reloads its content. No dialog is shown while loadingState is true. loadingState is the same
 * LiveData as loading2, so a resume that is still running blocks a second one.
 */
package app.stopcontrol

import android.view.View
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.stopControl.StopControlFragment
import util.showAlertDialog

class ResumeFreezeCheckAction(
    private val fragment: StopControlFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        if (fragment.viewModel.loadingState.value != true) {

            fragment.requireContext().showAlertDialog(
                title = fragment.getString(R.string.warning2),
                message = fragment.getString(R.string.stop_control_resume_info),
                positiveTitle = fragment.getString(R.string.yes),
                negativeTitle = fragment.getString(R.string.no)
            ) {

                fragment.viewModel.apply {

                    launch {
                        loading2.postValue(true)
                        // loading2 is reset only after this call returns; if the call throws,
                        // loading2 stays true and later clicks are ignored.
                        repository.disableFrozenToday(currentPeriodId)
                        loading2.postValue(false)

                        // reload the content for the same id once the freeze is lifted
                        currentPeriodId = currentPeriodId

                        // initContent runs in its own coroutine, launched from the view model
                        // after the disable call has finished.
                        this@apply.launch {
                            repository.initContent(currentPeriodId)
                        }
                    }
                }
            }
        }
    }
}
