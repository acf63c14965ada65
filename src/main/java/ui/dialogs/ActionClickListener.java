/*
 * Handles clicks for several screens in one View.OnClickListener, picking a branch by kind and
 * casting target and extra to the types that branch expects. Kind 0 turns a night-vision button
 * into a NightVisionMode, reports it and closes the dialog. Kind 1 asks the add-contract view
 * model to load phones for the typed contract text. Kind 2 validates the person form and then goes
 * back, shows errors, or hands a ContactRequest to the view model's addOrEdit. Any other kind may
 * filter the object choices by the selected choice's ext number, then shows the choice dialog.
 */
package ui.dialogs;

import android.view.View;

import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.ObjectChoice;
import com.cyrafen.krona.domain.model.TrustPerson;
import com.cyrafen.krona.ui.fragments.contract.AddContractFragment;
import com.cyrafen.krona.ui.fragments.main.persons.actiopPerson.ActionWithPersonFragment;
import com.cyrafen.krona.ui.fragments.more.choice.ObjectChoiceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import camerasettings.NightVisionMode;
import app.ui.personaction.ActionWithPersonViewModel;
import app.request.ContactRequest;
import util.ContextUtilsKt;
import util.DateFormatter;
import com.cyrafen.krona.databinding.FragmentAddContractBinding;
import app.viewbinding.PersonFormBinding;
import com.cyrafen.krona.databinding.DialogNightVisionStateBinding;

/**
 * The creator must pair kind with matching target and extra objects, because each branch casts
 * them without checking and a mismatch throws ClassCastException on the first click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // Filled only by kind 2, which sends it to addOrEdit as the person id.
        String personId = null;
        switch (kind) {
            case 0:
                DialogNightVisionStateBinding nightVisionBinding = (DialogNightVisionStateBinding) this.target;
                NightVisionStateFragment nightVisionStateFragment = (NightVisionStateFragment) this.extra;
                // OFF is the fallback, so a view whose id matches none of the three buttons still
                // reports OFF.
                NightVisionMode nightVisionMode = NightVisionMode.OFF;
                int id = view.getId();
                if (id == nightVisionBinding.buttonOn.getId()) {
                    nightVisionMode = NightVisionMode.ON;
                } else if (id == nightVisionBinding.buttonOff.getId()) {
                    nightVisionMode = NightVisionMode.OFF;
                } else if (id == nightVisionBinding.buttonAuto.getId()) {
                    nightVisionMode = NightVisionMode.AUTO;
                }
                nightVisionStateFragment.getOnStateChanged().invoke(nightVisionMode);
                nightVisionStateFragment.dismiss();
                return;
            case 1:
                AddContractFragment addContractFragment = (AddContractFragment) this.target;
                FragmentAddContractBinding addContractBinding = (FragmentAddContractBinding) this.extra;
                // The typed contract text is passed on unchecked, so any handling of empty input
                // is left to loadPhones.
                addContractFragment.getViewModel().loadPhones(String.valueOf(addContractBinding.inputContractView.getText()));
                return;
            case 2:
                PersonFormBinding personFormBinding = (PersonFormBinding) this.target;
                ActionWithPersonFragment actionWithPersonFragment = (ActionWithPersonFragment) this.extra;
                // The form is in add mode exactly when the toolbar title equals the add string,
                // and any other title is treated as editing an existing person.
                boolean isAdding = Objects.equals(personFormBinding.trustPersonToolbar.getTitleText(), actionWithPersonFragment.getString(R.string.add));
                if (!isAdding) {
                    // an unchanged person just closes the screen
                    TrustPerson trustPerson = actionWithPersonFragment.getArgs().getPerson();
                    PersonFormBinding viewBinding = actionWithPersonFragment.getViewBinding();
                    // Each field is compared as text with the person passed in the arguments. A
                    // single differing value, such as a changed email, skips the shortcut and goes
                    // on to validation.
                    if (Objects.equals(trustPerson != null ? trustPerson.getName() : null, String.valueOf(viewBinding.nameInputText.getText())) && Objects.equals(trustPerson.getPhone(), String.valueOf(viewBinding.phoneInputText.getText())) && Objects.equals(trustPerson.getMobilePhone(), String.valueOf(viewBinding.mobilePhoneInputText.getText())) && Objects.equals(trustPerson.getEmail(), String.valueOf(viewBinding.emailInputText.getText()))) {
                        // Priority is compared as a number, so a typed 05 counts the same as a
                        // stored 5.
                        if (trustPerson.getPriority() == Integer.parseInt(String.valueOf(viewBinding.priorityInputText.getText()))) {
                            actionWithPersonFragment.requireActivity().onBackPressed();
                            return;
                        }
                    }
                }
                // When hasPhoneInput returns false, only an alert is shown and validation never
                // starts.
                if (!actionWithPersonFragment.hasPhoneInput()) {
                    ContextUtilsKt.showAlertDialog(actionWithPersonFragment.requireContext(), actionWithPersonFragment.getString(R.string.error), actionWithPersonFragment.getString(R.string.action_with_person_error_need_phone), actionWithPersonFragment.getString(R.string.ok), null, null, null);
                    return;
                }
                String mobilePhone = String.valueOf(personFormBinding.mobilePhoneInputText.getText());
                boolean mobilePhoneValid;
                // By operator precedence this reads as (non-empty, 18 characters long and a fifth
                // character of '9') or empty. A 17-character entry fails, and so does an
                // 18-character one with any other fifth character.
                if ((mobilePhone.length() > 0) && mobilePhone.length() == 18 && Objects.equals(String.valueOf(mobilePhone.charAt(4)), "9") || mobilePhone.length() == 0) {
                    // The accepted mobile phone text is kept in initialName, which becomes the
                    // third ContactRequest argument.
                    actionWithPersonFragment.initialName = String.valueOf(personFormBinding.mobilePhoneInputText.getText());
                    mobilePhoneValid = true;
                } else {
                    personFormBinding.mobilePhoneLayout.setError(actionWithPersonFragment.getString(R.string.action_with_person_error_mobile_phone));
                    mobilePhoneValid = false;
                }
                String email = String.valueOf(personFormBinding.emailInputText.getText());
                boolean emailValid;
                // An empty email is allowed. A non-empty one must pass DateFormatter.isValidEmail
                // and is then kept in initialEmail.
                if (DateFormatter.isValidEmail(email) || email.length() == 0) {
                    actionWithPersonFragment.initialEmail = email;
                    emailValid = true;
                } else {
                    personFormBinding.emailLayout.setError(actionWithPersonFragment.getString(R.string.action_with_person_error_email));
                    emailValid = false;
                }
                String name = String.valueOf(personFormBinding.nameInputText.getText());
                boolean nameValid;
                // A name made only of spaces fails here, just like an empty one.
                if (kotlin.text.StringsKt.isBlank(name) || !(name.length() > 0)) {
                    personFormBinding.nameLayout.setError(actionWithPersonFragment.getString(R.string.action_with_person_name));
                    nameValid = false;
                } else {
                    // The accepted name is kept in initialPhone, which becomes the first
                    // ContactRequest argument.
                    actionWithPersonFragment.initialPhone = name;
                    nameValid = true;
                }
                String phone = String.valueOf(personFormBinding.phoneInputText.getText());
                boolean phoneValid;
                // Reads as (non-blank and at least 6 characters) or empty, so five digits fail
                // while an empty field passes.
                if (!kotlin.text.StringsKt.isBlank(phone) && phone.length() > 0 && phone.length() >= 6 || phone.length() == 0) {
                    phoneValid = true;
                } else {
                    personFormBinding.phoneLayout.setError(actionWithPersonFragment.getString(R.string.action_with_person_error_phone));
                    phoneValid = false;
                }
                // All four checks run before this test rather than stopping at the first failure,
                // so every invalid field shows its error at once. hasPhoneInput is asked again
                // here.
                if (mobilePhoneValid && emailValid && nameValid && phoneValid && actionWithPersonFragment.hasPhoneInput()) {
                    // The phone is read straight from its field, while the name, mobile phone and
                    // email come from the fragment fields set during validation.
                    ContactRequest contactRequest = new ContactRequest(actionWithPersonFragment.initialPhone, String.valueOf(personFormBinding.phoneInputText.getText()), actionWithPersonFragment.initialName, actionWithPersonFragment.initialEmail, Integer.parseInt(String.valueOf(personFormBinding.priorityInputText.getText())));
                    ActionWithPersonViewModel viewModel = actionWithPersonFragment.getViewModel();
                    TrustPerson editedPerson = actionWithPersonFragment.getArgs().getPerson();
                    if (editedPerson != null) {
                        personId = editedPerson.getNumber();
                    }
                    // Adding has no person in the arguments, so an empty id is sent. A person
                    // whose number is null gets the same empty id.
                    if (personId == null) {
                        personId = "";
                    }
                    Objects.requireNonNull(viewModel);
                    viewModel.addOrEdit(isAdding, contactRequest, personId);
                    return;
                }
                return;
            default:
                ObjectChoiceFragment objectChoiceFragment = (ObjectChoiceFragment) this.target;
                List<ObjectChoice> list = (List) this.extra;
                // Filtering happens only when a choice is selected and the contract flag is
                // exactly TRUE, so a null or FALSE flag shows the full list. Example: items with
                // ext numbers 7, 8 and 7 and a selected choice with 7 leave the two items with 7.
                if (objectChoiceFragment.getViewModel().getSelectedChoice() != null) {
                    if (Objects.equals(objectChoiceFragment.getViewModel().getContractFlag(), Boolean.TRUE)) {
                        ArrayList filtered = new ArrayList();
                        // The matches go into a new list, so the list held in extra is not changed
                        // by this loop.
                        for (Object item : list) {
                            String extNumber = ((ObjectChoice) item).getExtNumber();
                            ObjectChoice objectChoice = objectChoiceFragment.getViewModel().getSelectedChoice();
                            if (Objects.equals(extNumber, objectChoice != null ? objectChoice.getExtNumber() : null)) {
                                filtered.add(item);
                            }
                        }
                        list = filtered;
                    }
                }
                ObjectChoiceFragment.showChoiceDialog(objectChoiceFragment, list, false);
                return;
        }
    }
}
