/*
 * Applies font variation settings to a TextView by deriving a varied Typeface. On newer platform
 * versions it also shifts the weight axis by the system font weight adjustment. Results are cached
 * per base typeface, settings string and adjustment, are built on one shared Paint, and are passed
 * to onTypefaceApplied. The loader remembers the typeface and settings it last applied.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Objects;

public final class TypefaceLoader {
    public final TextView textView;
    public final ValueConsumer onTypefaceApplied;
    public String appliedSettings;
    public Typeface appliedTypeface;
    public Typeface fallbackTypeface;

    public TypefaceLoader(TextView textView, ValueConsumer valueConsumer) {
        this.textView = textView;
        this.onTypefaceApplied = valueConsumer;
    }


    public final boolean applyVariationSettings(String s) {

        TextView textView = this.textView;
        Typeface baseTypeface = this.fallbackTypeface;
        Paint paint = textView.getPaint();
        // If the paint's typeface was replaced since the last apply, that typeface becomes the
        // base instead of fallbackTypeface.
        if (this.appliedTypeface != paint.getTypeface()) {
            baseTypeface = paint.getTypeface();
        }
        Typeface typeface = baseTypeface;
        int weightAdjustment;
        if (Build.VERSION.SDK_INT >= 31) {
            // The adjustment is read only on API 31 and later. Integer.MAX_VALUE is treated as 0,
            // as are all older versions.
            weightAdjustment = PlatformHelper.getFontWeightAdjustment(textView.getContext().getResources().getConfiguration());
            if (weightAdjustment == Integer.MAX_VALUE) {
                weightAdjustment = 0;
            }
        } else {
            weightAdjustment = 0;
        }
        if (weightAdjustment == Integer.MAX_VALUE) {
            weightAdjustment = 0;
        }
        TypefaceCacheKey cacheKey = new TypefaceCacheKey(typeface, s, weightAdjustment);

        LruStore cache = TypefaceCache.cache;
        Typeface resolved = (Typeface) cache.get(cacheKey);
        if (resolved == null) {
            // The shared Paint is created on the first cache miss and reused for every later
            // resolution.
            Paint sharedPaint = TypefaceCache.paint;
            if (sharedPaint == null) {
                Paint newPaint = new Paint();
                TypefaceCache.paint = newPaint;
                sharedPaint = newPaint;
            }
            String variationSettings = s;
            // Only a non-zero adjustment rewrites the settings. With zero, s is passed through
            // unchanged, and the same happens when parsing returns null.
            if (weightAdjustment != 0) {
                FontVariationAxis[] fontVariationSettings;
                if (TextUtils.isEmpty(s)) {
                    fontVariationSettings = new FontVariationAxis[0];
                } else {
                    fontVariationSettings = FontVariationAxis.fromFontVariationSettings(s);
                }
                if (fontVariationSettings != null) {
                    boolean foundWght = false;
                    int i = 0;
                    while (true) {
                        if (i >= fontVariationSettings.length) {
                            break;
                        }
                        FontVariationAxis fontVariationAxis = fontVariationSettings[i];
                        if ("wght".equals(fontVariationAxis.getTag())) {
                            // Each existing wght value is shifted by the adjustment and clamped to
                            // 1..1000. For example, 500 with +300 becomes 800, and 900 with +300
                            // becomes 1000.
                            float style = fontVariationAxis.getStyleValue() + ((float) weightAdjustment);
                            fontVariationSettings[i] = new FontVariationAxis("wght", style < 1.0f ? 1.0f : style > 1000.0f ? 1000.0f : style);
                            foundWght = true;
                        }
                        i++;
                    }
                    if (!foundWght) { // Add new wght axis if not found
                        FontVariationAxis[] newFontVariationSettings = new FontVariationAxis[fontVariationSettings.length + 1];
                        System.arraycopy(fontVariationSettings, 0, newFontVariationSettings, 0, fontVariationSettings.length);
                        // A missing wght axis starts from 400, so an adjustment of 300 appends
                        // wght 700.
                        float weight = 400.0f + weightAdjustment;
                        newFontVariationSettings[fontVariationSettings.length] = new FontVariationAxis("wght", weight < 1.0f ? 1.0f : weight > 1000.0f ? 1000.0f : weight);
                        fontVariationSettings = newFontVariationSettings;
                    }
                    variationSettings = FontVariationAxis.toFontVariationSettings(fontVariationSettings);
                }
            }
            // Reset first so that identical settings are applied again to the new typeface
            if (Objects.equals(sharedPaint.getFontVariationSettings(), variationSettings)) {
                sharedPaint.setFontVariationSettings(null);
            }
            sharedPaint.setTypeface(typeface);
            // When the settings are rejected nothing is cached, so the same key is resolved again
            // on the next call.
            if (sharedPaint.setFontVariationSettings(variationSettings)) {
                resolved = sharedPaint.getTypeface();
                cache.put(cacheKey, resolved);
            } else {
                resolved = null;
            }
        }
        // On failure no state changes. On success, the typeface is recorded before the consumer is
        // notified, and appliedSettings keeps the original s rather than the adjusted string.
        if (resolved == null) {
            return false;
        }
        this.appliedTypeface = resolved;
        this.onTypefaceApplied.accept(resolved);
        this.appliedSettings = s;

        return true;
    }
}
