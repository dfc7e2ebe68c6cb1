/*
 * Zero-argument function reference bound to a FeedTabFragment. Invoking it opens
 * ImageSliderActivity from the fragment's context, stores false under a preference key and sets
 * the fragment's agreed value to false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.ui.image.ImageSliderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class OpenTinderAction extends FunctionReference implements Function0 {
    public OpenTinderAction(Object receiver) {
        super(0, receiver, FeedTabFragment.class, "openTinder", "openTinder()V", 0)
        ;
    }

    public final void openTinder() {
        FeedTabFragment feedTabFragment = (FeedTabFragment) this.receiver;
        feedTabFragment.getClass();
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while it is attached.
        Context context = feedTabFragment.requireContext();
        context.startActivity(new Intent(context, ImageSliderActivity.class));
        Prefs.put(PrefKeys.tinderHint, Boolean.FALSE);
        feedTabFragment.agreed.setValue(Boolean.FALSE);
    }

    @Override
    public Object invoke() {
        openTinder();
        return Unit.INSTANCE;
    }
}
