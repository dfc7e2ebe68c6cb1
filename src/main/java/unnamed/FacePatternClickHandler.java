/*
 * Turns a click on a face pattern, opera or picture into navigation from activity.ctx. The
 * selector chooses both the action and the type that invoke casts its argument to. Selector 0
 * opens FacePatternActivity, 1 opens OperaActivity through SharedElementHelper, 2 shows one
 * picture with PicPagerLauncher, and any other value hands the picture to PicClickActions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnovan.huangmei.data.model.FacePattern;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.ui.fp.FacePatternActivity;
import com.telnovan.huangmei.ui.opera.OperaActivity;

import java.util.ArrayList;

public final class FacePatternClickHandler implements x52 {

    public final int selector; public final FacePatternActivity activity;

    public FacePatternClickHandler(FacePatternActivity activity, int selector) {
        this.selector = selector; this.activity = activity;
    }

    @Override public final Object invoke(Object arg) {
        // An argument of the wrong type for the selector throws ClassCastException.
        switch (selector) {
            case 0: return openFacePattern((FacePattern) arg);
            case 1: return openOpera((Opera) arg);
            case 2: return viewPic((HmPic) arg);
            default: return handlePic((HmPic) arg);
        }
    }

    sk6 openFacePattern(FacePattern facePattern) {
        Context ctx = activity.ctx;
        Intent intent = new Intent(ctx, FacePatternActivity.class);
        intent.putExtra("face_pattern", facePattern);
        ctx.startActivity(intent);
        return sk6.a;
    }

    sk6 openOpera(Opera opera) {
        BaseActivity ctx = activity.ctx;
        String objectId = opera.getObjectId();
        String avatar = opera.avatar;
        // Null or empty ids stop here, so OperaActivity never gets an empty opera_id; a toast is
        // shown instead.
        if (TextUtils.isEmpty(objectId)) {
            ToastUtil.showToast(ctx, "\u6253\u5f00\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", ComposableLayout.toastStyle(ctx));
        } else {
            Intent intent = new Intent(ctx, OperaActivity.class);
            intent.putExtra("opera_id", objectId);
            intent.putExtra("opera_avatar", avatar);
            View sharedView = null;
            // a shared element transition is only used when there is an avatar to animate
            if (!TextUtils.isEmpty(avatar)) {
                sharedView = SharedElementHelper.findSharedView(null);
            }
            // sharedView stays null when the avatar is null or empty.
            SharedElementHelper.startActivity(ctx, intent, sharedView);
        }
        return sk6.a;
    }

    sk6 viewPic(HmPic hmPic) {
        ArrayList<HmPic> pics = new ArrayList<>();
        pics.add(hmPic);
        // The list holds only this picture, so paging starts at index 0.
        PicPagerLauncher.start(activity.ctx, pics, 0, null, 28);
        return sk6.a;
    }

    sk6 handlePic(HmPic hmPic) { PicClickActions.onPicClick(activity, hmPic); return sk6.a;}
}
