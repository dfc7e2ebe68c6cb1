/*
 * Data fetcher whose behaviour is chosen by tag. With tag 0, the data is treated as a File and its
 * contents are delivered as a ByteBuffer. With any other tag, the stored object is handed back
 * unchanged. Both modes report a local data source, and cleanup and cancel do nothing.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileLoader implements AssetResult {
    public final int tag;
    public final Object data;

    public ByteBufferFileLoader(Object data, int tag) {
        this.tag = tag;
        this.data = data;
    }

    @Override
    public final Class getDataClass() {
        switch (this.tag) {
            case 0:
                return ByteBuffer.class;
            default:
                // In pass-through mode the reported class is the runtime class of the stored
                // object, so data must not be null here.
                Object source = data;
                return source.getClass();
        }
    }

    @Override
    public final void cleanup() {
        int tag = this.tag;
    }

    @Override
    public final void loadData(LoadPriority priority, DataCallback callback) {
        int tag = this.tag;
        Object source = data;
        switch (tag) {
            case 0:
                try {
                    // The file is read in one call. A read failure goes to onLoadFailed instead of
                    // onDataReady, so the callback gets exactly one outcome.
                    callback.onDataReady(ByteBuffers.fromFile((File) source));
                    return;
                } catch (IOException e) {
                    Log.isLoggable("ByteBufferFileLoader", 3);
                    callback.onLoadFailed(e);
                    return;
                }
            default:
                callback.onDataReady(source);
                return;
        }
    }

    @Override
    public final void cancel() {
        int tag = this.tag;
    }

    @Override
    public final DataSourceKind getDataSource() {
        switch (this.tag) {
            case 0:
                return DataSourceKind.LOCAL;
            default:
                return DataSourceKind.LOCAL;
        }
    }

    private void reset() {
    }

    private void release() {
    }

    private void close() {
    }

    private void dispose() {
    }
}
