/*
 * Reads a file bundled in the app's assets as a data source. open strips a leading
 * "/android_asset/" or "/" from the URI path, opens the asset, skips to the requested position and
 * works out how many bytes may be read. read then draws from that stream and counts the remaining
 * bytes down. close releases the stream and reports the end of the transfer only if open had
 * succeeded. Calls run open, then read, then close, all sharing the stream, the remaining count
 * and the opened flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assets;
    /**
     * A value of -1 means the length is unknown, so read goes on until the stream itself ends.
     */
    public long bytesRemaining;
    public boolean opened;
    public InputStream stream;
    public Uri uri;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public long open(DataSpec dataSpec) {
        try {
            Uri uri = dataSpec.uri;
            long position = dataSpec.position;
            this.uri = uri;
            String path = uri.getPath();
            // Throws a NullPointerException here when the URI has no path, before any asset is
            // opened.
            path.getClass();
            if (path.startsWith("/android_asset/")) {
                // Drops the 15 characters of "/android_asset/", so "/android_asset/clip.mp4"
                // becomes "clip.mp4".
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            prepareTransfer();
            InputStream open = this.assets.open(path, 1);
            this.stream = open;
            // If fewer bytes than the requested position could be skipped, open fails rather than
            // reading from the wrong offset.
            if (open.skip(position) < position) {
                throw new DataSourceException(null, 2008);
            }
            long length = dataSpec.length;
            if (length != -1) {
                this.bytesRemaining = length;
            } else {
                long available = this.stream.available();
                this.bytesRemaining = available;
                // An available() result of Integer.MAX_VALUE is treated as an unknown length.
                if (available == 2147483647L) {
                    this.bytesRemaining = -1L;
                }
            }
        } catch (DataSourceException e) {
            // Passes this class's own exceptions through unchanged; any other IO error gets code
            // 2005 when the asset is missing and 2000 otherwise.
            throw e;
        } catch (IOException e) {
            throw new DataSourceException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }
        // Set only after every step has succeeded, so close reports a transfer end only for a
        // source that really opened.
        this.opened = true;
        notifyTransferStart(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // A zero-length request returns 0 even when no data is left.
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            return -1;
        }
        try {
            long remaining = this.bytesRemaining;
            if (remaining != -1) {
                // Clamps the request to what remains: with 100 bytes left and 4096 asked for, at
                // most 100 are read; the cast cannot overflow because the result is at most
                // length.
                length = (int) Math.min(remaining, length);
            }
            int read = this.stream.read(buffer, offset, length);
            if (read == -1) {
                return -1;
            }
            long bytesLeft = this.bytesRemaining;
            if (bytesLeft != -1) {
                this.bytesRemaining = bytesLeft - read;
            }
            notifyBytesTransferred(read);
            return read;
        } catch (IOException e) {
            throw new DataSourceException(e, 2000);
        }
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public void close() {
        // The stream and the flag are reset in finally, so the source can be opened again even
        // when closing the stream throws.
        this.uri = null;
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new DataSourceException(e, 2000);
        } finally {
            this.stream = null;
            if (this.opened) {
                this.opened = false;
                notifyTransferEnd();
            }
        }
    }
}
