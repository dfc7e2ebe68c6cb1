/*
 * Parcelable that holds a list of string tags and a list of PayloadEntry objects. writeToParcel
 * writes the tags and then the entries, and the Parcel constructor reads them back in that same
 * order; changing only one side would misread the data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelablePayload implements Parcelable {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new PayloadCreator(3);
    public final ArrayList entries;
    public final ArrayList tags;

    public ParcelablePayload(Parcel parcel) {
        this.tags = parcel.createStringArrayList();
        this.entries = parcel.createTypedArrayList(PayloadEntry.CREATOR);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.tags);
        parcel.writeTypedList(this.entries);
    }
}
