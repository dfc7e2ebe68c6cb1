/*
 * Adjusts the brightness of one Android Window through its screenBrightness layout attribute,
 * using config from AppContext and state shared in the BrightnessManager singleton. The
 * constructor seeds the manager's brightness from the system setting when the manager still holds
 * its -2 sentinel. apply takes an offset from the manager's adjustment (action 2) or from the
 * config "value" clamped to [-1, 1] (action 1). It writes system brightness plus that offset to
 * the window only when the window has no override. reset removes the override, and isAtLimit
 * judges the manager's value, not the window's.
 */
package com.lorradex.screen;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.lorradex.action.BrightnessAction;
import com.lorradex.action.BrightnessManager;
import com.lorradex.core.AppContext;
import com.lorradex.meta.ClassMetadata;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1692, 57})
public class ScreenBrightness extends BrightnessAction {

    public Window window;

    public ScreenBrightness(Window window) {
        this.window = window;

        // -2 表示亮度尚未初始化，用系统亮度初始化
        if (BrightnessManager.getInstance().getBrightness() == -2.0f) {
            // The system setting runs from 0 to 255, so 128 scales to about 0.502.
            float sys = getSystemBrightness() / 255.0f;
            BrightnessManager.getInstance().setBrightness(sys);
        }
    }

    @Override
    public JSONObject getConfig() {
        return AppContext.getInstance().getBrightnessConfig();
    }

    @Override
    public boolean apply(int actionValue) {
        JSONObject config = getConfig();
        if (config == null)
            return false;
        BrightnessManager manager = BrightnessManager.getInstance();
        double b;
        // Action 2 reuses the shared adjustment and action 1 reads the config; any other action
        // value is rejected.
        switch (actionValue) {
            case 2:
                b = manager.getAdjustment();
                // -2 为无效值
                if (b == -2.0)
                    return false;
                break;
            case 1:
                b = config.optDouble("value", 0d);
                // This clamps the configured offset: 1.5 becomes 1, -3 becomes -1, and 0.3 stays
                // 0.3.
                if (b >= 1d) {
                    b = 1d;
                } else if (b <= -1d) {
                    b = -1d;
                }
                break;
            default:
                return false;
        }
        // A zero offset would not change anything, so the action reports false.
        if (b == 0f)
            return false;
        float bg = getWindowBrightness(window);
        // The window is only written when it follows the system (override -1); a window that
        // already has its own value is left unchanged, but apply still returns true.
        if (bg == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            float sys = getSystemBrightness() / 255.0f;
            // For example, system 128 gives 0.502, and adding 0.3 gives 0.802; applyBrightness
            // then clamps the sum into [0, 1].
            setBrightness(sys + b);
        }
        return true;
    }


    @Override
    public void reset(int resetLevel) {
        // -1 equals BRIGHTNESS_OVERRIDE_NONE, so the window follows the system brightness again.
        applyBrightness(-1.0);
    }

    @Override
    public boolean isEnabled() {
        return BrightnessManager.getInstance().isEnabled();
    }

    @Override
    public boolean isAtLimit() {
        if (window == null)
            return true;
        double current = BrightnessManager.getInstance().getBrightness();
        // The limit is within 0.05 of either end of the 0..1 range; a null window also counts as
        // at the limit.
        if (current >= 0.95d || current <= 0.05d) {
            return true;
        }
        return false;
    }

    public float getWindowBrightness(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        return params.screenBrightness;
    }

    public void setBrightness(double value) {
        applyBrightness(value);
    }

    /**
     * 获取系统屏幕亮度
     *
     * @return 亮度值
     */
    public int getSystemBrightness() {
        int systemBrightness = Settings.System.getInt(AppContext.getContext().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 0);
        return systemBrightness;
    }

    // BRIGHTNESS_OVERRIDE_NONE stays -1, and other values are clamped to [0, 1], with an exact 0
    // also turned into -1. For example, 1.3 becomes 1.0, while -0.2 becomes 0 and then -1.
    private void applyBrightness(double b) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            if (b == android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
                b = -1d;
            } else {
                b = Math.max(0, Math.min(b, 1));
                if (b == 0) {
                    b = -1d;
                }
            }
            params.screenBrightness = (float) b;
            window.setAttributes(params);
        }
    }

    public final String propKey = "xgc_prop_bright";
    public final float maxLevel = 255f;
    public final int unsetValue = -1;
}
