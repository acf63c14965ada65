/*
 * Routes clicks from several screens through one View.OnClickListener: the constructor stores two
 * objects and an event number, and onClick casts the two objects to the types that number expects
 * and runs that screen's action. The actions apply a history date filter, submit a login email or
 * password, open the town choice dialog, change the profile password, save security controls, add
 * or edit a stop period, report a device click, or apply a picked time. Target and argument swap
 * roles between cases, so each caller must pass them in the order its case casts them, or the
 * click throws ClassCastException.
 */
package app.ui.history;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import kotlin.reflect.KProperty;

import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.FilteredDate;
import com.cyrafen.krona.domain.model.Options;
import com.cyrafen.krona.domain.model.Reason;
import com.cyrafen.krona.domain.model.RegionsToConnect;
import com.cyrafen.krona.ui.fragments.filterHistory.FilterHistoryFragment;
import com.cyrafen.krona.ui.fragments.login.LoginFragment;
import com.cyrafen.krona.ui.fragments.more.connect.ConnectFacilityFragment;
import com.cyrafen.krona.ui.fragments.more.profile.change.ProfileChangePasswordFragment;
import com.cyrafen.krona.ui.fragments.password.EnterPasswordFragment;
import com.cyrafen.krona.ui.fragments.security.SecurityInterfaceFragment.BackPressedAction;
import com.cyrafen.krona.ui.fragments.security.SecurityInterfaceFragment;
import com.cyrafen.krona.ui.fragments.stopInfo.StopInfoFragment;
import com.cyrafen.krona.ui.views.DateTimeButton;

import adapters.OrderDeviceViewHolder;

import app.security.SaveSecurityControlsContinuation;
import app.security.SecurityInterfaceViewModel;

import app.stopinfo.AddFrozenTask;
import app.stopinfo.EditFrozenTask;
import app.stopinfo.StopInfoViewModel;

import com.cyrafen.krona.databinding.FragmentProfileChangePasswordBinding;
import com.cyrafen.krona.databinding.FragmentConnectFacilityBinding;
import app.viewbinding.EnterPasswordBinding;
import app.viewbinding.FilterHistoryBinding;
import app.viewbinding.FragmentLoginBinding;
import app.viewbinding.SecurityInterfaceBinding;
import com.cyrafen.krona.databinding.FragmentStopInfoBinding;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;




import kotlin.jvm.internal.Intrinsics;


import ui.base.BaseViewModel;

import ui.profile.password.ProfileChangePasswordViewModel;

import util.DateFormatter;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which of the click handlers below runs.
    public final int eventType;
    /**
     * First object given to the constructor; depending on eventType it is a binding, a fragment, a
     * view holder or a DateTimeButton.
     */
    public final Object target;
    /**
     * Second constructor object, cast in onClick to the partner of target for that case, such as
     * the fragment for a binding or the Options for a view holder.
     */
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Each case casts both objects, acts and returns; in cases 1 to 7 the Intrinsics checks
        // throw if either object is null, so a listener built with a null fails only when clicked.
        switch (this.eventType) {
            case 0:
                FilterHistoryBinding filterHistoryBinding = (FilterHistoryBinding) this.target;
                FilterHistoryFragment filterHistoryFragment = (FilterHistoryFragment) this.argument;
                // Both date fields are read as text and parsed with the same format number, so the
                // start and end of the filter are interpreted alike.
                FilteredDate filteredDate = new FilteredDate(
                        DateFormatter.toDate(DateFormatter.parse(filterHistoryBinding.startDateView.getText().toString(), 18)),
                        DateFormatter.toDate(DateFormatter.parse(filterHistoryBinding.endDateView.getText().toString(), 18)));
                HistoryViewState historyViewModel = filterHistoryFragment.getViewModel();
                Objects.requireNonNull(historyViewModel);
                // The range is written to the view model's repository first; the next lines mark
                // both the view model and its repository as needing refresh.
                historyViewModel.getRepository().setFilteredDate(filteredDate);
                HistoryViewState historyViewModel2 = filterHistoryFragment.getViewModel();
                // Two flags are set because the view model and the repository each keep their own
                // refresh flag.
                historyViewModel2.setNeedsRefresh(true);
                historyViewModel2.getRepository().setNeedsRefreshInRepository(true);
                // Navigating up leaves the filter screen only after the range and both flags are
                // stored.
                androidx.navigation.fragment.NavHostFragment.findNavController(filterHistoryFragment).navigateUp();
                return;
            case 1:
                LoginFragment loginFragment = (LoginFragment) this.target;
                FragmentLoginBinding fragmentLoginBinding = (FragmentLoginBinding) this.argument;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentLoginBinding, "$this_initView");
                loginFragment.submitEmail(fragmentLoginBinding);
                return;
            case 2:
                ConnectFacilityFragment connectFacilityFragment = (ConnectFacilityFragment) this.target;
                FragmentConnectFacilityBinding orderOption = (FragmentConnectFacilityBinding) this.argument;
                Intrinsics.checkNotNullParameter(connectFacilityFragment, "this$0");
                Intrinsics.checkNotNullParameter(orderOption, "$this_initView");
                // A null current value is replaced by an empty list, so the dialog gets an array
                // even before any regions are loaded.
                Collection collection = (List<RegionsToConnect>) connectFacilityFragment.getViewModel().getRegionsToConnect().getValue();
                if (collection == null) {
                    collection = java.util.Collections.emptyList();
                }
                // A zero-length array argument makes toArray allocate one sized to the list, e.g.
                // three regions give a RegionsToConnect[3].
                RegionsToConnect[] regionsToConnectArr = (RegionsToConnect[]) collection.toArray(new RegionsToConnect[0]);
                // String.valueOf turns a null text into the string null instead of throwing.
                String valueOf = String.valueOf(orderOption.townInputText.getText());
                Intrinsics.checkNotNullParameter(regionsToConnectArr, "regions");
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(connectFacilityFragment);
                Bundle bundle = new Bundle();
                // These bundle keys, spelling included, must match the argument names the
                // navigation destination declares.
                bundle.putParcelableArray("regions", (Parcelable[]) regionsToConnectArr);
                bundle.putString("chousenRegion", valueOf);
                navController.navigate(R.id.action_connectFacilityFragment_to_townChoiceDialog, bundle, null);
                return;
            case 3:
                FragmentProfileChangePasswordBinding changePasswordBinding = (FragmentProfileChangePasswordBinding) this.target;
                ProfileChangePasswordFragment profileChangePasswordFragment = (ProfileChangePasswordFragment) this.argument;
                Intrinsics.checkNotNullParameter(changePasswordBinding, "$this_initView");
                Intrinsics.checkNotNullParameter(profileChangePasswordFragment, "this$0");
                // All three fields are read before comparing, again via String.valueOf so a null
                // text does not throw.
                String valueOf2 = String.valueOf(changePasswordBinding.oldPasswordInputText.getText());
                String valueOf3 = String.valueOf(changePasswordBinding.passwordInputText.getText());
                String valueOf4 = String.valueOf(changePasswordBinding.passwordRepeatInputText.getText());
                // The view model is called only when new and repeat match exactly and case
                // sensitively; for example secret1 and Secret1 differ and show the error instead.
                if (Intrinsics.areEqual(valueOf3, valueOf4)) {
                    ProfileChangePasswordViewModel viewModel = profileChangePasswordFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // The view model takes the old password, the new one and then the repeat.
                    viewModel.changePassword(valueOf2, valueOf3, valueOf4);
                } else {
                    // The same mismatch message goes on both layouts so the two fields that
                    // disagree are both marked.
                    changePasswordBinding.passwordInputLayout.setError(profileChangePasswordFragment.getString(R.string.change_password_does_not_match));
                    changePasswordBinding.passwordRepeatInputLayout.setError(profileChangePasswordFragment.getString(R.string.change_password_does_not_match));
                }
                return;
            case 4:
                EnterPasswordFragment enterPasswordFragment = (EnterPasswordFragment) this.target;
                EnterPasswordBinding enterPasswordBinding = (EnterPasswordBinding) this.argument;
                Intrinsics.checkNotNullParameter(enterPasswordFragment, "this$0");
                Intrinsics.checkNotNullParameter(enterPasswordBinding, "$this_initView");
                enterPasswordFragment.submitPassword(enterPasswordBinding);
                return;
            case 5:
                SecurityInterfaceBinding securityInterfaceBinding = (SecurityInterfaceBinding) this.target;
                SecurityInterfaceFragment securityInterfaceFragment = (SecurityInterfaceFragment) this.argument;
                Intrinsics.checkNotNullParameter(securityInterfaceBinding, "$this_with");
                Intrinsics.checkNotNullParameter(securityInterfaceFragment, "this$0");
                // The controls type comes from comparing the displayed interface name with the
                // swipes string: equal gives 2, anything else gives 1.
                int controlsType = Intrinsics.areEqual(securityInterfaceBinding.interfaceNameView.getText(), securityInterfaceFragment.getString(R.string.security_view_swipes)) ? 2 : 1;
                SecurityInterfaceViewModel value = securityInterfaceFragment.getViewModel();
                // The fragment-bound BackPressedAction is handed to saveSecurityControls along
                // with the view model and the chosen type.
                BackPressedAction onSaved = new BackPressedAction(securityInterfaceFragment);
                Objects.requireNonNull(value);
                SaveSecurityControlsContinuation.saveSecurityControls(value, controlsType, onSaved);
                return;
            case 6:
                FragmentStopInfoBinding stopInfoBinding = (FragmentStopInfoBinding) this.target;
                StopInfoFragment stopInfoFragment = (StopInfoFragment) this.argument;
                Intrinsics.checkNotNullParameter(stopInfoBinding, "$this_initView");
                Intrinsics.checkNotNullParameter(stopInfoFragment, "this$0");
                // Both dates are converted from format 11 to format 7 before either branch runs,
                // so adding and editing send the same date form.
                String startDate = DateFormatter.convertDate(stopInfoBinding.startDateView.getText().toString(), 11, 7);
                String endDate = DateFormatter.convertDate(stopInfoBinding.endDateView.getText().toString(), 11, 7);
                // The button text picks the mode: when it equals the save string an existing
                // period is edited, otherwise a new one is added.
                if (Intrinsics.areEqual(stopInfoBinding.saveButton.getText(), stopInfoFragment.getString(R.string.save))) {
                    String str = stopInfoFragment.getNavArgs().getPeriodId();
                    // Without a period id there is nothing to edit, so the click does nothing.
                    if (str != null) {
                        StopInfoViewModel viewModel2 = stopInfoFragment.getViewModel();
                        Reason reason = stopInfoFragment.getViewModel().getSelectedReason();
                        // A missing reason or reason code becomes an empty string, as does a
                        // missing object id on the next lines, so the task never receives null for
                        // them.
                        String str2 = reason != null ? reason.getCode() : null;
                        if (str2 == null) {
                            str2 = "";
                        }
                        String str3 = stopInfoFragment.getNavArgs().getObjectId();
                        Objects.requireNonNull(viewModel2);
                        // EditFrozenTask takes the object id, reason code, start and end dates and
                        // then the period id, in that order.
                        EditFrozenTask editTask = new EditFrozenTask(viewModel2, str3 != null ? str3 : "", str2, startDate, endDate, str);
                        // The task is started through the view model's launch with a new
                        // SupervisorJob and CoroutineStart.DEFAULT; the lambda only runs the task
                        // with the coroutine's continuation.
                        viewModel2.launch(viewModel2, SupervisorKt.SupervisorJob(null), CoroutineStart.DEFAULT, (scope, continuation) -> editTask.run(continuation));
                        return;
                    }
                    return;
                }
                StopInfoViewModel viewModel3 = stopInfoFragment.getViewModel();
                Reason reason2 = stopInfoFragment.getViewModel().getSelectedReason();
                // Same null handling as the edit branch: no reason or no code gives an empty
                // string.
                String str4 = reason2 != null ? reason2.getCode() : null;
                if (str4 == null) {
                    str4 = "";
                }
                String str5 = stopInfoFragment.getNavArgs().getObjectId();
                Objects.requireNonNull(viewModel3);
                // Unlike the edit task, AddFrozenTask has no period id and takes the object id
                // last.
                AddFrozenTask addTask = new AddFrozenTask(viewModel3, str4, startDate, endDate, str5 != null ? str5 : "");
                viewModel3.launch(viewModel3, SupervisorKt.SupervisorJob(null), CoroutineStart.DEFAULT, (scope, continuation) -> addTask.run(continuation));
                return;
            case 7:
                OrderDeviceViewHolder orderDeviceViewHolder = (OrderDeviceViewHolder) this.target;
                Options options = (Options) this.argument;
                Intrinsics.checkNotNullParameter(orderDeviceViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(options, "$data");
                // The view holder's device callback receives the device inside the bound Options,
                // not the Options itself.
                orderDeviceViewHolder.getOnDeviceClick().invoke(options.getDevice());
                return;
            // Every other eventType, including unexpected numbers, applies the time from a
            // MaterialTimePicker to a DateTimeButton.
            default:
                ((DateTimeButton) this.target).applyPickedTime((com.google.android.material.timepicker.MaterialTimePicker) this.argument);
                return;
        }
    }

    /**
     * Parameters come as target, argument, then event number, a different order from the fields.
     */
    public ViewClickListener(Object obj, Object obj2, int i) {
        this.eventType = i;
        this.target = obj;
        this.argument = obj2;
    }
}
