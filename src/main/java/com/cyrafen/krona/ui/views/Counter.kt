/*
 * Inflates a minus/plus counter layout and turns button taps into proposed new counts. Each tap
 * reads the number shown in binding.textView and passes the next value to onAction as a string.
 * Taps do not change the display themselves, so the owner must call setCounter to show the new
 * count. A minus tap at 1 or below calls onClose instead.
 */
package com.cyrafen.krona.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ActionsBinding
import com.google.android.material.button.MaterialButton
import com.cyrafen.krona.R

class Counter(
    context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val binding: ActionsBinding

    @JvmField var onAction: ((String) -> Unit)? = null
    @JvmField var onClose: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_counter, this, true)
        val counterView = ViewBindings.findChildViewById<TextView>(view, R.id.counterView)
            ?: missingView(view, R.id.counterView)
        // inflate with attachToRoot true returns this LinearLayout, so the cast holds.
        val layout = view as LinearLayout
        val minusButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.minusCounterButton)
            ?: missingView(view, R.id.minusCounterButton)
        val plusButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.plusCounterButton)
            ?: missingView(view, R.id.plusCounterButton)
        binding = ActionsBinding(layout, counterView, layout, minusButton, plusButton)
        minusButton.setOnClickListener {
            // Empty or unparsable text counts as 0, so minus then closes and plus proposes 1.
            val count = binding.textView.text.toString().toIntOrNull() ?: 0
            if (count > 1) {
                onAction?.invoke((count - 1).toString())
            } else {
                onClose?.invoke()
            }
        }
        plusButton.setOnClickListener {
            val count = binding.textView.text.toString().toIntOrNull() ?: 0
            onAction?.invoke((count + 1).toString())
        }
    }

    /**
     * Thrown from init when the inflated layout lacks a required child, naming its resource.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    fun setCounter(count: String) {
        binding.textView.text = count
    }

    /** Shows count and reports it as if it had been picked with the buttons. */
    fun setCounterAndNotify(count: Int) {
        setCounter(count.toString())
        onAction?.invoke(count.toString())
    }

    fun setOnAction(doAction: (String) -> Unit) {
        onAction = doAction
    }

    fun setOnClose(doClose: () -> Unit) {
        onClose = doClose
    }
}
