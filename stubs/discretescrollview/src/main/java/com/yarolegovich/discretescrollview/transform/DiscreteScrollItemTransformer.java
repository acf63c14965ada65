package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Stand-in for com.yarolegovich:discrete-scrollview (not served): changes an item by its distance
 * from the center, -1 (left) .. 1 (right).
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
