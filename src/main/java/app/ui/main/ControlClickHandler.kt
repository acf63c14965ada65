/*
 * Routes a tap on a facility control row to a destination of the main fragment's NavController,
 * chosen by the control's subtype. Alarm and video controls branch further on their own flags:
 * alarm on opens the alarm button dialog and alarm off opens the web view, while video opens the
 * camera screen when it has camera ids and the web view otherwise. Balance passes its balance
 * value as the agreement number argument, and subtypes not matched return without navigating.
 */
package app.ui.main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.viewbinding.FacilityItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.ui.fragments.main.MainFragment

class ControlClickHandler(
    private val fragment: MainFragment
) : Function3<FacilityControls, Int, FacilityItemBinding, Unit> {
    /**
     * Each branch calls findNavController on the fragment, so the fragment must sit inside a
     * navigation host, or that call throws IllegalStateException.
     */
    override fun invoke(
        item: FacilityControls,
        position: Int,
        binding: FacilityItemBinding
    ) {
        when (item) {
            is FacilityControls.ControlAlarm -> {
                when (item.alarmOn) {
                    true -> {
                        val bundle = Bundle()
                        fragment.findNavController().navigate(
                            R.id.action_mainFragment_to_alarmButtonDialog,
                            bundle
                        )
                    }
                    false -> {
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        // The web view gets a fixed page address with isToolbarVisible set to
                        // false; the video fallback below uses the same two keys.
                        bundle.putString("url", "https://www.security.example/virtualnaya-trevozhnaya-knopka/")
                        bundle.putBoolean("isToolbarVisible", false)
                        navController.navigate(
                            R.id.action_mainFragment_to_webViewFragment,
                            bundle
                        )
                    }
                    else -> Unit
                }
            }
            is FacilityControls.ControlHistory -> {
                val bundle = Bundle()

                fragment.findNavController().navigate(
                    R.id.action_mainFragment_to_historyEventsFragment,
                    bundle
                )
            }
            is FacilityControls.ControlKts -> {
                val bundle = Bundle()

                fragment.findNavController().navigate(
                    R.id.action_mainFragment_to_ktsFragment,
                    bundle
                )
            }
            is FacilityControls.ControlVideo -> {
                // A disabled video control ignores the tap, with no navigation and no message.
                if (!item.enabled) return
                if (item.cameraIds.isNotEmpty()) {
                    // Camera ids are copied into an IntArray for the directions class, so a list
                    // of ids [3, 7] becomes intArrayOf(3, 7).
                    fragment.findNavController().navigate(
                        ActionMainFragmentToDorvoTixFragment(
                            item.cameraIds.toIntArray(),
                            0,
                            false
                        )
                    )
                } else {
                    val navController = fragment.findNavController()
                    val bundle = Bundle()
                    bundle.putString("url", "https://www.security.example/smartvideo/")
                    bundle.putBoolean("isToolbarVisible", false)
                    navController.navigate(
                        R.id.action_mainFragment_to_webViewFragment,
                        bundle
                    )
                }
            }
            is FacilityControls.ControlPerson -> {
                val bundle = Bundle()
                fragment.findNavController().navigate(
                    R.id.action_mainFragment_to_trustPersonFragment,
                    bundle
                )
            }
            is FacilityControls.Balance -> {
                // The value sent under the key agreementNumber is read from the balance property,
                // not from a field of that name.
                val agreementNumber = item.balance

                fragment.findNavController().navigate(
                    R.id.action_mainFragment_to_paymentMethodDialog,
                    bundleOf("agreementNumber" to agreementNumber)
                )
            }
            else -> Unit
        }
    }

}
