/*
 * Holds two composition-local factories, a composable that shows tooltip popup content, and a
 * check for secure windows. PopupContent folds which arguments changed into a bitmask and skips
 * its body when nothing relevant changed. Otherwise it reads the locals, remembers one
 * TooltipController plus callbacks keyed on it, and emits a layout node. A restart lambda lets it
 * be recomposed later with the same arguments.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;

public abstract class WindowSecurityUtils {
    /**
     * Read in PopupContent as the window-root string handed to the controller and used as a key
     * for its update lambdas.
     */
    public static final ValueNodeFactory constantFactory = new ValueNodeFactory(0, new ConstantProvider(25));

    /**
     * Read in PopupContent as a Boolean that is passed into the TooltipController.
     */
    public static final ValueNodeFactory cornerFactory = new ValueNodeFactory(0, new CornerSize(12));

    /**
     * i carries the caller's per-argument change bits, and i1 marks omitted arguments. Bit 2 of i1
     * means function0 was omitted, and content becomes null.
     */
    public static final void PopupContent(TimeSource scrollState, Function0 function0, TooltipState tooltipState,
                            StyleConfig tooltipScope, ComposeScope composeScope, int i, int i1) {
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(-1772091631);
        int i3;
        // Each argument has its own bit slot. When the caller left a slot empty, it is set to 4,
        // 32, 256 or 2048 if the argument changed, and to 2, 16, 128 or 1024 if it did not. For
        // example, a changed scrollState puts 4 in the low slot.
        if ((i & 6) == 0) {
            i3 = (composer.changed(scrollState) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i6 = i1 & 2;
        Function0 content = function0;
        if (i6 != 0) {
            // An omitted content gets 48, so the later test contentBits == 32 is false for it.
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composer.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changed(tooltipState) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changedInstance(tooltipScope) ? 2048 : 1024;
        }
        // Mask 1171 picks bit 1 plus the unchanged bit of each of the four slots. When all four
        // are unchanged, the value is 1170 and the body may be skipped.
        if (composer.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            if (i6 != 0) {
                content = null;
            }

            View psvLocal = (View) composer.consume(CompositionLocalDefaults.quinaryLocal);
            Density densityLocal = (Density) composer.consume(CompositionLocalError.DENSITY_LOCAL);
            String windowRootLocal = (String) composer.consume(constantFactory);
            MeasureScope layoutDir = (MeasureScope) composer.consume(CompositionLocalError.LAYOUT_DIRECTION_LOCAL);
            LaunchScope scope = ComposeKt.rememberCoroutineScope(composer);
            BooleanState currentTooltipData = Checks.rememberMutableState(tooltipScope, composer);
            Object[] values = new Object[0];
            // The UUID factory is made once and kept in the slot table, so the popup container id
            // stays the same across recompositions.
            Object idFactory = composer.rememberedValue();
            EmptyMarker2 companion = ComposerKt.EMPTY;
            if (idFactory == companion) {
                idFactory = new ConstantProvider(24);
                composer.updateRememberedValue(idFactory);
            }
            UUID popupContainerId = (UUID) UiHelpers.rememberArray(values, (Function0) idFactory, composer);
            boolean isTooltipDefined = ((Boolean) composer.consume(cornerFactory)).booleanValue();
            Object consume = composer.rememberedValue();
            // The controller is built only on the first composition, and its content is set once
            // with the remembered coroutine scope.
            if (consume == companion) {
                TooltipController controller = new TooltipController(content,
                        tooltipState, windowRootLocal, psvLocal, densityLocal,
                        scrollState, popupContainerId, isTooltipDefined);
                controller.setContent(scope, new StyleConfig(
                        new ContentWrapperLambda(controller, currentTooltipData, 0),
                        -297523940, true));
                composer.updateRememberedValue(controller);
                consume = controller;
            }
            TooltipController tooltipController = (TooltipController) consume;
            int contentBits = i3 & 112;
            int stateBits = i3 & 896;
            // The lambdas are rebuilt when the controller, content (bit 32), tooltip state (bit
            // 256), window-root string or layout direction changed. The non-short-circuit | runs
            // every changed call, so each one records its new value.
            boolean keyChangedCheck = composer.changedInstance(tooltipController) | contentBits == 32 |
                    stateBits == 256 | composer.changed(windowRootLocal) |
                    composer.changed(layoutDir.ordinal());
            Object consume4 = composer.rememberedValue();
            if (keyChangedCheck || consume4 == companion) {
                consume4 = new ContentLambda(
                        tooltipController, content, tooltipState,
                        windowRootLocal, layoutDir, 1);
                composer.updateRememberedValue(consume4);
            }
            SelectionFactory.rememberObserver(tooltipController, (Function1) consume4, composer);
            boolean keyChangedCheck3 = composer.changedInstance(tooltipController) | contentBits == 32 |
                    stateBits == 256 | composer.changed(windowRootLocal) |
                    composer.changed(layoutDir.ordinal());
            Object objConsume = composer.rememberedValue();
            if (keyChangedCheck3 || objConsume == companion) {
                objConsume = new ObserverLambda(tooltipController,
                        content, tooltipState, windowRootLocal, layoutDir);
                composer.updateRememberedValue(objConsume);
            }
            SelectionFactory.bindContent((Function0) objConsume, composer);
            // (i3 & 14) == 4 holds exactly when scrollState was marked changed.
            boolean keyChangedCheck4 = composer.changedInstance(tooltipController) | (i3 & 14) == 4;
            Object consume5 = composer.rememberedValue();
            if (keyChangedCheck4 || consume5 == companion) {
                consume5 = new RestartLambda(tooltipController, 2, scrollState);
                composer.updateRememberedValue(consume5);
            }
            SelectionFactory.rememberObserver(scrollState, (Function1) consume5, composer);
            boolean changed6 = composer.changedInstance(tooltipController);
            Object consume6 = composer.rememberedValue();
            if (changed6 || consume6 == companion) {
                consume6 = new HolderLambda(tooltipController, null);
                composer.updateRememberedValue(consume6);
            }
            SelectionFactory.rememberUpdater(composer, (Function2) consume6, tooltipController);
            boolean changed7 = composer.changedInstance(tooltipController);
            Object consume7 = composer.rememberedValue();
            if (changed7 || consume7 == companion) {
                consume7 = new PopupContentCallback(tooltipController, 0);
                composer.updateRememberedValue(consume7);
            }
            Function1 onDismissPopup = (Function1) consume7;
            Modifier modifier = ComposeKt.dismissible(ModifierCompanion.INSTANCE, onDismissPopup);
            boolean changed8 = composer.changedInstance(tooltipController) | composer.changed(layoutDir.ordinal());
            Object consume8 = composer.rememberedValue();
            if (changed8 || consume8 == companion) {
                consume8 = new LayoutMeasure(tooltipController, 0, layoutDir);
                composer.updateRememberedValue(consume8);
            }
            ScopeCallback callback = (ScopeCallback) consume8;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            SavedState saved = composer.getSavedState();
            Modifier resolveModifierScoped = ResultKt.resolveModifierScoped(composer, modifier);
            PaddingDefaults.DEFAULT.getClass();
            composer.startDefaults();
            // On the first composition a new layout node is created; otherwise the existing node
            // is reused. The measure callback, saved state, key hash and modifier are then written
            // into it.
            if (composer.inserting) {
                composer.createNode(Dimensions2.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, Theme.KindTwo, callback);
            ComposerHelper.set(composer, Theme.KindOne, saved);
            Integer integer = hashCode;
            ComposerHelper.set(composer, Theme.KindThree, integer);
            ComposerHelper.endScope(composer);
            ComposerHelper.set(composer, Theme.KindZero, resolveModifierScoped);
            composer.end(true);
        } else {
            composer.skipCurrentGroup();
        }
        // When the group can restart, recomposition reruns PopupContent through RecomposeLambda
        // with the same arguments and masks.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new RecomposeLambda(scrollState, content, tooltipState, tooltipScope, i, i1, 0);
        }
    }

    /**
     * True only when the root view's layout params are window params with flag 8192 (FLAG_SECURE)
     * set. Null or any other params give false.
     */
    public static final boolean isSecureWindow(View view) {
        WindowManager.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2 = view.getRootView().getLayoutParams();
        boolean z = true;
        if (layoutParams2 instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        if (layoutParams == null || (layoutParams.flags & 8192) == 0) {
            z = false;
        }
        return z;
    }
}
