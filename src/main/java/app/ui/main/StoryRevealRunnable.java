/*
 * Opens the first unviewed story from the story list's first attached child. It reads child 0 of
 * the layout manager. If that child is a StoryItemLayout with a card container and the main
 * fragment is resumed, it calls openStory with index 0, that card and the list. It then marks
 * stories as opened in the view model. A missing layout manager, a missing child, a different view
 * type or a null card ends the run with no effect.
 */
package app.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cyrafen.krona.ui.fragments.main.MainFragment;
import com.cyrafen.krona.ui.views.StoryItemLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoryRevealRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final MainFragment fragment;
    /**
     * Raw list of stories not yet viewed, passed unchanged to openStory.
     */
    public final List notViewedStories;

    public StoryRevealRunnable(RecyclerView recyclerView, MainFragment fragment, List notViewedStories) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.notViewedStories = notViewedStories;
    }


    @Override
    public final void run() {
        RecyclerView it = this.recyclerView;
        MainFragment mainFragment = this.fragment;
        List stories = this.notViewedStories;
        Intrinsics.checkNotNullParameter(it, "$this_with");
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Intrinsics.checkNotNullParameter(stories, "$notViewedStories");
        RecyclerView.LayoutManager manager = it.getLayoutManager();
        if (manager != null) {
            // getChildAt(0) is the first attached child in layout order. When the list is
            // scrolled, it need not be adapter position 0.
            View firstChild = manager.getChildAt(0);
            if (firstChild != null) {
                // oneInList stays 0 and only provides the fallback value for delayMs.
                int oneInList = 0;
                StoryItemLayout holder = firstChild instanceof StoryItemLayout ? (StoryItemLayout) firstChild : null;
                if (holder != null) {
                    int delayMs = 0;
                    MaterialCardView card = holder.getContainer();
                    if (card != null) {
                        // delayMs works as a flag: 1 when mainFragment is resumed, otherwise
                        // 0. Stories open only in the first case.
                        if (mainFragment.isResumed()) delayMs = 1;
                        else delayMs = oneInList;

                        if (delayMs != 0) {
                            mainFragment.openStory(0, card, stories);
                            // The flag is set only after openStory runs, and it stays unchanged
                            // when the fragment is not resumed.
                            mainFragment.getViewModel().setStoriesOpened(true);
                        }
                    }
                }

            }
        }
    }

}
