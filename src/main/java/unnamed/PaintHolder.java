/*
 * Bundles several separate jobs behind four untyped fields, and each method casts those fields to
 * the types its job needs. The bitmap constructor sets up palette extraction, where
 * generatePalette scales the bitmap down, quantizes its pixels and picks one swatch per target in
 * list order. The Paint constructor backs a wrapper whose setters and getters map small integer
 * codes to Paint settings, using API 29 calls where available. resetPaint, release and
 * buildRenderer expect yet other types in the same fields. A method only works once the fields
 * hold what it casts to; otherwise a ClassCastException follows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Build;
import android.os.HandlerThread;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class PaintHolder implements SourceFactory {

    public Object paint;
    public int blendMode;
    public Object colorFilter;
    public Object shader;

    /**
     * shader holds the six targets in matching order, colorFilter holds the filter list, and
     * blendMode holds the maximum quantized color count, 16. A null or recycled bitmap fails
     * before it is stored.
     */
    public PaintHolder(Bitmap bitmap) {
        ArrayList targets = new ArrayList();
        this.shader = targets;
        this.blendMode = 16;
        ArrayList filters = new ArrayList();
        this.colorFilter = filters;
        if (bitmap == null || bitmap.isRecycled()) {
            Preconditions.fail("Bitmap is not valid");
            throw null;
        }
        filters.add(ColorPalette.DEFAULT_FILTER);
        this.paint = bitmap;
        targets.add(PaletteTarget.LIGHT_VIBRANT);
        targets.add(PaletteTarget.VIBRANT);
        targets.add(PaletteTarget.DARK_VIBRANT);
        targets.add(PaletteTarget.LIGHT_MUTED);
        targets.add(PaletteTarget.MUTED);
        targets.add(PaletteTarget.DARK_MUTED);
    }

    /**
     * Records a load failure as one log line holding the code and the message.
     */
    public static void logLoadFailure(int code, String message) {
        Object logger = AppLogger.INSTANCE;
        DeviceCompatHelper.appendLog("loadAdsIntoStateList failed, code=" + code + ", message=" + message);
    }

    public ColorPalette generatePalette() {
        ArrayList filterList = (ArrayList) this.colorFilter;
        Bitmap bitmap = (Bitmap) this.paint;
        // Fails through NullChecks.fail when no bitmap is held, e.g. after the no-argument
        // constructor.
        if (bitmap == null) {
            NullChecks.fail();
            return null;
        }
        int width = bitmap.getWidth();
        int area = bitmap.getHeight() * width;
        double scaleRatio = -1.0d;
        int maxImageArea = 12544;
        // Images above 12544 pixels are scaled by sqrt(12544 / area) per side, so a 224x224 bitmap
        // (area 50176) gets ratio 0.5 and becomes 112x112. Smaller images keep ratio -1 and are
        // used as they are.
        if (area > maxImageArea) {
            scaleRatio = Math.sqrt((double) maxImageArea / area);
        }
        Bitmap scaledBitmap;
        if (scaleRatio <= 0.0d) {
            scaledBitmap = bitmap;
        } else {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                    (int) Math.ceil(bitmap.getWidth() * scaleRatio),
                    (int) Math.ceil(bitmap.getHeight() * scaleRatio), false);
        }
        int width2 = scaledBitmap.getWidth();
        int height2 = scaledBitmap.getHeight();
        int[] pixels = new int[(width2 * height2)];
        scaledBitmap.getPixels(pixels, 0, width2, 0, 0, width2, height2);
        int maxColors = this.blendMode;

        // An empty filter list passes null rather than an empty array.
        SwatchFilter[] filters = filterList.isEmpty() ? null : (SwatchFilter[]) filterList.toArray(new SwatchFilter[filterList.size()]);
        ColorQuantizer quantizer = new ColorQuantizer(pixels, maxColors, filters);
        // The scaled copy is recycled once quantizing has read its pixel array. The caller's
        // bitmap is never recycled here.
        if (scaledBitmap != bitmap) {
            scaledBitmap.recycle();
        }
        ArrayList colors = (ArrayList) quantizer.quantizedColors;
        ArrayList targets = (ArrayList) this.shader;
        ColorPalette palette = new ColorPalette(colors, targets);
        int size = targets.size();
        SparseBooleanArray usedColors = palette.usedColors;
        for (int i2 = 0; i2 < size; i2++) {
            PaletteTarget target = (PaletteTarget) targets.get(i2);
            float[] weights = target.weights;
            float[] saturationTargets = target.saturationTargets;
            float sum = 0.0f;
            for (float f2 : weights) {
                if (f2 > 0.0f) {
                    sum += f2;
                }
            }
            // Normalize the positive weights so they add up to one
            if (sum != 0.0f) {
                // The division writes into the target's own weights array, e.g. {1, 2, 1} becomes
                // {0.25, 0.5, 0.25}. If no weight is positive the sum stays 0 and the weights are
                // left untouched.
                int length = weights.length;
                for (int i3 = 0; i3 < length; i3++) {
                    if (weights[i3] > 0.0f) {
                        weights[i3] = weights[i3] / sum;
                    }
                }
            }
            List swatches = palette.swatches;
            int size2 = swatches.size();
            float bestScore = 0.0f;
            ColorSwatch bestSwatch = null;
            for (int i4 = 0; i4 < size2; i4++) {
                ColorSwatch swatch = (ColorSwatch) swatches.get(i4);
                float[] hsl = swatch.getHsl();
                float saturation = hsl[1];
                float[] lightnessTargets = target.lightnessTargets;
                // Indices 0 and 2 of the saturation and lightness targets are inclusive bounds.
                // Swatches outside either range, or whose rgb an earlier target already took, are
                // skipped.
                if (saturation >= saturationTargets[0] && saturation <= saturationTargets[2] && hsl[2] >= lightnessTargets[0] && hsl[2] <= lightnessTargets[2]) {
                    if (!usedColors.get(swatch.rgb)) {
                        float[] swatchHsl = swatch.getHsl();
                        ColorSwatch dominantSwatch = palette.dominantSwatch;
                        // Population is measured against the dominant swatch, or against 1 when
                        // there is none.
                        int maxPopulation = dominantSwatch != null ? dominantSwatch.population : 1;
                        float f5 = weights[0];
                        // Each term counts only when its weight is positive. Example with weights
                        // 0.25/0.5/0.25, saturation off by 0.2, lightness off by 0.1 and half the
                        // dominant population: 0.2 + 0.45 + 0.125 = 0.775.
                        float abs = f5 > 0.0f ? (1.0f - Math.abs(swatchHsl[1] - saturationTargets[1])) * f5 : 0.0f;
                        float f6 = weights[1];
                        float abs2 = f6 > 0.0f ? (1.0f - Math.abs(swatchHsl[2] - lightnessTargets[1])) * f6 : 0.0f;
                        float f7 = weights[2];
                        float f8 = f7 > 0.0f ? (float) swatch.population / maxPopulation * f7 : 0.0f;
                        float score = abs + abs2 + f8;
                        // The first qualifying swatch is taken whatever its score. Later swatches
                        // replace it only with a strictly higher score, so a tie keeps the earlier
                        // one.
                        if (bestSwatch == null || score > bestScore) {
                            bestSwatch = swatch;
                            bestScore = score;
                        }
                    }
                }
            }
            if (bestSwatch != null) {
                // Marking the winner as used stops later targets from picking the same color, so
                // target order decides who gets a contested swatch.
                usedColors.append(bestSwatch.rgb, true);
            }
            // A target with no qualifying swatch is mapped to null.
            palette.selectedSwatches.put(target, bestSwatch);
        }
        usedColors.clear();
        return palette;
    }

    public void generateAsync(PaletteListener listener) {
        // Runs PaletteTask with the held bitmap on AsyncTask's shared thread pool; this call
        // returns without waiting.
        new PaletteTask(this, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{(Bitmap) this.paint});
    }

    public long getColor() {
        Paint paint = (Paint) this.paint;
        // API 29 and later read the color as a color long; older versions convert the ARGB int.
        if (Build.VERSION.SDK_INT >= 29) {
            return PaintApi29.INSTANCE.getColorLong(paint);
        }
        return ContextRunner.colorFromArgb(paint.getColor());
    }

    public int getStrokeCap2() {
        Paint.Cap strokeCap = ((Paint) this.paint).getStrokeCap();
        // A null cap gives -1. Switch-map entry 1 gives 0, entry 2 gives 1, entry 3 gives 2, and
        // anything else gives 0.
        int i = strokeCap == null ? -1 : PaintEnumMaps.$SwitchMap$android$graphics$Paint$Style[strokeCap.ordinal()];
        if (i != 1) {
            if (i != 2) {
                return i != 3 ? 0 : 2;
            }
            return 1;
        }
        return 0;
    }

    public int getStrokeJoin2() {
        Paint.Join strokeJoin = ((Paint) this.paint).getStrokeJoin();
        // Entry 1 gives 0, entry 2 gives 2, entry 3 gives 1, and anything else, including null,
        // gives 0.
        int i = strokeJoin == null ? -1 : PaintEnumMaps.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
        if (i != 1) {
            if (i != 2) {
                return i != 3 ? 0 : 1;
            }
            return 2;
        }
        return 0;
    }

    public void resetPaint() {
        // Replaces whatever paint held with a builder that has default corners, zero-size corners
        // and Theme(0) edges. shader becomes a 10-slot int[][] and colorFilter a 10-slot builder
        // array.
        ShapeModelBuilder builder = new ShapeModelBuilder();
        builder.topLeftCorner = new CornerStyle();
        builder.topRightCorner = new CornerStyle();
        builder.bottomRightCorner = new CornerStyle();
        builder.bottomLeftCorner = new CornerStyle();
        builder.topLeftCornerSize = new FixedCornerSize(0.0f);
        builder.topRightCornerSize = new FixedCornerSize(0.0f);
        builder.bottomRightCornerSize = new FixedCornerSize(0.0f);
        builder.bottomLeftCornerSize = new FixedCornerSize(0.0f);
        builder.topEdge = new Theme(0);
        builder.rightEdge = new Theme(0);
        builder.bottomEdge = new Theme(0);
        builder.leftEdge = new Theme(0);
        this.paint = builder;
        this.shader = new int[10][];
        this.colorFilter = new ShapeModelBuilder[10];
    }

    public void release() {
        // blendMode acts as a count guarded by the paint object's monitor, and a call at 0 fails
        // the state check. Reaching 0 quits the HandlerThread in colorFilter and clears
        // colorFilter and shader.
        synchronized (this.paint) {
            Assertions.checkState(this.blendMode > 0);
            int i = this.blendMode - 1;
            this.blendMode = i;
            if (i == 0) {
                HandlerThread handlerThread = (HandlerThread) this.colorFilter;
                if (handlerThread != null) {
                    handlerThread.quit();
                    this.colorFilter = null;
                    this.shader = null;
                }
            }
        }
    }

    /**
     * Maps 0..1 to 0..255 with Math.rint, which rounds halves to even: 0.5 gives 127.5, which
     * becomes 128.
     */
    public void setAlpha2(float f2) {
        ((Paint) this.paint).setAlpha((int) ((float) Math.rint(f2 * 255.0f)));
    }

    public void setBlendMode(int i) {
        // Skips rebuilding the mode when the code is unchanged. The Paint constructor starts
        // blendMode at 3, so setBlendMode(3) does nothing on a fresh holder.
        if (this.blendMode == i) {
            return;
        }
        this.blendMode = i;
        Paint paint = (Paint) this.paint;
        if (Build.VERSION.SDK_INT >= 29) {
            PaintApi29.INSTANCE.setBlendMode(paint, i);
        } else {
            paint.setXfermode(new PorterDuffXfermode(BlendModeMapper.toPorterDuffMode(i)));
        }
    }

    public void setColor(long j) {
        Paint paint = (Paint) this.paint;
        if (Build.VERSION.SDK_INT >= 29) {
            PaintApi29.INSTANCE.setColor(paint, j);
        } else {
            paint.setColor(ContextRunner.toArgb(j));
        }
    }

    public void setColorFilter2(ColorFilterHolder filter) {
        // Stores the holder and applies its nativeFilter; null clears the Paint's filter.
        this.colorFilter = filter;
        ((Paint) this.paint).setColorFilter(filter != null ? filter.nativeFilter : null);
    }

    /**
     * Any nonzero value turns bitmap filtering on.
     */
    public void setFilterBitmap2(int i) {
        ((Paint) this.paint).setFilterBitmap(!(i == 0));
    }

    public void setShader2(Shader shader) {
        this.shader = shader;
        ((Paint) this.paint).setShader(shader);
    }

    /**
     * 0 maps to BUTT, 1 to ROUND and 2 to SQUARE; any other value falls back to BUTT.
     */
    public void setStrokeCap2(int i) {
        ((Paint) this.paint).setStrokeCap(i == 2 ? Paint.Cap.SQUARE : i == 1 ? Paint.Cap.ROUND : i == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    /**
     * 0 maps to MITER, 1 to ROUND and 2 to BEVEL; any other value falls back to MITER.
     */
    public void setStrokeJoin2(int i) {
        ((Paint) this.paint).setStrokeJoin(i == 0 ? Paint.Join.MITER : i == 2 ? Paint.Join.BEVEL : i == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public void setStrokeWidth2(float f2) {
        ((Paint) this.paint).setStrokeWidth(f2);
    }

    /**
     * 1 selects STROKE; every other value selects FILL.
     */
    public void setStyle2(int i) {
        ((Paint) this.paint).setStyle(i == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    @Override
    public HttpDataSource buildRenderer() {
        // Without a PackageChecker in colorFilter there is no upstream source, so no CacheWriter
        // is made.
        PackageChecker packageChecker = (PackageChecker) this.colorFilter;
        HttpDataSource upstream = packageChecker != null ? packageChecker.createSource() : null;
        int i = this.blendMode;
        CacheStore cache = (CacheStore) this.paint;
        CacheWriter cacheWriter = null;
        // Throws NullPointerException when paint holds no cache.
        cache.getClass();
        if (upstream != null) {
            cacheWriter = new CacheWriter(cache);
        }
        // blendMode is passed as the final int, and shader must hold a CompatFacade that supplies
        // the third source.
        return new CachingSource(cache, upstream, ((CompatFacade) this.shader).createDataSource(), cacheWriter, i);
    }

    public PaintHolder(Paint paint) {
        this.paint = paint;
        this.blendMode = 3;
    }

    public PaintHolder() {
    }
}
