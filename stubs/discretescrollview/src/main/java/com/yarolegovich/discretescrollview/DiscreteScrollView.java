package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.yarolegovich:discrete-scrollview (not served by any registry): only the members
 * the app calls. A horizontal RecyclerView that snaps one item to the center, applies the item
 * transformer to each visible item by its distance from the center (-1..1), and tells its
 * listeners when a scroll starts, moves and ends and when the centered item changes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DiscreteScrollView extends RecyclerView {

    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentPosition = NO_POSITION;
    private boolean scrolling;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // In this stub the layout is always a horizontal LinearLayoutManager that a
        // PagerSnapHelper snaps, and the attributes go only to RecyclerView. The library instead
        // lays items out with its own layout manager and reads its orientation attribute, so a
        // view set to vertical there stays horizontal here.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE && !scrolling) {
            scrolling = true;
            ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
            if (holder == null) return;
            for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
                listener.onScrollStart(holder, currentPosition);
            }
        } else if (state == SCROLL_STATE_IDLE && scrolling) {
            scrolling = false;
            updateCurrentItem();
            ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
            if (holder == null) return;
            for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
                listener.onScrollEnd(holder, currentPosition);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformation();
        ViewHolder current = findViewHolderForAdapterPosition(currentPosition);
        if (current == null || scrollStateChangeListeners.isEmpty()) return;
        float scrollPosition = positionOf(current.itemView);
        int newPosition = currentPosition + (scrollPosition < 0 ? 1 : -1);
        ViewHolder newCurrent = findViewHolderForAdapterPosition(newPosition);
        for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
            listener.onScroll(scrollPosition, currentPosition, newPosition, current, newCurrent);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransformation();
        // Listeners may change the adapter, which must not happen during a layout pass.
        if (!scrolling) post(this::updateCurrentItem);
    }

    private void updateCurrentItem() {
        View center = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(positionOf(child));
            if (distance < best) {
                best = distance;
                center = child;
            }
        }
        int position = center == null ? NO_POSITION : getChildAdapterPosition(center);
        if (position == NO_POSITION || position == currentPosition) return;
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(center);
        for (OnItemChangedListener listener : onItemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, positionOf(child));
        }
    }

    /** The child's distance from the center in item widths, -1 (left) .. 1 (right). */
    private float positionOf(View child) {
        if (child.getWidth() == 0) return 0f;
        float offset = (child.getLeft() + child.getWidth() / 2f - getWidth() / 2f) / child.getWidth();
        return Math.max(-1f, Math.min(1f, offset));
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
