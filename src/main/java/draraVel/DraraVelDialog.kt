/*
 * Non-cancelable dialog fragment showing the given text and a countdown from DraraVelViewModel;
 * pressing the button or the countdown finishing both dismiss it and then call onDismiss.
 */
package draraVel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.viewbinding.DialogDraraVelBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DraraVelDialog : DialogFragment(R.layout.dialog_kts_test) {

    var text: String = ""
    var onDismiss: () -> Unit = {}

    private val binding by viewBinding(DialogDraraVelBinding::bind)
    private val viewModel by viewModel<DraraVelViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps won't close it; the button and the countdown end do.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.ktsNameView.text = text

        // Stopping ends the test the way the countdown's end does.
        binding.startCheckButton.setOnClickListener {
            DismissListener(this).invoke(Unit)
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.timerTextData.observe(viewLifecycleOwner, Observer(PairTextBinder(binding)))

        // finishedData is posted once, after the countdown passes 00:00, closing the dialog the
        // same way as the button.
        viewModel.finishedData.observe(viewLifecycleOwner, Observer(DismissListener(this)))
    }

    companion object {
        fun newInstance(text: String, onDismiss: () -> Unit) = DraraVelDialog().also {
            it.text = text
            it.onDismiss = onDismiss
        }
    }
}
