/*
 * Picks one of six mappings by kind and applies it to the stored target and the input: two
 * cache-entry filters, an error handler for a media session service, a keyed lookup, and two
 * bitmap resizers.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.session.MediaSessionService;

public final class ResultMapper2 implements ValueMapper {
    public final int kind;
    public final Object target;

    public ResultMapper2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                FlaggedRequest request = (FlaggedRequest) this.target;
                CachedEntry entry = (CachedEntry) obj;
                if (entry != null) {
                    // An entry is dropped only when the request has bit 0x800 set and the entry's
                    // policy is flagged; a null entry stays null.
                    return ((request.flags & 0x800) == 0 || !PolicyChecks.isFlagged(entry.policy)) ? entry : null;
                }
                return null;
            case 1:
                MediaSessionService mediaSessionService = (MediaSessionService) this.target;
                Throwable error = (Throwable) obj;
                int i = MediaSessionService.i;
                // Passes the error to the service, then always yields Boolean.FALSE.
                mediaSessionService.h(error);
                return Boolean.FALSE;
            case 2:
                FlaggedOptions options = (FlaggedOptions) this.target;
                CachedEntry entry2 = (CachedEntry) obj;
                if (entry2 != null) {
                    // Same rule as above, with bit 0x400 taken from the options.
                    return ((options.flags & 0x400) == 0 || !PolicyChecks.isFlagged(entry2.policy)) ? entry2 : null;
                }
                return null;
            case 3:
                return ((LookupTable) ((KeyedStore) ((Holder) this.target).inner).store).get(obj);
            case 4:
                SizeFilter filter = (SizeFilter) this.target;
                Bitmap bitmap = (Bitmap) obj;
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                IntRangeSet excluded = (IntRangeSet) filter.excludedSizes;
                // Sides change only when the larger side is excluded, and then each excluded side
                // shrinks by 1; e.g. 512×300 with only 512 excluded becomes 511×300. The new size
                // is not checked again.
                if (excluded.contains(Math.max(height, width))) {
                    if (excluded.contains(height)) {
                        height--;
                    }
                    if (excluded.contains(width)) {
                        width--;
                    }
                    bitmap = BitmapUtils.normalize(Bitmap.createScaledBitmap(bitmap, width, height, true));
                }
                return bitmap;
            default:
                ScaleLimit limit = (ScaleLimit) this.target;
                Bitmap bitmap2 = (Bitmap) obj;
                if (bitmap2.getWidth() > limit.count || bitmap2.getHeight() > limit.count) {
                    int width2 = bitmap2.getWidth();
                    int height2 = bitmap2.getHeight();
                    // Scales the bitmap to fit a square with sides of count, keeping its aspect;
                    // e.g. count 1000 and 4000×2000 give scale min(0.25, 0.5) = 0.25 and a
                    // 1000×500 result. The int casts truncate.
                    float scale = Math.min((float) limit.count / (float) width2, (float) limit.count / (float) height2);
                    bitmap2 = Bitmap.createScaledBitmap(bitmap2, (int) (width2 * scale), (int) (height2 * scale), true);
                }
                return BitmapUtils.normalize(bitmap2);
        }
    }
}
