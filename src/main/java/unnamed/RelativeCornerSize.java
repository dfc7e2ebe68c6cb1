/*
 * Sizes a corner as a fraction of the shorter side of the given bounds, compares and hashes by
 * that fraction, and prints it as a percentage.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float ratio;

    public RelativeCornerSize(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // E.g. a 200 by 100 rectangle with ratio 0.25 gives 100 × 0.25 = 25.
        return Math.min(rectF.width(), rectF.height()) * this.ratio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        return this.ratio == ((RelativeCornerSize) obj).ratio;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The cast truncates toward zero, so a ratio of 0.255 prints as "25%".
        return StringHelpers.appendAndToString((int) (this.ratio * 100.0f), "%", sb);
    }
}
