/*
 * Abstract builder with add and build, plus a static helper that works out how large a backing
 * array should grow.
 */
package unnamed;

public abstract class ImmutableBuilderApi {

    public abstract ImmutableBuilderApi add(Object element);

    public abstract com.google.common.collect.f build();

    public static int newCapacity(final int oldCapacity, final int minCapacity) {
        if (minCapacity < 0) {
            k30.g("cannot store more than MAX_VALUE elements");
            return 0;
        } else if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }

        // Growth is about 1.5 times plus one, so old 10 and minimum 12 give 16.
        final var preferred = oldCapacity + (oldCapacity >> 1) + 1;

        // If that is still too small, the smallest power of two not below minCapacity is used: old
        // 4 and min 20 give preferred 7, then highestOneBit(19) is 16, doubled to 32.
        final var required = preferred < minCapacity ?
                Integer.highestOneBit(minCapacity - 1) << 1 : preferred;

        // A result that overflowed to a negative value is capped at Integer.MAX_VALUE.
        return required < 0 ? Integer.MAX_VALUE : required;
    }
}
