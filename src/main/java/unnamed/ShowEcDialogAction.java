/*
 * Bound-method callback that runs showEcDialog on its PicPager2Activity receiver and returns
 * sk6.a.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.ui.image.PicPager2Activity;

public final class ShowEcDialogAction extends l62 implements w52 {
    public ShowEcDialogAction(Object obj) {
        super(0, obj, PicPager2Activity.class, "showEcDialog", "showEcDialog()V", 0);
    }

    public final void showEcDialog() {
        PicPager2Activity picPager2Activity = (PicPager2Activity) this.receiver;
        int state = PicPager2Activity.INITIAL_STATE;
        // The image at currentIndex in images supplies the objectId given to EcDialogHelper.show,
        // so currentIndex must be a valid index.
        EcDialogHelper.show(picPager2Activity, 1, ((HmPic) picPager2Activity.images.get(picPager2Activity.currentIndex)).getObjectId(), 4);
    }

    @Override
    public Object invoke() {
        showEcDialog();
        return sk6.a;
    }
}
