package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public final class IconResources {
    private IconResources() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
