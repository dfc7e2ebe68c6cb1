/*
 * Wraps a FlagBits set of command numbers. It provides membership checks, value equality, and
 * conversion to and from an Android Bundle that holds the numbers as an integer list.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class CommandSet {
    public static final CommandSet DEFAULT = new CommandSetBuilder().build();
    public static final String FIELD_FLAGS;
    public final FlagBits flags;

    static {
        String str = PlatformUtil.DEVICE_INFO;
        // The Bundle key is 0 written in base 36, which is the string "0".
        FIELD_FLAGS = Integer.toString(0, 36);
    }

    public CommandSet(FlagBits flagBits) {
        this.flags = flagBits;
    }

    public static CommandSet fromBundle(Bundle bundle) {
        ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(FIELD_FLAGS);
        // A Bundle without the key yields the shared DEFAULT instance rather than a new empty set.
        if (integerArrayList == null) {
            return DEFAULT;
        }
        CommandSetBuilder builder = new CommandSetBuilder();
        for (int i = 0; i < integerArrayList.size(); i++) {
            builder.add(integerArrayList.get(i).intValue());
        }
        return builder.build();
    }

    public final boolean contains(int i) {
        return this.flags.flags.get(i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandSet)) {
            return false;
        }
        return this.flags.equals(((CommandSet) obj).flags);
    }

    public final int hashCode() {
        return this.flags.flags.hashCode();
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Integer> arrayList = new ArrayList<>();
        int i = 0;
        while (true) {
            FlagBits flagBits = this.flags;
            // Writes each flag in index order through flagAt, so a set holding 3 and 7 becomes a
            // two-element list under key "0". An empty set still writes an empty list.
            if (i >= flagBits.flags.size()) {
                bundle.putIntegerArrayList(FIELD_FLAGS, arrayList);
                return bundle;
            }
            arrayList.add(Integer.valueOf(flagBits.flagAt(i)));
            i++;
        }
    }
}
