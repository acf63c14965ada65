/*
 * Touch listener shared by two screens through mode. In mode 0 on the main fragment, it only
 * decides whether a touch is consumed. In any other mode on the archive player, it reports each
 * touch action to the player repository and never consumes it.
 */
package app.ui.main;

import android.view.MotionEvent;
import android.view.View;

import com.cyrafen.krona.ui.fragments.main.MainFragment;

import app.repository.PlayerState;
import archive.player.ArchivePlayerFragment;
import archive.player.VideoPlayerViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import ui.base.BaseViewModelFragment;

import util.FinanceUtilsKt;

public final class ViewTouchListener implements View.OnTouchListener {
    public final BaseViewModelFragment fragment;
    /**
     * 0 selects the main-fragment branch and any other value the archive player branch. The stored
     * fragment must match, or the cast fails.
     */
    public final int mode;

    public ViewTouchListener(BaseViewModelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:

                MainFragment listener = (MainFragment) fragment;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                // Returns false, letting the view handle the touch, only when toBooleanOrFalse of
                // hasAlarm is false and isReady is true. For example, hasAlarm true or isReady
                // false both return true, which consumes the touch.
                if (!util.ConversionsKt.toBooleanOrFalse(listener.getViewModel().hasAlarm.getValue()) && listener.getViewModel().isReady) {
                    return false;
                } else {
                    return true;
                }
            default:
                ArchivePlayerFragment listener2 = (ArchivePlayerFragment) fragment;
                MotionEvent event2 = event;

                ArchivePlayerFragment.Companion companion = ArchivePlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(listener2, "this$0");
                VideoPlayerViewModel viewModel = listener2.getViewModel();
                // Only the MotionEvent's action code goes into the TouchEvent, so coordinates are
                // not reported.
                PlayerState.TouchEvent touchEvent = new PlayerState.TouchEvent(event2.getAction());

                viewModel.getRepository().sendState(touchEvent);
                // Returning false lets the view keep processing the same touch after it has been
                // sent to the repository.
                return false;
        }

    }

}
