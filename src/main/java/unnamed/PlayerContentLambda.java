/*
 * A composable lambda for player controls, called with a composer and a boxed flags value. The
 * kind fixed by the constructor picks one of three bodies. Kind 0 draws an Icon, either inside a
 * box node sized from the long value or directly with the given modifier. Kind 1 draws a 22-unit
 * mini player icon that follows the playing state. Kind 2 hands the action state and the long
 * value to ActivityScopeProvider.renderAction. Kinds 0 and 1 skip their body when the composer's R
 * check says so.
 */
package unnamed;

import com.telnovan.huangmei.R;

public final class PlayerContentLambda implements b62 {
    /**
     * 0, 1 or 2 according to the constructor; it selects both the body and the runtime type of
     * payload.
     */
    public final int kind;
    public final Object payload;
    /**
     * In kind 0, SizeUtils.width and SizeUtils.height read this value; in kinds 1 and 2 it is
     * passed on as an argument.
     */
    public final long color;

    public PlayerContentLambda(long color, ew3 modifier) {
        this.kind = 0;
        this.color = color;
        this.payload = modifier;
    }

    public PlayerContentLambda(PlayButtonState playButtonState, long color) {
        this.kind = 1;
        this.payload = playButtonState;
        this.color = color;
    }

    /**
     * The trailing int is not stored.
     */
    public PlayerContentLambda(ActionState actionState, long color, int unused) {
        this.kind = 2;
        this.payload = actionState;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object flagsArg) {
        int kind = this.kind;
        Object payload = this.payload;
        long color = this.color;
        sk6 unit = sk6.a;
        switch (kind) {
            case 0: {
                ew3 modifier = (ew3) payload;
                ComposeScope composeScope = (ComposeScope) scopeArg;
                int flags = ((Integer) flagsArg).intValue();
                // changed is false only when the low two bits are exactly 2. For example, flags 2
                // gives false and flags 3 gives true.
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                x62 composer = (x62) composeScope;
                // R decides from the low bit and changed whether the body runs; otherwise U is
                // called instead.
                if (composer.R(skipBit, changed)) {
                    // Any value other than this fixed constant takes the sized box path; the
                    // constant itself uses the modifier directly.
                    if (color != 9205357640488583168L) {
                        // Each branch opens with its own integer key through a0, and both branches
                        // end with p(false).
                        composer.a0(-1244013944);
                        ew3 sized = LayoutUtils.withSizeRange(modifier, SizeUtils.width(color), SizeUtils.height(color), 0.0f, 0.0f, 12);
                        LayoutPolicy policy = BoxPolicies.forAlignment(NodeProps.defaultAlignment, false);
                        int keyHash = Long.hashCode(composer.T);
                        LocalMap locals = composer.l();
                        ew3 materialized = uj5.L(composer, sized);
                        UiNodes.COMPANION.getClass();
                        composer.d0();
                        // When S is true, the node is created through k with
                        // NodeFactories.DEFAULT; otherwise n0 is called.
                        if (composer.S) {
                            composer.k(NodeFactories.DEFAULT);
                        } else {
                            composer.n0();
                        }
                        // The policy, locals, key hash and modifier are written in this order,
                        // with applyPending called between the key hash and the modifier.
                        ComposerHelper.updateValue(composer, NodeProps.policySetter, policy);
                        ComposerHelper.updateValue(composer, NodeProps.localsSetter, locals);
                        Integer boxedHash = keyHash;
                        ComposerHelper.updateValue(composer, NodeProps.keyHashSetter, boxedHash);
                        ComposerHelper.applyPending(composer);
                        ComposerHelper.updateValue(composer, NodeProps.modifierSetter, materialized);
                        // The inner icon gets a null modifier; the sizing is carried by the box
                        // modifier written above.
                        IconLayout.Icon(null, composer, 0, 1);
                        // p(true) follows the node writes, and p(false) then ends the branch, as
                        // in the other path.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.a0(-1243644858);
                        IconLayout.Icon(modifier, composer, 0, 0);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                PlayButtonState playButtonState = (PlayButtonState) payload;
                ComposeScope composeScope = (ComposeScope) scopeArg;
                int flags = ((Integer) flagsArg).intValue();
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                x62 composer = (x62) composeScope;
                if (composer.R(skipBit, changed)) {
                    // Both the drawable and the description string switch on playing. The size is
                    // fixed at 22 through withSize, and 392 is passed as the flags argument.
                    MiniPlayerIcon.MiniPlayerIcon(ActivityScopeProvider.loadIcon(playButtonState.playing ? R.drawable.ic_mini_pause : R.drawable.ic_mini_play, 0, composer), playButtonState.playing ? "暂停" : "播放", LayoutUtils.withSize(BaseModifier.INSTANCE, 22.0f), this.color, composer, 392);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                ActionState actionState = (ActionState) payload;
                ComposeScope composeScope = (ComposeScope) scopeArg;
                ((Integer) flagsArg).intValue();
                // The incoming flags are unboxed but the renderer receives f92.I(1) as its flags.
                ActivityScopeProvider.renderAction(actionState, color, composeScope, f92.I(1));
                return unit;
            }
        }
    }
}
