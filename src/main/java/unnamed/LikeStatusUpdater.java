/*
 * Handles a like toggle in the picture pager. With no current user it starts login and resets
 * isLiked to false. Otherwise it sets isLiked to the requested value and passes a toggle closure
 * for the current picture and user to ContextRunner.launch in the view model's scope.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.image.PicPager2Activity;
import com.telnovan.huangmei.ui.image.PicViewModelToggleLikeClosure;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LikeStatusUpdater implements Function1 {
    public final Object receiver;

    public LikeStatusUpdater(Object receiver) {
        this.receiver = receiver;
    }

    public final void invoke(boolean liked) {
        User currentUser = ((PicPager2Activity) this.receiver).currentUser;
        PicPager2Activity picPager2Activity = (PicPager2Activity) this.receiver;
        if (currentUser == null) {
            picPager2Activity.startLoginActivity(false);
            picPager2Activity.isLiked.setValue(Boolean.FALSE);
            return;
        }
        picPager2Activity.isLiked.setValue(liked);
        PicPagerViewModel picViewModel = (PicPagerViewModel) picPager2Activity.viewModel$delegate.getValue();
        // images.get throws if currentIndex is outside the list, and a null element fails at
        // getClass.
        Object obj = picPager2Activity.images.get(picPager2Activity.currentIndex);
        obj.getClass();
        HmPic picture = (HmPic) obj;
        picViewModel.getClass();
        ContextRunner.launch(ViewModelKt.getViewModelScope(picViewModel), null, null, new PicViewModelToggleLikeClosure(liked, picture, currentUser, picViewModel), 3);
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException; otherwise the call returns Unit.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
