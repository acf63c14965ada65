/*
 * Handles the keyboard action of three text fields, picking the field by kind. Kind 0 submits the
 * login email, 1 submits the password, and any other value sends the typed name to sydaTor with
 * the view model's camera id. Every branch returns false.
 */
package app.editor;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.reflect.KProperty;

import com.cyrafen.krona.ui.fragments.login.LoginFragment;
import com.cyrafen.krona.ui.fragments.password.EnterPasswordFragment;
import com.cyrafen.krona.ui.fragments.sydaTor.SydaTorFragment;

import app.viewbinding.EnterPasswordBinding;
import app.viewbinding.FragmentLoginBinding;
import app.viewbinding.SydaTorBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Kinds 0 and 1 check whether their screen's button is enabled, so a keyboard action while the
     * button is disabled does nothing.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;


    public EditorActionListener(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                FragmentLoginBinding fragmentLoginBinding = (FragmentLoginBinding) owner;
                LoginFragment loginFragment = (LoginFragment) arg;
                if (fragmentLoginBinding.nextButton.isEnabled()) {
                    loginFragment.submitEmail(fragmentLoginBinding);
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs after the submit.
                    return false;
                }
                return false;
            }
            case 1: {
                EnterPasswordBinding enterPasswordBinding = (EnterPasswordBinding) owner;
                EnterPasswordFragment enterPasswordFragment = (EnterPasswordFragment) arg;
                if (enterPasswordBinding.enterButton.isEnabled()) {
                    enterPasswordFragment.submitPassword(enterPasswordBinding);
                    return false;
                }
                return false;
            }
            default: {
                SydaTorFragment sydaTorFragment = (SydaTorFragment) owner;
                SydaTorBinding sydaTorBinding = (SydaTorBinding) arg;
                // No enabled check here: every editor action calls sydaTor, even when the name is
                // empty.
                sydaTorFragment.getViewModel().sydaTor(sydaTorFragment.getViewModel().getCameraId(), String.valueOf(sydaTorBinding.nameInput.getText()));
                return false;
            }
        }
    }
}
