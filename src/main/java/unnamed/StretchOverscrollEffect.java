/*
 * Draws Android EdgeEffect overscroll stretch around a node's content. When something changes,
 * onChanged records the content and any active edge effects into one RenderNode that is reused
 * across frames, then draws that node on the real canvas. On a software canvas it finishes every
 * effect and draws the content plainly. It shares state with EdgeOverscrollController (size,
 * redraw signal, packed displacement, invalidation) and with EdgeEffects, which holds a pull
 * effect and a negation effect for each of the four edges.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

public final class StretchOverscrollEffect extends BaseNode implements ScrollObserver2 {
   public final EdgeOverscrollController edgeEffectState;
   public final EdgeEffects edgeEffects;
   /**
    * Created on first use by obtainRenderNode and kept, so each frame records into the same node.
    */
   public RenderNode renderNode;

   public StretchOverscrollEffect(ModifierOwner owner, EdgeOverscrollController edgeEffectState, EdgeEffects edgeEffects) {
      this.edgeEffectState = edgeEffectState;
      this.edgeEffects = edgeEffects;
      delegate(owner);
   }

   /**
    * Rotates around the canvas origin by the given degrees and returns EdgeEffect.draw's result,
    * which is true while the effect still needs frames. A rotation of 0 skips the save and
    * restore.
    */
   public static boolean drawEdgeEffect(float rotation, EdgeEffect effect, Canvas canvas) {
      if (rotation == 0.0F) {
         return effect.draw(canvas);
      } else {
         int saveCount = canvas.save();
         canvas.rotate(rotation);
         boolean needsInvalidate = effect.draw(canvas);
         canvas.restoreToCount(saveCount);
         return needsInvalidate;
      }
   }

   public final RenderNode obtainRenderNode() {
      RenderNode node = this.renderNode;
      if (node == null) {
         node = RenderNodes.create();
         this.renderNode = node;
      }

      return node;
   }

   @Override
   public final void onChanged(DelegatingDrawScope scope) {
      CanvasDrawScope drawScope = scope.drawScope;
      long size = drawScope.getSize();
      EdgeOverscrollController controller = this.edgeEffectState;
      // The size is handed to the controller before any early return, so it stays current even
      // when nothing is drawn.
      controller.setSize(size);
      Canvas canvas = CanvasHolder.toCanvas(drawScope.drawContext.getCanvas());
      // Read only so that this draw pass observes the value.
      controller.redrawSignal.getValue();
      if (PackedSize.isEmpty(drawScope.getSize())) {
         scope.drawContent();
         return;
      }
      EdgeEffects effects = this.edgeEffects;
      // drawRenderNode needs a hardware-accelerated canvas. Without one, every effect is finished
      // so none stays mid-animation, and the content is drawn directly.
      if (!canvas.isHardwareAccelerated()) {
         EdgeEffect top = effects.topEffect;
         if (top != null) {
            top.finish();
         }

         EdgeEffect bottom = effects.bottomEffect;
         if (bottom != null) {
            bottom.finish();
         }

         EdgeEffect left = effects.leftEffect;
         if (left != null) {
            left.finish();
         }

         EdgeEffect right = effects.rightEffect;
         if (right != null) {
            right.finish();
         }

         EdgeEffect topNegation = effects.topEffectNegation;
         if (topNegation != null) {
            topNegation.finish();
         }

         EdgeEffect bottomNegation = effects.bottomEffectNegation;
         if (bottomNegation != null) {
            bottomNegation.finish();
         }

         EdgeEffect leftNegation = effects.leftEffectNegation;
         if (leftNegation != null) {
            leftNegation.finish();
         }

         EdgeEffect rightNegation = effects.rightEffectNegation;
         if (rightNegation != null) {
            rightNegation.finish();
         }

         scope.drawContent();
         return;
      }

      // The padding is 30 dp in pixels; at density 3 it is 90 px.
      float edgePx = scope.dpToPx(30.0F);
      // An axis is active if either of its edges is being pulled or either of its negation effects
      // is releasing.
      boolean hasVerticalEffect = EdgeEffects.hasPull(effects.topEffect)
            || EdgeEffects.hasRelease(effects.topEffectNegation)
            || EdgeEffects.hasPull(effects.bottomEffect)
            || EdgeEffects.hasRelease(effects.bottomEffectNegation);
      boolean hasHorizontalEffect = EdgeEffects.hasPull(effects.leftEffect)
            || EdgeEffects.hasRelease(effects.leftEffectNegation)
            || EdgeEffects.hasPull(effects.rightEffect)
            || EdgeEffects.hasRelease(effects.rightEffectNegation);

      // The node matches the canvas when both axes are active. When only one axis is active, the
      // node is widened on the other axis by twice the padding. Example: with only a vertical
      // effect, a 1080 px wide canvas and 90 px padding, the node is 1260 px wide.
      if (hasVerticalEffect && hasHorizontalEffect) {
         obtainRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight());
      } else if (hasVerticalEffect) {
         RenderNode node = this.obtainRenderNode();
         int width = canvas.getWidth();
         node.setPosition(0, 0, AnimatorListenerBase.roundToInt(edgePx) * 2 + width, canvas.getHeight());
      } else {
         // With no active effect, the content is drawn without the RenderNode.
         if (!hasHorizontalEffect) {
            scope.drawContent();
            return;
         }

         RenderNode node = this.obtainRenderNode();
         int width = canvas.getWidth();
         int height = canvas.getHeight();
         node.setPosition(0, 0, width, AnimatorListenerBase.roundToInt(edgePx) * 2 + height);
      }

      // Edges are recorded in a fixed order: left, top, right, bottom. For each edge, a releasing
      // negation is drawn once at the opposite edge's rotation and then finished. Next the pull
      // effect is drawn, and if that effect is releasing, its negation is pulled by the same
      // distance.
      RecordingCanvas recordingCanvas = this.obtainRenderNode().beginRecording();
      if (EdgeEffects.hasRelease(effects.leftEffectNegation)) {
         EdgeEffect negation = effects.leftEffectNegation;
         if (negation == null) {
            negation = effects.createEdgeEffect(Orientation.Horizontal);
            effects.leftEffectNegation = negation;
         }

         drawEdgeEffect(90.0F, negation, recordingCanvas);
         negation.finish();
      }

      // This becomes true if any pull effect's draw asks for more frames; the draw results of
      // negation effects are ignored.
      boolean needsInvalidate;
      if (EdgeEffects.hasPull(effects.leftEffect)) {
         EdgeEffect effect = effects.obtainLeftEffect();
         needsInvalidate = drawEdgeEffect(270.0F, effect, recordingCanvas);
         if (EdgeEffects.hasRelease(effects.leftEffect)) {
            // The low 32 bits of the packed value are read as a float. The left and bottom edges
            // pass 1 minus the displacement; the top and right edges pass it unchanged.
            float displacementY = Float.intBitsToFloat((int) (controller.getPacked() & 0xffffffffL));
            EdgeEffect negation = effects.leftEffectNegation;
            if (negation == null) {
               negation = effects.createEdgeEffect(Orientation.Horizontal);
               effects.leftEffectNegation = negation;
            }

            // Reading the pull distance needs API 31. Below that, the negation is pulled with
            // distance 0 and only the displacement is used.
            int sdk = Build.VERSION.SDK_INT;
            float distance;
            if (sdk >= 31) {
               distance = EdgeEffectCompat.getDistance(effect);
            } else {
               distance = 0.0F;
            }

            float displacement = 1.0F - displacementY;
            if (sdk >= 31) {
               EdgeEffectCompat.onPullDistance(negation, distance, displacement);
            } else {
               negation.onPull(distance, displacement);
            }
         }
      } else {
         needsInvalidate = false;
      }

      if (EdgeEffects.hasRelease(effects.topEffectNegation)) {
         EdgeEffect negation = effects.topEffectNegation;
         if (negation == null) {
            negation = effects.createEdgeEffect(Orientation.Vertical);
            effects.topEffectNegation = negation;
         }

         drawEdgeEffect(180.0F, negation, recordingCanvas);
         negation.finish();
      }

      if (EdgeEffects.hasPull(effects.topEffect)) {
         EdgeEffect effect = effects.obtainTopEffect();
         needsInvalidate = drawEdgeEffect(0.0F, effect, recordingCanvas) || needsInvalidate;
         if (EdgeEffects.hasRelease(effects.topEffect)) {
            // The top and bottom edges read the high 32 bits of the packed value; the left and
            // right edges read the low 32 bits.
            float displacementX = Float.intBitsToFloat((int) (controller.getPacked() >> 32));
            EdgeEffect negation = effects.topEffectNegation;
            if (negation == null) {
               negation = effects.createEdgeEffect(Orientation.Vertical);
               effects.topEffectNegation = negation;
            }

            int sdk = Build.VERSION.SDK_INT;
            float distance;
            if (sdk >= 31) {
               distance = EdgeEffectCompat.getDistance(effect);
            } else {
               distance = 0.0F;
            }

            if (sdk >= 31) {
               EdgeEffectCompat.onPullDistance(negation, distance, displacementX);
            } else {
               negation.onPull(distance, displacementX);
            }
         }
      }

      if (EdgeEffects.hasRelease(effects.rightEffectNegation)) {
         EdgeEffect negation = effects.rightEffectNegation;
         if (negation == null) {
            negation = effects.createEdgeEffect(Orientation.Horizontal);
            effects.rightEffectNegation = negation;
         }

         drawEdgeEffect(270.0F, negation, recordingCanvas);
         negation.finish();
      }

      if (EdgeEffects.hasPull(effects.rightEffect)) {
         EdgeEffect effect = effects.obtainRightEffect();
         needsInvalidate = drawEdgeEffect(90.0F, effect, recordingCanvas) || needsInvalidate;
         if (EdgeEffects.hasRelease(effects.rightEffect)) {
            float displacementY = Float.intBitsToFloat((int) (controller.getPacked() & 0xffffffffL));
            EdgeEffect negation = effects.rightEffectNegation;
            if (negation == null) {
               negation = effects.createEdgeEffect(Orientation.Horizontal);
               effects.rightEffectNegation = negation;
            }

            int sdk = Build.VERSION.SDK_INT;
            float distance;
            if (sdk >= 31) {
               distance = EdgeEffectCompat.getDistance(effect);
            } else {
               distance = 0.0F;
            }

            if (sdk >= 31) {
               EdgeEffectCompat.onPullDistance(negation, distance, displacementY);
            } else {
               negation.onPull(distance, displacementY);
            }
         }
      }

      if (EdgeEffects.hasRelease(effects.bottomEffectNegation)) {
         EdgeEffect negation = effects.bottomEffectNegation;
         if (negation == null) {
            negation = effects.createEdgeEffect(Orientation.Vertical);
            effects.bottomEffectNegation = negation;
         }

         drawEdgeEffect(0.0F, negation, recordingCanvas);
         negation.finish();
      }

      if (EdgeEffects.hasPull(effects.bottomEffect)) {
         EdgeEffect effect = effects.obtainBottomEffect();
         needsInvalidate = drawEdgeEffect(180.0F, effect, recordingCanvas) || needsInvalidate;
         if (EdgeEffects.hasRelease(effects.bottomEffect)) {
            float displacementX = Float.intBitsToFloat((int) (controller.getPacked() >> 32));
            EdgeEffect negation = effects.bottomEffectNegation;
            if (negation == null) {
               negation = effects.createEdgeEffect(Orientation.Vertical);
               effects.bottomEffectNegation = negation;
            }

            int sdk = Build.VERSION.SDK_INT;
            float distance;
            if (sdk >= 31) {
               distance = EdgeEffectCompat.getDistance(effect);
            } else {
               distance = 0.0F;
            }

            float displacement = 1.0F - displacementX;
            if (sdk >= 31) {
               EdgeEffectCompat.onPullDistance(negation, distance, displacement);
            } else {
               negation.onPull(distance, displacement);
            }
         }
      }

      // Asks the controller for another frame while any pull effect is still animating.
      if (needsInvalidate) {
         controller.invalidateDraw();
      }

      // The content is shifted into the padding on each axis that has no effect; this shift is
      // undone when the node is drawn below.
      float offsetX;
      if (hasHorizontalEffect) {
         offsetX = 0.0F;
      } else {
         offsetX = edgePx;
      }

      float offsetY;
      if (hasVerticalEffect) {
         offsetY = 0.0F;
      } else {
         offsetY = edgePx;
      }

      LayoutDirection layoutDirection = scope.getLayoutDirection();
      // The draw context is pointed at the recording canvas so drawContent writes into the
      // RenderNode. The previous density, layout direction, canvas, size and graphics layer are
      // saved first.
      AndroidComposeCanvas composeCanvas = new AndroidComposeCanvas();
      composeCanvas.internalCanvas = recordingCanvas;
      long recordingSize = drawScope.getSize();
      Density previousDensity = drawScope.drawContext.getDensity();
      LayoutDirection previousLayoutDirection = drawScope.drawContext.getLayoutDirection();
      ComposeCanvas previousCanvas = drawScope.drawContext.getCanvas();
      long previousSize = drawScope.drawContext.getSize();
      DrawContext context = drawScope.drawContext;
      GraphicsLayer previousLayer = (GraphicsLayer) context.graphicsLayer;
      context.setDensity(scope);
      context.setLayoutDirection(layoutDirection);
      context.setCanvas(composeCanvas);
      context.setSize(recordingSize);
      context.graphicsLayer = null;
      composeCanvas.save();

      float restoreX;
      float restoreY;
      try {
         ((CanvasTransform) drawScope.drawContext.transform).translate(offsetX, offsetY);
         try {
            // If drawContent throws, the translation is undone before the exception is rethrown,
            // and the finally block still restores the saved context.
            scope.drawContent();
         } catch (Throwable t) {
            ((CanvasTransform) drawScope.drawContext.transform).translate(-offsetX, -offsetY);
            throw t;
         }

         CanvasTransform transform = (CanvasTransform) drawScope.drawContext.transform;
         restoreX = -offsetX;
         restoreY = -offsetY;
         transform.translate(restoreX, restoreY);
      } finally {
         composeCanvas.restore();
         DrawContext restored = drawScope.drawContext;
         restored.setDensity(previousDensity);
         restored.setLayoutDirection(previousLayoutDirection);
         restored.setCanvas(previousCanvas);
         restored.setSize(previousSize);
         restored.graphicsLayer = previousLayer;
      }

      // Recording must end before the node is drawn. The canvas is shifted by minus the offset, so
      // content drawn at plus the offset inside the node lands back in its original place.
      this.obtainRenderNode().endRecording();
      int saveCount = canvas.save();
      canvas.translate(restoreX, restoreY);
      canvas.drawRenderNode(this.obtainRenderNode());
      canvas.restoreToCount(saveCount);
   }
}
