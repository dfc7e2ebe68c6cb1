/*
 * Extends the platform RadioButton with tinting for three things: the button drawable, the
 * background, and the compound drawables. It also adds emoji-aware text handling. The constructor
 * creates the button, background and compound tint helpers in that order, and each helper reads
 * its styled attributes against radioButtonStyle; the emoji helper reads last. Later, any override
 * that changes a drawable, or that runs after a drawable-state change, forwards to the matching
 * helper so the tint is reapplied. Most overrides check the helper for null because the superclass
 * constructor can call them before this constructor assigns the fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.prinolio.yue.R;

public class CompatRadioButton extends RadioButton implements ButtonTintable {
    public final BackgroundTintHelper backgroundTintHelper;
    public final ButtonTintHelper buttonTintHelper;
    public final CompoundTintHelper compoundTintHelper;
    /**
     * Not final because it is created on first use through getEmojiTextViewHelper. That first use
     * can be a setAllCaps or setFilters call made before this constructor's body runs.
     */
    public EmojiTextHelper emojiHelper;

    public CompatRadioButton(Context context, AttributeSet attributeSet) {
        // Passing R.attr.radioButtonStyle as the default style attribute lets the theme's radio
        // style apply. The same attribute goes to every helper below so they resolve against the
        // same defaults.
        super(context, attributeSet, R.attr.radioButtonStyle);
        AppCompatThemeUtils.checkAppCompatTheme(this, getContext());
        ButtonTintHelper buttonTintHelper = new ButtonTintHelper(this);
        this.buttonTintHelper = buttonTintHelper;
        // Each helper is assigned to its field before loadFromAttributes is called. Any override
        // that fires during loading therefore already sees a non-null helper.
        buttonTintHelper.loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
        BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundTintHelper = backgroundTintHelper;
        backgroundTintHelper.loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
        CompoundTintHelper compoundTintHelper = new CompoundTintHelper(this);
        this.compoundTintHelper = compoundTintHelper;
        compoundTintHelper.loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
        getEmojiTextViewHelper().loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
    }

    /**
     * Lazily creates the helper and caches it, so every caller shares one instance, including
     * calls that arrive during superclass construction.
     */
    private EmojiTextHelper getEmojiTextViewHelper() {
        if (this.emojiHelper == null) {
            this.emojiHelper = new EmojiTextHelper(this);
        }
        return this.emojiHelper;
    }

    @Override
    public final void drawableStateChanged() {
        // The superclass updates the drawable state first; the helpers then re-tint, so
        // state-based colors such as checked or pressed follow the new state. Button tint is not
        // reapplied on this path.
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyTint();
        }
        CompoundTintHelper compoundTintHelper = this.compoundTintHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.applyTint();
        }
    }

    /**
     * Returns null when no helper exists yet, which is the case during superclass construction.
     */
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getTintMode();
        }
        return null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        ButtonTintHelper buttonTintHelper = this.buttonTintHelper;
        if (buttonTintHelper != null) {
            return buttonTintHelper.tintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        ButtonTintHelper buttonTintHelper = this.buttonTintHelper;
        if (buttonTintHelper != null) {
            return buttonTintHelper.tintMode;
        }
        return null;
    }

    /**
     * Unlike the background and button getters, the compound getters dereference the helper
     * without a null check. They assume construction has finished.
     */
    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundTintHelper.getTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundTintHelper.getTintMode();
    }

    @Override
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        getEmojiTextViewHelper().setAllCaps(z);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onBackgroundDrawableSet();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onBackgroundResourceSet(i);
        }
    }

    @Override
    public void setButtonDrawable(int i) {
        // Resolves the resource id through ActivityScopeProvider.getDrawable, then routes it
        // through the Drawable overload so the tint logic runs once.
        setButtonDrawable(ActivityScopeProvider.getDrawable(getContext(), i));
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        ButtonTintHelper buttonTintHelper = this.buttonTintHelper;
        if (buttonTintHelper != null) {
            // skipNextDraw alternates between calls. The first call sets it and applies the tint;
            // the following call only clears it and returns. If applyButtonTint calls back into
            // this method, that inner call just resets the flag, so the chain stops after one
            // level.
            if (buttonTintHelper.skipNextDraw) {
                buttonTintHelper.skipNextDraw = false;
                return;
            }
            buttonTintHelper.skipNextDraw = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        CompoundTintHelper compoundTintHelper = this.compoundTintHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.applyTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        CompoundTintHelper compoundTintHelper = this.compoundTintHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.applyTint();
        }
    }

    public void setEmojiCompatEnabled(boolean z) {
        getEmojiTextViewHelper().setEnabled(z);
    }

    @Override
    public void setFilters(InputFilter[] inputFilterArr) {
        // The incoming filters are passed through the emoji helper's delegate before the
        // superclass stores them. The cast requires that delegate to be an EmojiFilterDelegate.
        super.setFilters(((EmojiFilterDelegate) getEmojiTextViewHelper().inputFilterHelper.delegate).getFilters(inputFilterArr));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintMode(mode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        ButtonTintHelper buttonTintHelper = this.buttonTintHelper;
        if (buttonTintHelper != null) {
            // Setting hasTintList records that an explicit tint exists; applyButtonTint then uses
            // the stored list.
            buttonTintHelper.tintList = colorStateList;
            buttonTintHelper.hasTintList = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        ButtonTintHelper buttonTintHelper = this.buttonTintHelper;
        if (buttonTintHelper != null) {
            // Same pattern as the tint list: store the mode, mark it as set with hasTintMode, then
            // reapply.
            buttonTintHelper.tintMode = mode;
            buttonTintHelper.hasTintMode = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        CompoundTintHelper compoundTintHelper = this.compoundTintHelper;
        // Applies immediately after storing the value. There is no null check, so this must only
        // be called on a fully constructed view.
        compoundTintHelper.setTintList(colorStateList);
        compoundTintHelper.applyTint();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        CompoundTintHelper compoundTintHelper = this.compoundTintHelper;
        compoundTintHelper.setTintMode(mode);
        compoundTintHelper.applyTint();
    }
}
