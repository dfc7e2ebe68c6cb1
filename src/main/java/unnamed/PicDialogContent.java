/*
 * Composable content for a picture dialog, built in two steps chosen by variant. Variant 0
 * remembers a lambda holding a variant-1 copy of itself and hands it to ContentWrapper.wrap; any
 * other variant reads the picture, the user's display name, the activity and the dialog, builds
 * four callbacks and passes them to PicDialogs.show. Each callback is rebuilt only when an
 * instance it captures changes, so recompositions reuse the same objects.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;

public final class PicDialogContent implements Function2 {
    public final int variant;
    public final BmobObject bmobObject;
    public final User user;
    public final Activity activity;
    public final Dialog dialog;

    public PicDialogContent(BmobObject bmobObject, User user, Activity activity, Dialog dialog, int variant) {
        this.variant = variant;
        this.bmobObject = bmobObject;
        this.user = user;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        switch (variant) {
            case 0: {
                // shouldRun is false only when the low two flag bits equal 2; for example flags 2
                // gives 2 & 3 = 2, letting the composer skip this group.
                boolean shouldRun = (iIntValue & 3) != 2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(iIntValue & 1, shouldRun)) {
                    // variant 1 renders the dialog body inside the wrapped content
                    ContentWrapper.wrap(ComposableLambdas.rememberLambda(-1205778593,
                            new PicDialogContent(this.bmobObject, this.user, this.activity, this.dialog, 1), composer2),
                            composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean shouldRun = (iIntValue & 3) != 2;
                ComposerImpl composer3 = (ComposerImpl) composer;
                if (composer3.shouldExecute(iIntValue & 1, shouldRun)) {
                    BmobObject bmobObject = this.bmobObject;
                    // bmobObject must be a HmPic here; any other subtype fails with
                    // ClassCastException before anything is shown.
                    HmPic pic = (HmPic) bmobObject;
                    User user = this.user;
                    String displayName = user.getDisplayName();
                    Activity activity = this.activity;
                    boolean zChanged = composer3.changedInstance(activity);
                    // rememberedValue takes no key, so the four remember steps must run in this
                    // order on every execution for each to read back its own slot; a slot holding
                    // ComposerSentinels.EMPTY means nothing was stored yet.
                    Object objRememberedValue = composer3.rememberedValue();
                    SlotMarker empty = ComposerSentinels.EMPTY;
                    if (zChanged || objRememberedValue == empty) {
                        objRememberedValue = new ActivityLambda(activity, 18);
                        composer3.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    // The non-short-circuit | evaluates both changedInstance checks every time, so
                    // the activity check still runs when the user changed.
                    boolean zChanged2 = composer3.changedInstance(user) | composer3.changedInstance(activity);
                    Object objRememberedValue2 = composer3.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == empty) {
                        objRememberedValue2 = new UserActivityLambda(user, 7, activity);
                        composer3.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 function12 = (Function1) objRememberedValue2;
                    boolean zChanged3 = composer3.changedInstance(bmobObject);
                    Object objRememberedValue3 = composer3.rememberedValue();
                    if (zChanged3 || objRememberedValue3 == empty) {
                        objRememberedValue3 = new ObjectLambda(bmobObject, 9);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 function0 = (Function0) objRememberedValue3;
                    Dialog dialog = this.dialog;
                    boolean zChanged4 = composer3.changedInstance(dialog);
                    Object objRememberedValue4 = composer3.rememberedValue();
                    if (zChanged4 || objRememberedValue4 == empty) {
                        objRememberedValue4 = new DialogLambda(1, dialog);
                        composer3.updateRememberedValue(objRememberedValue4);
                    }
                    // The callbacks go to PicDialogs.show in order: the activity one, the
                    // user-and-activity one, the picture one, then the dialog one.
                    PicDialogs.show(pic, displayName, function1, function12, function0, (Function0) objRememberedValue4, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
