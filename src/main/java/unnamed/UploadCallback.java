/*
 * Function1 callback that reports the album save result to the user with one short toast.
 */
package unnamed;

import android.widget.Toast;

import com.telnovan.huangmei.ui.image.ImagePublishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The publish screen's answer to saving the picked picture to the album (type 5): a toast either way. */
public final class UploadCallback implements Function1<Boolean, Unit> {
    public final ImagePublishActivity activity;
    public final int type;

    public UploadCallback(ImagePublishActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Unit invoke(Boolean saved) {
        // saved is unboxed here, so it must not be null; true picks the first message and false
        // the second.
        Toast.makeText(activity, saved ? "\u4fdd\u5b58\u6210\u529f" : "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
