/*
 * Receives the edited picture and starts its update, giving the callback the captured activity and
 * the picture.
 */
package unnamed;

import android.app.Activity;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.utils.BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x1x1x1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The admin dialog's 确定 for a picture: uploads the picture with the edited fields (moved from SwitchFunction, case 18). */
public final class PicDetailUpdate implements Function1 {
    public final Object captured;

    public PicDetailUpdate(Object captured) {
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        // captured must be an Activity and arg an HmPic, or the casts throw ClassCastException.
        Activity activity = (Activity) captured;
        HmPic pic = (HmPic) arg;
        // Throws NullPointerException on a null picture before any upload starts.
        pic.getClass();
        pic.update(new BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x1x1x1(activity, pic));
        return unit;
    }
}
