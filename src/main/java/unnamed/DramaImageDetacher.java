/*
 * Hands the drama detail activity's image view to a caller that supplies a Context. It first
 * removes the view from whatever ViewGroup holds it, so the caller can attach it to a new parent.
 * Both switch branches run the same steps, so kind does not change the result. The Context is only
 * null-checked, never otherwise used.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.telnovan.huangmei.ui.drama.DramaDetailActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DramaImageDetacher implements Function1 {
    public final int kind;
    public final DramaDetailActivity activity;

    public DramaImageDetacher(DramaDetailActivity dramaDetailActivity, int kind) {
        this.kind = kind;
        this.activity = dramaDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        DramaDetailActivity dramaDetailActivity = this.activity;
        Context it = (Context) obj;
        switch (kind) {
            case 0: {
                // Throws NullPointerException on a null Context.
                it.getClass();
                ImageView imageView = dramaDetailActivity.dramaImageView;
                // If the activity has not yet assigned the image view, this throws
                // UninitializedPropertyAccessException naming ivDrama. Each later read repeats the
                // check.
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivDrama");
                    throw null;
                }
                // The parent may be null or a ViewParent that is not a ViewGroup; only a ViewGroup
                // parent has the view removed.
                ViewParent parent = imageView.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    ImageView imageView3 = dramaDetailActivity.dramaImageView;
                    if (imageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivDrama");
                        throw null;
                    }
                    // Detaching here matters because Android's addView throws
                    // IllegalStateException for a child that already has a parent.
                    viewGroup.removeView(imageView3);
                }
                // The field is read again and rechecked after removal before it is returned.
                ImageView imageView4 = dramaDetailActivity.dramaImageView;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivDrama");
                    throw null;
                }
                return imageView4;
            }
            // Any kind other than 0 comes here; the steps match case 0 one for one.
            default: {
                it.getClass();
                ImageView imageView5 = dramaDetailActivity.dramaImageView;
                if (imageView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivDrama");
                    throw null;
                }
                ViewParent parent2 = imageView5.getParent();
                ViewGroup viewGroup2 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                if (viewGroup2 != null) {
                    ImageView imageView7 = dramaDetailActivity.dramaImageView;
                    if (imageView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivDrama");
                        throw null;
                    }
                    viewGroup2.removeView(imageView7);
                }
                ImageView imageView8 = dramaDetailActivity.dramaImageView;
                if (imageView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivDrama");
                    throw null;
                }
                return imageView8;
            }
        }
    }
}
