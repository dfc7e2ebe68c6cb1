/*
 * Window insets implementation for API 30 and later. It answers getInsets,
 * getInsetsIgnoringVisibility and isVisible by translating the type mask with InsetTypeMapper and
 * asking the wrapped platform WindowInsets, and it wraps inset results in InsetValues. setRootView
 * does nothing here.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsImplApi30 extends BaseWindowInsetsImpl {

    /**
     * Built once, when the class loads, from the platform's consumed insets with no root view.
     */
    public static final InsetsCompatState CONSUMED;

    static {
        CONSUMED = InsetsCompatState.fromPlatform(PlatformInsetsHelper.consumed(), null);
    }

    public WindowInsetsImplApi30(WindowInsetsCompat insetsState, WindowInsets windowInsets) {
        super(insetsState, windowInsets);
    }

    @Override
    public InsetValues getInsets(int typeMask) {
        return InsetValues.fromPlatform(this.platformInsets.getInsets(InsetTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        return InsetValues.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public void setRootView(View view) {
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(InsetTypeMapper.toPlatformType(typeMask));
    }

    /**
     * Copy form: builds the new instance from another API-30 implementation through the base
     * class.
     */
    public WindowInsetsImplApi30(WindowInsetsCompat insetsState, WindowInsetsImplApi30 other) {
        super(insetsState, other);
    }
}
