/*
 * Maps the object-typed getValue and setValue onto ScopeHolder's int storage. Implementers must
 * also be ScopeHolder. setValue needs a Number and truncates it, so 2.9 is stored as 2.
 */
package unnamed;

public interface IntValueProperty extends ResultHolder, unnamed.SharedState {
   @Override
   default Object getValue() {
      return ((unnamed.ScopeHolder)this).readValue();
   }

   @Override
   default void setValue(Object value) {
      int intValue = ((Number)value).intValue();
      ((unnamed.ScopeHolder)this).writeValue(intValue);
   }
}
