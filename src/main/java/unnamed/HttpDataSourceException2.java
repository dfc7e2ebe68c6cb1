/*
 * Carries a loading failure as an IOException, keeping the request spec, the URI after redirects,
 * the response headers and a loaded-byte count next to the cause, which goes to the superclass;
 * the one constructor sets them all.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Wraps a failure while loading data, together with the request and response details.
 */
public final class HttpDataSourceException2 extends IOException {
    public final DataSpec2 dataSpec;
    public final Uri uriAfterRedirects;
    public final Map<String, List<String>> responseHeaders;
    public final long bytesLoaded;

    public HttpDataSourceException2(DataSpec2 dataSpec, Uri uriAfterRedirects, Map<String, List<String>> responseHeaders, long bytesLoaded, Throwable cause) {
        super(cause);
        this.dataSpec = dataSpec;
        this.uriAfterRedirects = uriAfterRedirects;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
