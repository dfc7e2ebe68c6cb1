/*
 * A long held in snapshot state records: reads go through mu5.s, and writes obtain a writable
 * record while holding mu5.c. Merges succeed only when both sides hold the same value. Only the
 * current long is written to a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLongState extends az5 implements Parcelable, qu5, oy5, x04 {
   public static final Parcelable.Creator<ParcelableLongState> CREATOR = new t7(26);
   public pu5 state;

   public ParcelableLongState(long value) {
      eu5 snapshot = mu5.h();
      pu5 record = new pu5(snapshot.g(), value);
      // Unless the current snapshot is a w92, a second record with id 1 and the same value is
      // chained behind the first.
      if (!(snapshot instanceof w92)) {
         record.b = new pu5(1L, value);
      }

      this.state = record;
   }

   @Override
   public final bz5 a() {
      return this.state;
   }

   @Override
   public final bz5 b(bz5 previous, bz5 current, bz5 applied) {
      long currentValue = ((pu5)current).c;
      long appliedValue = ((pu5)applied).c;
      bz5 merged;
      if (currentValue == appliedValue) {
         merged = current;
      } else {
         merged = null;
      }

      return merged;
   }

   @Override
   public final void c(bz5 record) {
      this.state = (pu5)record;
   }

   @Override
   public final su5 d() {
      return al2.K;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final long getLongValue() {
      return ((pu5)mu5.s(this.state, this)).c;
   }

   @Override
   public final Object getValue() {
      return ((Number)this.getLongValue());
   }

   public final void setLongValue(long value) {
      pu5 current = (pu5)mu5.f(this.state);
      // An equal value returns early, so rewriting the same value creates no record and skips
      // mu5.l.
      if (current.c != value) {
         pu5 record = this.state;
         eu5 snapshot;
         synchronized(mu5.c) {
            snapshot = mu5.h();
            ((pu5)mu5.n(record, this, snapshot, current)).c = value;
         }

         // Called with the snapshot captured under the lock, but only after the lock is released.
         mu5.l(snapshot, this);
      }
   }

   /**
    * A non-Number argument throws ClassCastException.
    */
   @Override
   public final void setValue(Object value) {
      this.setLongValue(((Number)value).longValue());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MutableLongState(value=");
      builder.append(((pu5)mu5.f(this.state)).c);
      builder.append(")@");
      builder.append(this.hashCode());
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.getLongValue());
   }
}
