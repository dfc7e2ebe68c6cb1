/*
 * Has two roles. A static helper starts WebActivity with a URL plus optional title, cover, abs and
 * ext strings. As a MediaSourceBinder, it passes a ParcelFileDescriptor's file descriptor to a
 * MediaExtractor or a MediaMetadataRetriever.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.telnovan.huangmei.ui.web.WebActivity;

import java.io.IOException;

public final class WebLauncher implements MediaSourceBinder {

    public static WebLauncher instance;

    public WebLauncher() {
    }

    public static void openWebPage(
            final Context context,
            final String url,
            final String title,
            final String cover,
            final String abs,
            final String ext,
            final int flags
    ) {
        final String finalUrl = url;
        // Each flag bit sets one field to "": 0x4 the title, 0x8 the cover, 0x10 abs and 0x40 ext,
        // while the url is never masked. Flags 0x14 empty the title and abs but keep the cover and
        // ext.
        final String finalTitle = (flags & 0x4) != 0 ? "" : title;
        final String finalCover = (flags & 0x8) != 0 ? "" : cover;
        final String finalAbs = (flags & 0x10) != 0 ? "" : abs;
        final String finalExt = (flags & 0x40) != 0 ? "" : ext;

        // A null context makes the call do nothing.
        if (context != null) {
            final var intent = new Intent(context, WebActivity.class);
            intent.putExtra("web_url", finalUrl);
            // Only the title falls back to "" when null; the other extras are put as given, null
            // included.
            intent.putExtra("web_title", finalTitle != null ? finalTitle : "");
            intent.putExtra("web_cover", finalCover);
            intent.putExtra("web_abs", finalAbs);
            intent.putExtra("web_ext", finalExt);
            context.startActivity(intent);
        }
    }

    @Override
    public void bindExtractor(final MediaExtractor extractor, final Object mediaSource) throws IOException {
        // mediaSource must be a ParcelFileDescriptor, and neither binding method closes it.
        extractor.setDataSource(((ParcelFileDescriptor) mediaSource).getFileDescriptor());
    }

    @Override
    public void bindRetriever(final MediaMetadataRetriever retriever, final Object mediaSource) {
        retriever.setDataSource(((ParcelFileDescriptor) mediaSource).getFileDescriptor());
    }
}
