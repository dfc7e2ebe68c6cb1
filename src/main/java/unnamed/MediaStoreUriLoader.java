/*
 * Loader for media-store Uris. It turns a Uri and a target size into load data keyed by that Uri.
 * The load data carries a MediaStoreFetcher, which receives both wrapped fetchers, the size, the
 * options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoader implements Fetcher {
    public final Context context;
    public final Fetcher uriLoader;
    public final Fetcher fileLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, Fetcher fetcher, Fetcher fetcher2, Class cls) {
        // Keeps the application context rather than the context passed in.
        this.context = context.getApplicationContext();
        this.uriLoader = fetcher;
        this.fileLoader = fetcher2;
        this.dataClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepts a Uri only on API 29 or newer. On older devices this loader never handles any
        // Uri.
        return Build.VERSION.SDK_INT >= 29 && UriUtils.isMediaStoreUri((Uri) obj);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        return new LoadData(new UriKey(uri), new MediaStoreFetcher(this.context, this.uriLoader, this.fileLoader, uri, width, height, options, this.dataClass));
    }
}
