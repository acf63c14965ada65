/*
 * Forwards a click on a number row to an optional callback with the number fixed at construction,
 * the holder's adapter position at click time, and its binding.
 */
package adapters;

import android.view.View;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class IndexClickListener implements View.OnClickListener {

    public final Function3 callback;
    public final int position;
    public final NumberViewHolder owner;

    public IndexClickListener(Function3 callback, int position, NumberViewHolder owner) {
        this.callback = callback;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Function3 callback22 = this.callback;
        // Fixed when the listener was built, while the second argument is read at click time. The
        // two can differ if items have moved since binding.
        int i = this.position;
        NumberViewHolder owner22 = this.owner;
        Intrinsics.checkNotNullParameter(owner22, "this$0");
        if (callback22 != null) {
            callback22.invoke(i, owner22.getAdapterPosition(), owner22.getBinding());
        }
    }
}
