package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.fp.FacePatternListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of FacePatternListActivity: draws FacePatternListScreen for the activity. */
public final class FacePatternListContent implements Function2<Composer, Integer, Unit> {
    public final FacePatternListActivity activity;
    public final int kind;

    public FacePatternListContent(FacePatternListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FacePatternListScreenKt.FacePatternListScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
