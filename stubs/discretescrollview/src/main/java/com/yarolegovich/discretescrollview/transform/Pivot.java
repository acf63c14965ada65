package com.yarolegovich.discretescrollview.transform;

/**
 * Stand-in for com.yarolegovich:discrete-scrollview (not served): the point an item scales around.
 * Only the center pivots the app uses.
 */
public final class Pivot {

    public enum X { CENTER }

    public enum Y { CENTER }
}
