/*
 * Loads the conversion data ahead of use: first the character table, then the
 * simplified-to-traditional and traditional-to-simplified phrase tables.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

/**
 * The body of the "ChineseConverter-Preload" thread that ChineseConverterPreload starts (in the
 * decompiled code a case of a merged Runnable group that is not in the source): loads the
 * character table and both phrase tables, so the first conversion on screen does not wait for
 * them.
 */
public final class ConverterPreloadTask implements Runnable {
    @Override
    public final void run() {
        try {
            AppLanguageSwitcher.loadConversionTable();
        } catch (IOException e) {
            Log.e("ChineseConverter", "preload failed", e);
        }
        // getInstance caches each converter, so later conversions reuse these instances.
        ChinesePhraseConverter.getInstance(0);
        ChinesePhraseConverter.getInstance(1);
    }
}
