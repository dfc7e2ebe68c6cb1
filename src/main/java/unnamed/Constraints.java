/*
 * Immutable set of run conditions: network type, charging, idle, battery, storage, and content-URI
 * triggers with their two delays, plus a holder for a platform NetworkRequest. Instances are built
 * field by field, copied from another instance, or taken from DEFAULT, which requires nothing.
 * equals and hashCode use the same fields, the network request included through toNetworkRequest,
 * so equal settings hash alike.
 */
package unnamed;

import android.net.NetworkRequest;

import java.util.Set;

public final class Constraints {
    public static final Constraints DEFAULT = new Constraints();

    public final NetworkType requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    /**
     * The no-argument constructor sets both delays to -1.
     */
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    /**
     * Raw Set. The copy constructor shares this same set object instead of copying it, so changes
     * to a mutable set show in both instances.
     */
    public final Set contentUriTriggers;

    public final NetworkRequestHolder networkRequestHolder;
    /**
     * getClass throws NullPointerException on a null argument before any field is read. The
     * network request holder is shared by reference, just like the trigger set.
     */
    public Constraints(Constraints other) {
        other.getClass();
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.networkRequestHolder = other.networkRequestHolder; // networkRequestHolder
        this.requiredNetworkType = other.requiredNetworkType;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        this.contentUriTriggers = other.contentUriTriggers; // contentUriTriggers
        this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
    }

    public Constraints(NetworkRequestHolder networkRequestHolder, NetworkType requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        // These calls reject a null network type or a null trigger set with NullPointerException.
        // The holder is not checked.
        requiredNetworkType.getClass();
        contentUriTriggers.getClass();

        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.networkRequestHolder = networkRequestHolder;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentUriTriggers = contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
    }

    /**
     * Returns whatever the holder stores, cast to NetworkRequest.
     */
    public final NetworkRequest toNetworkRequest() {
        return (NetworkRequest) networkRequestHolder.request;
    }

    public Constraints() {
        // No network needed, no device conditions, both trigger delays -1, and an empty trigger
        // set.
        this(new NetworkRequestHolder(null), NetworkType.NOT_REQUIRED, false, false, false, false, -1, -1, EmptySet.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Constraints.class != o.getClass()) return false;

        Constraints that = (Constraints) o;

        if (requiresCharging != that.requiresCharging) return false;
        if (requiresDeviceIdle != that.requiresDeviceIdle) return false;
        if (requiresBatteryNotLow != that.requiresBatteryNotLow) return false;
        if (requiresStorageNotLow != that.requiresStorageNotLow) return false;
        if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) return false;
        if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) return false;
        // The network requests are compared through toNetworkRequest on both sides, after the
        // cheaper primitive fields.
        if (!ComposeKt.areEqual(this.toNetworkRequest(), that.toNetworkRequest())) return false;
        if (requiredNetworkType != that.requiredNetworkType) return false;
        return ComposeKt.areEqual(contentUriTriggers, that.contentUriTriggers);
    }

    @Override
    public int hashCode() {
        int result = requiredNetworkType.hashCode();
        result = 31 * result + (requiresCharging ? 1 : 0);
        result = 31 * result + (requiresDeviceIdle ? 1 : 0);
        result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
        result = 31 * result + (requiresStorageNotLow ? 1 : 0);
        // Each long is folded to an int by XORing its high half into its low half. For -1, the XOR
        // leaves only the high 32 bits set, so the int cast yields 0.
        result = 31 * result + (int) (contentTriggerUpdateDelayMillis ^ (contentTriggerUpdateDelayMillis >>> 32));
        result = 31 * result + (int) (contentTriggerMaxDelayMillis ^ (contentTriggerMaxDelayMillis >>> 32));
        result = 31 * result + contentUriTriggers.hashCode();
        NetworkRequest request = toNetworkRequest();
        // A null request contributes 0 to the hash.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The network request holder is left out of this text.
        return "Constraints{" +
                "requiredNetworkType=" + requiredNetworkType +
                ", requiresCharging=" + requiresCharging +
                ", requiresDeviceIdle=" + requiresDeviceIdle +
                ", requiresBatteryNotLow=" + requiresBatteryNotLow +
                ", requiresStorageNotLow=" + requiresStorageNotLow +
                ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis +
                ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis +
                ", contentUriTriggers=" + contentUriTriggers +
                ", " +
                '}';
    }
}
