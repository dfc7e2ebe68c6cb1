/*
 * Collects integer flags in one FlagSetBuilder and turns them into a FlagSet. It also defines two
 * fixed FlagBits sets built from SparseBooleanArrays when the class loads: one with eight values
 * and one with twenty-seven.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class TrackTypeFlags {

    public final FlagSetBuilder flags = new FlagSetBuilder(1);

    public TrackTypeFlags() {}

    public static final FlagBits FLAGS_LOW;
    public static final FlagBits FLAGS_HIGH;

    static {
        SparseBooleanArray lowFlags = new SparseBooleanArray();
        for (int flag : new int[] {16, 17, 18, 21, 22, 23, 28, 30}) {
            Assertions.checkState(!false);
            lowFlags.append(flag, true);
        }
        Assertions.checkState(!false);

        FlagBits lowFlagSet = new FlagBits(lowFlags);

        FLAGS_LOW = lowFlagSet;

        SparseBooleanArray highFlags = new SparseBooleanArray();
        // The keys are not in ascending order; SparseBooleanArray.append falls back to a sorted
        // insert for a key below the last one, so the set still ends up ordered.
        for (int flag : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 19, 31, 20, 24, 25, 33, 26, 34, 35, 27, 29, 32}) {
            Assertions.checkState(!false);
            highFlags.append(flag, true);
        }
        Assertions.checkState(!false);

        FlagBits highFlagSet = new FlagBits(highFlags);

        FLAGS_HIGH = highFlagSet;
    }

    public TrackTypeFlags(FlagSet flags) {
        this.flags.addAll(flags.flags);
    }

    public final void addFlag(int flag) {
        this.flags.add(flag);
    }

    public final void addFlagIf(int flag, boolean condition) {
        if (condition) {
            flags.add(flag);
        }
    }

    public final FlagSet build() {
        return new FlagSet(flags.build());
    }

    public final void removeFlagIf(int flag, boolean condition) {
        if (condition) {
            FlagSetBuilder builder = flags;
            // Removal is refused once the builder has been built, since checkState fails on the
            // built flag.
            Assertions.checkState(!builder.built);
            ((SparseBooleanArray) builder.flags).delete(flag);
        }
    }
}
