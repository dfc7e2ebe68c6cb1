package unnamed;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.image.PicPager2Activity;
import com.telnovan.huangmei.ui.image.PicViewModelToggleLikeClosure;

/**
 * Function reference bound to an activity's updateLikeStatus, taking one boolean.
 */
public final class LikeStatusUpdater extends l62 implements x52 {
    public LikeStatusUpdater(Object obj) {
        super(1, obj, PicPager2Activity.class, "updateLikeStatus", "updateLikeStatus(Z)V", 0);
    }

    public final void invoke(boolean liked) {
        User currentUser = ((PicPager2Activity) this.receiver).currentUser;
        PicPager2Activity picPager2Activity = (PicPager2Activity) this.receiver;
        // Without a user the like is not sent, login is requested and the shown state is reset to
        // not liked.
        if (currentUser == null) {
            picPager2Activity.onLoginRequired(false);
            picPager2Activity.isLiked.setValue(Boolean.FALSE);
            return;
        }
        // The UI is updated first; the toggle request below runs afterwards on the view model's
        // scope.
        picPager2Activity.isLiked.setValue(liked);
        ImageViewModel picViewModel = (ImageViewModel) picPager2Activity.viewModel.getValue();
        // Uses the image at the current index, which must be a valid index into images.
        Object obj = picPager2Activity.images.get(picPager2Activity.currentIndex);
        obj.getClass();
        HmPic picture = (HmPic) obj;
        picViewModel.getClass();
        ContextRunner.launch(ComposerHelper.scopeOf(picViewModel), null, null, new PicViewModelToggleLikeClosure(liked, picture, currentUser, picViewModel, null), 3);
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return sk6.a;
    }
}
