/*
 * A single click listener class serves several screens. kind picks the action, and first and
 * second hold the two objects that action needs, cast to the types that branch expects. If the
 * pair does not match the kind, the click fails with ClassCastException, not the construction.
 * Kinds 0 to 5 each have their own branch, and any other value falls to the counter branch. Each
 * branch reads the current view state when clicked, then navigates, calls a view model, opens a
 * dialog or updates views directly.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.PaymentMethods;
import com.cyrafen.krona.ui.dialogs.payment.PaymentMethodDialog;
import com.cyrafen.krona.ui.dialogs.security.ProfileSecurityFragment;
import com.cyrafen.krona.ui.fragments.main.MainFragment;
import com.cyrafen.krona.ui.fragments.pay.PaymentSource;
import com.cyrafen.krona.ui.fragments.phone.EnterPhoneFragment;
import com.cyrafen.krona.ui.fragments.sms.EnterSmsCodeFragment;
import com.cyrafen.krona.ui.fragments.stopInfo.StopInfoFragment;
import com.cyrafen.krona.ui.views.Counter;

import app.stopinfo.StopInfoStartDateListener;

import enterphone.AddContractJobKt;
import enterphone.EnterPhoneViewModel;

import androidx.viewbinding.ViewBindings;

import profilesecurity.ProfileSecurityViewModel;

import sms.EnterSmsCodeFragmentArgs;
import sms.EnterSmsCodeViewModel;

import java.util.Calendar;

import kotlin.Unit;

import app.viewbinding.BottomSheetBinding;
import app.viewbinding.ActionsBinding;
import app.viewbinding.FragmentEnterPhoneBinding;
import com.cyrafen.krona.databinding.FragmentEnterSmsCodeBinding;
import com.cyrafen.krona.databinding.FragmentProfileSecurityBinding;
import com.cyrafen.krona.databinding.FragmentStopInfoBinding;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;


import util.DateFormatter;
import util.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Arguments must come in the order that the chosen kind's branch casts them; for kind 0, that
     * is a PaymentMethodDialog, then a PaymentMethods.
     */
    public ClickDispatcher(Object func1Ref, Object func2Ref, int dispatcherKind) {
        this.kind = dispatcherKind;
        this.first = func1Ref;
        this.second = func2Ref;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // PaymentMethodDialog: pay with a card
                PaymentMethodDialog dialog = (PaymentMethodDialog) this.first;
                PaymentMethods paymentMethod = (PaymentMethods) this.second;
                util.AnalyticsKt.trackAction(dialog, R.string.analytics_action_add_funds_with_card_enter_sum);
                // The payment type is set on the method object before it goes into the navigation
                // action, so the destination receives the default URL source.
                paymentMethod.setPaymentType(new PaymentSource.DefaultUrlSource());
                androidx.navigation.fragment.NavHostFragment.findNavController(dialog).navigate(new ActionPaymentMethodDialogToPayFragment(paymentMethod));
                return;
            }
            case 1: { // ProfileSecurityFragment
                FragmentProfileSecurityBinding profileSecurityBinding = (FragmentProfileSecurityBinding) this.first;
                ProfileSecurityFragment profileSecurityFragment = (ProfileSecurityFragment) this.second;
                // When isChecked is false, this opens the biometric setup dialog with an empty
                // bundle. Otherwise it deletes the stored biometric and unchecks the switch
                // itself.
                if (!profileSecurityBinding.biometricSwitch.isChecked()) {
                    Bundle bundle = new Bundle();
                    NavHostFragment.findNavController(profileSecurityFragment).navigate(R.id.action_personSecurity_to_setBiometricDialog, bundle, null);
                    return;
                }
                ProfileSecurityViewModel viewModel = profileSecurityFragment.getViewModel();
                viewModel.deleteBiometric();
                profileSecurityBinding.biometricSwitch.setChecked(false);
                return;
            }
            case 2: { // MainFragment: toggle the zone list
                MainFragment fragment = (MainFragment) this.first;
                BottomSheetBinding binding = (BottomSheetBinding) this.second;
                // With no facility info loaded, the click does nothing; otherwise the stored
                // expanded flag is flipped and the arrow and list follow it.
                if (fragment.getViewModel().facilityInfo.getValue() != null) {
                    boolean expanded = fragment.getViewModel().zoneListExpanded;
                    if (expanded) {
                        fragment.getViewModel().zoneListExpanded = false;
                        // A scale of 1 shows the arrow upright and -1 mirrors it vertically, so
                        // the arrow's direction tracks the list state.
                        binding.expandArrow.setScaleY(1.0f);
                        RecyclerView recyclerView = binding.zoneList;
                        ViewUtils.setVisible(recyclerView, false);
                        return;
                    } else if (!expanded) {
                        fragment.getViewModel().zoneListExpanded = true;
                        binding.expandArrow.setScaleY(-1.0f);
                        RecyclerView recyclerView = binding.zoneList;
                        ViewUtils.setVisible(recyclerView, true);
                        return;
                    }
                }
                return;
            }
            case 3: { // EnterPhoneFragment
                EnterPhoneFragment fragment = (EnterPhoneFragment) this.first;
                FragmentEnterPhoneBinding binding = (FragmentEnterPhoneBinding) this.second;
                EnterPhoneViewModel viewModel = fragment.getViewModel();
                // The phone text is captured now, before the coroutine starts, so later edits to
                // the field do not reach the running job.
                String phone = binding.phoneView.getText().toString();
                viewModel.launch(viewModel, kotlinx.coroutines.SupervisorKt.SupervisorJob(null), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> AddContractJobKt.addContractJob(viewModel, phone, continuation));
                return;
            }
            case 4: { // EnterSmsCodeFragment
                EnterSmsCodeFragment fragment = (EnterSmsCodeFragment) this.first;
                FragmentEnterSmsCodeBinding binding = (FragmentEnterSmsCodeBinding) this.second;
                EnterSmsCodeViewModel viewModel = fragment.getViewModel();
                // The request id comes from the navigation arguments this fragment was opened with
                // and is sent together with the typed code.
                String requestId = fragment.getNavArgs().getRid();
                String code = String.valueOf(binding.smsCodeInputView.getText());
                viewModel.confirmCode(code, requestId);
                return;
            }
            case 5: { // StopInfoFragment: pick a date starting from tomorrow
                StopInfoFragment fragment = (StopInfoFragment) this.first;
                FragmentStopInfoBinding binding = (FragmentStopInfoBinding) this.second;
                // On each click the selected date is reloaded from the text in the start date
                // field, so the picker opens on the date shown rather than on an older selection.
                fragment.getSelectedDate().setTime(DateFormatter.toDate(DateFormatter.parse(binding.startDateView.getText().toString(), 11)));
                Calendar calendar = fragment.getSelectedDate();
                String okText = fragment.getString(R.string.ok);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the month is
                // zero-based, as DatePickerDialog expects.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireContext(), R.style.datePicker, new StopInfoStartDateListener(calendar, fragment, binding), year, month, day);
                // -1 is the positive button; this sets its label to the localized OK text and
                // makes the dialog its own click handler.
                datePickerDialog.setButton(-1, okText, datePickerDialog);
                Calendar instance = Calendar.getInstance();
                // The minimum date is now plus one day, so today and earlier dates cannot be
                // chosen; on a click on the 10th, the earliest selectable day is the 11th.
                instance.add(5, 1);
                datePickerDialog.getDatePicker().setMinDate(instance.getTimeInMillis());
                datePickerDialog.show();
                return;
            }
            default: { // Counter: decrement the shown value
                ActionsBinding binding = (ActionsBinding) this.first;
                Counter counter = (Counter) this.second;
                // Text that is not a number makes parseInt throw NumberFormatException. There is
                // no lower bound: a shown 1 becomes 0, and a shown 0 would become -1.
                int parseInt = Integer.parseInt(binding.textView.getText().toString()) - 1;
                binding.textView.setText(String.valueOf(parseInt));
                // When the text equals "0", the whole actions view is set to GONE (8), and onClose
                // runs if one is set.
                if (Intrinsics.areEqual(binding.textView.getText(), "0")) {
                    View mainView = binding.getRoot();
                    mainView.setVisibility(8);
                    Function0<Unit> onClose = counter.onClose;
                    if (onClose != null) {
                        onClose.invoke();
                    }
                }
                // onAction runs after every decrement, including the one that reaches zero and
                // hides the view, and receives the new value as text.
                Function1 onAction = counter.onAction;
                if (onAction != null) {
                    onAction.invoke(binding.textView.getText().toString());
                }
                return;
            }
        }
    }
}
