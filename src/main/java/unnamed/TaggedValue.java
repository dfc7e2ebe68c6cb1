/*
 * Pairs a string value with an int count. KEY_FIRST and KEY_SECOND are 0 and 1 written in base 36,
 * which gives "0" and "1".
 */
package unnamed;

public final class TaggedValue {
    public static final String KEY_FIRST;
    public static final String KEY_SECOND;
    public final int count;
    public final String value;

    static {
        String str = PlatformUtil.DESCRIPTION;
        KEY_FIRST = Integer.toString(0, 36);
        KEY_SECOND = Integer.toString(1, 36);
    }

    public TaggedValue(String value, int count) {
        this.value = value;
        this.count = count;
    }
}
