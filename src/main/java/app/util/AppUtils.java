/*
 * Static helpers that turn small integer codes into the app's resource ids, date-format pattern
 * strings, names and flags, plus a few string, map and Bundle shortcuts. Each mapping method is a
 * switch over codes that start at 1. An unknown code either throws a NullPointerException through
 * throw null or, in the last three name methods, yields the text "null". The static methods share
 * no state, so they can be called in any order. The class also implements ErrorHandler, and its
 * handleError always throws.
 */
package app.util;

import android.os.Bundle;

import enums.EnumSupport;

import errors.ErrorHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.Intrinsics;

/**
 * Instances carry no state; creating one only yields an ErrorHandler whose handleError always
 * throws.
 */
public final class AppUtils implements ErrorHandler {
    /** A pattern code of {@link #dateFormatPattern}. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateFormatPattern {
    }

    /** The code of the back end's date-time with zone offset. */
    public static final int API_DATE = 4;

    /**
     * Uses Java string concatenation, so ("id", 7) gives "id7" and a null prefix gives "null7".
     */
    public static String joinStringInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * No separator is inserted between the parts: ("a", 1, "b", 2) gives "a1b2".
     */
    public static String joinTwoPairs(String left, int leftValue, String right, int rightValue) {
        return left + leftValue + right + rightValue;
    }

    /**
     * String concatenation turns a null value into the text "null" rather than failing.
     */
    public static String joinStringObject(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not only the appended part: a
     * builder holding "x" with true and ';' returns "xtrue;" and keeps that text.
     */
    public static String appendFlagAndChar(StringBuilder builder, boolean flag, char ch) {
        builder.append(flag);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * Returns a fresh builder the caller can keep appending to; ("a", "b") starts it at "ab".
     */
    public static StringBuilder newBuilderWithTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderWithThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Returns a mutable raw HashMap with one entry keyed by the Class object itself, so callers
     * can add more entries later.
     */
    public static java.util.HashMap singletonMap(Class key, Object value) {
        java.util.HashMap map = new java.util.HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Rejects a null bundle through Kotlin's parameter check, which uses arg as the parameter name
     * in the error.
     */
    public static boolean bundleHasKey(Bundle bundle, String arg, Class classLoaderSource, String key) {
        Intrinsics.checkNotNullParameter(bundle, arg);
        // The loader is set before the lookup so that any unparcelling that containsKey triggers
        // can resolve classes visible to classLoaderSource's loader.
        bundle.setClassLoader(classLoaderSource.getClassLoader());
        return bundle.containsKey(key);
    }

    /**
     * Always throws IllegalArgumentException, and because the message is built only from fixed
     * text, every call reports the same parameter and method.
     */
    public static void throwNullArgument() {
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                "variance",
                "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure$EnrichedProjectionKind",
                "fromVariance");
        throw new IllegalArgumentException(message);
    }

    /**
     * Passes the count 11 to EnumSupport and returns its array as is.
     */
    public static int[] intsOfEleven() {
        return EnumSupport.values(11);
    }

    /**
     * Same as intsOfEleven but with the count 8.
     */
    public static int[] intsOfEight() {
        return EnumSupport.values(8);
    }

    /**
     * Only states 1 and 2 are mapped to colour resources; any other state throws
     * NullPointerException, since throw null throws that exception.
     */
    public static int colorForState(int state) {
        switch (state) {
            case 1:
                return com.cyrafen.krona.R.color.textErrorColor;
            case 2:
                return com.cyrafen.krona.R.color.green;
            default:
                throw null;
        }
    }

    /**
     * Maps a pattern code from 1 to 27 to a date-time pattern string. API_DATE (4) yields the
     * pattern ending in Z for the zone offset, and codes 6 and 22 return the same pattern.
     */
    public static String dateFormatPattern(int type) {
        String pattern;
        switch (type) {
            case 1:
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
                break;
            case 2:
                pattern = "yyyy-MM-dd-HH-mm-ss-SSS";
                break;
            case 3:
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS";
                break;
            case 4:
                pattern = "yyyy-MM-dd'T'HH:mm:ssZ";
                break;
            case 5:
                pattern = "yyyy-MM-dd'T'HH:mm:ss";
                break;
            case 6:
                pattern = "dd MMMM";
                break;
            case 7:
                pattern = "yyyy-MM-dd";
                break;
            case 8:
                pattern = "dd MMMM yyyy";
                break;
            case 9:
                pattern = "dd.MM.yyyy";
                break;
            case 10:
                pattern = "dd.MM.yy";
                break;
            case 11:
                pattern = "dd MMM yyyy";
                break;
            case 12:
                pattern = "dd MMM yyyy г.";
                break;
            case 13:
                pattern = "yyyy";
                break;
            case 14:
                pattern = "LLLL";
                break;
            case 15:
                pattern = "yyyy-MM";
                break;
            case 16:
                pattern = "MMM yyyy";
                break;
            case 17:
                pattern = "MM.yyyy";
                break;
            case 18:
                pattern = "dd MMM. yyyy г.";
                break;
            case 19:
                pattern = "HH:mm";
                break;
            case 20:
                pattern = "MM/yy";
                break;
            case 21:
                pattern = "dd MMMM y";
                break;
            case 22:
                pattern = "dd MMMM";
                break;
            case 23:
                pattern = "dd MMMM yyyy, HH:mm";
                break;
            case 24:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
            case 25:
                pattern = "EE, dd MMM. yyyy г. ";
                break;
            case 26:
                pattern = "HH";
                break;
            case 27:
                pattern = "mm";
                break;
            default:
                // Codes outside 1 to 27, including 0, throw NullPointerException instead of
                // falling back to a default pattern.
                throw null;
        }
        return pattern;
    }

    /**
     * Kind 2 maps to the service icon and kind 4 to the monitoring icon. Every other kind from 1
     * to 11 gets the security icon, and any value outside that range throws NullPointerException.
     */
    public static int iconForType(int kind) {
        int icon;
        switch (kind) {
            case 1:
                icon = com.cyrafen.krona.R.drawable.ic_security;
                break;
            case 2:
                icon = com.cyrafen.krona.R.drawable.ic_service;
                break;
            case 3:
                icon = com.cyrafen.krona.R.drawable.ic_security;
                break;
            case 4:
                icon = com.cyrafen.krona.R.drawable.ic_monitoring;
                break;
            case 5:
                icon = com.cyrafen.krona.R.drawable.ic_security;
                break;
            case 6:
                icon = com.cyrafen.krona.R.drawable.ic_security;
                break;
            case 7:
                icon = com.cyrafen.krona.R.drawable.ic_security;
                break;
            case 8:
                icon = com.cyrafen.krona.R.drawable.ic_security;
                break;
            case 9:
                icon = com.cyrafen.krona.R.drawable.ic_security;
                break;
            case 10:
                icon = com.cyrafen.krona.R.drawable.ic_security;
                break;
            case 11:
                icon = com.cyrafen.krona.R.drawable.ic_security;
                break;
            default:
                throw null;
        }
        return icon;
    }

    /**
     * Returns the code itself for 1 to 4, so its only effect is the range check: 3 gives 3, while
     * 5 throws NullPointerException.
     */
    public static int mapToValueFour(int variant) {
        int value;
        switch (variant) {
            case 1:
                value = 1;
                break;
            case 2:
                value = 2;
                break;
            case 3:
                value = 3;
                break;
            case 4:
                value = 4;
                break;
            default:
                throw null;
        }
        return value;
    }

    /**
     * True for 2 and 4, false for 1 and 3, and throws for any other value.
     */
    public static boolean boolForTypeA(int type) {
        boolean result;
        switch (type) {
            case 1:
                result = false;
                break;
            case 2:
                result = true;
                break;
            case 3:
                result = false;
                break;
            case 4:
                result = true;
                break;
            default:
                throw null;
        }
        return result;
    }

    /**
     * True for 3 and 4, false for 1 and 2. Together with boolForTypeA, each of the four types gets
     * a distinct pair; for example, 3 gives (false, true) across A and B.
     */
    public static boolean boolForTypeB(int type) {
        boolean result;
        switch (type) {
            case 1:
                result = false;
                break;
            case 2:
                result = false;
                break;
            case 3:
                result = true;
                break;
            case 4:
                result = true;
                break;
            default:
                throw null;
        }
        return result;
    }

    /**
     * Identity over 1 to 11 that throws NullPointerException outside that range, for example for 0
     * or 12.
     */
    public static int mapIdentityEleven(int index) {
        int value;
        switch (index) {
            case 1:
                value = 1;
                break;
            case 2:
                value = 2;
                break;
            case 3:
                value = 3;
                break;
            case 4:
                value = 4;
                break;
            case 5:
                value = 5;
                break;
            case 6:
                value = 6;
                break;
            case 7:
                value = 7;
                break;
            case 8:
                value = 8;
                break;
            case 9:
                value = 9;
                break;
            case 10:
                value = 10;
                break;
            case 11:
                value = 11;
                break;
            default:
                throw null;
        }
        return value;
    }

    /**
     * Operation 1 maps to the withdraw label and 2 to the refill label; any other operation
     * throws.
     */
    public static int historyLabelRes(int operation) {
        int res;
        switch (operation) {
            case 1:
                res = com.cyrafen.krona.R.string.history_withdraw;
                break;
            case 2:
                res = com.cyrafen.krona.R.string.history_refill;
                break;
            default:
                throw null;
        }
        return res;
    }

    /**
     * Each category from 1 to 11 maps to its own payment label string resource; anything else
     * throws NullPointerException.
     */
    public static int paymentLabelRes(int category) {
        int res;
        switch (category) {
            case 1:
                res = com.cyrafen.krona.R.string.payment_security;
                break;
            case 2:
                res = com.cyrafen.krona.R.string.payment_service;
                break;
            case 3:
                res = com.cyrafen.krona.R.string.payment_mounting;
                break;
            case 4:
                res = com.cyrafen.krona.R.string.payment_monitoring;
                break;
            case 5:
                res = com.cyrafen.krona.R.string.payment_sale;
                break;
            case 6:
                res = com.cyrafen.krona.R.string.payment_purchase;
                break;
            case 7:
                res = com.cyrafen.krona.R.string.payment_reaction;
                break;
            case 8:
                res = com.cyrafen.krona.R.string.payment_physical_security;
                break;
            case 9:
                res = com.cyrafen.krona.R.string.payment_insurance;
                break;
            case 10:
                res = com.cyrafen.krona.R.string.payment_escort;
                break;
            case 11:
                res = com.cyrafen.krona.R.string.payment_patrolling;
                break;
            default:
                throw null;
        }
        return res;
    }

    /**
     * Integer.hashCode returns its int argument unchanged, so this computes (baseHash + extra) *
     * multiplier with wrapping int arithmetic: (5, 3, 31) gives 248.
     */
    public static int hashCombine(int baseHash, int extra, int multiplier) {
        return (Integer.hashCode(baseHash) + extra) * multiplier;
    }

    /**
     * Code 1 gives "Single" and 2 gives "Factory". Unlike the three name methods below, any other
     * code throws.
     */
    public static String scopeName(int code) {
        String name;
        switch (code) {
            case 1:
                name = "Single";
                break;
            case 2:
                name = "Factory";
                break;
            default:
                throw null;
        }
        return name;
    }

    /**
     * An unknown code returns the four-letter text "null", not a null reference, so a null check
     * on the result never catches it.
     */
    public static String statusName(int code) {
        String name;
        switch (code) {
            case 1:
                name = "OK";
                break;
            case 2:
                name = "BAD_CONFIG";
                break;
            case 3:
                name = "AUTH_ERROR";
                break;
            default:
                name = "null";
                break;
        }
        return name;
    }

    /**
     * Like statusName, unknown codes give the text "null" instead of throwing.
     */
    public static String messageTypeName(int code) {
        String name;
        switch (code) {
            case 1:
                name = "INITIALIZE";
                break;
            case 2:
                name = "SWITCH_TO_SOURCE_SERVICE";
                break;
            case 3:
                name = "DECODE_DATA";
                break;
            default:
                name = "null";
                break;
        }
        return name;
    }

    /**
     * Modes 1 to 3 have names; any other mode gives the text "null".
     */
    public static String modeName(int mode) {
        String name;
        switch (mode) {
            case 1:
                name = "MODE_LIVE";
                break;
            case 2:
                name = "MODE_ARCHIVE";
                break;
            case 3:
                name = "STOP";
                break;
            default:
                name = "null";
                break;
        }
        return name;
    }

    /**
     * Ignores the passed exception and always throws NullPointerException, so a caller using this
     * handler gets a new exception instead of any recovery.
     */
    public void handleError(Exception e) {
        throw null;
    }
}
