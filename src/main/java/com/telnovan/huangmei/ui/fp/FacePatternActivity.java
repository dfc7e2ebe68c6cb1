package com.telnovan.huangmei.ui.fp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.FacePattern;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.ui.opera.OperaActivity;

import java.io.Serializable;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.AdPreloader;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.FacePatternContent;
import unnamed.FacePatternDetailStateLauncher;
import unnamed.FacePatternDetailViewModel;
import unnamed.Toasts;

/**
 * One face pattern ("脸谱"): its image (tap to spin it), character, play and description, then the
 * operas of its play, the related face patterns and the pictures of its character. Opened with
 * the pattern in the "face_pattern" extra.
 */
public final class FacePatternActivity extends BaseActivity {
    /** Null only while no extra has arrived; onCreate finishes in that case. */
    public FacePattern fp;

    public final MutableState<FacePattern> facePattern = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<List<FacePattern>> relatedList = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<List<HmPic>> picList = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<List<Opera>> operaList = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> loadingVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    /** The colour of the texts and section titles. */
    public final MutableState<Integer> themeColor = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    /** The face pattern image, set when the screen creates it; spun by spinImage(). */
    public ImageView ivFpImg;
    public Animator currentAnimator;

    private final Lazy<FacePatternDetailViewModel> viewModel$delegate =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(FacePatternDetailViewModel.class));

    public final FacePatternDetailViewModel viewModel() {
        return viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTranslucentNavigation();
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        themeColor.setValue(ContextCompat.getColor(mContext, R.color.colorPrimary));
        Serializable extra = getIntent().getSerializableExtra("face_pattern");
        if (!(extra instanceof FacePattern)) {
            showFailureToast();
            finish();
            return;
        }
        fp = (FacePattern) extra;
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(
                -1268442310, true, new FacePatternContent(this, 0)));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FacePatternDetailStateLauncher(this), 3);
        bindData();
    }

    /**
     * Unlike onCreate, a missing extra here keeps the current face pattern and rebinds it instead
     * of finishing.
     */
    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Serializable extra = intent.getSerializableExtra("face_pattern");
        if (extra instanceof FacePattern) {
            fp = (FacePattern) extra;
        } else {
            showFailureToast();
        }
        if (fp != null) {
            bindData();
        }
    }

    /** Shows fp and queries its lists again; each bind counts as one more read. */
    private void bindData() {
        facePattern.setValue(fp);
        viewModel().load(fp, getResources().getDisplayMetrics().widthPixels);
        AdPreloader.incrementReadCount(fp, "readCount");
    }

    private void showFailureToast() {
        Toasts.showToast(ctx, "打开失败，请稍后重试", ContextCompat.getMainExecutor(ctx));
    }

    public final void showDesc() {
        new AlertDialog.Builder(mContext)
                .setMessage(StringsKt.trim((CharSequence) fp.getDesc()).toString())
                .setCancelable(true)
                .setPositiveButton("确定", null)
                .show();
    }

    /** Six full turns about the Y axis, ending face-forward; a tap during a spin is ignored. */
    public final void spinImage() {
        ImageView image = ivFpImg;
        if (image == null || (currentAnimator != null && currentAnimator.isRunning())) {
            return;
        }
        // A large camera distance keeps the rotation free of perspective distortion on every
        // screen density.
        image.setCameraDistance(8000 * getResources().getDisplayMetrics().density);
        image.setRotationY(0.0F);
        ObjectAnimator animator = ObjectAnimator.ofFloat(image, View.ROTATION_Y, 0.0F, 2160.0F);
        animator.setDuration(2600L);
        animator.setInterpolator(new DecelerateInterpolator(2.2F));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                image.setRotationY(0.0F);
                // Clears the field only if it still refers to this animator.
                if (currentAnimator == animation) {
                    currentAnimator = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (currentAnimator == animation) {
                    currentAnimator = null;
                }
            }
        });
        animator.start();
        currentAnimator = animator;
    }

    public final void openFacePattern(FacePattern facePattern) {
        Intent intent = new Intent(ctx, FacePatternActivity.class);
        intent.putExtra("face_pattern", facePattern);
        ctx.startActivity(intent);
    }

    /** Without an object id the opera screen cannot be opened, so a toast is shown instead. */
    public final void openOpera(Opera opera) {
        String objectId = opera.getObjectId();
        if (TextUtils.isEmpty(objectId)) {
            showFailureToast();
            return;
        }
        Intent intent = new Intent(ctx, OperaActivity.class);
        intent.putExtra("opera_id", objectId);
        intent.putExtra("opera_avatar", opera.avatar);
        ctx.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the animator from holding the destroyed view.
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
        super.onDestroy();
    }
}
