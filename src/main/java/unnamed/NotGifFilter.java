/*
 * Tells the image compressor which picked files to compress: any non-empty path that does not end
 * in .gif.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

import top.zibin.luban.CompressionPredicate;

/** Compresses every picked image except GIFs (an empty path is not compressed either). */
public final class NotGifFilter implements CompressionPredicate {

    @Override
    public final boolean apply(String path) {
        // Lowercasing with Locale.ROOT makes "A.GIF" match too, whatever the device language.
        return !TextUtils.isEmpty(path) && !path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
