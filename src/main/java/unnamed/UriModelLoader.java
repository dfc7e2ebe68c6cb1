/*
 * Model loader for Android Uris with the file, content or android.resource scheme. canHandle
 * checks the scheme, and resolve pairs a UriKey with a fetcher picked by the configured mode.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements Fetcher {
    /**
     * Schemes are matched exactly and case-sensitively, and a Uri with no scheme yields null,
     * which is not in the set.
     */
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "content", "android.resource")));
    public final UriLoaderConfig params;

    public UriModelLoader(final UriLoaderConfig params) {
        this.params = params;
    }

    @Override
    public final boolean canHandle(final Object model) {
        // The model must be a Uri, or a ClassCastException is thrown.
        return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
    }

    @Override
    public final LoadEntry resolve(final Object model, final int width, final int height, final ad4 options) {
        final var uri = (Uri) model;
        final var key = new UriKey(uri);
        final UriLoaderConfig params = this.params;
        final UriDataFetcher fetcher;
        // Modes 0 and 1 both build a DescriptorUriFetcher that differs only in its last argument,
        // and any other mode uses a StreamUriFetcher; width, height and options do not affect the
        // choice.
        switch (params.mode) {
            case 0:
                fetcher = new DescriptorUriFetcher(params.contentResolver, uri, params.assetMode, 0);
                break;
            case 1:
                fetcher = new DescriptorUriFetcher(params.contentResolver, uri, params.assetMode, 1);
                break;
            default: {
                final Object shared = StreamUriFetcher.SHARED_STATE;
                fetcher = new StreamUriFetcher(params.contentResolver, uri, params.assetMode);
                break;
            }
        }
        return new LoadEntry(key, fetcher);
    }
}
