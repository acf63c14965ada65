/*
 * Bottom sheet whose view comes from a subclass-built view binding. onCreateView stores the
 * binding and returns its root, then onViewCreated hands the view to initView. Both hooks are
 * final.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BindingBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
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
        initView(view)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView(view: View)
}
