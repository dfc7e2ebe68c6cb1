/*
 * Function reference to an integer min over two boxed numbers: the generic invoke unboxes each
 * with intValue and returns the smaller as an Integer, so (7, 3) gives 3.
 */
package unnamed;

public final class MinFunction extends FunctionReference implements Function2 {
   public static final MinFunction INSTANCE = new MinFunction();

   public MinFunction() {
      super(2, AnimatorListenerBase.class, "min", "min(II)I", 1);
   }

   @Override
   public Object invoke(Object first, Object second) {
      return this.invoke(((Number)first).intValue(), ((Number)second).intValue());
   }

   public final Integer invoke(int first, int second) {
      return Integer.valueOf(Math.min(first, second));
   }
}
