package unnamed;

/**
 * Composables for a card that shows extra content on a surface, and for a tooltip layer that
 * animates on a visibility state. Both follow the compose restart pattern. They fold the caller's
 * change bits with their own comparisons into a dirty mask, skip the body when nothing changed,
 * and on exit register a lambda that reruns the call with the resolved arguments.
 */
public abstract class MapComposables {
    public static final PaddingValues CardPadding = new PaddingValues(8f, 4f, 8f, 4f);

    /**
     * Draws extraContent inside a Surface, taking modifier, palette and color from either the
     * caller or tooltip defaults; mapState only reaches the restart lambda.
     */
    public static final void MapCard(
            final TooltipState mapState,
            final Modifier modifier,
            float scale,
            final Palette palette,
            long bg,
            long content,
            final StyleConfig extraContent,
            ComposeScope $composer,
            final int $changed
    ) {
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(-343758958);
        int $dirty;
        // If the caller has no settled bits for mapState yet, it is compared against its last
        // value: by equality or by instance, as bit 8 selects. A change records 4, no change
        // records 2.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer2.changed(mapState) : $composer2.changedInstance(mapState)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Parameters between mapState and extraContent are not compared; fixed bits are ORed in
        // for them, and only extraContent gets a real instance check.
        int $dirty1 = $dirty | 0xdb0;
        if (($changed & 0x6000) == 0) {
            $dirty1 = $dirty | 0x2db0;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty1 |= 0x10000;
        }
        int $dirty2 = 0x6c00000 | ((0x180000 & $changed) == 0 ? $dirty1 | 0x80000 : $dirty1);
        if ((0x30000000 & $changed) == 0) {
            $dirty2 |= $composer2.changedInstance(extraContent) ? 536870912 : 268435456;
        }
        Modifier modifier2;
        Palette palette2;
        // The body runs only when the mask shows a change or when skipping is not allowed;
        // otherwise the group is skipped and the caller's values are kept.
        if ($composer2.shouldExecute($dirty2 & 1, (0x12492493 & $dirty2) != 306783378)) {
            $composer2.startDefaults();
            int $dirty3;
            // On a restart with valid defaults the passed values are kept as they are. Otherwise
            // scale, palette, both colors and modifier are replaced by tooltip defaults, whatever
            // the caller passed.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                $dirty3 = $dirty2 & ~0x3fe000;
                modifier2 = modifier;
                palette2 = palette;
            } else {
                scale = TooltipDefaults.defaultScale;
                palette2 = PaletteResolver.fromToken(TooltipTokens.paletteToken, $composer2);
                bg = ColorResolver.fromToken(TooltipTokens.backgroundToken, $composer2);
                content = ColorResolver.fromToken(TooltipTokens.contentToken, $composer2);
                $dirty3 = $dirty2 & ~0x3fe000;
                modifier2 = Alignment.EMPTY;
            }
            $composer2.endDefaults();
            $composer2.startReplaceGroup(-1719831991);
            $composer2.endGroup(false);
            // The inner content lambda is remembered under a fixed key, so it keeps its identity
            // across recompositions while capturing scale, bg and extraContent.
            StyleConfig content3 = ComposableLambdaKt.rememberComposableLambda(-1573998995, new TooltipCardContent(scale, bg, extraContent), $composer2);
            // Shifting the mask lines up its per-parameter bits with Surface's parameter positions
            // before the bits are masked and passed on.
            int shifted = $dirty3 >> 9;
            SurfaceKt.Surface(modifier2, palette2, content, 0L, 0.0f, 0.0f, null, content3, $composer2, 0xe000 & shifted | 0xc00000 | shifted & 0x70000, 72);
        } else {
            $composer2.skipToGroupEnd();
            modifier2 = modifier;
            palette2 = palette;
        }
        ScopeUpdate scopeUpdate = $composer2.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda reruns with the resolved values, so a later recomposition sees
            // the same inputs the body used.
            scopeUpdate.block = new ModifierLambda(mapState, modifier2, scale, palette2, bg, content, extraContent, $changed);
        }
    }

    /**
     * Builds a tooltip from a transition driven by the pointer holder's visible state, a
     * remembered result holder and a remembered TooltipState, then passes content lambdas to
     * TooltipContent.
     */
    public static final void TooltipLayer(
            final TimeSource timeSource,
            final StyleConfig mapState,
            final PointerStateHolder modifier,
            Modifier element,
            boolean refs,
            final StyleConfig forms,
            ComposeScope $composer,
            final int $changed
    ) {
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(-293753984);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(timeSource) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changedInstance(mapState) ? 32 : 16;
        }
        // modifier is compared by equality or by instance, as bit 0x200 of $changed selects, and
        // the following parameters get fixed bits.
        int $dirty1 = (($changed & 0x180) == 0
                ? $dirty | ((($changed & 0x200) == 0 ? $composer2.changed(modifier) : $composer2.changedInstance(modifier)) ? 256 : 128)
                : $dirty) | 0xdb6c00;
        if ((0x6000000 & $changed) == 0) {
            $dirty1 |= $composer2.changedInstance(forms) ? 67108864 : 33554432;
        }
        if ($composer2.shouldExecute($dirty1 & 1, (0x2492493 & $dirty1) != 38347922)) {
            // The transition follows visibleState, so showing or hiding the tooltip animates
            // through it.
            Transition temp = ComposeKt.updateTransition(((PointerStateHolderImpl) modifier).visibleState, "tooltip transition", $composer2, 48);
            Object state3 = $composer2.rememberedValue();
            EmptyMarker type1 = ComposerKt.Empty;
            // The Empty marker means nothing is remembered yet, which happens on the first
            // composition; the holder is created once and then reused.
            if (state3 == type1) {
                state3 = Checks.createState(null);
                $composer2.updateRememberedValue(state3);
            }
            ResultHolder holder = (ResultHolder) state3;
            Object composer = $composer2.rememberedValue();
            // TooltipState is likewise created only on the first composition and kept afterwards.
            if (composer == type1) {
                new ListenerStub(holder, 23);
                composer = new TooltipState();
                $composer2.updateRememberedValue(composer);
            }
            final TooltipState mapState2 = (TooltipState) composer;
            StyleConfig content = ComposableLambdaKt.rememberComposableLambda(-23901870, new ComposerLambda(holder, 6, forms), $composer2);
            TooltipBoxKt.TooltipContent(timeSource, ComposableLambdaKt.rememberComposableLambda(-527401546, new ComposableLambdaInvoker(temp, mapState, mapState2), $composer2), modifier, content, $composer2,
                    $dirty1 & 0xe | 0x6000030 | $dirty1 & 0x380 | $dirty1 & 0x1c00 | 0xe000 & $dirty1 | 0x70000 & $dirty1 | 0x380000 & $dirty1
                    | 0x1c00000 & $dirty1);
            // After composing, element and refs are reset to the empty modifier and true, and the
            // restart lambda captures those values.
            element = Alignment.EMPTY;
            refs = true;
        } else {
            $composer2.skipToGroupEnd();
        }
        Modifier element2 = element;
        ScopeUpdate scopeUpdate = $composer2.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new TooltipLayerRestart(timeSource, mapState, modifier, element2, refs, forms, $changed);
        }
    }
}
