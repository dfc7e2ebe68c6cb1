/*
 * Reads show-tracking settings from the remote config JSON and turns each key into a typed value
 * with a fallback default. Each getter calls loadConfig afresh, which returns null on any failure,
 * so a missing config, a missing key or a wrongly typed value falls back to the defaults.
 */
package com.lorradex.showcache;

import android.os.SystemClock;

import com.lorradex.app.AppContext;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.startup.AppStartTime;

import org.json.JSONObject;

@ClassMetadata({0, 1, 315, 23}) public final class ShowConfig {
    /**
     * 作用 ：获取配置，请求开关
     */
    public static boolean getReqSwitchFlag() {
        // The request switch is forced off unless enable is a JSON boolean true.
        if (!isEnabled()) {
            return false;
        }
        JSONObject cfg = loadConfig();
        if (cfg != null && cfg.has("req_switch")) {
            Object v = cfg.opt("req_switch");
            if (v instanceof Boolean) {
                return (Boolean) v;
            }
        }
        return false;

    }

    /**
     * 作用 ：获取配置，冷启动时间
     */
    public static int getColdSec() {
        JSONObject cfg = loadConfig();
        // Negative values fall back to 3000, while 0 is returned as is and switches off the cold
        // period in isInColdPeriod.
        int cold = (cfg != null) ? cfg.optInt("cold_sec", 3000) : 3000;
        if (cold < 0) {
            return 3000;
        }
        return cold;
    }

    /**
     * 作用 ：获取配置，采样率
     */
    public static float getSampleRate() {
        if (!isEnabled()) {
            return 0f;
        }
        JSONObject cfg = loadConfig();
        if (cfg != null && cfg.has("rate")) {
            double r = cfg.optDouble("rate", -1);
            // Only rates from 0 to 1 inclusive are used; 1.5 or -0.2 give 0, as does a disabled
            // config.
            if (r >= 0 && r <= 1) {
                return (float) r;
            }
        }
        return 0f;
    }

    /**
     * 作用 ：是否处于冷启动期间
     */
    public static boolean isInColdPeriod() {
        // Compares the milliseconds elapsed since the recorded start against the configured
        // cold_sec value; with 3000 configured and 2500 ms elapsed it returns true.
        long elapsed = SystemClock.elapsedRealtime() - AppStartTime.elapsedAtStart;
        int coldSec = getColdSec();
        return coldSec > 0 && elapsed < coldSec;
    }

    /**
     * 作用 ：获取配置，拉取天数
     */
    public static int getWinDays() {
        JSONObject cfg = loadConfig();
        int win = (cfg != null) ? cfg.optInt("win_days", 7) : 7;
        // Zero or negative counts fall back to seven.
        return win > 0 ? win : 7;
    }

    /**
     * 作用 ：获取配置，是否开启
     */
    public static boolean isEnabled() {
        JSONObject cfg = loadConfig();
        if (cfg != null && cfg.has("enable")) {
            Object value = cfg.opt("enable");
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
        }
        return false;
    }

    /**
     * 作用 ：加载配置
     */
    private static JSONObject loadConfig() {
        try {
            return AppContext.getRemoteConfig().getShowTrackConfig();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 作用 ：获取配置，最大视图深度
     */
    public static int getViewDepth() {
        JSONObject cfg = loadConfig();
        if (cfg != null && cfg.has("view_depth")) {
            // Non-positive depths fall back to 20, the same default used when the key is absent.
            int v = cfg.optInt("view_depth", 20);
            if (v > 0) {
                return v;
            }
        }
        return 20;
    }
}
