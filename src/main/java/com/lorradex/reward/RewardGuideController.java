/*
 * Manages a horizontal draw-style RecyclerView and an optional slide-up guide on a reward video
 * screen. initViews builds the list and, only when the guide is enabled, finds and prepares the
 * guide view. The guide shows at most once: showGuideDelayed posts it, dismissGuide hides it after
 * three seconds or on destroy, and both clear canShowGuide so it never returns. Touch coordinates
 * must be set before initViews to reach the adapter.
 */
package com.lorradex.reward;

import android.view.View;

import com.lorradex.activity.TTBaseVideoActivity;
import com.lorradex.rewarddraw.RewardDrawAdapter;
import com.lorradex.rewarddraw.RewardDrawLayoutManager;
import com.lorradex.rewarddraw.RewardDrawRecyclerView;
import com.lorradex.rewarddraw.RewardGuideSlideUp;
import com.lorradex.recyclerview.RecyclerView;
import com.lorradex.model.AdModel;
import com.lorradex.ui.ScreenInfo;
import com.lorradex.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 360, 72})
public class RewardGuideController extends RewardBaseController {

    public RewardDrawRecyclerView recyclerView;
    public RewardDrawAdapter adapter;
    public  RewardDrawLayoutManager layoutManager;
    public boolean guideEnabled;
    public RewardGuideSlideUp slideUpGuide;
    // Cleared the first time the guide shows or is dismissed, making the guide one-shot.
    public boolean canShowGuide = true;
    // True only between showing and dismissing, so dismissGuide hides and cancels the animation at
    // most once.
    public boolean guideVisible;
    public float touchX;
    public float touchY;

    public RewardGuideController(TTBaseVideoActivity activity, AdModel adModel, boolean guideEnabled) {
        super(activity, adModel, guideEnabled);
        this.guideEnabled = guideEnabled;
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = rootView.findViewById(R.id.rv_draw);
        layoutManager = new RewardDrawLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The floats are passed by value, so setTouchPoint calls after this point do not reach the
        // adapter.
        adapter = new RewardDrawAdapter(activity, touchX, touchY);
        recyclerView.setAdapter(adapter);

        // slideUpGuide stays null when disabled; methods that touch it check guideEnabled first.
        if (guideEnabled) {
            slideUpGuide = rootView.findViewById(R.id.reward_draw_guide);
            slideUpGuide.setup();
        }
    }

    public void showGuideDelayed() {
        if (!guideEnabled || !canShowGuide) {
            return;
        }
        // A zero delay still defers showing until the message queue reaches this runnable.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rechecked because dismissGuide or onDestroy may have run before the posted
                // runnable.
                if (!guideEnabled || !canShowGuide) {
                    return;
                }
                canShowGuide = false;
                ScreenInfo.setVisibility(slideUpGuide, View.VISIBLE);
                slideUpGuide.getSlideUpAnimatorSet().start();
                guideVisible = true;
                // Hide the guide again after three seconds.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissGuide();
                    }
                }, 3000);
            }
        }, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also clears canShowGuide, so a show still queued does nothing after destroy.
        dismissGuide();
    }


    public void dismissGuide() {
        if (!guideEnabled) {
            return;
        }
        // Cleared even when nothing is visible, which cancels a pending show.
        canShowGuide = false;
        if (guideVisible) {
            ScreenInfo.setVisibility(slideUpGuide, View.GONE);
            if (slideUpGuide != null) {
                slideUpGuide.cancelAnimation();
            }
            guideVisible = false;
        }
    }

    public void setAutoScroll(boolean autoScroll) {
        // No effect before initViews has created the layout manager.
        if (layoutManager == null) {
            return;
        }
        layoutManager.setScrollEnabled(autoScroll);
    }

    public RewardDrawLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RewardDrawAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setTouchPoint(float[] point) {
        // Expects at least two values, x then y.
        touchX = point[0];
        touchY = point[1];
    }
}
