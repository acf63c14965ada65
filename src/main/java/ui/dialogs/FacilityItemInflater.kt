/*
 * Inflates the facility list row without attaching it to the parent and turns it into a
 * FacilityBinding. It checks six child views in a fixed order, and the first one missing ends the
 * call with a NullPointerException naming that view's resource. Since the value is a plain
 * function, an adapter that takes an inflater lambda can use it directly.
 */
package ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.cyrafen.krona.R
import app.viewbinding.FacilityBinding
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Declared as a function-typed value so it can be passed wherever a (LayoutInflater, ViewGroup) ->
 * FacilityBinding is expected.
 */
val FacilityItemInflater: (LayoutInflater, ViewGroup) -> FacilityBinding =
    bind@{ inflater, parent ->
        val layout = inflater.inflate(R.layout.item_facility, parent, false)
        // Each missingId assignment precedes its lookup, so the error below always names the first
        // view that returned null.
        var missingId = R.id.addressView
        val addressView = ViewFinder.findChildViewById(layout, R.id.addressView) as TextView?
        if (addressView != null) {
            missingId = R.id.agreementNumberView
            val agreementNumberView = ViewFinder.findChildViewById(layout, R.id.agreementNumberView) as TextView?
            if (agreementNumberView != null) {
                missingId = R.id.contractNumberView
                val contractNumberView = ViewFinder.findChildViewById(layout, R.id.contractNumberView) as TextView?
                if (contractNumberView != null) {
                    // The root cast comes after three lookups; a root that is not a
                    // MaterialCardView throws ClassCastException rather than the missing-view
                    // error.
                    val card = layout as MaterialCardView
                    missingId = R.id.facilityTitleView
                    val facilityTitleView = ViewFinder.findChildViewById(layout, R.id.facilityTitleView) as TextView?
                    if (facilityTitleView != null) {
                        missingId = R.id.iconStatusView
                        val iconStatusView = ViewFinder.findChildViewById(layout, R.id.iconStatusView) as ImageView?
                        if (iconStatusView != null) {
                            missingId = R.id.statusView
                            val statusView = ViewFinder.findChildViewById(layout, R.id.statusView) as TextView?
                            if (statusView != null) {
                                // The root card is passed twice, once as the binding root and once
                                // as its own field; arguments must follow FacilityBinding's
                                // constructor order.
                                return@bind FacilityBinding(
                                    card,
                                    addressView,
                                    agreementNumberView,
                                    contractNumberView,
                                    card,
                                    facilityTitleView,
                                    iconStatusView,
                                    statusView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since success returns from the lambda above.
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
