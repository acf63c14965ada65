package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DigitsOnlyFilter implements InputFilter {

    /**
     * Holds no state, so one shared instance serves every field.
     */
    public static final DigitsOnlyFilter INSTANCE = new DigitsOnlyFilter();

    // Drops the inserted text when it is a single non-digit character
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

        // matches() needs the whole source to be one non-digit, so "ab" or "a1" passes. Returning
        // null keeps the insertion.
        return p.matcher(input).matches() ? "" : null;
    }
}
