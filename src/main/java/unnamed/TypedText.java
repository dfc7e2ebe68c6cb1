/*
 * Holds a string value and reports the same fixed integer type every time.
 */
package unnamed;

public final class TypedText implements TypeProvider {
   public final String value;

   public TypedText(String value) {
	  this.value = value;
   }

   @Override
   public final int getType() {
	  return 1852994675;
   }
}
