/*
 * Shows pictures as a swipeable card stack. onCreate sets the content, starts
 * ImageSliderCoroutine, shows loading and calls loadPics, which launches LoadPicsLambda only once.
 * The like and dislike buttons only set swipeState.direction. onSwiped removes the top card, calls
 * AdPreloader.incrementField on likeCount and logs the swipe to analytics.
 */
package com.telnovan.huangmei.ui.image;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prinolio.yue.R;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.data.model.HmPic;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import unnamed.AdPreloader;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.ImageBaseActivity;
import unnamed.ImageSliderCoroutine;
import unnamed.LoadPicsLambda;
import unnamed.PicRepository;
import unnamed.ServiceLocator;
import unnamed.SliderContent;
import unnamed.SwipeDirection;
import unnamed.SwipeState;

public final class ImageSliderActivity extends ImageBaseActivity {
    public static final int companionFlag = 8;

    /**
     * Card list; the element at index 0 is the card onSwiped removes.
     */
    public final MutableState images = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState loadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final SwipeState swipeState = new SwipeState();
    public final PicRepository repository = ServiceLocator.picRepository();
    /**
     * Once set, later loadPics calls return at once, so pictures load a single time per instance.
     */
    public boolean loadingStarted;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarStyle();
        setTranslucentFlags();

        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(997305391, true, new SliderContent(this, 0)));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> new ImageSliderCoroutine(this).run(cont), 3);
        showLoading();
        loadPics();
    }

    public final void loadPics() {
        if (loadingStarted) return;
        loadingStarted = true;
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadPicsLambda(this), 3);
    }

    public final void onSwiped(HmPic pic, SwipeDirection direction) {
        // Drop the card that was just swiped away.
        images.setValue(CollectionsKt.drop((List) images.getValue(), 1));

        // Only Right and Left are handled; any other direction throws NoWhenBranchMatchedException
        // after the card has already been dropped.
        switch (direction) {
            case Right:
                // Right passes 3 and Left passes 1 for the same likeCount field.
                AdPreloader.incrementField(pic, "likeCount", 3);
                final BaseActivity context3 = mContext;
                if (context3 != null) {
                    MobclickAgent.onEvent(context3, "do_tinder_swipe", "like");
                }
                break;
            case Left:
                AdPreloader.incrementField(pic, "likeCount", 1);
                final BaseActivity context2 = mContext;
                if (context2 != null) {
                    MobclickAgent.onEvent(context2, "do_tinder_swipe", "dislike");
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void onDislikeClick() {
        // With no cards left, the click shows a no-data toast and closes the screen instead of
        // setting a direction.
        if (((List) images.getValue()).isEmpty()) {
            String string = getString(R.string.no_data);
            Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        SwipeState state = this.swipeState;
        // Only the direction is set here; the card list and likeCount stay unchanged until
        // onSwiped.
        state.direction.setValue(SwipeDirection.Left);

        BaseActivity context = mContext;
        if (context != null) {
            MobclickAgent.onEvent(context, "do_tinder_click", "dislike");
        }
    }

    public final void onLikeClick() {
        if (((List) images.getValue()).isEmpty()) {
            String string = getString(R.string.no_data);
            Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        SwipeState state = this.swipeState;
        state.direction.setValue(SwipeDirection.Right);

        BaseActivity context = mContext;
        if (context != null) {
            MobclickAgent.onEvent(context, "do_tinder_click", "like");
        }
    }
}
