/*
 * Declares one draw call taking a dimension transform, x and y, content and a continuation.
 */
package unnamed;

public interface CardRenderer {
   Object drawItem(
      FloatTransform dimension,
      Float x,
      Float y,
      OneArgFunction content,
      ItemDelegateContinuation completion
   );
}
