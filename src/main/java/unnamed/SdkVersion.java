/*
 * Reads Build.VERSION.SDK_INT by reflection once at class load. sdkInt stays null when the class
 * is absent, the value is not an Integer, any error occurs or the number is not positive.
 */
package unnamed;

public abstract class SdkVersion
{
    public static final Integer sdkInt;

    static {
        Integer value;
        try {
            final Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer)field;
            }
            else {
                value = null;
            }
        }
        catch (Throwable e) {
            value = null;
        }
        sdkInt = value != null && value.intValue() > 0 ? value : null;
    }
}
