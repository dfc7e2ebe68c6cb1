/*
 * Base for loaders that open a content Uri through a ContentResolver and hand the result to a
 * DataCallback. loadData calls the subclass's openData, keeps the opened object in data and passes
 * it to onDataReady. A FileNotFoundException is passed to onLoadFailed instead. cleanup later
 * closes the kept object through the subclass's close. cancel does nothing, and the reported
 * source is always LOCAL.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher
 implements AssetResult {
    /**
     * Stays null until openData succeeds, so cleanup has nothing to close after a failed load.
     */
    public Object data;
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final boolean closeOnCleanup;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean closeOnCleanup) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.closeOnCleanup = closeOnCleanup;
    }

    public abstract Object openData(ContentResolver resolver, Uri uri) throws FileNotFoundException;

    public abstract void close(Object data) throws IOException;

    @Override
    public final void loadData(LoadPriority priority, DataCallback callback) {
        try {
            Object opened;
            Object object = opened = this.openData(this.contentResolver, this.uri);
            // Stored before the callback runs so that cleanup can close the object no matter what
            // the callback does with it.
            this.data = opened;
            callback.onDataReady(object);
        }
        catch (FileNotFoundException fileNotFoundException) {
            Log.isLoggable((String)"LocalUriFetcher", (int)3);
            callback.onLoadFailed((Exception)fileNotFoundException);
        }
    }

    @Override
    public final void cleanup() {
        Object object = this.data;
        if (object != null) {
            try {
                // An IOException while closing is swallowed, so cleanup never throws.
                this.close(object);
            }
            catch (IOException iOException) {}
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
