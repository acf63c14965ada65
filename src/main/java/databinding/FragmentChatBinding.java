package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrafen.krona.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_chat: the notifications/messages tabs with their indicator, the pager and the
 * progress bar shown until the chat is loaded.
 */
public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View tabIndicatorView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull View tabIndicatorView,
                                @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tabIndicatorView = tabIndicatorView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.tabIndicatorView;
            View tabIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicatorView != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        return new FragmentChatBinding((LinearLayout) rootView, progressBar, tabIndicatorView, tabLayout, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
