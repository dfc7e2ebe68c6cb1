/*
 * Parcelable record of a custom action holding an id, a display name, an icon int and an optional
 * extras Bundle. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: string, char sequence, int, bundle. Adding or moving a field means changing both methods
 * together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public final class CustomAction implements Parcelable {

    public static final Creator<CustomAction> CREATOR = new CustomActionCreator(0);

    public final String mActionId;
    public final CharSequence mName;
    public final int mIcon;
    public final Bundle mExtras;

    public CustomAction(Parcel in) {
        // A null id or name in the parcel fails here with NullPointerException rather than
        // producing a partial object; extras may still come back null.
        mActionId = Objects.requireNonNull(in.readString());
        mName = Objects.requireNonNull(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
        mIcon = in.readInt();
        mExtras = in.readBundle(ExtrasHolder.class.getClassLoader());
    }

    public CustomAction(String action, CharSequence name, int icon, Bundle extras) {
        mActionId = action;
        mName = name;
        mIcon = icon;
        mExtras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The action id is left out of this text.
        return "Action:mName='" + mName + ", mIcon=" + mIcon
                + ", mExtras=" + mExtras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mActionId);
        TextUtils.writeToParcel(mName, dest, flags);
        dest.writeInt(mIcon);
        dest.writeBundle(mExtras);
    }

}
