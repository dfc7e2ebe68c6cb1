/*
 * Image-load target that keeps the delivered Bitmap and posts message code 1, carrying itself, to
 * the supplied Handler. Clearing the load drops the bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class BitmapTargetHandler extends TargetBase {
    public final Handler handler;
    public final int what;
    public final long delayMillis;
    public Bitmap bitmap;

    public BitmapTargetHandler(int i, long l, Handler handler) {
        this.handler = handler;
        this.what = i;
        this.delayMillis = l;
    }

    @Override
    public final void onResourceReady(Object obj, ItemPredicate transition) {
        this.bitmap = (Bitmap) obj;
        Handler handler = this.handler;
        // sendMessageAtTime takes an absolute uptime, so delayMillis serves as the delivery
        // timestamp. The message's obj is this target, which lets the receiver read bitmap.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.delayMillis);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.bitmap = null;
    }
}
