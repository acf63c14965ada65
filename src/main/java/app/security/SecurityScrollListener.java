/*
 * Forwards each change of the centred card in a DiscreteScrollView to the security fragment, which
 * updates its interaction label for the new position.
 */
package app.security;

import com.cyrafen.krona.ui.fragments.security.SecurityInterfaceFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import adapters.SecurityCardViewHolder;

public final class SecurityScrollListener implements DiscreteScrollView.OnItemChangedListener<SecurityCardViewHolder> {

    public final SecurityInterfaceFragment fragment;

    public SecurityScrollListener(SecurityInterfaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCurrentItemChanged(SecurityCardViewHolder viewHolder, int position) {
        // Only the position is used; the view holder is ignored.
        fragment.updateInteractionLabel(position);
    }
}
