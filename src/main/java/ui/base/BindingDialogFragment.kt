/*
 * Bottom sheet dialog with the same binding flow: createBinding, then initView. It also builds its
 * own BottomSheetDialog with key and show listeners, and it cannot be cancelled.
 */
package ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BindingDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var binding: VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set on each view creation, before initView, so back presses and outside taps don't
        // dismiss the dialog unless a subclass turns it back on.
        isCancelable = false
        initView(view)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView(view: View)

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog takes the fragment's theme; the listeners receive this fragment and, for the
        // show listener, the dialog itself.
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnKeyListener(BottomSheetKeyListener(this@BindingDialogFragment))
            setOnShowListener(BottomSheetShowListener(this, this@BindingDialogFragment))
        }
    }
}
