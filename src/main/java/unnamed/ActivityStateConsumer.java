/*
 * Passes one callback value to one of four FragmentManager calls, picked by the kind fixed at
 * construction. Each case casts the value to the type its kind expects. It calls the method only
 * when mgr.H() returns true, and always passes false.
 */
package unnamed;

import android.content.res.Configuration;

public final class ActivityStateConsumer implements ValueConsumer {
    public final FragmentManager owner;
    public final int kind;

    public ActivityStateConsumer(FragmentManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        int count = kind;
        FragmentManager mgr = owner;
        Object arg = obj;
        // Kind 0 expects a Configuration, 1 an Integer and 2 a MultiWindowModeChangedInfo. Any
        // other kind expects a PictureInPictureModeChangedInfo, so a value of the wrong type
        // throws ClassCastException at the cast.
        switch (count) {
            case 0:
                Configuration cfg = (Configuration) arg;
                if (mgr.H()) {
                    mgr.h(false);
                }
                break;
            case 1:
                Integer lvl = (Integer) arg;
                // Only level 80 triggers mgr.l(false). A null lvl throws NullPointerException when
                // unboxed, but only after mgr.H() has returned true.
                if (mgr.H() && lvl == 80) {
                    mgr.l(false);
                }
                break;
            case 2:
                MultiWindowModeChangedInfo info = (MultiWindowModeChangedInfo) arg;
                if (mgr.H()) {
                    boolean isInMultiWindowMode = info.a;
                    mgr.m(false);
                }
                break;
            default:
                PictureInPictureModeChangedInfo state = (PictureInPictureModeChangedInfo) arg;
                if (mgr.H()) {
                    boolean isInPictureInPictureMode = state.a;
                    mgr.r(false);
                }
                break;
        }
    }
}
