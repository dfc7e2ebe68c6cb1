package unnamed;

import android.app.Activity;

import androidx.palette.graphics.Palette;

import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The palette of a face screen's big picture, once it is loaded, colours the screen: index 1 is the
 * face-any screen (the palette role of DispatchingCallback, kind 1), any other the face-off screen.
 */
public final class FaceOffLoadCallback implements Function1<Palette, Unit> {
    public final Activity activity;
    public final int index;

    public FaceOffLoadCallback(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Unit invoke(Palette palette) {
        if (this.index == 1) {
            FaceAnyActivity.applyPalette((FaceAnyActivity) this.activity, palette);
        } else {
            FaceOffActivity.applyPalette((FaceOffActivity) this.activity, palette);
        }
        return Unit.INSTANCE;
    }
}
