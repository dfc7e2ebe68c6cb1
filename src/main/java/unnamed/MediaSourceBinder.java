package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Points a media extractor or metadata retriever at a media source (a file descriptor ...). */
public interface MediaSourceBinder {
    void bindExtractor(MediaExtractor extractor, Object mediaSource) throws IOException;

    void bindRetriever(MediaMetadataRetriever retriever, Object mediaSource);
}
