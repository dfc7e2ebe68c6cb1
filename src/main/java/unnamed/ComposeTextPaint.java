/*
 * TextPaint that remembers the last brush, solid color, stroke, shadow, decoration and color int
 * applied, so repeated setters with the same value skip work. Solid color and shader brush exclude
 * each other: setting either one clears the other's cached state. Stroke and color-int work go
 * through one lazily created PaintWrapper that wraps this paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class ComposeTextPaint extends TextPaint {

	public PaintBrush shaderBrush;
	public StateValue shaderState;
	public ShadowSpec shadow;
	public ColorValue solidColor;

	/**
	 * Size the cached shader was built for; null means no shader is cached, which forces a rebuild
	 * on the next shading brush.
	 */
	public PackedSize shaderSize;
	public PaintWrapper paintWrapper;

	public DrawingStyle stroke;
	public DecorationFlags textDecoration;

	/**
	 * Starts at 0, so on a new paint setColorInt(0) does nothing.
	 */
	public int colorInt;

	public ComposeTextPaint(int flags) {
		super(flags);
	}

	public final void setColorInt(int colorInt) {
		if (colorInt == this.colorInt) return;
		PaintWrapper paintWrapper = getPaintWrapper();

		paintWrapper.applyColorInt(colorInt);
		this.colorInt = colorInt;
	}

	/**
	 * A null brush clears all shader state and the Android shader. A SolidBrush becomes its color
	 * with the alpha applied. A ShadingBrush reuses or rebuilds a derived shader. Any other brush
	 * type goes to WhenBranches.noMatch.
	 */
	public final void setBrush(PaintBrush brush, long shaderSize, float alpha) {
		if (brush == null) {
			shaderState = null;
			shaderBrush = null;
			this.shaderSize = null;
			setShader(null);
			return;
		}

		if (brush instanceof SolidBrush) {
			setSolidColor(ColorUtil.withAlpha(((SolidBrush) brush).color, alpha));
			return;
		}

		if (brush instanceof ShadingBrush) {
			// The shader state is rebuilt only when the brush differs, no size is cached, or the
			// size changed. When the size equals 9205357640488583168L, the earlier shader state is
			// kept.
			if (!ComposeKt.areEqual(shaderBrush, brush) || this.shaderSize == null || !PackedSize.areEqual(this.shaderSize.packedValue, shaderSize)) {
				if (shaderSize != 9205357640488583168L) {
					shaderBrush = brush;
					this.shaderSize = new PackedSize(shaderSize);
					shaderState = DerivedState.of(new ShaderSupplier(0, shaderSize, brush));
				}
			}

			PaintWrapper paintWrapper = getPaintWrapper();
			StateValue state = shaderState;
			// The shader is read from the derived state on every call, and may be null.
			Shader shader = state == null ? null : (Shader) state.getValue();

			paintWrapper.setShader(shader);
			// Clearing solidColor means a later setSolidColor with the earlier color is applied
			// again rather than skipped.
			solidColor = null;
			PaintHelper.applyAlpha(this, alpha);
			return;

		}
		WhenBranches.noMatch();
	}

	public final void setSolidColor(long j) {

		ColorValue current = solidColor;
		// Does nothing when the color equals the cached one or equals 16L. Otherwise it sets the
		// Android color and drops every piece of shader state.
		if ((current == null ? true : !ColorCompare.areEqual(current.value, j)) && j != 16L) {
			solidColor = new ColorValue(j);

			setColor(ContextRunner.toArgb(j));
			shaderState = null;
			shaderBrush = null;
			shaderSize = null;
			setShader(null);
		}
	}

	/**
	 * Creates the wrapper on first use and returns the same instance afterwards.
	 */
	public final PaintWrapper getPaintWrapper() {
		var paintWrapper = this.paintWrapper;
		if (paintWrapper != null) return paintWrapper;
		var wrapper = new PaintWrapper(this);
		this.paintWrapper = paintWrapper = wrapper;
		return wrapper;
	}

	/**
	 * Null and an unchanged style are ignored. For a StrokeSpec, style 1, width, miter, join and
	 * cap are set, and the path effect is cleared. Any other style type goes to
	 * WhenBranches.noMatch.
	 */
	public final void setStroke(DrawingStyle drawStyle) {
		if (drawStyle != null) {
			if (!ComposeKt.areEqual(stroke, drawStyle)) {
				stroke = drawStyle;
				boolean z = drawStyle.equals(FillStyle.INSTANCE);
				Paint.Style style = Paint.Style.FILL;
				if (z) {
					setStyle(style);
				} else if (drawStyle instanceof StrokeSpec) {
					getPaintWrapper().setStyle(1);
					PaintWrapper wrapper = getPaintWrapper();
					StrokeSpec strokeStyle = (StrokeSpec) drawStyle;
					wrapper.setStrokeWidth(strokeStyle.width);
					PaintWrapper wrapper2 = getPaintWrapper();
					float miter = strokeStyle.miter;
					((Paint) wrapper2.internalPaint).setStrokeMiter(miter);
					getPaintWrapper().setStrokeJoin(strokeStyle.join);
					getPaintWrapper().setStrokeCap(strokeStyle.cap);
					((Paint) getPaintWrapper().internalPaint).setPathEffect(null);
				} else {
					WhenBranches.noMatch();
				}
			}
		}
	}

	public final void setShadow(ShadowSpec shadowSpec) {
		if (shadowSpec != null) {
			if (!ComposeKt.areEqual(shadow, shadowSpec)) {
				shadow = shadowSpec;
				boolean z = shadowSpec.equals(ShadowSpec.NONE);
				if (z) {
					clearShadowLayer();
				} else {
					float radius = shadow.blurRadius;
					// Android's setShadowLayer removes the shadow when the radius is 0, so a zero
					// blur becomes the smallest positive float to keep an unblurred shadow.
					if (radius == (float) 0) {
						radius = Float.MIN_VALUE;
					}

					long offset = shadow.offset;
					// The offset packs x as float bits in the high 32 bits and y in the low 32
					// bits.
					setShadowLayer(radius, Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)), ContextRunner.toArgb(shadow.color));
				}
			}
		}
	}

	public final void setTextDecoration(DecorationFlags decoration) {
		if (decoration != null) {
			if (ComposeKt.areEqual(textDecoration, decoration)) return;
			textDecoration = decoration;
			int mask = decoration.mask;
			// Bit 1 turns on underline and bit 2 turns on strike-through; for example, mask 3 sets
			// both and mask 2 sets only strike-through.
			setUnderlineText((mask | 1) == mask);
			int mask2 = textDecoration.mask;
			setStrikeThruText((mask2 | 2) == mask2);
		}
	}
}
