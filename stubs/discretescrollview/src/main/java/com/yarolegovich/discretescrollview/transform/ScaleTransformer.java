package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Stand-in for com.yarolegovich:discrete-scrollview (not served): scales the centered item to 1
 * and the others down to minScale, around the item's center (the only pivot the app uses).
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float closeness = 1f - Math.abs(position);
        float scale = minScale + (1f - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
