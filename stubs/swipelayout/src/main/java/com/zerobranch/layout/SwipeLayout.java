package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for com.zerobranch.layout:SwipeLayout (not served by any registry): only the members
 * the app calls. The last child is the content; dragging it to the left uncovers the first child
 * (the buttons behind it), released past half it stays open, otherwise it slides back.
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;

    public SwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == content();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return behindWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(-behindWidth(), Math.min(0, left));
            }

            @Override
            public void onViewReleased(@NonNull View child, float xVel, float yVel) {
                int left = -child.getLeft() > behindWidth() / 2 ? -behindWidth() : 0;
                if (dragHelper.settleCapturedViewAt(left, child.getTop())) {
                    ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
                }
            }
        });
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int behindWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    /** True while the content covers the buttons behind it. */
    public boolean isClosed() {
        View content = content();
        return content == null || content.getLeft() == 0;
    }

    /** Slides the content back over the buttons. */
    public void close() {
        View content = content();
        if (content != null && dragHelper.smoothSlideViewTo(content, 0, content.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
