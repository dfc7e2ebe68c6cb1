/*
 * Gives fixed answers whatever value is stored: a() is -1, c() is 0 for any argument, and f() is
 * Integer.MIN_VALUE + 1.
 */
package unnamed;

public final class UnboundedRange extends ny implements zg5 {
   @Override
   public final long a() {
      return -1L;
   }

   @Override
   public final long c(long value) {
      return 0L;
   }

   @Override
   public final int f() {
      return -2147483647;
   }

   public UnboundedRange(long value) {
      super(value);
   }
}
