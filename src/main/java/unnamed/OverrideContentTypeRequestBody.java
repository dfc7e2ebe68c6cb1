/*
 * Wraps a RequestBody so it reports a different media type while its length and bytes come
 * unchanged from the wrapped body, so the same payload is sent under a new Content-Type.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class OverrideContentTypeRequestBody extends RequestBody {
    public final MediaType overrideContentType;
    public final RequestBody delegate;

    public OverrideContentTypeRequestBody(RequestBody requestBody, MediaType mediaType) {
        this.delegate = requestBody;
        this.overrideContentType = mediaType;
    }

    @Override
    public final long contentLength() throws IOException {
        // OkHttp treats -1 as an unknown length, and the delegate's answer passes through as is.
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.overrideContentType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        this.delegate.writeTo(bufferedSink);
    }
}
