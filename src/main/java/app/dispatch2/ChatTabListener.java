/*
 * Configures chat tabs and also reacts to PDF load errors, using one object with two untyped
 * slots. As a tab strategy it reads the chat fragment from second and the counters from third, and
 * adds a badge to at most one of the first two tabs. As an error listener it only hides the
 * agreement progress bar held in third.
 */
package app.dispatch2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrafen.krona.R;
import app.viewbinding.FragmentUserAgreementBinding;
import com.cyrafen.krona.domain.model.ChatsCounters;
import com.cyrafen.krona.ui.fragments.chat.ChatFragment;

import util.FragmentArgs;
import util.ViewUtils;

public final class ChatTabListener implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, com.github.barteksc.pdfviewer.listener.OnErrorListener {
    public final int kind;
    public final Object second;
    public final Object third;

    public ChatTabListener(Object second, Object third, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // onConfigureTab casts second and third the same way whatever kind holds.
        ChatFragment chatFragment = (ChatFragment) this.second;
        ChatsCounters chatsCounters = (ChatsCounters) this.third;
        tab.setText((CharSequence) chatFragment.getTabTitles().get(position));
        // Only the first tab shows the unread count, in the selected colours. For example, 3
        // unread at position 0 gives a badge reading 3, and 0 unread gives no badge there.
        if (chatsCounters.unread != 0 && position == 0) {
            com.google.android.material.badge.BadgeDrawable configureBadge = chatFragment.configureBadge(tab);
            configureBadge.setBackgroundColor(FragmentArgs.getColor(chatFragment, R.color.badgeSelectedBackgroundColor));
            configureBadge.setBadgeTextColor(FragmentArgs.getColor(chatFragment, R.color.white));
            configureBadge.setNumber(chatsCounters.unread);
        } else if (chatsCounters.total != 0 && position == 1) {
            com.google.android.material.badge.BadgeDrawable configureBadge2 = chatFragment.configureBadge(tab);
            configureBadge2.setBackgroundColor(FragmentArgs.getColor(chatFragment, R.color.badgeUnselectedBackgroundColor));
            configureBadge2.setBadgeTextColor(FragmentArgs.getColor(chatFragment, R.color.black));
            configureBadge2.setNumber(chatsCounters.total);
        }
        // The tab indicator is made visible on every tab configuration, whether or not a badge was
        // added.
        View view = chatFragment.getViewBinding().tabIndicatorView;
        ViewUtils.setVisible(view, true);
    }

    @Override
    public final void onError(Throwable t) {
        // Kind 4: the user agreement's PDF could not be read; the progress stops and the screen stays.
        ViewUtils.setVisible(((FragmentUserAgreementBinding) this.third).progressBar, false);
    }
}
