/*
 * Uses one AnimatorListenerAdapter for several unrelated targets, with kind choosing both the
 * target's expected type and the handling. Kinds 0 and 4 clear animator state on cancel and on
 * end, and kind 5 resets a focus ring on cancel. On end, kind 1 applies tint, kinds 2 and 7 reset
 * sheet behaviors, kind 3 drops the animator from a running list, and kind 6 clears back-progress
 * offsets. Only kind 1 acts on start. The target must have the type its kind casts to, or the
 * handler throws ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.telnovan.huangmei.ui.fp.FacePatternActivity;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class TargetedAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public TargetedAnimatorListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        int kind = this.kind;
        Object target2 = this.target;
        switch (kind) {
            case 0: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target2;
                layout.z = null;
                layout.j = false;
                break;
            }
            case 4: {
                // A null animation throws NullPointerException here.
                animation.getClass();
                FacePatternActivity activity = (FacePatternActivity) target2;
                // The animator is cleared only if it is still the current one, so a newer animator
                // set in the meantime is kept.
                if (activity.currentAnimator == animation) {
                    activity.currentAnimator = null;
                }
                break;
            }
            case 5: {
                super.onAnimationCancel(animation);
                FocusRingDrawable drawable = (FocusRingDrawable) target2;
                // The ring's k field is reset to 1.0, and the drawable redraws.
                drawable.k = 1.0F;
                drawable.invalidateSelf();
                break;
            }
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object target2 = this.target;
        switch (kind) {
            case 0: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target2;
                layout.z = null;
                layout.j = false;
                break;
            }
            case 1: {
                TintAnimatedDrawable drawable = (TintAnimatedDrawable) target2;
                // The loop runs over a copy of tintTargets, so changes to the list during it do
                // not affect the iteration.
                ArrayList targets = new ArrayList<>(drawable.tintTargets);
                int count = targets.size();
                for (int index = 0; index < count; ++index) {
                    ColorStateList tintList = ((TintTarget) targets.get(index)).state.tintList;
                    if (tintList != null) {
                        // Each non-null tint list is applied in turn, so the last one in the list
                        // wins.
                        drawable.setTintList(tintList);
                    }
                }
                break;
            }
            case 2: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) target2;
                behavior.L(5);
                Reference viewRef = behavior.Y;
                // The reference may hold no view. requestLayout runs only while it still yields a
                // view.
                if (viewRef != null && viewRef.get() != null) {
                    ((View) behavior.Y.get()).requestLayout();
                }
                break;
            }
            case 3: {
                ((ArrayList) ((DrawingView) target2).runningAnimators).remove(animation);
                break;
            }
            case 4: {
                animation.getClass();
                FacePatternActivity activity = (FacePatternActivity) target2;
                View image = activity.ivFpImg;
                // ivFpImg must be set before this end callback runs. Otherwise throwUninitialized
                // reports it by name.
                if (image == null) {
                    ObjectUtils.throwUninitialized("ivFpImg");
                    throw null;
                }
                image.setRotationY(0.0F);
                // As on cancel, the activity's animator is cleared only when it is this animator.
                if (activity.currentAnimator == animation) {
                    activity.currentAnimator = null;
                }
                break;
            }
            case 6: {
                BackProgressBottomContainerHelper helper = (BackProgressBottomContainerHelper) target2;
                // The target view's Y translation and the back progress both return to 0.
                helper.targetView.setTranslationY(0.0F);
                helper.updateBackProgress(0.0F);
                break;
            }
            case 7: {
                SideSheetBehavior behavior = (SideSheetBehavior) target2;
                behavior.w(5);
                Reference viewRef = behavior.p;
                if (viewRef != null && viewRef.get() != null) {
                    ((View) behavior.p.get()).requestLayout();
                }
                break;
            }
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.kind == 1) {
            TintAnimatedDrawable drawable = (TintAnimatedDrawable) this.target;
            ArrayList targets = new ArrayList<>(drawable.tintTargets);
            int count = targets.size();
            for (int index = 0; index < count; ++index) {
                TintState state = ((TintTarget) targets.get(index)).state;
                ColorStateList tintList = state.tintList;
                if (tintList != null) {
                    // A single color is resolved for each target's drawableState, falling back to
                    // the list's default color.
                    drawable.setTint(tintList.getColorForState(state.drawableState, tintList.getDefaultColor()));
                }
            }
        } else {
            super.onAnimationStart(animation);
        }
    }
}
