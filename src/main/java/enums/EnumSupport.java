package enums;

/**
 * Support for enums kept as their int codes (1 to count).
 */
public final class EnumSupport {
    private EnumSupport() {
    }

    /** The codes of an enum of count constants, in order: 1, 2, ... count. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
