/*
 * Dialog for granting someone access. It inflates its layout by hand, checking each required
 * child, and fills its fields from navigation arguments. On confirm it passes the entered text and
 * two permission flags to the view model of the first fragment in the parent manager, then closes.
 * The text watcher is attached before any prefill so it also sees the initial email.
 */
package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cyrafen.krona.R
import ui.base.BindingDialogFragment
import ui.dialogs.AddAccessDialogArgs
import ui.dialogs.AddPersonTextWatcher
import objectaccess.ObjectAccessViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.viewbinding.FormBinding

class AddAccessDialog : BindingDialogFragment<FormBinding>() {

    val args: AddAccessDialogArgs by navArgs()

    /**
     * Lazily resolved on the first confirm. fragments[0] throws if the parent manager holds no
     * fragment, and the view model comes from whichever fragment is first.
     */
    val parentViewModel by lazy {
        parentFragmentManager.fragments[0].getViewModel<ObjectAccessViewModel>()
    }

    /**
     * Each lookup sets id before checking, so when a view is missing the exception names the first
     * missing one. For example, a layout without emailInputText fails with that resource name even
     * though the views checked before it were found.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormBinding {
        // Inflated with no parent and attachToRoot false, so the returned root is detached.
        val view = inflater.inflate(R.layout.dialog_add_access, null, false)
        var id = R.id.aboutAddPersonAccessView
        // Some views are only checked for presence and are not passed into FormBinding: this one,
        // constraintLayout, emailInputText, imageView20 and textView20.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.aboutAddPersonAccessView) != null) {
            id = R.id.addPersonButton
            val addPersonButton: MaterialButton? = ViewBindings.findChildViewById(view, R.id.addPersonButton)
            if (addPersonButton != null) {
                id = R.id.canRemoteSettingsCheckBox
                val remoteSettingsBox: AppCompatCheckBox? =
                    ViewBindings.findChildViewById(view, R.id.canRemoteSettingsCheckBox)
                if (remoteSettingsBox != null) {
                    id = R.id.canTransferRightsCheckBox
                    val transferRightsBox: AppCompatCheckBox? =
                        ViewBindings.findChildViewById(view, R.id.canTransferRightsCheckBox)
                    if (transferRightsBox != null) {
                        id = R.id.constraintLayout
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) != null) {
                            id = R.id.emailInputLayout
                            val emailLayout: TextInputLayout? =
                                ViewBindings.findChildViewById(view, R.id.emailInputLayout)
                            if (emailLayout != null) {
                                id = R.id.emailInputText
                                if (ViewBindings.findChildViewById<TextInputEditText>(view, R.id.emailInputText) != null) {
                                    id = R.id.iconClose
                                    val iconClose: ImageButton? = ViewBindings.findChildViewById(view, R.id.iconClose)
                                    if (iconClose != null) {
                                        id = R.id.imageView20
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView20) != null) {
                                            id = R.id.infoLayout
                                            val infoLayout: LinearLayout? =
                                                ViewBindings.findChildViewById(view, R.id.infoLayout)
                                            if (infoLayout != null) {
                                                id = R.id.textView20
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.textView20) != null) {
                                                    id = R.id.titleView
                                                    val titleView: TextView? =
                                                        ViewBindings.findChildViewById(view, R.id.titleView)
                                                    if (titleView != null) {
                                                        // The root must be a ConstraintLayout; any other
                                                        // root type throws ClassCastException here.
                                                        return FormBinding(
                                                            view as ConstraintLayout,
                                                            addPersonButton,
                                                            remoteSettingsBox,
                                                            transferRightsBox,
                                                            emailLayout,
                                                            iconClose,
                                                            infoLayout,
                                                            titleView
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
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs with the binding as receiver, so the bare names below are its properties.
     */
    override fun initView(view: View) = binding.run {

        textView.text = args.title
        button.text = args.buttonText

        // The watcher receives the whole binding.
        inputLayout.editText?.addTextChangedListener(AddPersonTextWatcher(this))

        clearButton.setOnClickListener { dismiss() }

        // Prefill happens after the watcher is attached, so setText triggers the watcher for the
        // initial email too; a null email leaves the field empty.
        args.email?.let { inputLayout.editText?.setText(it) }

        checkBox.isChecked = args.canRemoteSettings
        secondCheckBox.isChecked = args.canTransferRights

        // An empty listener makes the container clickable, so taps on it are consumed instead of
        // passing to what lies behind it.
        container.setOnClickListener { }
        // Sends args.id, the current field text and both checkbox states, then closes whatever the
        // call's outcome.
        button.setOnClickListener {
            parentViewModel.addAccess(
                args.id,
                inputLayout.editText?.text.toString(),
                checkBox.isChecked,
                secondCheckBox.isChecked
            )

            dismiss()
        }
    }
}
