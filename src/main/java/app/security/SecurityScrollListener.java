package app.security;

import ce.KProperty;

import com.cyrafen.krona.ui.fragments.security.SecurityInterfaceFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class SecurityScrollListener implements DiscreteScrollView.b_2 {

    public final SecurityInterfaceFragment fragment;

    public SecurityScrollListener(SecurityInterfaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position) {
        KProperty<Object>[] properties = SecurityInterfaceFragment.bindingProperties;
        fragment.updateInteractionLabel(position);
    }
}
