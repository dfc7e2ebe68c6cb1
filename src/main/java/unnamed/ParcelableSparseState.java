/*
 * Saved state that writes an int-keyed SparseArray of Parcelables to a Parcel after its parent
 * state, and rebuilds the array in the reading constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseState extends ParcelableState {
   public SparseArray values;
   public static final Parcelable.Creator<ParcelableSparseState> CREATOR = new ParcelableCreator(2);

   /**
    * Reads in the same order writeToParcel writes: the parent state, the count, the keys array,
    * then the values array.
    */
   public ParcelableSparseState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      int count = parcel.readInt();
      int[] keys;
      keys = new int[count];
      parcel.readIntArray(keys);
      Parcelable[] parcelables = parcel.readParcelableArray(loader);
      this.values = new SparseArray(count);

      for(int i = 0; i < count; ++i) {
         // keyAt yields keys in ascending order on write, so append, which is quickest for keys
         // above the last one, rebuilds the array in order.
         this.values.append(keys[i], parcelables[i]);
      }

   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      SparseArray values = this.values;
      int start = 0;
      int size;
      // A null values array, as left by the superState constructor, is written as a count of 0
      // followed by empty arrays.
      if (values != null) {
         size = values.size();
      } else {
         size = 0;
      }

      // For example, {3: a, 7: b} is written as 2, then [3, 7], then [a, b].
      parcel.writeInt(size);
      int[] keys = new int[size];
      Parcelable[] parcelables = new Parcelable[size];

      for(int i = start; i < size; ++i) {
         keys[i] = this.values.keyAt(i);
         parcelables[i] = (Parcelable)this.values.valueAt(i);
      }

      parcel.writeIntArray(keys);
      parcel.writeParcelableArray(parcelables, flags);
   }

   public ParcelableSparseState(Parcelable superState) {
      super(superState);
   }
}
