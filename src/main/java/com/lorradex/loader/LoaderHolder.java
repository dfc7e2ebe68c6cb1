/*
 * Builds, for one ad type, a pair of ad loaders and a preload strategy chosen from that type's ad
 * info. The constructor picks the loaders by type once. getStrategy reads the registry's ad info
 * on every call through currentState, and it rebuilds the cached strategy only when the state
 * differs from the last one seen. getLoader returns the primary loader when asked for it and one
 * exists, and otherwise returns the type-specific fallback.
 */
package com.lorradex.loader;

import com.lorradex.ad.AdInfoRegistry;
import com.lorradex.ad.AdModel;
import com.lorradex.adload.AdLoader;
import com.lorradex.app.AppContext;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.preload.LoadDeletePreloadStrategy;
import com.lorradex.preload.NoOpPreloadStrategy;
import com.lorradex.preload.PreloadStrategy;
import com.lorradex.preload.RestrictedPreloadStrategy;
import com.lorradex.preload.ShowDeletePreloadStrategy;
import com.lorradex.primary.PrimaryAdLoader;
import com.lorradex.state.AdStateManager;
import com.lorradex.type1.Type1AdLoader;
import com.lorradex.type5.Type5AdLoader;
import com.lorradex.type6.Type6AdLoader;
import com.lorradex.type78.Type7AdLoader;
import com.lorradex.type78.Type8AdLoader;
import com.lorradex.type9.Type9AdLoader;

/**
 * Per-ad-type holder of the loaders and of the preload strategy.
 * 
 * The preload strategy is cached and replaced whenever the current state changes:
 * - state 0 -> LoadDeletePreloadStrategy
 * - state 1 -> ShowDeletePreloadStrategy
 * - state 3 -> RestrictedPreloadStrategy
 * - state -1 -> NoOpPreloadStrategy
 * - other states -> PreloadStrategyFactory.createDefault
 */
@ClassMetadata(value = {0, 1, 734, 57})
public class LoaderHolder {

    // Set only for types 1, 5 and 9; null for every other type.
    public AdLoader primaryLoader;
    // Null for types other than 1, 5, 6, 7, 8 and 9, in which case getLoader returns null.
    public AdLoader fallbackLoader;
    public int type;

    public PreloadStrategy strategyCache;
    // Starts at -2, the same value currentState returns when there is no ad info, but the null
    // strategyCache still forces a build on the first call.
    public int lastState = -2;

    public LoaderHolder(int type) {
        // Must be assigned before initLoaders, whose switch reads it; each loader is handed this
        // holder while it is still being constructed.
        this.type = type;
        initLoaders();

    }

    private void initLoaders() {
        switch (this.type) {
            case 1:
                this.primaryLoader = new PrimaryAdLoader(this, 1);
                this.fallbackLoader = new Type1AdLoader(this);
                break;
            case 5:
                this.primaryLoader = new PrimaryAdLoader(this, 5);
                this.fallbackLoader = new Type5AdLoader(this);
                break;
            case 9:
                this.primaryLoader = new PrimaryAdLoader(this,9);
                this.fallbackLoader = new Type9AdLoader(this);
                break;
            case 6:
                this.fallbackLoader = new Type6AdLoader(this);
                break;
            case 7:
                this.fallbackLoader = new Type7AdLoader(this);
                break;
            case 8:
                this.fallbackLoader = new Type8AdLoader(this);
                break;
            default:
        }
    }

    /**
     * Returns the state of the ad info,
     * -1 when the ad info is not valid or the app context is not ready,
     * -2 when there is no ad info.
     */
    private int currentState() {
        AdInfoRegistry.AdInfo info = getAdInfo();
        if (info == null) return -2;
        if (info.isValid() && AppContext.getInstance().isReady()) {
            return info.getState();
        }
        return -1;
    }

    public PreloadStrategy getStrategy() {
        int state = currentState();
        PreloadStrategy strategy = strategyCache;
        // Reuse only when a strategy exists and the state has not moved: for example, states 0, 0,
        // 1 give one LoadDelete instance for the first two calls and a new ShowDelete on the
        // third.
        if ((strategy != null) && state == lastState) {
            return strategy;
        }
        if (state == -1) {
            PreloadStrategy stateChanged = new NoOpPreloadStrategy(this.type);
            strategyCache = stateChanged;
            lastState = state;
            return stateChanged;
        }
        if (state == 0) {
            PreloadStrategy stateChanged2 = new LoadDeletePreloadStrategy(this.type);
            strategyCache = stateChanged2;
            lastState = state;
            return stateChanged2;
        }
        if (state == 1) {
        PreloadStrategy stateChanged3 = new ShowDeletePreloadStrategy(this.type);
        strategyCache = stateChanged3;
        lastState = state;
        return stateChanged3;
    }
        if (state == 3) {
            PreloadStrategy stateChanged4 = new RestrictedPreloadStrategy(this.type);
            strategyCache = stateChanged4;
            lastState = state;
            return stateChanged4;
        }
        // Reached for any state not handled above, including -2 when the registry has no info for
        // this type.
        PreloadStrategy stateChanged5 = PreloadStrategyFactory.createDefault(this.type);
        strategyCache = stateChanged5;
        
        lastState = state;
        return stateChanged5;
    }

    public boolean isLoadable(AdModel adModel) {
        // Only state 3 from AdStateManager blocks loading; any other value counts as loadable.
        return AdStateManager.getInstance().getState(adModel) != 3;
    }

    public AdInfoRegistry.AdInfo getAdInfo() {
        return AdInfoRegistry.get(this.type);
    }

    public AdLoader getLoader(boolean z) {
        // For example, type 6 has no primary, so getLoader(true) still returns the Type6 fallback.
        if (z && primaryLoader != null) {
            return primaryLoader;
        }
        return fallbackLoader;
    }
}
