package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.opera.SimpleLyricActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of SimpleLyricActivity: renders SimpleLyricScreen.LyricScreen for the activity. */
public final class LyricContent implements Function2<Composer, Integer, Unit> {
    public final SimpleLyricActivity activity;
    public final int mode;

    public LyricContent(SimpleLyricActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The low two bits equal to 2 mean nothing changed, so the group may be skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SimpleLyricScreen.LyricScreen(this.activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
