/*
 * Read-only list of one leading element followed by an array's elements. The array is kept by
 * reference, so later writes to it show through the list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public class PrependedList extends AbstractList implements Serializable, RandomAccess {
   private static final long serialVersionUID = 0L;
   final Object first;
   final Object[] rest;

   public PrependedList(Object first, Object[] rest) {
      this.first = first;
      // A null rest fails here with NullPointerException, before anything else touches it.
      rest.getClass();
      this.rest = rest;
   }

   @Override
   public Object get(int index) {
      Assertions.checkIndex(index, this.size());
      if (index == 0) {
         return this.first;
      }

      // Later indexes shift down by one: with a two-element rest, size is 3 and get(2) returns
      // rest[1].
      return this.rest[index - 1];
   }

   @Override
   public int size() {
      return AnimatorListenerBase.checkedCast(this.rest.length + 1L);
   }
}
