/*
 * Returns false from ImageDecoder's partial-image callback, so an incomplete decode throws rather
 * than yielding a partial image.
 */
package unnamed;

import android.graphics.ImageDecoder;

public class IgnoringPartialImageListener implements ImageDecoder.OnPartialImageListener {
    public IgnoringPartialImageListener(PartialImageSource source) {
    }

    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
