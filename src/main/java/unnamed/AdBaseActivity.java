/*
 * Base activity that loads and shows three kinds of ads from the ad SDK: reward video, banner and
 * interstitial. Every load first checks AdSwitch and a code id from AdCodeProvider, and starts the
 * SDK if it is not ready. For reward videos, requestRewardVideo either shows a cached ad that is
 * less than an hour old or calls preLoadRewardVideoAd with showRewardAfterLoad set; SDK results
 * then go to RewardVideoPreloadListener. A banner is loaded into a container, and the container
 * and code id are kept so repeat calls can be skipped. onDestroy destroys the banner ad stored in
 * that container's tag and clears the reward state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telnovan.huangmei.ui.acc.AccActivity;
import com.telnovan.huangmei.ui.opera.OperaActivity;
import com.telnovan.huangmei.ui.search.SearchActivity;
import com.telnovan.huangmei.ui.web.WebActivity;

public abstract class AdBaseActivity extends BaseActivity {
    /**
     * Reset to INITIAL whenever the cached reward ad is dropped; it moves to READY or GIVEN only
     * through markReady and markGiven.
     */
    public AdState adState;
    public String bannerCodeId;
    public ViewGroup bannerContainer;
    public boolean rewardLoading;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Compared with the current time; a cached reward ad counts as fresh for 3,600,000 ms, which
     * is one hour.
     */
    public long rewardLoadTime;
    public boolean showRewardAfterLoad;

    public AdBaseActivity() {
        adState = AdState.INITIAL;
    }

    public final void preLoadRewardVideoAd() {
        // rewardLoading stops overlapping loads; in this class only onDestroy sets it back to
        // false.
        if (!AdSwitch.isAdOn(this) || rewardLoading) {
            return;
        }
        TTRewardVideoAd tTRewardVideoAd = rewardVideoAd;
        // Example: an ad loaded 30 minutes ago is kept and nothing loads; one loaded 61 minutes
        // ago is dropped and reloaded below.
        if (tTRewardVideoAd != null && System.currentTimeMillis() - rewardLoadTime < 3600000) {
            return;
        }
        rewardVideoAd = null;
        setAdState(AdState.INITIAL);
        // Set before the SDK call, so a second call made while this load is running returns at the
        // guard above.
        rewardLoading = true;
        SwitchFunction switchFunction = new SwitchFunction(this, 15);
        EndCallback endCallback = new EndCallback(this, 5);
        String str = AdCodeProvider.rewardCodeId.getValue();

        try {
            if (AdSwitch.isAdOn(this)) {
                if (AdCodeProvider.isValid(str)) {
                    if (!TTAdSdk.isSdkReady()) {
                        AdSwitch.initSdk(this);
                    }
                    TTAdNative adManager = TTAdSdk.getAdManager().createAdNative(this);
                    AdSlot build = new AdSlot.Builder().setCodeId(str).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setOrientation(1).build();

                    EventHolder eventHolder = new EventHolder();
                    SignalHolder signalHolder = new SignalHolder();

                    RewardVideoPreloadListener listener = new RewardVideoPreloadListener(this, endCallback, eventHolder, signalHolder, switchFunction);
                    adManager.loadRewardVideoAd(build, listener);
                    return;
                }
            }
            // Reached when the code id fails isValid; the failure goes to the same endCallback
            // with code -1.
            AppLogger.append("RewardVideo preload: skipped, isAdOn=" + AdSwitch.isAdOn(this) + ", codeId=" + str);
            endCallback.invoke(-1, "Ad not available or invalid codeId");
        } catch (Exception e) {
            AppLogger.append("preLoadRewardVideoAd exception: " + e.getMessage());
            endCallback.invoke(-1, e.getMessage());
        }
    }

    public void markReady() {
        setAdState(AdState.READY);
    }

    public void markGiven() {
        setAdState(AdState.GIVEN);
    }

    public final void setAdState(AdState newState) {
        // Throws NullPointerException on a null state, so adState is never null.
        newState.getClass();
        adState = newState;
    }

    public final void loadBannerAd(ViewGroup container) {
        if (!AdSwitch.isAdOn(this) || container == null) {
            return;
        }
        String codeId = AdCodeProvider.getBannerCodeId(this);

        // A load is skipped only if the code id matches, the container is the same object, and it
        // already shows something: either its tag holds an express ad or it has at least one
        // child. A new code id reloads even into the same container.
        boolean alreadyLoaded = Intrinsics.areEqual(bannerCodeId, codeId) && bannerContainer == container && (
                container.getTag() instanceof TTNativeExpressAd
                        || container.getChildCount() > 0
        );
        if (alreadyLoaded) {
            return;
        }

        bannerCodeId = codeId;
        bannerContainer = container;
        CaseDispatcher callback = new CaseDispatcher(2, this, container, codeId, false);

        // A null code id throws here, outside the try, so the callback is not invoked in that
        // case.
        codeId.getClass();
        try {
            if (!AdSwitch.isAdOn(this) || !AdCodeProvider.isValid(codeId)) {
                AppLogger.append("Banner: skipped, isAdOn=" + AdSwitch.isAdOn(this) + ", codeId=" + codeId);
                callback.invoke();
                return;
            }
            if (!TTAdSdk.isSdkReady()) {
                AdSwitch.initSdk(this);
            }
            TTAdNative adManager = TTAdSdk.getAdManager().createAdNative(this);
            float desiredWidth;
            // The width is in dp. Example: a 1080 px container at density 3 gives 360 dp. An
            // unmeasured container (width 0) uses the screen width cut down to whole dp.
            if (container.getWidth() > 0) {
                desiredWidth = (float) container.getWidth() / (float) getResources().getDisplayMetrics().density;
            } else {
                float displayWidth = (float) getResources().getDisplayMetrics().widthPixels / (float) getResources().getDisplayMetrics().density;
                desiredWidth = (float) (int) displayWidth;
            }
            // The ratio depends on the activity subclass. At 360 dp wide the height is 54 dp for
            // WebActivity, 300 for SearchActivity, 156 for AccActivity and 90 for OperaActivity
            // and all others.
            float aspectRatio = this instanceof WebActivity ? 6.6666665f
                    : this instanceof SearchActivity ? 1.2f
                    : this instanceof OperaActivity ? 4f
                    : this instanceof AccActivity ? 2.3076923f
                    : 4f;
            float calculatedHeight = desiredWidth / aspectRatio;
            // The height never goes below 50 dp. Example: 150 dp / 4 = 37.5 dp, raised to 50.
            if (calculatedHeight < 50.0f) {
                calculatedHeight = 50.0f;
            }
            float density = getResources().getDisplayMetrics().density;
            // The image size is in pixels (dp times density) and the express view size is in dp.
            // Example: 360x90 dp at density 3 asks for a 1080x270 image.
            AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize((int) (desiredWidth * density), (int) (calculatedHeight * density)).setExpressViewAcceptedSize(desiredWidth, calculatedHeight).build();
            AppLogger.append("======load banner: " + codeId + ", w=" + desiredWidth + ", h=" + calculatedHeight);
            BannerAdListener listener = new BannerAdListener(callback, this, container);
            adManager.loadBannerExpressAd(slot, listener);
        } catch (Exception e) {
            AppLogger.append("loadBannerAd exception: " + e.getMessage());
            callback.invoke();
        }
    }

    public final void loadInterstitialAd() {
        if (!AdSwitch.isAdOn(this)) {
            return;
        }
        String codeId = AdCodeProvider.getInterstitialCodeId(this);

        // A null code id throws here, before the try, so interstitialLoading is left unchanged.
        codeId.getClass();
        try {
            AppLogger.append("Interstitial: isAdOn=" + AdSwitch.isAdOn(this) + ", codeId=" + codeId + ", timePassed=" + AdSwitch.isTimePassed());
            if (AdSwitch.isAdOn(this)
                    && AdCodeProvider.isValid(codeId)
                    && AdSwitch.isTimePassed()
                    && !ActivityScopeProvider.interstitialLoading
                    && !isFinishing()
                    && !isDestroyed()) {

                // The flag is static and shared by every activity. It is set before the load so no
                // other activity starts a second interstitial; this method clears it only in the
                // catch.
                ActivityScopeProvider.interstitialLoading = true;
                if (!TTAdSdk.isSdkReady()) {
                    AdSwitch.initSdk(this);
                }
                TTAdNative adLoader = TTAdSdk.getAdManager().createAdNative(this);
                AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setOrientation(1).build();


                EventHolder eventHolder = new EventHolder();
                SignalHolder signalHolder = new SignalHolder();

                InterstitialVideoAdListener listener = new InterstitialVideoAdListener(eventHolder, this, signalHolder);
                adLoader.loadFullScreenVideoAd(slot, listener);
            }
        } catch (Exception e) {
            ActivityScopeProvider.interstitialLoading = false;
            AppLogger.append("loadInterstitialAd exception: " + e.getMessage());
        }
    }

    public final void showRewardVideo(TTRewardVideoAd ad) {
        // The cache is cleared before showing, so a later request never reuses this ad and
        // triggers a fresh preload instead.
        rewardVideoAd = null;
        setAdState(AdState.INITIAL);

        ThunkLambda onEnd = new ThunkLambda(this, 6);

        // A null ad throws NullPointerException here, after the cache has already been cleared.
        ad.getClass();

        if (isFinishing()) {
            return;
        }
        RewardVideoAdListener listener = new RewardVideoAdListener(this, onEnd);
        ad.setRewardAdInteractionListener(listener);
        ad.showRewardVideoAd(this);
    }

    public final void requestRewardVideo() {
        // Reward videos are handled only when both RangeUtils checks are false.
        if (!RangeUtils.isFeatureEnabled(this) && !RangeUtils.isWithinOneDay()) {
            TTRewardVideoAd ad = rewardVideoAd;
            if (ad != null && ad != null && System.currentTimeMillis() - rewardLoadTime < 3600000L && !isFinishing()) {
                showRewardAfterLoad = false;
                showRewardVideo(ad);
            } else {
                rewardVideoAd = null;
                setAdState(AdState.INITIAL);
                // The flag is recorded before preloading. If a load is already running,
                // preLoadRewardVideoAd returns at once and only this flag changes.
                showRewardAfterLoad = true;
                preLoadRewardVideoAd();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reward fields are reset so nothing left pending refers to a destroyed activity.
        showRewardAfterLoad = false;
        rewardLoading = false;
        rewardVideoAd = null;

        View container = bannerContainer;
        Object tag = container != null ? container.getTag() : null;
        // Only a TTNativeExpressAd kept in the container's tag is destroyed; an exception from
        // destroy is swallowed so the rest of the teardown still runs.
        TTNativeExpressAd ad = tag instanceof TTNativeExpressAd ? (TTNativeExpressAd) tag : null;
        if (ad != null) {
            try {
                ad.destroy();
            } catch (Exception e) {
            }
        }

        View container2 = bannerContainer;
        if (container2 != null) {
            // The tag is cleared so the container no longer holds the destroyed ad, and
            // loadBannerAd will not count it as already loaded.
            container2.setTag(null);
        }

        bannerContainer = null;
        bannerCodeId = null;
    }
}
