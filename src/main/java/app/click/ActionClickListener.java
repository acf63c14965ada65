/*
 * Routes one View click to one of eight actions, chosen by the kind fixed at construction. Each
 * branch casts owner and arg to the pair of types its kind expects, so a mismatched pair fails
 * with ClassCastException when clicked. Kind 0 opens a story link in a Custom Tab or a browser, or
 * shows an error dialog. The other kinds add or edit a person with access, send an equipment
 * order, show a priority picker, show a filtered object choice, download a video range, or pass a
 * row to its holder's callback. No state is kept between clicks beyond the three final fields.
 */
package app.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import androidx.core.content.ContextCompat;
import android.widget.EditText;

import kotlin.reflect.KProperty;

import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.ObjectChoice;
import com.cyrafen.krona.domain.model.PaymentHistory;
import com.cyrafen.krona.domain.model.PersonsAccess;
import com.cyrafen.krona.domain.model.Story;
import com.cyrafen.krona.ui.dialogs.AddAccessDialog;
import com.cyrafen.krona.ui.dialogs.order.DoOrderEquipmentDialog;
import com.cyrafen.krona.ui.fragments.main.persons.actiopPerson.ActionWithPersonFragment;
import com.cyrafen.krona.ui.fragments.more.choice.ObjectChoiceFragment;
import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment;

import app.request.PersonRequest;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;
import objectaccess.AddPersonCoroutineKt;
import objectaccess.EditPersonCoroutineKt;
import app.viewbinding.DialogDoOrderEquipmentBinding;
import app.viewbinding.DownloadVideoBinding;
import app.viewbinding.FormBinding;
import app.viewbinding.PersonFormBinding;
import app.ui.personaction.PrioritySizeTextUpdater;

import adapters.PaymentHistoryViewHolder;
import adapters.PersonsAccessViewHolder;

import objectaccess.ObjectAccessViewModel;

import equipment.EquipmentViewModel;

import app.player.PlayerViewModel;

import ui.base.BaseViewModel;
import ui.dialogs.PriorityDialog;

import util.ContextUtilsKt;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Kinds 0 to 6 have their own cases, and any other value
     * reaches the default, which treats owner as a PersonsAccessViewHolder.
     */
    public final int kind;
    /**
     * The screen, binding or view holder that the branch acts on, cast differently for each kind.
     */
    public final Object owner;
    /**
     * The second object of the pair, such as the Story, dialog, binding, choice list or row model
     * that the branch reads.
     */
    public final Object arg;

    /**
     * Arguments come in the order owner, arg, kind, which differs from the field order.
     */
    public ActionClickListener(Object owner, Object arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                StoryDetailFragment storyDetailFragment = (StoryDetailFragment) owner;
                Story story = (Story) arg;
                Context context = storyDetailFragment.requireContext();
                // The same URL string is parsed separately for the probe intent, the Custom Tab
                // data and each fallback intent.
                String url = story.getButtonActionUrl();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                PackageManager pm = context.getPackageManager();
                // The probe matches what a browsable link would resolve to, so the query lists
                // every activity that could open the URL.
                Intent activityIntent = new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse(url));
                List<ResolveInfo> list = pm.queryIntentActivities(activityIntent, 0);
                // Browsers that can open the link and also offer a Custom Tabs service
                List<ResolveInfo> customTabsPackages = new ArrayList<>();
                // A package qualifies only when it also resolves the Custom Tabs service action.
                // For example, two browsers where only the second exports the service leave one
                // entry.
                for (ResolveInfo info : list) {
                    Intent serviceIntent = new Intent();
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                    serviceIntent.setPackage(info.activityInfo.packageName);
                    if (pm.resolveService(serviceIntent, 0) != null) {
                        customTabsPackages.add(info);
                    }
                }
                if (!customTabsPackages.isEmpty()) {
                    // Pinning the first qualifying package sends the tab to that browser instead
                    // of letting the system choose, and the order is the one returned by
                    // queryIntentActivities.
                    customTabsIntent.intent.setPackage(customTabsPackages.get(0).activityInfo.packageName);
                }
                boolean hasCustomTabs = !customTabsPackages.isEmpty();
                // hasCustomTabs repeats the check above, so the else branch runs only with an
                // empty list and its inner isEmpty test is always true there.
                if (hasCustomTabs) {
                    // Success and failure are folded into one result, either Unit or the thrown
                    // Throwable. Success, or any throwable other than ActivityNotFoundException,
                    // ends the click with no error dialog.
                    Object result;
                    try {
                        Uri uri = Uri.parse(url);
                        customTabsIntent.intent.setData(uri);
                        ContextCompat.startActivity(context, customTabsIntent.intent, null);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = th;
                    }
                    Throwable failure = result instanceof Throwable ? (Throwable) result : null;
                    if (!(failure instanceof ActivityNotFoundException)) {
                        return;
                    }
                    // Custom Tab could not be started: fall back to a plain view intent
                    try {
                        // The fallback intent carries no package, so any handler of the link may
                        // open it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // no app can open the link
                    }
                } else {
                    try {
                        if (customTabsPackages.isEmpty()) {
                            Intent intent2 = new Intent(Intent.ACTION_VIEW);
                            intent2.setData(Uri.parse(url));
                            context.startActivity(intent2);
                        }
                        return;
                    } catch (ActivityNotFoundException e) {
                        // no app can open the link
                    }
                }
                // Reached only after every start attempt in this branch threw
                // ActivityNotFoundException.
                storyDetailFragment.showErrorDialog();
                return;
            }
            case 1: {
                FormBinding formBinding = (FormBinding) owner;
                AddAccessDialog addAccessDialog = (AddAccessDialog) arg;
                EditText editText = formBinding.inputLayout.getEditText();
                // When the layout has no EditText, String.valueOf of null yields the text "null",
                // not an exception.
                String email = String.valueOf(editText != null ? editText.getText() : null);
                // secondCheckBox is passed before checkBox, matching the argument order
                // PersonRequest takes.
                PersonRequest personRequest = new PersonRequest(email, formBinding.secondCheckBox.isChecked(), formBinding.checkBox.isChecked());
                String personId = addAccessDialog.getArgs().getId();
                // A null id in the dialog arguments means a new person; otherwise the id names the
                // person to edit.
                if (personId == null) {
                    ObjectAccessViewModel viewModel = addAccessDialog.getParentViewModel();
                    // Each launch gets a fresh SupervisorJob, and the request is built before
                    // launching, so the coroutine does not read the form after the dialog closes.
                    viewModel.launch(viewModel, SupervisorKt.SupervisorJob(null), CoroutineStart.DEFAULT, (scope, continuation) -> AddPersonCoroutineKt.addPersonCoroutine(viewModel, personRequest, continuation));
                } else {
                    ObjectAccessViewModel viewModel2 = addAccessDialog.getParentViewModel();
                    viewModel2.launch(viewModel2, SupervisorKt.SupervisorJob(null), CoroutineStart.DEFAULT, (scope, continuation) -> EditPersonCoroutineKt.editPersonCoroutine(viewModel2, personId, personRequest, continuation));
                }
                // Dismissal follows right after the launch, without waiting for the add or edit to
                // finish.
                addAccessDialog.dismiss();
                return;
            }
            case 2: {
                DoOrderEquipmentDialog doOrderEquipmentDialog = (DoOrderEquipmentDialog) owner;
                DialogDoOrderEquipmentBinding dialogDoOrderEquipmentBinding = (DialogDoOrderEquipmentBinding) arg;
                int initialValue = DoOrderEquipmentDialog.initialValue;
                EquipmentViewModel viewModel3 = doOrderEquipmentDialog.getViewModel();
                // The phone input text is sent as the order label, together with the app info
                // string built from the dialog's context.
                String label = String.valueOf(dialogDoOrderEquipmentBinding.phoneInputText.getText());
                String appInfo = ContextUtilsKt.getAppInfo(doOrderEquipmentDialog.requireContext());
                viewModel3.sendOrder(label, appInfo);
                doOrderEquipmentDialog.dismiss();
                return;
            }
            case 3: {
                ActionWithPersonFragment actionWithPersonFragment = (ActionWithPersonFragment) owner;
                PersonFormBinding personFormBinding = (PersonFormBinding) arg;
                List<Integer> objectNumbers = new ArrayList<>();
                // Edit mode is detected by comparing the title with the edit string resource, and
                // it offers one slot fewer. With prioritySize 4, editing gives 1–3 and any other
                // title gives 1–4. A maxCount of 0 or less gives an empty list.
                int maxCount = java.util.Objects.equals(actionWithPersonFragment.getArgs().getTitle(), actionWithPersonFragment.getString(R.string.edit)) ? actionWithPersonFragment.getArgs().getPrioritySize() - 1 : actionWithPersonFragment.getArgs().getPrioritySize();
                int index = 0;
                // Numbering starts at 1, so objectNumbers ends up holding 1 through maxCount in
                // ascending order.
                while (index < maxCount) {
                    objectNumbers.add(Integer.valueOf(index + 1));
                    index++;
                }
                // parseInt throws NumberFormatException when the priority input is empty or holds no whole
                // number.
                new PriorityDialog(actionWithPersonFragment.requireContext(), objectNumbers, Integer.parseInt(String.valueOf(personFormBinding.priorityInputText.getText())), new PrioritySizeTextUpdater(personFormBinding)).show();
                return;
            }
            case 4: {
                ObjectChoiceFragment objectChoiceFragment = (ObjectChoiceFragment) owner;
                // The unchecked cast assumes arg is a list of ObjectChoice; a wrong element type
                // only fails when the loop reads it.
                List<ObjectChoice> choices = (List) arg;
                // The contract list is narrowed only when a facility is chosen and was picked
                // first (contractFlag FALSE). Then only contracts with its extNumber are kept.
                if (objectChoiceFragment.getViewModel().getPendingChoice() != null && java.util.Objects.equals(objectChoiceFragment.getViewModel().getContractFlag(), Boolean.FALSE)) {
                    // Filtering builds a new list, so the list held in arg stays whole for later
                    // clicks.
                    List objectChoices = new ArrayList();
                    for (ObjectChoice t : choices) {
                        String extNumber = t.getExtNumber();
                        ObjectChoice objectChoice = objectChoiceFragment.getViewModel().getPendingChoice();
                        // Objects.equals also pairs a null extNumber with a pending choice whose
                        // extNumber is null.
                        if (java.util.Objects.equals(extNumber, objectChoice != null ? objectChoice.getExtNumber() : null)) {
                            objectChoices.add(t);
                        }
                    }
                    choices = objectChoices;
                }
                // The unfiltered list is shown when no choice is pending, or when contractFlag is
                // TRUE or null.
                ObjectChoiceFragment.showChoiceDialog(objectChoiceFragment, choices, true);
                return;
            }
            case 5: {
                PlayerFragment playerFragment = (PlayerFragment) owner;
                DownloadVideoBinding downloadVideoBinding = (DownloadVideoBinding) arg;
                PlayerViewModel playerViewModel = playerFragment.getViewModel();
                // Start and end are passed in that order to downloadVideo.
                long dateConverted = downloadVideoBinding.startDate.getDateConverted();
                long dateConverted2 = downloadVideoBinding.endDate.getDateConverted();
                playerViewModel.downloadVideo(dateConverted, dateConverted2);
                // The panel is hidden as soon as downloadVideo returns.
                playerFragment.hideDownloadPanel();
                return;
            }
            case 6: {
                PaymentHistoryViewHolder paymentHistoryViewHolder = (PaymentHistoryViewHolder) owner;
                PaymentHistory paymentHistory = (PaymentHistory) arg;
                // Passes the row's autoPay value to the holder's callback together with its position.
                paymentHistoryViewHolder.getOnAutoPayAction().invoke(paymentHistory.getListPaymentInfo().getAutoPay(), paymentHistoryViewHolder.getBindingAdapterPosition());
                return;
            }
            default: {
                PersonsAccessViewHolder personsAccessViewHolder = (PersonsAccessViewHolder) owner;
                PersonsAccess personsAccess = (PersonsAccess) arg;
                int type = PersonsAccessViewHolder.viewType;
                // The tapped row's model is handed unchanged to the holder's onAccessClick
                // callback.
                personsAccessViewHolder.onAccessClick.invoke(personsAccess);
                return;
            }
        }
    }
}
