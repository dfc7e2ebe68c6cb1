/*
 * Callback on a SelectionController that acts in one of three ways, chosen by kind: 0 builds a
 * ControllerAction, 1 refreshes the selection, and any other kind computes the rectangle around
 * the two selection handles, mapped into the coordinates passed in. That third path reads the
 * owner's layout state again at each step. It returns null when there is no state or no session
 * coordinates at the end.
 */
package unnamed;

public final class ItemMapper implements ClickCallback {
   public final int kind;
   public final SelectionController owner;

   public ItemMapper(SelectionController owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      SelectionController owner = this.owner;
      switch(this.kind) {
      case 0:
         EffectScope scope = (EffectScope)value;
         // Returns a new action bound to the owner with code 4.
         return new ControllerAction(owner, 4);
      case 1:
         // The argument must be a LongBox or the cast throws; the owner's selection is refreshed
         // and Unit is returned.
         LongBox position = (LongBox)value;
         owner.updateSelection();
         return Unit.INSTANCE;
      default:
         // Bounds spanned by both selection handles, mapped into the given coordinates.
         LayoutNodeCoordinates coordinates = (LayoutNodeCoordinates)value;
         LayoutStateHolder state = owner.layoutState;
         // Bounds.EMPTY is returned whenever either coordinates object is detached at the end.
         Bounds result = Bounds.EMPTY;
         Bounds bounds;
         if(state != null) {
            // A ready state is treated the same as no state, which leaves the bounds empty.
            if(state.ready) {
               state = null;
            }

            if(state != null) {
               OffsetMapping mapping = owner.offsetMapping;
               // The selection is packed into a long, with the start offset in the high 32 bits
               // and the end in the low 32; a packed value with 3 high and 7 low gives raw start 3
               // and end 7, each then mapped through the offset mapping.
               long selection = owner.currentValue().selection;
               int rangeBase = TextRangeSupport.baseValue;
               int start = mapping.mapOffset((int)(selection >> 32));
               int end = owner.offsetMapping.mapOffset((int)(owner.currentValue().selection & 4294967295L));
               LayoutStateHolder startState = owner.layoutState;
               long endHandle = 0L;
               LayoutNodeCoordinates startCoordinates;
               long startHandle;
               // Each handle position is converted to root coordinates; a missing layout state or
               // session leaves it as 0L, which unpacks to (0, 0).
               if(startState != null && (startCoordinates = startState.getPlayableSession()) != null) {
                  startHandle = startCoordinates.localToRoot(owner.handlePosition(true));
               } else {
                  startHandle = 0L;
               }

               LayoutStateHolder endState = owner.layoutState;
               if(endState != null) {
                  LayoutNodeCoordinates endCoordinates = endState.getPlayableSession();
                  if(endCoordinates != null) {
                     endHandle = endCoordinates.localToRoot(owner.handlePosition(false));
                  }
               }

               LayoutStateHolder startTopState = owner.layoutState;
               float endTop = 0.0F;
               LayoutNodeCoordinates startTopCoordinates;
               float startTop;
               if(startTopState != null && (startTopCoordinates = startTopState.getPlayableSession()) != null) {
                  VideoSizeInfo sizeInfo = state.getVideoSize();
                  float lineTop = sizeInfo != null ? sizeInfo.layout.boundsAt(start).top : 0.0F;
                  int zeroBits = Float.floatToRawIntBits(0.0F);
                  // The line top at the start offset is packed as y with x set to 0, mapped to the
                  // root, and the low 32 bits are read back as the root-space y.
                  startTop = Float.intBitsToFloat((int)(startTopCoordinates.localToRoot(Float.floatToRawIntBits(lineTop) & 4294967295L | (long)zeroBits << 32) & 4294967295L));
               } else {
                  startTop = 0.0F;
               }

               LayoutStateHolder endTopState = owner.layoutState;
               if(endTopState != null) {
                  LayoutNodeCoordinates endTopCoordinates = endTopState.getPlayableSession();
                  if(endTopCoordinates != null) {
                     VideoSizeInfo sizeInfo = state.getVideoSize();
                     float lineTop = sizeInfo != null ? sizeInfo.layout.boundsAt(end).top : 0.0F;
                     endTop = Float.intBitsToFloat((int)(endTopCoordinates.localToRoot((long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(lineTop) & 4294967295L) & 4294967295L));
                  }
               }

               // x values come from the high 32 bits and y values from the low 32. Left and right
               // are the min and max of the two handle x values, top is the smaller line top, and
               // bottom is the larger handle y plus 25 times the density; at density 2 that adds
               // 50.
               int startX = (int)(startHandle >> 32);
               float startXValue = Float.intBitsToFloat(startX);
               int endX = (int)(endHandle >> 32);
               float left = Math.min(startXValue, Float.intBitsToFloat(endX));
               float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
               float top = Math.min(startTop, endTop);
               float lowest = Math.max(Float.intBitsToFloat((int)(startHandle & 4294967295L)), Float.intBitsToFloat((int)(endHandle & 4294967295L)));
               float bottom = ((Density)state.repository.density).getDensity() * 25.0F + lowest;
               bounds = new Bounds(left, top, right, bottom);
            } else {
               bounds = result;
            }
         } else {
            bounds = result;
         }

         LayoutStateHolder currentState = owner.layoutState;
         if(currentState != null) {
            LayoutNodeCoordinates stateCoordinates = currentState.getPlayableSession();
            if(stateCoordinates != null) {
               // Both coordinates must be attached. The top-left goes to window space from the
               // root of the state's coordinates, then into the given coordinates, and keeps its
               // size; otherwise EMPTY is returned.
               if(stateCoordinates.isAttached() && coordinates.isAttached()) {
                  long topLeft = bounds.topLeft();
                  result = AnimatorListenerBase.boundsOf(coordinates.windowToLocal(RangeUtils.rootCoordinates(stateCoordinates).localToWindow(topLeft)), bounds.size());
               }

               return result;
            }
         }

         // Reached only when the layout state or its session coordinates are missing at this
         // point.
         return null;
      }
   }
}
