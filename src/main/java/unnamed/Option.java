/*
 * Describes a named option whose identity is its key alone. equals and hashCode look only at the
 * key, so two options with the same key but different values or updaters are equal. of builds an
 * option using the shared DEFAULT_UPDATER.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    public static final DefaultUpdater DEFAULT_UPDATER = new DefaultUpdater(15);

    public volatile byte[] cachedKeyBytes;

    public final String key;

    public final Object value;

    public final DigestUpdater updater;

    public Option(String key, Object value, DigestUpdater updater) {
        // Null or empty keys are refused through ArgChecks.fail before any field is assigned.
        if (TextUtils.isEmpty(key)) {
            ArgChecks.fail("Must not be null or empty");
            throw null;
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * The value comes first and the key second, the reverse of the constructor's order.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        // Only the key appears in the text; the value and updater are left out.
        return UrlBuilder.concat(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
