/*
 * Serves as the click handler for many unrelated screens, choosing a branch by kind and casting
 * target to that branch's type. Kinds 0 to 4 only dismiss a dialog. Kinds 5, 8 and 9 navigate, 6
 * opens the add-person screen or warns, and 7 sends a message through the order view model. Kind
 * 10 moves the amount cursor, and any other kind runs the toolbar's close callback.
 */
package ui.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.dialogs.KtsCheckDialog;
import com.cyrafen.krona.ui.dialogs.KtsvCheckDialog;
import com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog;
import com.cyrafen.krona.ui.fragments.login.LoginFragment;
import com.cyrafen.krona.ui.fragments.main.persons.TrustPersonFragment;
import com.cyrafen.krona.ui.fragments.more.choice.order.OrderFragment;
import com.cyrafen.krona.ui.fragments.more.profile.ProfileFragment;
import com.cyrafen.krona.ui.fragments.onBoarding.OnBoardingFragment;
import com.cyrafen.krona.ui.fragments.pay.PayFragment;
import com.cyrafen.krona.ui.views.DeltaDialogToolbar;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import order.OrderFragmentArgs;
import order.OrderViewModel;
import util.ContextUtilsKt;
import util.ConversionsKt;
import viewbinding.PayBinding;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 pick their own branches, and any other value is treated as a
     * DeltaDialogToolbar click.
     */
    public final int kind;
    /**
     * Cast per branch without checking, so it must match the type that kind expects.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // Used only by kind 10, and it stays null when the field has no text.
        Integer textLength = null;
        switch (kind) {
            case 0:
                DemoDialog demoDialog = (DemoDialog) this.target;
                demoDialog.dismiss();
                return;
            case 1:
                KtsCheckDialog ktsCheckDialog = (KtsCheckDialog) this.target;
                ktsCheckDialog.dismiss();
                return;
            case 2:
                KtsvCheckDialog ktsvCheckDialog = (KtsvCheckDialog) this.target;
                ktsvCheckDialog.dismiss();
                return;
            case 3:
                NightVisionStateFragment nightVisionStateFragment = (NightVisionStateFragment) this.target;
                nightVisionStateFragment.dismiss();
                return;
            case 4:
                SetBiometricDialog setBiometricDialog = (SetBiometricDialog) this.target;
                setBiometricDialog.dismiss();
                return;
            case 5:
                LoginFragment loginFragment = (LoginFragment) this.target;
                // The web view destination receives its address in the url argument and is told to
                // show its toolbar.
                NavController loginNavController = NavHostFragment.findNavController(loginFragment);
                String str = "https://www.vendor.example/feedback/";
                Bundle bundle = new Bundle();
                bundle.putString("url", str);
                bundle.putBoolean("isToolbarVisible", true);
                loginNavController.navigate(R.id.action_loginFragment_to_webViewFragment, bundle, null);
                return;
            case 6:
                TrustPersonFragment trustPersonFragment = (TrustPersonFragment) this.target;
                // Only an explicit FALSE allows adding. TRUE, or a value that is still null, shows
                // the block warning instead.
                if (!Objects.equals(trustPersonFragment.getViewModel().addBlocked.getValue(), Boolean.FALSE)) {
                    ContextUtilsKt.showAlertDialog(trustPersonFragment.requireContext(), trustPersonFragment.getString(R.string.warning2), trustPersonFragment.getString(R.string.trust_persons_add_block_info), null, null, null, null);
                    return;
                } else {
                    trustPersonFragment.openActionWithPerson(null);
                    return;
                }
            case 7:
                OrderFragment orderFragment = (OrderFragment) this.target;
                OrderViewModel viewModel = orderFragment.getViewModel();
                // The rid comes from the fragment's navigation arguments and is sent together with
                // the app info text from ContextUtilsKt.getAppInfo.
                int rid = ((OrderFragmentArgs) orderFragment.args.getValue()).getRid();
                String appInfo = ContextUtilsKt.getAppInfo(orderFragment.requireContext());
                Objects.requireNonNull(viewModel);
                viewModel.sendMessage(rid, appInfo);
                return;
            case 8:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                Bundle bankCardArgs = new Bundle();
                // The bank card destination is reached with a Bundle in which no values are set.
                NavHostFragment.findNavController(profileFragment).navigate(R.id.action_profileFragment_to_bankCardFragment, bankCardArgs, null);
                return;
            case 9:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.target;
                // When canGoBack is false, the button goes forward to the login screen instead of
                // popping the back stack.
                boolean canGoBack = onBoardingFragment.canGoBack();
                if (canGoBack) {
                    NavHostFragment.findNavController(onBoardingFragment).popBackStack();
                    return;
                } else if (!canGoBack) {
                    Bundle loginArgs = new Bundle();
                    NavHostFragment.findNavController(onBoardingFragment).navigate(R.id.action_onBoardingFragment_to_loginFragment, loginArgs, null);
                    return;
                } else {
                    return;
                }
            case 10:
                PayBinding payBinding = (PayBinding) this.target;
                AppCompatEditText appCompatEditText = payBinding.amountInput;
                // getText may return null. In that case textLength stays null and is handed to
                // toIntOrZero as it is.
                CharSequence text = appCompatEditText.getText();
                if (text != null) {
                    textLength = Integer.valueOf(text.length());
                }
                // moves the cursor to the end of the entered text
                appCompatEditText.setSelection(ConversionsKt.toIntOrZero(textLength));
                return;
            default:
                DeltaDialogToolbar deltaDialogToolbar = (DeltaDialogToolbar) this.target;
                // The close action is optional, and when onClose is not set the click does
                // nothing.
                Function0<Unit> onClose = deltaDialogToolbar.onClose;
                if (onClose != null) {
                    onClose.invoke();
                    return;
                }
                return;
        }
    }
}
