/*
 * Holds one DRM scheme entry: a required UUID, an optional scheme type, a required MIME type
 * stored after MimeNames.normalize, and an opaque byte payload. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them. equals compares all four fields, with the
 * payload compared by content. hashCode computes the same combination once and caches it in hash.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {
    public static final Parcelable.Creator<DrmSchemeData> CREATOR = new IndexedCreator(6);
    /**
     * Cached hash code; 0 means not computed yet, so an object whose combined hash really is 0
     * recomputes it on every call.
     */
    public int hash;
    public final UUID uuid;
    public final String schemeType;
    public final String mimeType;
    public final byte[] data;

    /**
     * Reads both UUID longs, then scheme type, MIME type and byte array, mirroring writeToParcel;
     * changing the order in one method without the other corrupts every parcelled entry.
     */
    public DrmSchemeData(Parcel parcel) {
        uuid = new UUID(parcel.readLong(), parcel.readLong());
        schemeType = parcel.readString();
        String mime = parcel.readString();
        String label = MediaUtil.LABEL;
        mimeType = mime;
        data = parcel.createByteArray();
    }

    /**
     * Returns true whenever this entry's own uuid equals MediaConstants.ANY_UUID, whatever the
     * argument is; otherwise the argument must equal this uuid, and a null argument then throws.
     */
    public final boolean matchesUuid(UUID uuid) {
        UUID uuid2 = MediaConstants.ANY_UUID;
        return uuid2.equals(this.uuid) || uuid.equals(this.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test runs before the identity check, so it also rejects null.
        if (!(obj instanceof DrmSchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        DrmSchemeData other = (DrmSchemeData) obj;
        return Objects.equals(this.schemeType, other.schemeType) && Objects.equals(this.mimeType, other.mimeType) && Objects.equals(this.uuid, other.uuid) && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        int i = this.hash;
        if (i != 0) {
            return i;
        }
        // uuid is never null here because the constructors require it; a null schemeType
        // contributes 0 before the 31 multiplier.
        int hashCode = (this.uuid.hashCode() * 31) + (this.schemeType == null ? 0 : this.schemeType.hashCode());
        int b = ArgPacker.hashWith(hashCode * 31, 31, this.mimeType);
        this.hash = Arrays.hashCode(this.data) + b;
        return this.hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.uuid.getMostSignificantBits());
        parcel.writeLong(this.uuid.getLeastSignificantBits());
        parcel.writeString(this.schemeType);
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
    }

    /**
     * uuid and mimeType are null-checked through getClass, which throws on null; schemeType and
     * data may be null, and the MIME type is normalized so equals compares normalized values.
     */
    public DrmSchemeData(UUID uuid, String schemeType, String mimeType, byte[] data) {
        uuid.getClass();
        this.uuid = uuid;
        this.schemeType = schemeType;
        mimeType.getClass();
        this.mimeType = MimeNames.normalize(mimeType);
        this.data = data;
    }
}
