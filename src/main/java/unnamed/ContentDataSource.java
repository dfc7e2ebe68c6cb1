/*
 * Reads bytes from a content-resolver URI through an AssetFileDescriptor and a FileInputStream
 * opened on it. open normalizes the URI, opens the descriptor, skips to the requested position and
 * sets bytesRemaining from the asset length, the channel size or the requested length. read serves
 * bytes and counts bytesRemaining down, and close releases the stream and then the descriptor. The
 * base hooks are called in order: r before opening, s after a successful open, n with each read
 * count, and q in close only when opened is set. IO failures surface as DataSourceException codes:
 * 2000 general, 2005 file not found, 2008 position out of range.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

public final class ContentDataSource extends BaseDataSource {
    /**
     * -1 means unknown; 0 makes read return -1.
     */
    public long bytesRemaining;
    public final ContentResolver resolver;
    public AssetFileDescriptor assetFileDescriptor;
    public FileInputStream inputStream;
    public boolean opened;
    public Uri uri;

    public ContentDataSource(Context context) {
        super(false);
        this.resolver = context.getContentResolver();
    }

    @Override
    public final void close() throws DataSourceException {
        this.uri = null;
        try {
            FileInputStream stream = this.inputStream;
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            throw new DataSourceException(e, 2000);
        } finally {
            this.inputStream = null;
            try {
                AssetFileDescriptor descriptor = this.assetFileDescriptor;
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (IOException e) {
                throw new DataSourceException(e, 2000);
            } finally {
                this.assetFileDescriptor = null;
                if (this.opened) {
                    this.opened = false;
                    this.q();
                }
            }
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws DataSourceException {
        long length;
        long bytesLeft;
        try {
            Uri requestedUri = dataSpec.uri;
            length = dataSpec.length;
            long position = dataSpec.position;
            Uri uri = requestedUri.normalizeScheme();
            this.uri = uri;
            this.r();
            boolean isContentUri = Objects.equals(uri.getScheme(), "content");
            ContentResolver resolver = this.resolver;
            AssetFileDescriptor descriptor;
            // content URIs are opened as a typed descriptor with an extra accepting the original
            // media format; other schemes open read-only.
            if (isContentUri) {
                Bundle extras = new Bundle();
                extras.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
                descriptor = resolver.openTypedAssetFileDescriptor(uri, "*/*", extras);
            } else {
                descriptor = resolver.openAssetFileDescriptor(uri, "r");
            }
            this.assetFileDescriptor = descriptor;
            if (descriptor == null) {
                throw new DataSourceException(new IOException("Could not open file descriptor for: " + uri), 2000);
            }

            long assetLength = descriptor.getLength();
            FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor());
            this.inputStream = stream;
            if (assetLength != -1L && position > assetLength) {
                throw new DataSourceException((IOException) null, 2008);
            }

            long startOffset = descriptor.getStartOffset();
            // skip counts from the start of the underlying file, so the descriptor's start offset
            // is added and then removed. Example: start offset 100 and position 50 skip 150; a
            // full skip yields 50, which matches position.
            long skipped = stream.skip(startOffset + position) - startOffset;
            if (skipped != position) {
                throw new DataSourceException((IOException) null, 2008);
            }

            // Without an asset length, the remaining bytes come from the file channel's size minus
            // its current position.
            if (assetLength == -1L) {
                FileChannel channel = stream.getChannel();
                long channelSize = channel.size();
                if (channelSize == 0L) {
                    // A zero channel size means the remaining length is unknown.
                    this.bytesRemaining = -1L;
                    bytesLeft = -1L;
                } else {
                    bytesLeft = channelSize - channel.position();
                    this.bytesRemaining = bytesLeft;
                    if (bytesLeft < 0L) {
                        throw new DataSourceException((IOException) null, 2008);
                    }
                }
            } else {
                bytesLeft = assetLength - skipped;
                this.bytesRemaining = bytesLeft;
                if (bytesLeft < 0L) {
                    throw new DataSourceException((IOException) null, 2008);
                }
            }
        } catch (DataSourceException e) {
            throw e;
        } catch (IOException e) {
            // FileNotFoundException maps to code 2005; any other IOException maps to 2000.
            throw new DataSourceException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }

        // A requested length caps the remaining count. Example: 1000 bytes left and length 300
        // gives 300; an unknown remainder also gives 300.
        if (length != -1L) {
            this.bytesRemaining = bytesLeft == -1L ? length : Math.min(bytesLeft, length);
        }

        this.opened = true;
        this.s(dataSpec);
        if (length != -1L) {
            return length;
        }

        // May return -1 when neither the request nor the file gives a length.
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws DataSourceException {
        if (length == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0L) {
            return -1;
        }
        int bytesRead;
        try {
            // The int cast is exact because the value never exceeds length.
            int bytesToRead = remaining != -1L ? (int) Math.min(remaining, (long) length) : length;
            FileInputStream stream = this.inputStream;
            String unusedName = TrackTypeNames.a;
            bytesRead = stream.read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new DataSourceException(e, 2000);
        }
        if (bytesRead == -1) {
            return -1;
        }
        long left = this.bytesRemaining;
        // An unknown remainder stays -1 instead of going negative.
        if (left != -1L) {
            this.bytesRemaining = left - (long) bytesRead;
        }

        this.n(bytesRead);
        return bytesRead;
    }
}
