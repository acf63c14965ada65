/*
 * Inflates the item_order layout without attaching it and builds an ItemOrderBinding from its
 * child views, and it fails at once when the layout lacks one. Each id is looked up in a fixed
 * order inside nested let blocks. missingId is set to the id just before its lookup, so a null
 * result collapses the whole chain and the closing elvis throws a NullPointerException that names
 * the first absent view. A child of the wrong type fails earlier, with a ClassCastException from
 * its cast.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.views.Counter
import viewbinding.ItemOrderBinding
import android.view.View
import androidx.viewbinding.ViewBindings

/** Создаёт ItemOrderBinding из разметки item_order. */
object OrderItemBinder : (LayoutInflater, ViewGroup) -> ItemOrderBinding {

    /**
     * Returns a binding with every field set, or throws; it never returns null or a partly filled
     * binding.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemOrderBinding {

        // attachToRoot is false, so parent only supplies layout parameters and the view is not
        // added to it here.
        val view = inflater.inflate(R.layout.item_order, parent, false)

        // The lookups below follow this order, and the order decides which id is reported when
        // several are missing. For example, with both counterView and titleView absent, the
        // message names counterView, because the chain stops at the first null.
        val addButton = R.id.addButton
        val counterView = R.id.counterView
        val moreView = R.id.moreView
        val orderImageView = R.id.orderImageView
        val priceConnectView = R.id.priceConnectView
        val priceDayView = R.id.priceDayView
        val textView2 = R.id.textView2
        val textView3 = R.id.textView3
        val titleView = R.id.titleView

        // Id проверяемого элемента; попадает в сообщение об ошибке, если элемент не найден.
        var missingId = addButton

        // findChildViewById searches the children of view, not view itself. Its nullable result is
        // cast to the expected widget, and ?.let continues only when the view was found.
        return (ViewBindings.findChildViewById<View>(view, addButton) as MaterialButton?)
            ?.let { addButton ->
                val root = view as CardView
                // If counterView is absent, missingId still holds R.id.counterView when the chain
                // returns null, and the message ends with its full resource name in the
                // package:id/name form.
                missingId = counterView
                (ViewBindings.findChildViewById<View>(view, counterView) as Counter?)
                    ?.let { counterView ->
                        missingId = moreView
                        (ViewBindings.findChildViewById<View>(view, moreView) as TextView?)
                            ?.let { moreView ->
                                missingId = orderImageView
                                (ViewBindings.findChildViewById<View>(view, orderImageView) as ImageView?)
                                    ?.let { orderImageView ->
                                        missingId = priceConnectView
                                        (ViewBindings.findChildViewById<View>(view, priceConnectView) as TextView?)
                                            ?.let { priceConnectView ->
                                                missingId = priceDayView
                                                (ViewBindings.findChildViewById<View>(view, priceDayView) as TextView?)
                                                    ?.let { priceDayView ->
                                                        missingId = textView2
                                                        (ViewBindings.findChildViewById<View>(view, textView2) as TextView?)
                                                            ?.let { textView2 ->
                                                                missingId = textView3
                                                                (ViewBindings.findChildViewById<View>(view, textView3) as TextView?)
                                                                    ?.let { textView3 ->
                                                                        missingId = titleView
                                                                        (ViewBindings.findChildViewById<View>(view, titleView) as TextView?)
                                                                            ?.let { titleView ->
                                                                                ItemOrderBinding(
                                                                                    root,
                                                                                    addButton,
                                                                                    root,
                                                                                    counterView,
                                                                                    moreView,
                                                                                    orderImageView,
                                                                                    priceConnectView,
                                                                                    priceDayView,
                                                                                    titleView,
                                                                                )
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
    }
}
