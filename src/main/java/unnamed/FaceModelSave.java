/*
 * Turns an admin-selected picture into a face merge model. The picture's url and description
 * become the model's modelUrl and info, and every model saved here gets the same fixed sort order.
 * save is then called with the given callback object.
 */
package unnamed;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.utils.BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x3x1x2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The admin dialog's face button for a picture: saves it as a face merge model (moved from ThunkLambda, case 9). */
public final class FaceModelSave implements Function0 {
    public final Object target;

    public FaceModelSave(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        BmobObject object = (BmobObject) this.target;
        final FaceMergeModel faceMergeModel = new FaceMergeModel();
        // The target must be an HmPic; any other BmobObject fails this cast.
        HmPic pic = (HmPic) object;
        faceMergeModel.modelUrl = pic.url;
        faceMergeModel.info = pic.description;
        faceMergeModel.sortOrder = -3000;
        faceMergeModel.save(new BizAdminDialogShowDeleteBmobObjectDialogClosure1x1x1x3x1x2());
        return Unit.INSTANCE;
    }
}
