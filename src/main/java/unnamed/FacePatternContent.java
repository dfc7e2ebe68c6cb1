package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.fp.FacePatternActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of FacePatternActivity: draws FacePatternScreen for the activity. */
public final class FacePatternContent implements Function2<Composer, Integer, Unit> {
    public final FacePatternActivity activity;
    public final int kind;

    public FacePatternContent(FacePatternActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FacePatternScreenKt.FacePatternScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
