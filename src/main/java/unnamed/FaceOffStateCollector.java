/*
 * Collects Boolean flow values for FaceOffActivity; index selects the behavior. Index 0 handles
 * the end of loading: it publishes the view model's results to selectedFilter and may preview the
 * first one. Any other index mirrors the upload flag into uploadingState and notifies the activity
 * when uploading stops.
 */
package unnamed;

import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FaceOffStateCollector implements FlowCollector<Boolean> {
    public final int index;
    public final FaceOffActivity activity;

    public FaceOffStateCollector(FaceOffActivity faceOffActivity, int index) {
        this.index = index;
        this.activity = faceOffActivity;
    }

    @Override
    public final Object emit(Boolean obj, Continuation<? super Unit> continuation) {
        boolean booleanValue = obj.booleanValue();
        Unit unit = Unit.INSTANCE;
        FaceOffActivity faceOffActivity = this.activity;
        switch (this.index) {
            case 0:
                // A true value turns loading on only when the view model's status is 1; otherwise
                // it is ignored.
                if (booleanValue) {
                    if (faceOffActivity.getViewModel().status == 1) {
                        faceOffActivity.loadingState.setValue(Boolean.TRUE);
                    }
                } else {
                    faceOffActivity.loadingState.setValue(Boolean.FALSE);
                    // toList takes a snapshot, so selectedFilter holds a separate list from the
                    // view model's results.
                    List list = CollectionsKt.toList(faceOffActivity.getViewModel().results);
                    faceOffActivity.selectedFilter.setValue(list);
                    int size = faceOffActivity.getViewModel().results.size();
                    faceOffActivity.getViewModel();
                    // The first result's image loads only for 1 to 20 results. For example, 0 or
                    // 21 results load nothing.
                    if (size <= 20 && faceOffActivity.getViewModel().results.size() > 0) {
                        faceOffActivity.loadImage(((FaceMergeModel) faceOffActivity.getViewModel().results.get(0)).modelUrl);
                    }
                }
                return unit;
            default:
                faceOffActivity.uploadingState.setValue(Boolean.valueOf(booleanValue));
                if (!booleanValue) {
                    // onUploadStopped runs only on false, after uploadingState has already been
                    // updated.
                    faceOffActivity.onUploadStopped();
                }
                return unit;
        }
    }
}
