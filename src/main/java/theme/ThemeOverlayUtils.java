/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute, read from the
 * given attribute set, default style attribute and default style resource. If the attribute is
 * unset, or the context is already an OverlayContextWrapper for that same overlay, the input
 * context is returned unchanged. Otherwise the new wrapper also reapplies any android:theme or app
 * theme attribute from the attribute set on top of the overlay.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cyrafen.krona.R;

import themed.OverlayContextWrapper;

public final class ThemeOverlayUtils {
    /**
     * Index 0 is android:theme and index 1 is the app's theme attribute. The lookups below rely on
     * this order.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context,
                                                  AttributeSet set, int defStyleAttr, int defStyleRes) {

        TypedArray typedArray =
                context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // Avoids wrapping twice with the same overlay, for example when this runs again on a
        // context it already wrapped.
        boolean contextIsOverlayed =
                context instanceof OverlayContextWrapper &&
                 ((OverlayContextWrapper) context).themeResId == overlayResId;

        if (overlayResId == 0 || contextIsOverlayed)
            return context;

        OverlayContextWrapper wrapper = new OverlayContextWrapper(context, overlayResId);

        TypedArray wrappedTypedArray = context.obtainStyledAttributes(set, themeAttrs);
        int androidThemeId = wrappedTypedArray.getResourceId(0, 0);
        int appCompatThemeId = wrappedTypedArray.getResourceId(1, 0);
        wrappedTypedArray.recycle();

        // android:theme wins when both are set. For example, ids 0 and X give X, while ids Y and X
        // give Y.
        int themeId = androidThemeId == 0? appCompatThemeId: androidThemeId;

        if (themeId == 0)
            return wrapper;

        // force is true and the style is applied after the overlay, so the view's own theme
        // replaces overlay values for the same attributes.
        wrapper.getTheme().applyStyle(themeId, true);
        return wrapper;
    }
}
