/*
 * Contract for a scroll setting: implementers give the current, start and end values, while
 * defaults supply 16, factor 2, an unbounded maximum and a packed 48 by 48 size.
 */
package unnamed;

public interface ScrollSpec
{
    float getCurrentValue();

    default float getDefaultValue() {
        return 16.0f;
    }

    long getEndValue();

    default float getFactor() {
        return 2.0f;
    }

    default float getMaxValue() {
        return Float.MAX_VALUE;
    }

    default long getSize() {
        return SizeUtils.packSize(48.0f, 48.0f);
    }

    long getStartValue();
}
