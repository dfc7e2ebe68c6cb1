/*
 * Function object that reads one element of a captured list at a numeric index and always returns
 * null.
 */
package unnamed;

import java.util.List;

public final class ListGetter implements UnaryFunction {
   public final int kind;
   public final List list;

   /**
    * The list is held as given, so later changes to it are seen by later lookups.
    */
   public ListGetter(List list, int kind) {
      this.kind = kind;
      this.list = list;
   }

   // Looks up the element at the given index; the element itself is not used.
   @Override
   public final Object invoke(Object index) {
      // Every kind performs the identical lookup, whether it is 0 through 28 or any other value
      // that reaches the default branch, so kind never changes the outcome.
      switch (this.kind) {
         case 0:
            // The index is truncated by intValue, so 2.9 reads position 2. An index below 0, or at
            // or above size, throws IndexOutOfBoundsException; a non-Number argument throws
            // ClassCastException, and null throws NullPointerException.
            this.list.get(((Number)index).intValue());
            break;
         case 1:
            this.list.get(((Number)index).intValue());
            break;
         case 2:
            this.list.get(((Number)index).intValue());
            break;
         case 3:
            this.list.get(((Number)index).intValue());
            break;
         case 4:
            this.list.get(((Number)index).intValue());
            break;
         case 5:
            this.list.get(((Number)index).intValue());
            break;
         case 6:
            this.list.get(((Number)index).intValue());
            break;
         case 7:
            this.list.get(((Number)index).intValue());
            break;
         case 8:
            this.list.get(((Number)index).intValue());
            break;
         case 9:
            this.list.get(((Number)index).intValue());
            break;
         case 10:
            this.list.get(((Number)index).intValue());
            break;
         case 11:
            this.list.get(((Number)index).intValue());
            break;
         case 12:
            this.list.get(((Number)index).intValue());
            break;
         case 13:
            this.list.get(((Number)index).intValue());
            break;
         case 14:
            this.list.get(((Number)index).intValue());
            break;
         case 15:
            this.list.get(((Number)index).intValue());
            break;
         case 16:
            this.list.get(((Number)index).intValue());
            break;
         case 17:
            this.list.get(((Number)index).intValue());
            break;
         case 18:
            this.list.get(((Number)index).intValue());
            break;
         case 19:
            this.list.get(((Number)index).intValue());
            break;
         case 20:
            this.list.get(((Number)index).intValue());
            break;
         case 21:
            this.list.get(((Number)index).intValue());
            break;
         case 22:
            this.list.get(((Number)index).intValue());
            break;
         case 23:
            this.list.get(((Number)index).intValue());
            break;
         case 24:
            this.list.get(((Number)index).intValue());
            break;
         case 25:
            this.list.get(((Number)index).intValue());
            break;
         case 26:
            this.list.get(((Number)index).intValue());
            break;
         case 27:
            this.list.get(((Number)index).intValue());
            break;
         case 28:
            this.list.get(((Number)index).intValue());
            break;
         // Kinds above 28 or below 0 land here and behave the same as the listed kinds.
         default:
            this.list.get(((Number)index).intValue());
      }

      // Callers get null for any kind or index; only the exception from an invalid index can be
      // observed.
      return null;
   }
}
