package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DigitsOnlyFilter implements InputFilter {

    /**
     * Holds no state, so one shared instance serves every field.
     */
    public static final DigitsOnlyFilter INSTANCE = new DigitsOnlyFilter();

    // Drops the inserted text when it contains any non-digit character
    @Override
    public final CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    ) {
        String input = source.toString();

        Pattern p = Pattern.compile("\\D");

        // find() looks for any non-digit anywhere in the source, so "ab" or "a1" is dropped. Returning
        // null keeps the insertion.
        return p.matcher(input).find() ? "" : null;
    }
}
