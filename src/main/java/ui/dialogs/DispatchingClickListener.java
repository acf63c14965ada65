/*
 * Routes clicks from many screens through one View.OnClickListener, where kind picks the branch
 * and target is cast to that branch's screen, dialog or toolbar. A branch either dismisses a
 * dialog, runs a dialog callback or a view-model check, or navigates with the screen's
 * NavController. Some branches first check view-model state. Dialogs whose action also calls a
 * view model are dismissed first and then read their parent view model.
 */
package ui.dialogs;

import android.os.Bundle;
import android.view.View;

import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.FacilityInfo;
import com.cyrafen.krona.domain.model.Zone;
import com.cyrafen.krona.domain.model.Zones;
import com.cyrafen.krona.ui.dialogs.AddAccessDialog;
import com.cyrafen.krona.ui.dialogs.KtsCheckDialog;
import com.cyrafen.krona.ui.dialogs.KtsvCheckDialog;
import com.cyrafen.krona.ui.fragments.access.ObjectAccessFragment;
import com.cyrafen.krona.ui.fragments.filterHistory.FilterHistoryFragment;
import com.cyrafen.krona.ui.fragments.main.MainFragment;
import com.cyrafen.krona.ui.fragments.more.MoreFragment;
import com.cyrafen.krona.ui.fragments.more.profile.ProfileFragment;
import com.cyrafen.krona.ui.fragments.more.profile.change.ProfileChangePasswordFragment;
import com.cyrafen.krona.ui.fragments.sms.EnterSmsCodeFragment;
import com.cyrafen.krona.ui.fragments.support.SupportFragment;
import com.cyrafen.krona.ui.views.DeltaToolbar;

import java.util.Objects;

import kts.KtsViewModel;
import util.FinanceUtilsKt;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Values 0 to 12 have their own branches, and any other value is handled as a DeltaToolbar
     * back click.
     */
    public final int kind;
    /**
     * Each branch casts it without checking, so it must be of the type that kind expects.
     */
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddAccessDialog addAccessDialog = (AddAccessDialog) this.target;
                addAccessDialog.dismiss();
                return;
            case 1:
                final DemoDialog demoDialog = (DemoDialog) this.target;
                int defaultIndex = DemoDialog.DEFAULT_INDEX;
                demoDialog.onBecomeCustomer.invoke();
                demoDialog.dismiss();
                return;
            case 2:
                KtsCheckDialog ktsCheckDialog = (KtsCheckDialog) this.target;
                ktsCheckDialog.dismiss();
                // The dialog is dismissed first. The check then runs on the parent view model,
                // using the zone held by the dialog's own view model.
                KtsViewModel ktsViewModel = ktsCheckDialog.getParentViewModel();
                Zone zone = ktsCheckDialog.getViewModelDelegate().getKts();
                Objects.requireNonNull(ktsViewModel);
                ktsViewModel.ktsCheck(zone);
                return;
            case 3:
                KtsvCheckDialog ktsvCheckDialog = (KtsvCheckDialog) this.target;
                ktsvCheckDialog.dismiss();
                KtsViewModel ktsvViewModel = ktsvCheckDialog.getParentViewModel();
                // Unlike kind 2, this check takes no zone.
                Objects.requireNonNull(ktsvViewModel);
                ktsvViewModel.ktsvCheck();
                return;
            case 4:
                PriorityDialog priorityDialog = (PriorityDialog) this.target;
                priorityDialog.dismiss();
                return;
            case 5:
                ObjectAccessFragment objectAccessFragment = (ObjectAccessFragment) this.target;
                String title = objectAccessFragment.getString(R.string.add_access_add_person);
                String buttonText = objectAccessFragment.getString(R.string.add);
                androidx.navigation.NavController accessNavController = androidx.navigation.fragment.NavHostFragment.findNavController(objectAccessFragment);
                // The arguments describe an empty add form: no id and no email, with both rights
                // switched off.
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("buttonText", buttonText);
                bundle.putString("id", null);
                bundle.putString("email", null);
                bundle.putBoolean("canTransferRights", false);
                bundle.putBoolean("canRemoteSettings", false);
                accessNavController.navigate(R.id.action_objectAccessFragment_to_addAccessDialog, bundle, null);
                return;
            case 6:
                FilterHistoryFragment filterHistoryFragment = (FilterHistoryFragment) this.target;
                androidx.navigation.fragment.NavHostFragment.findNavController(filterHistoryFragment).navigateUp();
                return;
            case 7:
                MainFragment mainFragment = (MainFragment) this.target;
                // The zones open only when every gate passes: not loading, facility info present,
                // zones.getOne() non-null, lockEnabled TRUE or null, and isReady set. Example:
                // with lockEnabled FALSE the click is ignored even when everything else is ready.
                if (!util.ConversionsKt.toBooleanOrFalse(mainFragment.getViewModel().getLoading().getValue())) {
                    FacilityInfo facilityInfo = mainFragment.getViewModel().facilityInfo.getValue();
                    if (facilityInfo != null) {
                        Zones zones = facilityInfo.getZones();
                        if (zones != null && zones.getOne() != null) {
                            Boolean bool = mainFragment.getViewModel().lockEnabled;
                            Boolean bool2 = Boolean.TRUE;
                            // an unknown permission (null) counts as allowed
                            if ((Objects.equals(bool, bool2) || mainFragment.getViewModel().lockEnabled == null) && mainFragment.getViewModel().isReady) {
                                mainFragment.openZones(false);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                MoreFragment moreFragment = (MoreFragment) this.target;
                // Throws before any navigation if the fragment is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                androidx.navigation.NavController moreNavController = androidx.navigation.fragment.NavHostFragment.findNavController(moreFragment);
                String smartVideoUrl = "https://www.vendor.example/smartvideo/";
                Bundle smartVideoArgs = new Bundle();
                smartVideoArgs.putString("url", smartVideoUrl);
                // The web view is opened with its toolbar hidden.
                smartVideoArgs.putBoolean("isToolbarVisible", false);
                moreNavController.navigate(R.id.action_moreFragment_to_webViewFragment, smartVideoArgs, null);
                return;
            case 9:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                Bundle pushArgs = new Bundle();
                androidx.navigation.fragment.NavHostFragment.findNavController(profileFragment).navigate(R.id.action_profileFragment_to_pushFragment, pushArgs, null);
                return;
            case 10:
                ProfileChangePasswordFragment passwordFragment = (ProfileChangePasswordFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                // Pops this screen, returning to whatever destination lies below it in the back
                // stack.
                androidx.navigation.fragment.NavHostFragment.findNavController(passwordFragment).popBackStack();
                return;
            case 11:
                EnterSmsCodeFragment smsCodeFragment = (EnterSmsCodeFragment) this.target;
                androidx.navigation.fragment.NavHostFragment.findNavController(smsCodeFragment).popBackStack();
                return;
            case 12:
                SupportFragment supportFragment = (SupportFragment) this.target;
                androidx.navigation.NavController supportNavController = androidx.navigation.fragment.NavHostFragment.findNavController(supportFragment);
                String link = "https://www.provider.example/abonents/";
                Bundle supportArgs = new Bundle();
                // Uses the same web view arguments as kind 8, with a different address and the
                // toolbar also hidden.
                supportArgs.putString("url", link);
                supportArgs.putBoolean("isToolbarVisible", false);
                supportNavController.navigate(R.id.action_supportFragment_to_webViewFragment, supportArgs, null);
                return;
            default:
                DeltaToolbar deltaToolbar = (DeltaToolbar) this.target;
                kotlin.jvm.functions.Function0<kotlin.Unit> onBackClick = deltaToolbar.onBackClick;
                // A custom back action replaces the default. Only when none is set does the
                // toolbar pop the back stack of the NavController found from its own view.
                if (onBackClick == null) {
                    androidx.navigation.Navigation.findNavController(deltaToolbar).popBackStack();
                    return;
                } else {
                    onBackClick.invoke();
                    return;
                }
        }
    }
}
