/*
 * Holds seven audio settings (content type, flags, usage, capture policy, spatialization behavior,
 * content-spatialized and haptics-muted) as an immutable value, and converts it to a platform
 * AudioAttributes object and to and from a Bundle. toBundle leaves out every field that equals its
 * default and fromBundle fills those defaults back in, so a round trip gives back an equal
 * wrapper. toPlatformAttributes builds the platform object on first use and keeps it in the one
 * mutable field. Settings the running API level cannot accept are left off the platform object.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;

public final class AudioAttributesWrapper {
    /**
     * The arguments match the fallbacks in fromBundle and the values toBundle skips, so
     * DEFAULT.toBundle() gives an empty Bundle and fromBundle of an empty Bundle equals DEFAULT.
     */
    public static final AudioAttributesWrapper DEFAULT = new AudioAttributesWrapper(0, 0, 1, 1, 0, false, true);
    /**
     * These keys are what Bundles are written and read with; a Bundle written under one set of
     * keys reads back as all defaults under another.
     */
    public static final String FIELD_CONTENT_TYPE;
    public static final String FIELD_FLAGS;
    public static final String FIELD_USAGE;
    public static final String FIELD_ALLOWED_CAPTURE_POLICY;
    public static final String FIELD_SPATIALIZATION_BEHAVIOR;
    public static final String FIELD_IS_CONTENT_SPATIALIZED;
    public static final String FIELD_HAPTIC_CHANNELS_MUTED;
    /**
     * Cache for toPlatformAttributes: null until its first call, and not part of equals or
     * hashCode.
     */
    public AudioAttributes audioAttributes;
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;
    public final boolean isContentSpatialized;
    public final boolean hapticChannelsMuted;

    static {
        final String ignored = TrackTypeNames.DEFAULT_NAME;
        // Radix 36 turns each index 0 to 6 into a one-character key, so this key is "0" and the
        // last one is "6".
        FIELD_CONTENT_TYPE = Integer.toString(0, 36);
        FIELD_FLAGS = Integer.toString(1, 36);
        FIELD_USAGE = Integer.toString(2, 36);
        FIELD_ALLOWED_CAPTURE_POLICY = Integer.toString(3, 36);
        FIELD_SPATIALIZATION_BEHAVIOR = Integer.toString(4, 36);
        FIELD_IS_CONTENT_SPATIALIZED = Integer.toString(5, 36);
        FIELD_HAPTIC_CHANNELS_MUTED = Integer.toString(6, 36);
    }

    public AudioAttributesWrapper(final int contentType, final int flags, final int usage, final int allowedCapturePolicy, final int spatializationBehavior, final boolean isContentSpatialized, final boolean hapticChannelsMuted) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
        this.isContentSpatialized = isContentSpatialized;
        this.hapticChannelsMuted = hapticChannelsMuted;
    }

    /**
     * Each missing key falls back to DEFAULT's value; a value that is present is taken as it is,
     * with no range check. Example: a Bundle holding only "2" mapped to 4 gives usage 4 with every
     * other field at its default.
     */
    public static AudioAttributesWrapper fromBundle(final Bundle bundle) {
        int int1;
        if (bundle.containsKey(AudioAttributesWrapper.FIELD_CONTENT_TYPE)) {
            int1 = bundle.getInt(AudioAttributesWrapper.FIELD_CONTENT_TYPE);
        } else {
            int1 = 0;
        }
        final int n = int1;
        int int2;
        if (bundle.containsKey(AudioAttributesWrapper.FIELD_FLAGS)) {
            int2 = bundle.getInt(AudioAttributesWrapper.FIELD_FLAGS);
        } else {
            int2 = 0;
        }
        final int n2 = int2;
        int int3;
        if (bundle.containsKey(AudioAttributesWrapper.FIELD_USAGE)) {
            int3 = bundle.getInt(AudioAttributesWrapper.FIELD_USAGE);
        } else {
            // Usage and capture policy fall back to 1, not 0, to match DEFAULT.
            int3 = 1;
        }
        final int n3 = int3;
        int int4;
        if (bundle.containsKey(AudioAttributesWrapper.FIELD_ALLOWED_CAPTURE_POLICY)) {
            int4 = bundle.getInt(AudioAttributesWrapper.FIELD_ALLOWED_CAPTURE_POLICY);
        } else {
            int4 = 1;
        }
        final int n4 = int4;
        int int5;
        if (bundle.containsKey(AudioAttributesWrapper.FIELD_SPATIALIZATION_BEHAVIOR)) {
            int5 = bundle.getInt(AudioAttributesWrapper.FIELD_SPATIALIZATION_BEHAVIOR);
        } else {
            int5 = 0;
        }
        final int n5 = int5;
        boolean boolean1;
        if (bundle.containsKey(AudioAttributesWrapper.FIELD_IS_CONTENT_SPATIALIZED)) {
            boolean1 = bundle.getBoolean(AudioAttributesWrapper.FIELD_IS_CONTENT_SPATIALIZED);
        } else {
            boolean1 = false;
        }
        final boolean b = boolean1;
        boolean boolean2;
        if (bundle.containsKey(AudioAttributesWrapper.FIELD_HAPTIC_CHANNELS_MUTED)) {
            boolean2 = bundle.getBoolean(AudioAttributesWrapper.FIELD_HAPTIC_CHANNELS_MUTED);
        } else {
            // Haptics are muted by default, so a missing key means true.
            boolean2 = true;
        }
        return new AudioAttributesWrapper(n, n2, n3, n4, n5, b, boolean2);
    }

    /**
     * Builds the platform object once and returns the cached one after that. Capture policy and
     * haptic muting are applied only on API 29 and up, and spatialization only on 32 and up. On
     * older levels those values stay in the wrapper but the platform object does not carry them.
     */
    public final AudioAttributes toPlatformAttributes() {
        if (this.audioAttributes == null) {
            final AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);
            final int sdk_INT = Build.VERSION.SDK_INT;
            if (sdk_INT >= 29) {
                Api29Helper.setAllowedCapturePolicy(builder, this.allowedCapturePolicy);
                Api29Helper.setHapticChannelsMuted(builder, this.hapticChannelsMuted);
            }
            if (sdk_INT >= 32) {
                Api32Helper.setSpatializationBehavior(builder, this.spatializationBehavior);
                Api32Helper.setIsContentSpatialized(builder, this.isContentSpatialized);
            }
            this.audioAttributes = builder.build();
        }
        return this.audioAttributes;
    }

    /**
     * Writes only values that differ from the defaults. Example: a wrapper equal to DEFAULT except
     * usage 4 gives a Bundle with the single entry "2" mapped to 4.
     */
    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        final int contentType = this.contentType;
        if (contentType != 0) {
            bundle.putInt(AudioAttributesWrapper.FIELD_CONTENT_TYPE, contentType);
        }
        final int flags = this.flags;
        if (flags != 0) {
            bundle.putInt(AudioAttributesWrapper.FIELD_FLAGS, flags);
        }
        final int usage = this.usage;
        if (usage != 1) {
            bundle.putInt(AudioAttributesWrapper.FIELD_USAGE, usage);
        }
        final int allowedCapturePolicy = this.allowedCapturePolicy;
        if (allowedCapturePolicy != 1) {
            bundle.putInt(AudioAttributesWrapper.FIELD_ALLOWED_CAPTURE_POLICY, allowedCapturePolicy);
        }
        final int spatializationBehavior = this.spatializationBehavior;
        if (spatializationBehavior != 0) {
            bundle.putInt(AudioAttributesWrapper.FIELD_SPATIALIZATION_BEHAVIOR, spatializationBehavior);
        }
        final boolean isContentSpatialized = this.isContentSpatialized;
        if (isContentSpatialized) {
            bundle.putBoolean(AudioAttributesWrapper.FIELD_IS_CONTENT_SPATIALIZED, isContentSpatialized);
        }
        final boolean hapticChannelsMuted = this.hapticChannelsMuted;
        // Stored only when false, since true is the default that fromBundle assumes.
        if (!hapticChannelsMuted) {
            bundle.putBoolean(AudioAttributesWrapper.FIELD_HAPTIC_CHANNELS_MUTED, hapticChannelsMuted);
        }
        return bundle;
    }

    /**
     * Compares all seven settings and ignores the cached platform object, so a wrapper that has
     * built its cache equals one that has not.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (AudioAttributesWrapper.class == o.getClass()) {
                final AudioAttributesWrapper other = (AudioAttributesWrapper) o;
                if (this.contentType == other.contentType && this.flags == other.flags && this.usage == other.usage && this.allowedCapturePolicy == other.allowedCapturePolicy && this.spatializationBehavior == other.spatializationBehavior && this.isContentSpatialized == other.isContentSpatialized && this.hapticChannelsMuted == other.hapticChannelsMuted) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts at 527 (17 times 31) and folds in each of the fields that equals compares, times 31
     * at each step, with booleans counted as 1 or 0, so equal wrappers always hash alike.
     */
    @Override
    public final int hashCode() {
        return ((((((527 + this.contentType) * 31 + this.flags) * 31 + this.usage) * 31 + this.allowedCapturePolicy) * 31 + this.spatializationBehavior) * 31 + (this.isContentSpatialized ? 1 : 0)) * 31 + (this.hapticChannelsMuted ? 1 : 0);
    }
}
