/*
 * Pairs a byte array with a ParcelBundle built from this parcel, keeps optional listener and
 * delegate slots, and defines three shared base-36 index keys.
 */
package unnamed;

public final class ByteArrayParcel {
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public ParcelListener listener;
    public ParcelDelegate delegate;
    public final byte[] data;
    public final ParcelBundle bundle;

    static {
        String label = TrackTypeNames.LABEL;
        // Integer.toString with radix 36 renders 0, 1 and 2 as "0", "1" and "2", so the three keys
        // are single-character strings.
        KEY_0 = Integer.toString(0, 36);
        KEY_1 = Integer.toString(1, 36);
        KEY_2 = Integer.toString(2, 36);
    }

    public ByteArrayParcel(byte[] data) {
        this.data = data;
        // data is assigned first, so the bundle already sees the array when it is handed this
        // parcel.
        this.bundle = new ParcelBundle(this);
    }
}
