/*
 * Forwards a click on a list row to an optional three-argument callback, and the kind picks how
 * the stored item and holder are cast. Kind 0 reads them as a PersonsAccess and a
 * PersonsAccessViewHolder, and any other kind as a Reason and a ReasonViewHolder. The callback
 * receives the item, the holder's adapter position read at click time, and the holder's binding. A
 * null callback makes the click do nothing.
 */
package adapters;

import android.view.View;

import com.cyrafen.krona.domain.model.PersonsAccess;
import com.cyrafen.krona.domain.model.Reason;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BindingViewHolder;

public final class AccessClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; if it does not match what data and owner actually hold, the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final Function3 callback;
    public final Object data;
    public final BindingViewHolder owner;

    public AccessClickListener(Function3 callback, Object data, BindingViewHolder owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.data = data;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Function3 callback0 = callback;
                PersonsAccess data0 = (PersonsAccess) data;
                PersonsAccessViewHolder owner0 = (PersonsAccessViewHolder) owner;
                // These checks throw if the item or holder is null, even when no callback is set.
                Intrinsics.checkNotNullParameter(data0, "$data");
                Intrinsics.checkNotNullParameter(owner0, "this$0");
                if (callback0 != null) {
                    callback0.invoke(data0, owner0.getAdapterPosition(), owner0.binding);
                    break;
                } else {
                    break;
                }
            default:
                Function3 callback1 = callback;
                Reason data1 = (Reason) data;
                ReasonViewHolder owner1 = (ReasonViewHolder) owner;
                int reasonViewType = ReasonViewHolder.viewType;
                Intrinsics.checkNotNullParameter(data1, "$data");
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                if (callback1 != null) {
                    callback1.invoke(data1, owner1.getAdapterPosition(), owner1.binding);
                    break;
                } else {
                    break;
                }
        }
    }
}
