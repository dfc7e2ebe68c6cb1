package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * View state that adds one checked flag after the base state.
 */
public final class CheckableSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new SavedStateCreator(1);
    public boolean checked;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        byte flag = 0;
        if (this.checked) {
            flag = 1;
        }
        // Written as a byte, 1 for true and 0 for false. The Parcel constructor reads it
        // back after the base state.
        parcel.writeByte(flag);
    }

    public CheckableSavedState(Parcel parcel) {
        super(parcel);
        this.checked = parcel.readByte() != 0;
    }

    public CheckableSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
