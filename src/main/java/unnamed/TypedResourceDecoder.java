/*
 * One decoder class whose kind field picks one of three behaviours, with the payload typed to
 * match. Kind 0 decodes a ByteBuffer and kind 1 a ParcelFileDescriptor, both through the
 * BitmapSampler payload. Any other kind wraps an existing bitmap using the BitmapPool payload.
 * canDecode rejects only certain kind 1 files.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class TypedResourceDecoder implements SourceDecoder {
    public final int kind;
    public final Object payload;

    public TypedResourceDecoder(Object payload, int i) {
        this.kind = i;
        this.payload = payload;
    }

    @Override
    public final boolean canDecode(Object obj, Options options) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // The manufacturer names are matched ignoring case, and the limit is 536870912
                // bytes (512 MiB). For example, a 600 MiB file is refused on a matching device but
                // accepted on any other. A fingerprint equal to robolectric refuses every file
                // regardless of size.
                ParcelFileDescriptor source = (ParcelFileDescriptor) obj;
                // large files are refused on HUAWEI/HONOR devices and under Robolectric
                String manufacturer = Build.MANUFACTURER;
                return ((!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer))
                        || source.getStatSize() <= 536870912L) && !"robolectric".equals(Build.FINGERPRINT);
        }
        return true;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, Options options) throws IOException {
        switch (this.kind) {
            case 0: {
                ByteBuffer source = (ByteBuffer) obj;
                BitmapSampler sampler = (BitmapSampler) this.payload;
                Registry registry = new Registry(27, source, sampler.pool, sampler.buffers, false);
                return sampler.decode(registry, i, i2, options, BitmapSampler.DEFAULT_CALLBACKS);
            }
            case 1: {
                ParcelFileDescriptor source = (ParcelFileDescriptor) obj;
                BitmapSampler sampler = (BitmapSampler) this.payload;
                Registry registry = new Registry(source, sampler.pool, sampler.buffers);
                return sampler.decode(registry, i, i2, options, BitmapSampler.DEFAULT_CALLBACKS);
            }
            // Every kind other than 0 or 1 lands here, so the payload must be a BitmapPool and obj
            // a BitmapSource, or the casts throw.
            default: {
                Bitmap bitmap = ((BitmapSource) obj).getBitmap();
                return BitmapResources.wrap((BitmapPool) this.payload, bitmap);
            }
        }
    }
}
