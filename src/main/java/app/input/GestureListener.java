/*
 * Gesture listener that keeps every SimpleOnGestureListener default unchanged.
 */
package app.input;

import android.view.GestureDetector;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
}
