package unnamed;

import androidx.palette.graphics.Palette;

import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The palette of the face-off screen's big picture, once it is loaded, colours the screen. */
public final class FaceOffLoadCallback implements Function1<Palette, Unit> {
    public final FaceOffActivity activity;
    public final int index;

    public FaceOffLoadCallback(FaceOffActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Unit invoke(Palette palette) {
        FaceOffActivity.applyPalette(this.activity, palette);
        return Unit.INSTANCE;
    }
}
