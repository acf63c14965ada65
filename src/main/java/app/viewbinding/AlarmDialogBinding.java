/*
 * Bundles a LinearLayout root with a DeltaAlarmButton and a DeltaDialogToolbar; the constructor
 * stores each once in a final field and getRoot exposes the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.DeltaAlarmButton;
import com.cyrafen.krona.ui.views.DeltaDialogToolbar;

public final class AlarmDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final DeltaAlarmButton alarmButton;

    @NonNull
    public final DeltaDialogToolbar dialogToolbar;

    /**
     * Each argument is annotated non-null and stored as given, with no lookup or type check in the
     * constructor.
     */
    public AlarmDialogBinding(@NonNull LinearLayout root, @NonNull DeltaAlarmButton alarmButton, @NonNull DeltaDialogToolbar dialogToolbar) {
        this.root = root;
        this.alarmButton = alarmButton;
        this.dialogToolbar = dialogToolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
