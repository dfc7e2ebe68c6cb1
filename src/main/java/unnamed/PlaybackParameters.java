/*
 * Immutable pair of speed and pitch, both required to be positive. It has exact value equality and
 * a derived speed in thousandths.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public static final String FIELD_SPEED;
    public static final String FIELD_PITCH;

    static {
        String str = PlatformUtil.DEVICE_INFO;
        FIELD_SPEED = Integer.toString(0, 36);
        FIELD_PITCH = Integer.toString(1, 36);
    }

    public final float speed;
    public final float pitch;
    public final int speedMillis;

    public PlaybackParameters(float f, float f2) {
        Checks.checkArgument(f > 0.0f);
        Checks.checkArgument(f2 > 0.0f);
        this.speed = f;
        this.pitch = f2;
        // Rounded to the nearest thousandth: speed 1.5 gives 1500, and speed 0.3333 gives 333.
        this.speedMillis = Math.round(f * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Floats are compared with ==. The positive checks already exclude NaN and negative zero,
        // so this agrees with the raw-bits hash.
        return obj != null && PlaybackParameters.class == obj.getClass() && this.speed == ((PlaybackParameters) obj).speed && this.pitch == ((PlaybackParameters) obj).pitch;
    }

    public final int hashCode() {
        return ((Float.floatToRawIntBits(this.speed) + 527) * 31) + Float.floatToRawIntBits(this.pitch);
    }

    public final String toString() {
        String str = PlatformUtil.DEVICE_INFO;
        // Locale.US keeps the decimal point a dot on every device; both values show two decimals.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", Float.valueOf(this.speed), Float.valueOf(this.pitch));
    }
}
