package ui.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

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

import ui.base.BaseViewModel;
import order.OrderFragmentArgs;
import order.OrderViewModel;
import order.OrderViewModelSendMessage;
import util.ContextUtilsKt;
import util.FinanceUtilsKt;
import viewbinding.PayBinding;

/**
 * Click listener for several dialogs and screens. kind picks the branch, and target must be of the
 * type that branch casts to. Any kind above 9 other than 10 expects a DeltaDialogToolbar.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Integer textLength = null;
        switch (kind) {
            case 0:
                DemoDialog demoDialog = (DemoDialog) this.target;
                p6.e_2.P(demoDialog, "this$0");
                demoDialog.dismiss();
                return;
            case 1:
                KtsCheckDialog ktsCheckDialog = (KtsCheckDialog) this.target;
                ce.l_2<Object>[] ktsCheckProperties = KtsCheckDialog.delegatedProperties;
                p6.e_2.P(ktsCheckDialog, "this$0");
                // Only closes the dialog. No check is launched, unlike the confirm click in
                // DispatchingClickListener.
                ktsCheckDialog.q0(false, false);
                return;
            case 2:
                KtsvCheckDialog ktsvCheckDialog = (KtsvCheckDialog) this.target;
                ce.l_2<Object>[] ktsvCheckProperties = KtsvCheckDialog.delegatedProperties;
                p6.e_2.P(ktsvCheckDialog, "this$0");
                ktsvCheckDialog.q0(false, false);
                return;
            case 3:
                NightVisionStateFragment nightVisionStateFragment = (NightVisionStateFragment) this.target;
                int defaultFlags = NightVisionStateFragment.DEFAULT_FLAGS;
                p6.e_2.P(nightVisionStateFragment, "this$0");
                nightVisionStateFragment.p0();
                return;
            case 4:
                SetBiometricDialog setBiometricDialog = (SetBiometricDialog) this.target;
                int noFlags = SetBiometricDialog.NO_FLAGS;
                p6.e_2.P(setBiometricDialog, "this$0");
                setBiometricDialog.p0();
                return;
            case 5:
                LoginFragment loginFragment = (LoginFragment) this.target;
                ce.l_2<Object>[] loginProperties = LoginFragment.delegatedProperties;
                p6.e_2.P(loginFragment, "this$0");
                n1.m_2 loginNavController = t4.b_2.q(loginFragment);
                String str = "https://www.vendor.example/feedback/";
                Bundle bundle = new Bundle();
                bundle.putString("url", str);
                // Unlike the smart video and support links, this page keeps its toolbar visible.
                bundle.putBoolean("isToolbarVisible", true);
                loginNavController.m(R.id.action_loginFragment_to_webViewFragment, bundle, null);
                return;
            case 6:
                TrustPersonFragment trustPersonFragment = (TrustPersonFragment) this.target;
                ce.l_2<Object>[] trustPersonProperties = TrustPersonFragment.delegatedProperties;
                p6.e_2.P(trustPersonFragment, "this$0");
                // Adding a person opens only when addBlocked is exactly FALSE. A null or TRUE
                // value shows the block warning instead.
                if (!p6.e_2.I(trustPersonFragment.getViewModel().addBlocked.d(), Boolean.FALSE)) {
                    ContextUtilsKt.showAlertDialog(trustPersonFragment.h0(), trustPersonFragment.D(R.string.warning2), trustPersonFragment.D(R.string.trust_persons_add_block_info), null, null, null, null, 60);
                    return;
                } else {
                    trustPersonFragment.openActionWithPerson(null);
                    return;
                }
            case 7:
                OrderFragment orderFragment = (OrderFragment) this.target;
                ce.l_2<Object>[] orderProperties = OrderFragment.delegatedProperties;
                p6.e_2.P(orderFragment, "this$0");
                OrderViewModel viewModel = orderFragment.getViewModel();
                // The rid from the screen arguments and the app info are sent together in one
                // message.
                int rid = ((OrderFragmentArgs) orderFragment.args.getValue()).rid;
                String appInfo = ContextUtilsKt.getAppInfo(orderFragment.h0());
                Objects.requireNonNull(viewModel);
                p6.e_2.P(appInfo, "technicalInfo");
                BaseViewModel.launch(viewModel, viewModel, null, 0, new OrderViewModelSendMessage(viewModel, rid, appInfo, null), 3, null);
                return;
            case 8:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ce.l_2<Object>[] profileProperties = ProfileFragment.delegatedProperties;
                p6.e_2.P(profileFragment, "this$0");
                Bundle bankCardArgs = new Bundle();
                t4.b_2.q(profileFragment).m(R.id.action_profileFragment_to_bankCardFragment, bankCardArgs, null);
                return;
            case 9:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.target;
                ce.l_2<Object>[] onBoardingProperties = OnBoardingFragment.delegatedProperties;
                p6.e_2.P(onBoardingFragment, "this$0");
                // Goes back when possible. Otherwise it moves forward to login, so the user is
                // never left without a way out.
                boolean canGoBack = onBoardingFragment.canGoBack();
                if (canGoBack) {
                    t4.b_2.q(onBoardingFragment).p();
                    return;
                } else if (!canGoBack) {
                    Bundle loginArgs = new Bundle();
                    t4.b_2.q(onBoardingFragment).m(R.id.action_onBoardingFragment_to_loginFragment, loginArgs, null);
                    return;
                } else {
                    return;
                }
            case 10:
                PayBinding payBinding = (PayBinding) this.target;
                ce.l_2<Object>[] payProperties = PayFragment.delegatedProperties;
                p6.e_2.P(payBinding, "$this_initView");
                AppCompatEditText appCompatEditText = payBinding.amountInput;
                // A null text leaves textLength null.
                CharSequence text = appCompatEditText.getText();
                if (text != null) {
                    textLength = Integer.valueOf(text.length());
                }
                // moves the cursor to the end of the entered text
                appCompatEditText.setSelection(FinanceUtilsKt.toIntOrZero(textLength));
                return;
            default:
                DeltaDialogToolbar deltaDialogToolbar = (DeltaDialogToolbar) this.target;
                int toolbarFlags = DeltaDialogToolbar.DEFAULT_FLAGS;
                p6.e_2.P(deltaDialogToolbar, "this$0");
                vd.a_2<jd.n_2> onClose = deltaDialogToolbar.onClose;
                // With no onClose set, the click does nothing.
                if (onClose != null) {
                    onClose.invoke();
                    return;
                }
                return;
        }
    }
}
