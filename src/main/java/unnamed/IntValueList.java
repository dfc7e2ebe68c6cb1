/*
 * List of primitive ints backed by an array in which only the first size entries count; get,
 * equality, hash and text form all read just that prefix.
 */
package unnamed;

public abstract class IntValueList {
   public int size;
   public int[] elements;

   /**
    * Valid indexes run from 0 to size - 1; anything else is reported through ErrorThrower, even if
    * elements is longer.
    */
   public final int get(int index) {
      if (index >= 0 && index < this.size) {
         return this.elements[index];
      } else {
         ErrorThrower.throwIndexOutOfBounds("Index must be between 0 and size");
         return 0;
      }
   }

   /**
    * Removes and returns the last value by shrinking size.
    */
   public final int removeLast() {
      // The removed slot is not cleared, so the value stays in elements past size; calling this on
      // an empty list reports through MultiHandler.
      int count = this.size;
      if (count != 0) {
         int[] values = this.elements;
         --count;
         this.size = count;
         return values[count];
      } else {
         MultiHandler.throwNoSuchElement("IntList is empty.");
         return 0;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IntValueList) {
         if (((IntValueList)other).size == this.size) {
            int[] values = this.elements;
            int[] otherValues = ((IntValueList)other).elements;
            // An empty range (first > last) means both lists are empty and therefore equal;
            // otherwise elements are compared pairwise until a mismatch or the last index.
            IntBounds range = RangeUtils.until(0, this.size);
            int index = range.first;
            int last = range.last;
            if (index > last) {
               return true;
            } else {
               while (values[index] == otherValues[index]) {
                  if (index == last) {
                     return true;
                  }

                  ++index;
               }

               return false;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int[] values = this.elements;
      int count = this.size;
      int hash = 0;

      for (int index = 0; index < count; ++index) {
         // Each value adds value * 31, so order does not matter: [1, 2] and [2, 1] both hash to
         // 93.
         hash += values[index] * 31;
      }

      return hash;
   }

   @Override
   public final String toString() {
      // Example: a list of size 3 holding 1, 2, 3 prints "[1, 2, 3]", and a list of size 0 prints
      // "[]".
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      int[] values = this.elements;
      int count = this.size;

      for (int index = 0; index < count; ++index) {
         int value = values[index];
         if (index != 0) {
            builder.append(", ");
         }

         if (index == -1) {
            builder.append("...");
            break;
         }

         builder.append(value);
      }

      builder.append("]");
      String text = builder.toString();
      return text;
   }
}
