/*
 * Feeds a ByteBuffer to Android media readers and builds fetchers; its int kind is read only by
 * toString. Both source setters wrap the given buffer in a new ByteBufferDataSource and pass it to
 * MediaExtractor or MediaMetadataRetriever. createFetcher asks the registry for an
 * ImageSource-to-InputStream loader and wraps it in a ResourceLoader.
 */
package unnamed;

import android.app.Application;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MediaSourceLoader implements MediaSourceFactory, MediaSourceBinder, Keyed {
    public final int kind;

    public MediaSourceLoader(int i5) {
        this.kind = i5;
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object data) throws IOException {
        // data must be a ByteBuffer, or the cast throws ClassCastException.
        ByteBuffer buffer = (ByteBuffer) data;
        extractor.setDataSource(new ByteBufferDataSource(buffer));
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object data) {
        ByteBuffer buffer = (ByteBuffer) data;
        retriever.setDataSource(new ByteBufferDataSource(buffer));
    }

    @Override
    public Fetcher createFetcher(Registry registry) {
        return new ResourceLoader(registry.build(ImageSource.class, InputStream.class), 1);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // For kind 2 the hash code is printed in base 16, so 255 gives ff and a negative
                // value keeps its minus sign.
                int hashCode = hashCode();
                Checks.checkRadix(16);
                String number = Integer.toString(hashCode, 16);
                return Strings.concat("CreationExtras.Key@", number, "<", SupportClient.forClass(Application.class).getName(), ">");
            // Every other kind falls back to Object.toString.
            default:
                return super.toString();
        }
    }
}
