/*
 * Immutable value holding optional fade, slide, size-change and scale specs, a hold flag and an
 * effects map. It has field-by-field equals and hashCode and a readable toString. The secondary
 * constructor builds an instance from a bit mask that nulls chosen specs and sets defaults.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeSpec fade;
    public final SlideSpec slide;
    public final ChangeSizeSpec changeSize;
    public final ScaleData scale;
    public final boolean hold;
    public final Map effectsMap;

    public TransitionData(FadeSpec fade, SlideSpec slide, ChangeSizeSpec changeSize, ScaleData scale, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    /**
     * Bits of i: 1, 2, 4 and 8 replace fade, slide, changeSize and scale with null; 32 makes hold
     * false, and without it hold is true; 64 swaps in EmptyMapSingleton.INSTANCE for effectsMap.
     * Example: i = 33 gives a null fade and hold false, with all other arguments kept.
     */
    public TransitionData(FadeSpec fade, SlideSpec slide, ChangeSizeSpec changeSize, ScaleData scale, LinkedHashMap effectsMap, int i) {
        this((i & 1) != 0 ? null : fade, (i & 2) != 0 ? null : slide, (i & 4) != 0 ? null : changeSize, (i & 8) != 0 ? null : scale, (i & 32) == 0, (i & 64) != 0 ? EmptyMapSingleton.INSTANCE : effectsMap);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionData)) {
            return false;
        }
        TransitionData typedValue = (TransitionData) other;
        // All six fields take part, each spec compared through ComposeKt.areEqual; keep this list
        // in step with hashCode.
        if (!ComposeKt.areEqual(this.fade, typedValue.fade)) {
            return false;
        }
        if (!ComposeKt.areEqual(this.slide, typedValue.slide)) {
            return false;
        }
        if (!ComposeKt.areEqual(this.changeSize, typedValue.changeSize)) {
            return false;
        }
        if (!ComposeKt.areEqual(this.scale, typedValue.scale)) {
            return false;
        }
        if (this.hold != typedValue.hold) {
            return false;
        }
        if (!ComposeKt.areEqual(this.effectsMap, typedValue.effectsMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FadeSpec fadeSpec = this.fade;
        // A 31-multiplier chain in which null specs count as 0. The scale step multiplies by 961
        // (31 * 31) before mixBoolean folds in hold, and the map's hash is added last.
        int hashCode = (fadeSpec == null ? 0 : fadeSpec.hashCode()) * 31;

        SlideSpec slideSpec = this.slide;
        int hashCode2 = slideSpec == null ? 0 : slideSpec.hashCode();

        int hashCode3 = (hashCode + hashCode2) * 31;
        ChangeSizeSpec changeSizeSpec = this.changeSize;
        int hashCode4 = changeSizeSpec == null ? 0 : changeSizeSpec.hashCode();

        int hashCode5 = (hashCode3 + hashCode4) * 31;
        ScaleData scaleData = this.scale;
        int hashCode6 = scaleData != null ? scaleData.hashCode() : 0;

        return this.effectsMap.hashCode() + ArgPacker.mixBoolean((hashCode5 + hashCode6) * 961, 31, this.hold);
    }

    @Override
    public final String toString() {
        // Always prints veil=null; no field backs that entry.
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }
}
