/*
 * A Parcelable creator for five types, chosen by id: 0 reads a ParcelableList, 1 builds an entry,
 * 2 a section, 3 a group, and any other id a ParcelableItem. Both createFromParcel forms and
 * newArray switch on the same id, so one instance creates and sizes arrays of a single type. The
 * one-argument form passes a null class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator
implements Parcelable.ClassLoaderCreator {
    public final int id;

    public ParcelCreator(int n) {
        this.id = n;
    }

    public static ParcelableList readList(Parcel parcel, ClassLoader classLoader) {
        // A null loader falls back to this class's own loader so that readValue can still resolve
        // classes.
        if (classLoader == null) {
            classLoader = ParcelCreator.class.getClassLoader();
        }
        // The list is read as a count followed by that many values, each read with readValue.
        int n3 = parcel.readInt();
        if (n3 == 0) {
            // A zero count returns a fresh empty list without creating a builder.
            return new ParcelableList();
        }
        // Values go into a builder started from PersistentVector.EMPTY in parcel order, and one
        // build() call produces the list's backing vector.
        PersistentVectorBuilder builder = PersistentVector.EMPTY.builder();
        for (int n = 0; n < n3; ++n) {
            builder.add(parcel.readValue(classLoader));
        }
        return new ParcelableList(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.id) {
            default: {
                return new ParcelableItem(parcel, null);
            }
            case 3: {
                return new ParcelableGroup(parcel, null);
            }
            case 2: {
                return new ParcelableSection(parcel, null);
            }
            case 1: {
                return new ParcelableEntry(parcel, null);
            }
            case 0: 
        }
        // Id 0 leaves the switch and reaches this line. Passing null makes readList use this
        // class's loader.
        return ParcelCreator.readList(parcel, null);
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.id) {
            default: {
                return new ParcelableItem[n];
            }
            case 3: {
                return new ParcelableGroup[n];
            }
            case 2: {
                return new ParcelableSection[n];
            }
            case 1: {
                return new ParcelableEntry[n];
            }
            case 0: 
        }
        // Id 0 leaves the switch and gets a ParcelableList array here.
        return new ParcelableList[n];
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.id) {
            default: {
                return new ParcelableItem(parcel, classLoader);
            }
            case 3: {
                return new ParcelableGroup(parcel, classLoader);
            }
            case 2: {
                return new ParcelableSection(parcel, classLoader);
            }
            case 1: {
                return new ParcelableEntry(parcel, classLoader);
            }
            case 0: 
        }
        return ParcelCreator.readList(parcel, classLoader);
    }
}
