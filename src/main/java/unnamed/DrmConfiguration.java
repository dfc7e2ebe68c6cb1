/*
 * Immutable value holding DRM settings copied from a Builder, with equality and hashing over all
 * eight fields. The constructor requires a UUID, rejects forcing the default license URI when no
 * URI is given, and copies the key set id array. Static string keys are derived from the integers
 * 0 to 7 in base 36.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmConfiguration {
    public static final String KEY_UUID;
    public static final String KEY_LICENSE_URI;
    public static final String KEY_LICENSE_REQUEST_HEADERS;
    public static final String KEY_MULTI_SESSION;
    public static final String KEY_PLAY_CLEAR_CONTENT_WITHOUT_KEY;
    public static final String KEY_FORCE_DEFAULT_LICENSE_URI;
    public static final String KEY_FORCED_SESSION_TRACK_TYPES;
    public static final String KEY_KEY_SET_ID;
    public final Uri licenseUri;
    public final PeriodMap licenseRequestHeaders;
    public final UUID uuid;
    public final boolean multiSession;
    public final boolean forceDefaultLicenseUri;
    public final boolean playClearContentWithoutKey;
    public final com.google.common.collect.g forcedSessionTrackTypes;
    public final byte[] keySetId;

    public DrmConfiguration(Builder drmConfiguration) {
        // Rejects a builder that sets forceDefaultLicenseUri while licenseUri is null. The check
        // passes when that flag is off or a URI is present.
        Checks.checkState(!drmConfiguration.forceDefaultLicenseUri || drmConfiguration.licenseUri != null);
        // A null UUID throws NullPointerException here. As a result, every instance has a non-null
        // uuid, which hashCode and equals dereference directly.
        UUID uuid = Objects.requireNonNull((UUID) drmConfiguration.uuid);
        this.uuid = uuid;
        this.licenseUri = (Uri) drmConfiguration.licenseUri;
        this.licenseRequestHeaders = (PeriodMap) drmConfiguration.licenseRequestHeaders;
        this.multiSession = drmConfiguration.multiSession;
        this.forceDefaultLicenseUri = drmConfiguration.forceDefaultLicenseUri;
        this.playClearContentWithoutKey = drmConfiguration.playClearContentWithoutKey;
        this.forcedSessionTrackTypes = (com.google.common.collect.g) drmConfiguration.forcedSessionTrackTypes;
        byte[] keySetIdCopy = (byte[]) drmConfiguration.keySetId;
        // The copy keeps the stored bytes unchanged if the builder's array is modified later. A
        // null id stays null.
        this.keySetId = keySetIdCopy != null ? Arrays.copyOf(keySetIdCopy, keySetIdCopy.length) : null;
    }

    @Override
    public final int hashCode() {
        // Folds fields with multiplier 31 in this order: uuid, licenseUri, headers, the three
        // flags as 1 or 0, track types, then the key set id. A null URI contributes 0.
        int uuidHash = uuid.hashCode() * 31;
        int uriHash = (uuidHash + (licenseUri != null ? licenseUri.hashCode() : 0)) * 31;
        int flagsHash = ((((licenseRequestHeaders.hashCode() + uriHash) * 31 + (multiSession ? 1 : 0)) * 31
                + (forceDefaultLicenseUri ? 1 : 0)) * 31 + (playClearContentWithoutKey ? 1 : 0)) * 31;
        int typesHash = (forcedSessionTrackTypes.hashCode() + flagsHash) * 31;
        return Arrays.hashCode(keySetId) + typesHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrmConfiguration)) {
            return false;
        }
        DrmConfiguration other = (DrmConfiguration) o;
        // Key set ids are compared by content with Arrays.equals, which matches Arrays.hashCode,
        // so equal but distinct arrays still compare equal.
        return uuid.equals(other.uuid) && Objects.equals(licenseUri, other.licenseUri) && Objects.equals(licenseRequestHeaders, other.licenseRequestHeaders) && multiSession == other.multiSession && forceDefaultLicenseUri == other.forceDefaultLicenseUri && playClearContentWithoutKey == other.playClearContentWithoutKey && forcedSessionTrackTypes.equals(other.forcedSessionTrackTypes) && Arrays.equals(keySetId, other.keySetId);
    }

    static {
        String hexDigits = TrackTypeNames.LABEL;
        // Base-36 strings of 0 through 7 are "0" through "7", so KEY_UUID is "0" and
        // KEY_KEY_SET_ID is "7".
        KEY_UUID = Integer.toString(0, 36);
        KEY_LICENSE_URI = Integer.toString(1, 36);
        KEY_LICENSE_REQUEST_HEADERS = Integer.toString(2, 36);
        KEY_MULTI_SESSION = Integer.toString(3, 36);
        KEY_PLAY_CLEAR_CONTENT_WITHOUT_KEY = Integer.toString(4, 36);
        KEY_FORCE_DEFAULT_LICENSE_URI = Integer.toString(5, 36);
        KEY_FORCED_SESSION_TRACK_TYPES = Integer.toString(6, 36);
        KEY_KEY_SET_ID = Integer.toString(7, 36);
    }
}
