package unnamed;

/**
 * Subclass of Checks, built with argument 0, that owns two separate LayoutGroup instances.
 */
public final class TypefaceView extends Checks {
   public final LayoutGroup primaryBuffer = new LayoutGroup();
   public final LayoutGroup secondaryBuffer = new LayoutGroup();

   public TypefaceView() {
      super(0);
   }
}
