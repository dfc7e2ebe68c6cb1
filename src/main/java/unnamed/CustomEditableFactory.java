/*
 * Creates Editables: an xv5 built from the static editableClass when one is set, and the
 * platform's default Editable otherwise.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {
   public static volatile CustomEditableFactory instance;
   public static final Object LOCK = new Object();
   public static Class editableClass;

   @Override
   public final Editable newEditable(CharSequence source) {
      // The static is read once into a local, so the null check and the use always see the same
      // value.
      Class editableClass = CustomEditableFactory.editableClass;
      if (editableClass != null) {
         return new xv5(editableClass, source);
      } else {
         return super.newEditable(source);
      }
   }
}
