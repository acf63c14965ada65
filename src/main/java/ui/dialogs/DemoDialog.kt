/*
 * Shows the demo dialog as an AlertDialog with a transparent window, so only the inflated layout's
 * own drawing is visible. In onCreate it looks up six views in a fixed order, keeps three of them
 * plus the root in a binding, and wires their clicks. The two constructor callbacks are the only
 * way the caller learns about button presses, and neither of those two buttons dismisses the
 * dialog itself; only the close icon does. If any view is absent, onCreate throws instead of
 * showing a partial dialog.
 */
package ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyrafen.krona.R
import databinding.DialogDemoBinding
import androidx.viewbinding.ViewBindings as ViewFinder

class DemoDialog(
    context: Context,
    @JvmField val onBecomeCustomer: () -> Unit,
    private val onCloseDemo: () -> Unit
) : AlertDialog(context) {

    /**
     * Assigned only after every lookup succeeds, so reading it before onCreate completes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflated without a parent; the layout gets attached by setContentView further down.
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_demo, null, false)
        // Every view of the layout must be present; the first missing one is reported
        var missingId = R.id.becomeCustomer
        // missingId is moved forward before each lookup, so when a lookup returns null the throw
        // at the end names exactly that view.
        val becomeCustomer = ViewFinder.findChildViewById(layout, R.id.becomeCustomer) as Button?
        if (becomeCustomer != null) {
            missingId = R.id.closeDemo
            val closeDemo = ViewFinder.findChildViewById(layout, R.id.closeDemo) as Button?
            if (closeDemo != null) {
                missingId = R.id.closeIcon
                val closeIcon = ViewFinder.findChildViewById(layout, R.id.closeIcon) as ImageView?
                if (closeIcon != null) {
                    missingId = R.id.successImageView
                    // successImageView, textView8 and warningInfoText are only checked for
                    // presence; the binding does not keep them.
                    if (ViewFinder.findChildViewById(layout, R.id.successImageView) as ImageView? != null) {
                        missingId = R.id.textView8
                        if (ViewFinder.findChildViewById(layout, R.id.textView8) as TextView? != null) {
                            missingId = R.id.warningInfoText
                            if (ViewFinder.findChildViewById(layout, R.id.warningInfoText) as TextView? != null) {
                                // Throws ClassCastException rather than the missing-view error if
                                // the layout root is not a FrameLayout.
                                val root = layout as FrameLayout
                                binding = DialogDemoBinding(root, becomeCustomer, closeDemo, closeIcon)
                                setContentView(root)

                                binding.becomeCustomer.setOnClickListener {
                                    onBecomeCustomer()
                                }

                                binding.closeIcon.setOnClickListener {
                                    dismiss()
                                }

                                binding.closeDemo.setOnClickListener {
                                    onCloseDemo()
                                }
                                // Returning here is what skips the exception below; falling out of
                                // any nested check reaches it.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so a missing closeDemo reports
        // an id ending in "id/closeDemo".
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
