/*
 * A Compose lambda that draws EcDialog with the resource type, activity, dialog, resource id and
 * text captured at construction.
 */
package unnamed;

import android.app.Dialog;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose body of BaseActivity's error-correction dialog: draws EcDialog for the resource type and
 * id it was opened for.
 */
public final class DialogContent implements Function2<Composer, Integer, Unit> {
    public final int resType;
    public final BaseActivity activity;
    public final Dialog dialog;
    public final String resId;
    public final String text;
    public final int kind;

    public DialogContent(int resType, BaseActivity activity, Dialog dialog, String resId, String text, int kind) {
        this.resType = resType;
        this.activity = activity;
        this.dialog = dialog;
        this.resId = resId;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Low bits equal to 2 mean no input changed. When the composer is also skipping, the
        // previous output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The captured values are passed straight through, with changed flags of 0.
            EcDialogKt.EcDialog(resType, activity, dialog, resId, text, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
