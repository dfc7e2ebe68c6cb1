/*
 * Groups an enabled flag, a state listener, an animatable value created at 0.0f, an empty pending
 * list, and a mediaSet field that stays null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationState {
    public Interaction mediaSet;
    public final AnimatableValue animatable;
    public final boolean enabled;
    public final StateListener listener;
    public final ArrayList pending;

    public AnimationState(boolean enabled, StateListener stateListener) {
        this.enabled = enabled;
        this.listener = stateListener;
        this.animatable = AnimatableFactory.create(0.0f);
        this.pending = new ArrayList();
    }
}
