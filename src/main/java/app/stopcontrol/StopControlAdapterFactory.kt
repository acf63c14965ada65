/*
 * Builds a PeriodInfoViewHolder for each item binding and supplies its four callbacks in this
 * positional order: delete after confirmation, resume today's freeze, open the edit form, and open
 * the started-freeze screen. Each callback reads the fragment's viewModel and nav controller at
 * the moment it runs, not when the holder is built.
 */
package app.stopcontrol

import adapters.PeriodInfoViewHolder
import androidx.navigation.fragment.findNavController
import app.viewbinding.TextListBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.stopControl.StopControlFragment
import util.showAlertDialog

class StopControlAdapterFactory(val fragment: StopControlFragment) : (TextListBinding) -> PeriodInfoViewHolder {

    override fun invoke(binding: TextListBinding) = PeriodInfoViewHolder(

        binding,

        { fromDate, periodId ->

            fragment.requireContext().showAlertDialog(
                title = fragment.getString(R.string.warning2),
                message = fragment.getString(R.string.stop_control_delete_info),
                positiveTitle = fragment.getString(R.string.yes),
                negativeTitle = fragment.getString(R.string.no)
            ) {

                val viewModel = fragment.viewModel

                // A non-empty fromDate selects deleteFreezeIfActive with that date, while an empty
                // fromDate such as "" falls through to deleteFreezeIfNotStart keyed by periodId.
                // Both calls pass currentPeriodId and are wrapped in setLoading, not loading2.
                if (fromDate.isNotEmpty()) {

                    viewModel.apply {
                        launch {
                            setLoading(true)
                            repository.deleteFreezeIfActive(fromDate, currentPeriodId)
                            setLoading(false)
                        }
                    }
                } else {

                    viewModel.apply {
                        launch {
                            setLoading(true)
                            repository.deleteFreezeIfNotStart(periodId, currentPeriodId)
                            setLoading(false)
                        }
                    }
                }
            }
        },

        {
            // Same steps as ResumeFreezeCheckAction but without a confirmation dialog; the
            // loadingState check still skips the call while a resume is running.
            if (fragment.viewModel.loadingState.value != true) {

                fragment.viewModel.apply {

                    launch {
                        loading2.postValue(true)

                        repository.disableFrozenToday(currentPeriodId)
                        loading2.postValue(false)

                        // reload the content for the same id once the freeze is lifted
                        currentPeriodId = currentPeriodId

                        this@apply.launch {
                            repository.initContent(currentPeriodId)
                        }
                    }
                }
            }
        },

        { fromDate, toDate, reasone, periodId ->

            val tittleText = fragment.getString(R.string.stop_info_edit)
            val buttonText = fragment.getString(R.string.save)

            val objectId = fragment.navArgs.objectId

            // Arguments are positional: reasone becomes reasoneStop, fromDate becomes startDate
            // and toDate becomes endDate, so this order must match the constructor.
            fragment.findNavController().navigate(
                ActionStopControlFragmentToStopInfoFragment(tittleText, buttonText, reasone, fromDate, toDate, periodId, objectId)
            )
        },

        { period ->
            fragment.findNavController().navigate(
                ActionStopControlFragmentToStopInfoIfStartFragment( period)
            )
        })
}
