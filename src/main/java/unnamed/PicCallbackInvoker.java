/*
 * Adapts a click callback and a picture into a no-argument callback that hands the picture to the
 * callback when invoked.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmPic;

public final class PicCallbackInvoker implements Callback0 {
    public final int kind;
    public final ClickCallback callback;
    public final HmPic pic;

    public PicCallbackInvoker(ClickCallback callback, HmPic pic, int i) {
        this.kind = i;
        this.callback = callback;
        this.pic = pic;
    }

    @Override // unnamed.Callback0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Every kind, including any value above 2, does the same thing: it invokes the callback
        // with the picture and returns Unit.
        switch (i) {
            case 0:
                this.callback.invoke(this.pic);
                return unit;
            case 1:
                this.callback.invoke(this.pic);
                return unit;
            case 2:
                this.callback.invoke(this.pic);
                return unit;
            default:
                this.callback.invoke(this.pic);
                return unit;
        }
    }
}
