/*
 * Routes clicks from many screens through one listener. The integer kind picks a case in onClick,
 * and that case casts target to the class it expects and acts on it. The cases toggle password
 * masking, show the offline layout when the network is down, dismiss dialogs, move through the
 * navigation graph, open a browser, start view-model coroutines or toggle an expandable button.
 * Both values are fixed at construction, so the pair must match: a target of the wrong class
 * throws ClassCastException only when the view is clicked.
 */
package clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import animation.PasswordField;

import app.bridalor.SuccessfulAddContractFragmentArgs;

import app.ui.main.MainFragmentListener;


import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.FacilityInfo;
import com.cyrafen.krona.domain.model.Zones;
import com.cyrafen.krona.ui.activity.MainActivity;
import com.cyrafen.krona.ui.dialogs.FacilityDialog;
import com.cyrafen.krona.ui.dialogs.SpinnerDatePickerDialog;
import com.cyrafen.krona.ui.dialogs.security.ProfileSecurityFragment;
import com.cyrafen.krona.ui.fragments.buttons.ButtonsOnMainFragment;
import com.cyrafen.krona.ui.fragments.contract.AddContractFragment;
import com.cyrafen.krona.ui.fragments.history.PaymentHistoryFragment;
import com.cyrafen.krona.ui.fragments.login.LoginFragment;
import com.cyrafen.krona.ui.fragments.main.MainFragment;
import com.cyrafen.krona.ui.fragments.more.MoreFragment;
import com.cyrafen.krona.ui.fragments.more.discount.info.DiscountInfoFragment;
import com.cyrafen.krona.ui.fragments.more.profile.ProfileFragment;
import com.cyrafen.krona.ui.fragments.more.profile.change.ProfileChangePasswordFragment;
import com.cyrafen.krona.ui.fragments.password.EnterPasswordFragment;
import com.cyrafen.krona.ui.fragments.settings.SettingsFragment;
import com.cyrafen.krona.ui.fragments.settings.change.peldaRo.ChangeFacilityPeldaRoFragment;
import com.cyrafen.krona.ui.fragments.successful.SuccessfulAddContractFragment;
import com.cyrafen.krona.ui.fragments.support.SupportFragment;
import com.cyrafen.krona.ui.views.ExpandableButton;

import peldaro.ChangeFacilityPeldaRoViewModel;
import peldaro.SetPeldaRoFacilitySuspendLambda;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import profile.ProfileViewModel;

import ui.base.BaseViewModel;

import androidx.navigation.fragment.NavHostFragment;

import util.AnalyticsKt;

import ui.dialogs.KtsResultDialog;
import ui.dialogs.NegativeBalanceDialog;
import ui.dialogs.VideoDownloadErrorDialog;

import ui.password.EnterPasswordFragmentArgs;
import ui.password.EnterPasswordViewModel;
import ui.password.ForgetPasswordCoroutine;

import util.ConnectivityUtilsKt;
import util.FinanceUtilsKt;
import util.ViewUtils;

public final class ViewClickListener implements View.OnClickListener{
    /**
     * Receives the click's effect; each case casts it, so its runtime class must be the one named
     * by the case for kind.
     */
    public final Object target;
    /**
     * Values 1 to 22 have their own cases; 0, negatives and anything above 22 reach the default
     * case.
     */
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public  void onClick(View v) {
        // The clicked view v is never read, and every branch acts only on target. Most branches
        // first call checkNotNullParameter, which throws on a null target before any other work.
        switch (kind){
            case 1:
                // Toggles password masking while keeping the cursor position.
                PasswordField passwordField = ((PasswordField) target);
                TextView textView = passwordField.textView;
                if (textView != null) {
                    // Captured before the transformation changes, because swapping it redraws the
                    // text and can move the cursor; -1, meaning no selection, skips the restore
                    // below.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.textView;
                    // A PasswordTransformationMethod means the text is masked, so it is unmasked
                    // by clearing the method; any other method, including none, is replaced with
                    // the masked one.
                    if ((textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) ? true
                            : false) {
                        passwordField.textView.setTransformationMethod(null);
                    } else {
                        passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    // Runs after the swap so that it sees the new transformation method.
                    passwordField.refreshIconState();
                }
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) (target);
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");

                ConstraintLayout constraintLayout = mainActivity.getBinding().outOfInternetContainer.outOfInternetLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.outOfInternetContainer.outOfInternetLayout");

                Context baseContext = mainActivity.getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");

                // Visibility is the negation of the connectivity check: offline gives true and
                // shows the layout, online gives false and hides it, so each click checks the
                // network again.
                ViewUtils.setVisible(constraintLayout, !ConnectivityUtilsKt.isNetworkConnected(baseContext));

                break;
            case 3:
                FacilityDialog facilityDialog = (FacilityDialog) target;
                Intrinsics.checkNotNullParameter(facilityDialog, "this$0");
                // Dismisses first, then notifies the listener obtained from mainFragmentControl;
                // that value must implement MainFragmentListener or the cast fails.
                facilityDialog.dismiss();

                ((MainFragmentListener) facilityDialog.mainFragmentControl.getValue()).onDismiss();
                break;
            case 4:
                KtsResultDialog ktsResultDialog = (KtsResultDialog) target;
                Intrinsics.checkNotNullParameter(ktsResultDialog, "this$0");

                ktsResultDialog.dismiss();
                break;
            case 5:
                NegativeBalanceDialog negativeBalanceDialog = (NegativeBalanceDialog) target;
                Intrinsics.checkNotNullParameter(negativeBalanceDialog, "this$0");
                negativeBalanceDialog.dismiss();
                break;
            case 6:
                SpinnerDatePickerDialog datePickerDialog = (SpinnerDatePickerDialog) target;
                int i1 = SpinnerDatePickerDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(datePickerDialog, "this$0");
                datePickerDialog.dismiss();
                break;
            case 7:
                VideoDownloadErrorDialog videoDownloadErrorDialog = (VideoDownloadErrorDialog) target;
                Intrinsics.checkNotNullParameter(videoDownloadErrorDialog, "this$0");
                videoDownloadErrorDialog.dismiss();
                break;
            case 8:
                ProfileSecurityFragment profileSecurityFragment = (ProfileSecurityFragment) target;
                Intrinsics.checkNotNullParameter(profileSecurityFragment, "this$0");
                // Navigates with an empty Bundle and no NavOptions, so the destination gets no
                // arguments.
                NavHostFragment.findNavController(profileSecurityFragment).navigate(R.id.action_personSecurity_to_profileChangePasswordFragment, new Bundle(), null);
                break;
            case 9:
                ButtonsOnMainFragment buttonsOnMainFragment = (ButtonsOnMainFragment) target;
                Intrinsics.checkNotNullParameter(buttonsOnMainFragment, "this$0");
                // Returns to the parent destination, whereas case 11 pops the back stack instead.
                NavHostFragment.findNavController(buttonsOnMainFragment).navigateUp();
                break;
            case 10:
                AddContractFragment addContractFragment = (AddContractFragment) target;
                Intrinsics.checkNotNullParameter(addContractFragment, "this$0");
                NavHostFragment.findNavController(addContractFragment).navigateUp();
                break;
            case 11:
                PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) target;
                // Pops the current entry; this case makes no checkNotNullParameter call on target
                // first.
                NavHostFragment.findNavController(paymentHistoryFragment).popBackStack();
                break;
            case 12:
                LoginFragment loginFragment = (LoginFragment) target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                NavHostFragment.findNavController(loginFragment).navigate(R.id.action_loginFragment_to_supportContactFragment, new Bundle(), null);
                break;
            case 13:

                MainFragment mainFragment = (MainFragment) target;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");

                // The view opens only when every condition holds: loading is not true, facility
                // info with a zone "one" exists, lockEnabled is false or null, and isReady is
                // set.
                if (!util.ConversionsKt.toBooleanOrFalse(mainFragment.getViewModel().getLoading().getValue())) {
                    // Values are read at click time; a null facilityInfo or null zones ends the
                    // checks with no action and no feedback.
                    FacilityInfo value = mainFragment.getViewModel().facilityInfo.getValue();
                    if (value != null) {
                        Zones zones = value.getZones();
                        if (zones != null && zones.getOne() != null
                                && (Intrinsics.areEqual(mainFragment.getViewModel().lockEnabled, Boolean.FALSE)
                                || mainFragment.getViewModel().lockEnabled == null)
                                && mainFragment.getViewModel().isReady) {
                            mainFragment.openZones(true);
                        }
                    }
                }
                break;
            case 14:
                MoreFragment moreFragment = (MoreFragment) target;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                NavHostFragment.findNavController(moreFragment).navigate(R.id.action_moreFragment_to_objectChoiceFragment, new Bundle(), null);
                break;
            case 15:
                DiscountInfoFragment discountInfoFragment = (DiscountInfoFragment) target;
                Intrinsics.checkNotNullParameter(discountInfoFragment, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this case needs an attached fragment.
                Context requireContext = discountInfoFragment.requireContext();

                String url = discountInfoFragment.getStockUrl();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // When no installed app handles the URL, startActivity throws
                    // ActivityNotFoundException, which is caught, so the click then does nothing.
                    requireContext.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            case 16:
                ProfileFragment profileFragment = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");

                // The exit action is recorded before the view model's logout runs.
                AnalyticsKt.trackAction(profileFragment, R.string.analytics_action_exit);

                ProfileViewModel viewModel = profileFragment.getViewModel();
                viewModel.logout();
                break;
            case 17:
                ProfileChangePasswordFragment changePasswordFragment = (ProfileChangePasswordFragment) target;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                // Goes through the activity's back handling instead of the NavController, so back
                // callbacks registered with the activity take part.
                changePasswordFragment.requireActivity().onBackPressed();
                break;
            case 18:
                EnterPasswordFragment enterPasswordFragment = (EnterPasswordFragment) target;

                Intrinsics.checkNotNullParameter(enterPasswordFragment, "this$0");

                EnterPasswordViewModel viewModel2 = enterPasswordFragment.getViewModel();
                // The email comes from the navigation arguments this fragment was opened with and
                // is read when the click happens.
                String email = enterPasswordFragment.getNavArgs().getEmail();
                // Starts forgetPassword as a coroutine of the view model, with a fresh parentless
                // SupervisorJob and default start. The lambda ignores its scope and forwards only
                // the view model, the email and the continuation.
                viewModel2.launch(viewModel2, kotlinx.coroutines.SupervisorKt.SupervisorJob(null), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ForgetPasswordCoroutine.forgetPassword(viewModel2, email, continuation));
                break;
            case 19:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");

                NavController findNavController = NavHostFragment.findNavController(settingsFragment);
                // The keys url and isToolbarVisible must match the argument names of the web view
                // destination for it to read them; here the toolbar is hidden.
                Bundle bundle = new Bundle();

                bundle.putString("url", "https://video.example/");
                bundle.putBoolean("isToolbarVisible", false);
                findNavController.navigate(R.id.action_settingsFragment_to_webViewFragment, bundle, null);
                break;
            case 20:
                ChangeFacilityPeldaRoFragment peldaRoFragment = (ChangeFacilityPeldaRoFragment) target;
                Intrinsics.checkNotNullParameter(peldaRoFragment, "this$0");

                ChangeFacilityPeldaRoViewModel viewModel3 = peldaRoFragment.getViewModel();
                // The input text is read once at click; String.valueOf turns a null getText()
                // result into the four-letter string "null", not into null.
                String valueOf = String.valueOf(peldaRoFragment.getViewBinding().inputText.getText());

                // Same launch pattern as case 18; SetPeldaRoFacilitySuspendLambda carries the view
                // model and the text read above.
                viewModel3.launch(viewModel3, kotlinx.coroutines.SupervisorKt.SupervisorJob(null), kotlinx.coroutines.CoroutineStart.DEFAULT, new SetPeldaRoFacilitySuspendLambda(viewModel3, valueOf));
                break;
            case 21:
                SuccessfulAddContractFragment successfulFragment = (SuccessfulAddContractFragment) (target);

                Intrinsics.checkNotNullParameter(successfulFragment, "this$0");
                ActionOnlyNavDirections pinCodeFragment;
                // isLogin true leads to the main fragment and false to the pin code fragment;
                // ActionOnlyNavDirections carries an empty argument bundle.
                if (successfulFragment.getArgs().isLogin()) {
                    pinCodeFragment = new ActionOnlyNavDirections(R.id.action_successfulAddContractFragment_to_mainFragment);
                } else {
                    pinCodeFragment = new ActionOnlyNavDirections(R.id.action_successfulAddContractFragment_to_pinCodeFragment);
                }
                NavHostFragment.findNavController(successfulFragment).navigate(pinCodeFragment);
                break;
            case 22:
                SupportFragment supportFragment = (SupportFragment) (target);
                Intrinsics.checkNotNullParameter(supportFragment, "this$0");
                NavController findNavController2 = NavHostFragment.findNavController(supportFragment);
                Bundle bundle2 = new Bundle();
                // Same argument keys as case 19, again with the toolbar hidden.
                bundle2.putString("url", "https://support.example/contacts/");
                bundle2.putBoolean("isToolbarVisible", false);
                findNavController2.navigate(R.id.action_supportFragment_to_webViewFragment, bundle2, null);
                break;
            case 0:
            default:
                // Reached for kind 0 and for every unlisted kind, for example 23 or -1. It flips
                // expanded by passing its negation, so two clicks restore the original state.
                ExpandableButton expandableButton = (ExpandableButton) (target);

                Intrinsics.checkNotNullParameter(expandableButton, "this$0");
                expandableButton.setExpanded(!expandableButton.expanded);
                break;
        }
    }
}
