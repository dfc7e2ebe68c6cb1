/*
 * Builds its Compose UI through TestAdScreen and has one load method per ad format. Each method
 * gets a fresh TTAdNative, loads under its own code id and reports through answer. Error callbacks
 * go through showAnswer, while success callbacks set their own text. Banner and splash views go
 * into bannerContainer, replacing whatever it held.
 */
package com.telnovan.huangmei.tool.debug;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

import unnamed.TestAdContentLambda;
import unnamed.TestAdScreenKt;

/**
 * Hidden debug screen opened from the search screen for checking ads: its buttons load a banner
 * (into the banner container), an interstitial, a reward video and a splash ad, each under the
 * code id of ads/AdUtil, and the screen shows what the ad SDK answered.
 */
public final class TestAdActivity extends AppCompatActivity {
    public static final int stable = 8;

    /** The last answer of the ad SDK, as "Banner: code message". */
    public final MutableState<String> answer = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    /** Made by the screen's banner container view (BannerContainerFactory). */
    public FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1513541329, true, new TestAdContentLambda(this, 0, (byte) 0)));
    }

    /**
     * Composes TestAdScreen inside a restart group. When the composer reports that the call may be
     * skipped, skipToGroupEnd keeps the previous output instead.
     */
    public final void content(Composer composer, int changed) {
        composer = composer.startRestartGroup(1780217713);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            TestAdScreenKt.TestAdScreen(this, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group read state. Otherwise the scope
        // gets a TestAdContentLambda carrying the same changed flags, so recomposition can run
        // this group again.
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.updateScope(new TestAdContentLambda(this, changed));
        }
    }

    /**
     * Gets a new TTAdNative from the SDK's ad manager for every load, bound to this activity.
     */
    private TTAdNative adNative() {
        return TTAdSdk.getAdManager().createAdNative(this);
    }

    private void showAnswer(String ad, int code, String message) {
        // Code 5 and message "x" from the splash listener give "Splash: 5 x".
        answer.setValue(ad + ": " + code + " " + message);
    }

    public final void loadBanner() {
        AdSlot slot = new AdSlot.Builder().setCodeId("YOUR_BANNER_CODE_ID").build();
        adNative().loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                showAnswer("Banner", code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The count shows even when it is zero. Only the first ad's view is added, and
                // only once bannerContainer exists.
                answer.setValue("Banner: " + ads.size());
                if (!ads.isEmpty() && bannerContainer != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }

    public final void loadInterstitial() {
        AdSlot slot = new AdSlot.Builder().setCodeId("YOUR_INTERSTITIAL_CODE_ID").build();
        adNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                showAnswer("Inter", code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                answer.setValue("Inter: loaded");
                // The ad is shown over this activity as soon as it loads; the reward video below
                // does the same.
                ad.showFullScreenVideoAd(TestAdActivity.this);
            }
        });
    }

    public final void loadReward() {
        AdSlot slot = new AdSlot.Builder().setCodeId("YOUR_REWARD_CODE_ID").build();
        adNative().loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                showAnswer("Reward", code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                answer.setValue("Reward: loaded");
                ad.showRewardVideoAd(TestAdActivity.this);
            }
        });
    }

    public final void loadSplash() {
        AdSlot slot = new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").build();
        // The 3000 passed after the listener is the splash call's timeout argument.
        adNative().loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                showAnswer("Splash", code, message);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // The splash view goes into bannerContainer, removing any banner there.
                answer.setValue("Splash: loaded");
                if (bannerContainer != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(ad.getSplashView());
                }
            }
        }, 3000);
    }
}
