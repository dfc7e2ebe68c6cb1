/*
 * Declares resizing a resource handle to a target width and height.
 */
package unnamed;

import android.content.Context;

public interface ImageResizer extends ResizerBase {

    ResourceHandle resize(
            Context context, ResourceHandle resource, int outWidth, int outHeight);
}
