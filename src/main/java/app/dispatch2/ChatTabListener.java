package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.ChatsCounters;
import com.cyrafen.krona.ui.fragments.chat.ChatFragment;

import java.util.List;

import util.FragmentArgs;
import util.ViewUtils;

public final class ChatTabListener implements b4.b_2.a_2, k5.a_2, com.google.android.material.tabs.c_2.b_2, k3.f_2 {
    public final int kind;
    public final Object second;
    public final Object third;

    public ChatTabListener(Object second, Object third, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object c() {
        ((z3.o) this.second).c.l((Iterable) this.third);
        return null;
    }

    @Override
    public final void d(TabLayout.f_2 tab, int position) {
        ChatFragment chatFragment = (ChatFragment) this.second;
        ChatsCounters chatsCounters = (ChatsCounters) this.third;
        p6.e_2.P(chatFragment, "this$0");
        tab.b((CharSequence) ((List) chatFragment.tabTitles.getValue()).get(position));
        // At most one badge is set per tab: unread on tab 0 and total on tab 1. A zero count
        // leaves that tab without a badge. For example, unread 3 and total 10 give badge 3 on tab
        // 0 and badge 10 on tab 1.
        if (chatsCounters.unread != 0 && position == 0) {
            q5.a_2 configureBadge = ChatFragment.configureBadge(chatFragment, tab);
            configureBadge.j(FragmentArgs.getColor(chatFragment, R.color.badgeSelectedBackgroundColor));
            configureBadge.k(FragmentArgs.getColor(chatFragment, R.color.white));
            configureBadge.m(chatsCounters.unread);
        } else if (chatsCounters.total != 0 && position == 1) {
            q5.a_2 configureBadge2 = ChatFragment.configureBadge(chatFragment, tab);
            configureBadge2.j(FragmentArgs.getColor(chatFragment, R.color.badgeUnselectedBackgroundColor));
            configureBadge2.k(FragmentArgs.getColor(chatFragment, R.color.black));
            configureBadge2.m(chatsCounters.total);
        }
        // The indicator view is made visible each time any tab is configured.
        View view = chatFragment.getViewBinding().tabIndicatorView;
        p6.e_2.O(view, "binding.tabIndicatorView");
        ViewUtils.setVisible(view, true);
    }

    @Override
    public final Object i(k5.i_2 task) {
        switch (this.kind) {
            case 1:
                Context context = (Context) this.second;
                Intent intent = (Intent) this.third;
                Object lock = j8.k_2.c;
                // Only an integer result of exactly 402 triggers the j8.k_2.a call with context
                // and intent. Any other result returns the task unchanged.
                return ((Integer) task.j()).intValue() == 402 ? j8.k_2.a(context, intent).f(q1.e_2.r, a4.q_2.u) : task;
            default:
                j8.x_2 deduplicator = (j8.x_2) this.second;
                String key = (String) this.third;
                // The key is removed under the deduplicator's lock. The original task is returned,
                // so chained callers still see its outcome.
                synchronized (deduplicator) {
                    deduplicator.b.remove(key);
                    return task;
                }
        }
    }
}
