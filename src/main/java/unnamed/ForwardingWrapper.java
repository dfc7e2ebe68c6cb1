/*
 * Final subclass of ForwardingBase that only passes its wrapped element to the base constructor.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase {
   public ForwardingWrapper(WrappedElement element) {
      super(element);
   }
}
