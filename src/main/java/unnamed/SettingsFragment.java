/*
 * Builds the settings tab as a Jetpack Compose tree inside a ComposeView, and refreshes that tab's
 * data each time the page is shown. onCreatePageView installs SettingsFragmentContent as the
 * view's content, and renderScaffold wraps SettingsScaffoldContent in a default MaterialTheme. The
 * render methods each read one UiState8 snapshot. They pass taps and switch changes to the
 * SettingsViewModel, to ActionInvoker objects selected by an integer code, or to a few small
 * callback classes. The view model is created lazily on first access and is shared by every render
 * method and by onPageShown, which writes notification permission and signed-in user details into
 * the view model's state flow before asking it to refresh. Each render method opens a restart
 * group, skips its body when the runtime reports no changed input, and registers itself so it can
 * be recomposed alone.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.user.PswActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * 设置页面 - 展示应用的配置和设置
 */
public final class SettingsFragment extends TabPage {

    /**
     * Holds the Lazy built in the constructor; getViewModel reads through it, so the
     * SettingsViewModel is produced on the first read and the same instance is returned
     * afterwards, including to the remembered switch callbacks and to onPageShown.
     */
    public final Lazy viewModel$delegate;

    /**
     * The first call runs the producer given to LazyKt.lazy and caches its result; later calls
     * return the cached object, so composables and callbacks may call this freely on every pass or
     * tap.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModel$delegate.getValue();
    }

    /**
     * Snapshot-backed flag that starts at false. Because it uses structural equality, writing the
     * value it already holds does not invalidate readers, while a real change schedules
     * recomposition of any composable that read it.
     */
    public final MutableState showDialog;

    public SettingsFragment() {
        // Code 0 selects what this ActionInvoker does when invoked; here it is the initializer
        // handed to LazyKt.lazy, so it runs once, on the first getViewModel call, not while the
        // fragment is being constructed.
        ActionInvoker viewModelProducer = new ActionInvoker(this, 0);
        viewModel$delegate = LazyKt.lazy(viewModelProducer);
        showDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final View onCreatePageView(LayoutInflater inflater) {
        // The page is a single Compose host created from getAttachedContext; no XML layout is
        // inflated, and the returned view is the whole page.
        ComposeView composeView = new ComposeView(getAttachedContext());
        // Disposal follows the lifecycle of the view tree's owner: the composition is torn down
        // when that lifecycle is destroyed, not when the view is merely detached, so remembered
        // values survive a detach and reattach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        SettingsFragmentContent content = new SettingsFragmentContent(this);
        // Wraps SettingsFragmentContent in a tracked composable lambda with a fixed key so the
        // runtime can recompose it in place; passing the fragment gives that content access to
        // this instance's methods and state.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1551037033, true, content));
        return composeView;
    }

    // Renders one entry of the settings list according to its type
    public final void renderSettingItem(SettingItem item, UiState8 uiState, Composer composeScope, int i) {
        Composer composer = composeScope;
        composer.startRestartGroup(-1626476909);
        // Builds the change mask: each parameter has a 3-bit slot where 4 means changed and 2
        // means same (item in bits 1-3, uiState in bits 4-6, this in bits 7-9), and the caller's
        // flags in i are OR-ed in, bit 0 meaning a forced run. Example: item changed, uiState and
        // this unchanged gives 4|16|128 = 148.
        int $dirty = (composer.changed(item) ? 4 : 2) | i | (composer.changedInstance(uiState) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        // 0x93 keeps the force bit and the low bits of each slot; the result equals 146 only when
        // all three slots say same and no forced run was requested, and only then is the body
        // skipped. With 148 from the example, 148 & 0x93 = 144, which is not 146, so the body
        // runs.
        if (composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            SettingItemType type = item.type;
            // Branches on the enum ordinal, so the case numbers follow the declaration order of
            // SettingItemType; reordering that enum would send each type to a different row.
            int ordinal = type.ordinal();
            // Sentinel that rememberedValue returns for a slot that was never written; each case
            // compares against it to decide whether it must build its callback for the first time.
            Object empty = Composer.Companion.getEmpty();
            switch (ordinal) {
                case 0:
                    {
                        // Each case opens its own replace group with a distinct key, so slots
                        // remembered for one item type are never reused for another when the same
                        // list position changes type.
                        composer.startReplaceGroup(323792905);
                        boolean changedInstance = composer.changedInstance(this);
                        Object value = composer.rememberedValue();
                        // The callback is rebuilt only on first composition or when the fragment
                        // instance changed; otherwise the stored ActionInvoker is reused, so the
                        // row receives the same Function0 and can skip. Code 7 selects which
                        // action it runs.
                        if (changedInstance || value == empty) {
                            value = new ActionInvoker(this, 7);
                            composer.updateRememberedValue(value);
                        }
                        SettingsRows.MiniProgramRow((Function0) value, composer, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                case 1:
                    composer.startReplaceGroup(323796162);
                    // Shifting right by 3 drops item's slot, so uiState's flags land in the
                    // child's first slot and this's flags in its second; masking with 0x7e clears
                    // bit 0, so a forced run here does not force the child. From 148: 148 >> 3 =
                    // 18, 18 & 0x7e = 18 = 2|16, both same, and the child skips.
                    renderTeenModeSwitch(uiState, composer, $dirty >> 3 & 0x7e);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(323798249);
                    renderNotificationToggle(uiState, composer, $dirty >> 3 & 0x7e);
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(323800421);
                    renderAgreementCheckbox(uiState, composer, $dirty >> 3 & 0x7e);
                    composer.endReplaceGroup();
                    break;
                case 4:
                    {
                        composer.startReplaceGroup(323803349);
                        // Titles and subtitles are read through the composer on every pass of this
                        // branch, so a configuration change that alters resources redraws the row
                        // with the new text.
                        String title = StringResources_androidKt.stringResource(R.string.liked, composer, 0);
                        String subtitle = StringResources_androidKt.stringResource(R.string.video_liked, composer, 0);
                        boolean changedInstance = composer.changedInstance(this);
                        Object value = composer.rememberedValue();
                        if (changedInstance || value == empty) {
                            value = new ActionInvoker(this, 8);
                            composer.updateRememberedValue(value);
                        }
                        // The same remembered-callback pattern as the mini program row, with code
                        // 8; codes 9 to 13 below follow it for the remaining plain rows.
                        SettingsRows.SettingsRow(title, subtitle, (Function0) value, composer, 0, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                case 5:
                    {
                        composer.startReplaceGroup(323815472);
                        String title = StringResources_androidKt.stringResource(R.string.font_setting, composer, 0);
                        String subtitle = StringResources_androidKt.stringResource(R.string.config_font_size, composer, 0);
                        boolean changedInstance = composer.changedInstance(this);
                        Object value = composer.rememberedValue();
                        if (changedInstance || value == empty) {
                            value = new ActionInvoker(this, 9);
                            composer.updateRememberedValue(value);
                        }
                        SettingsRows.SettingsRow(title, subtitle, (Function0) value, composer, 0, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                case 6:
                    {
                        composer.startReplaceGroup(323825526);
                        String title = StringResources_androidKt.stringResource(R.string.app_rating, composer, 0);
                        String subtitle = StringResources_androidKt.stringResource(R.string.please_5_star, composer, 0);
                        boolean changedInstance = composer.changedInstance(this);
                        Object value = composer.rememberedValue();
                        if (changedInstance || value == empty) {
                            value = new ActionInvoker(this, 10);
                            composer.updateRememberedValue(value);
                        }
                        SettingsRows.SettingsRow(title, subtitle, (Function0) value, composer, 0, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                case 7:
                    {
                        composer.startReplaceGroup(323834832);
                        String title = StringResources_androidKt.stringResource(R.string.feedback, composer, 0);
                        String subtitle = StringResources_androidKt.stringResource(R.string.expect_your_feedback, composer, 0);
                        boolean changedInstance = composer.changedInstance(this);
                        Object value = composer.rememberedValue();
                        if (changedInstance || value == empty) {
                            value = new ActionInvoker(this, 11);
                            composer.updateRememberedValue(value);
                        }
                        SettingsRows.SettingsRow(title, subtitle, (Function0) value, composer, 0, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                case 8:
                    {
                        composer.startReplaceGroup(323845076);
                        String title = StringResources_androidKt.stringResource(R.string.share_to_friend, composer, 0);
                        String subtitle = StringResources_androidKt.stringResource(R.string.thanks_for_sharing, composer, 0);
                        boolean changedInstance = composer.changedInstance(this);
                        Object value = composer.rememberedValue();
                        if (changedInstance || value == empty) {
                            value = new ActionInvoker(this, 12);
                            composer.updateRememberedValue(value);
                        }
                        SettingsRows.SettingsRow(title, subtitle, (Function0) value, composer, 0, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                case 9:
                    composer.startReplaceGroup(323861740);
                    renderPersonalizationToggle(uiState, composer, $dirty >> 3 & 0x7e);
                    composer.endReplaceGroup();
                    break;
                case 10:
                    {
                        composer.startReplaceGroup(323864525);
                        String title = StringResources_androidKt.stringResource(R.string.about_app, composer, 0);
                        boolean changedInstance = composer.changedInstance(this);
                        Object value = composer.rememberedValue();
                        if (changedInstance || value == empty) {
                            value = new ActionInvoker(this, 13);
                            composer.updateRememberedValue(value);
                        }
                        // Passes null for the subtitle, so about_app is the only SettingsRow in
                        // this switch without a second line of text.
                        SettingsRows.SettingsRow(title, null, (Function0) value, composer, 0, 2);
                        composer.endReplaceGroup();
                        break;
                    }
                // Reached only for an ordinal outside 0 to 10; the group is still opened and
                // closed so the slot table stays balanced before NoWhenBranchMatchedException
                // leaves the composition.
                default:
                    composer.startReplaceGroup(323792646);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // With nothing changed and no forced run, the runtime keeps this group's earlier
            // output, including the callbacks remembered inside it.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the runtime does not need to restart this group on its
        // own; otherwise the scope needs a way to re-run just this method.
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            // Registers a lambda that calls this method again with the same item and uiState;
            // updateChangedFlags(i | 1) sets the force bit so the re-run does not skip, and the
            // lambda ignores its own flag argument.
            restartGroup.updateScope((c, ch) -> { renderSettingItem(item, uiState, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Notifications row: a label, a weighted spacer and a switch whose position comes only from
     * uiState.notificationSwitchChecked, so the switch moves only after the view model publishes a
     * new state.
     */
    public final void renderNotificationToggle(UiState8 uiState, Composer composeScope, int i) {
        Composer composer = composeScope;
        composer.startRestartGroup(-1464443443);
        int $dirty = i;
        // When the caller already put uiState's status in slot 1, as renderSettingItem does with
        // its shifted mask, that answer is kept; only an empty slot makes this method ask the
        // composer itself. The next check does the same for this.
        if (($dirty & 6) == 0) {
            $dirty |= composer.changedInstance(uiState) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.changedInstance(this) ? 32 : 16;
        }
        // 19 selects the force bit and the low bits of both slots; 18 means both same and not
        // forced, the only case that skips. For example 2|16 = 18 skips, while 4|16 = 20 gives 20
        // & 19 = 16 and runs.
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            // Full-width row at least 60 tall, padded 20 horizontally and 10 vertically; the
            // personalization, teen-mode and script rows use the same recipe, so all toggle rows
            // line up.
            Modifier padded = PaddingModifiers.paddingSymmetric(SizeModifiers.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 60.0F, 0.0F, 2), 20.0F, 10.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Start arrangement with vertical centring keeps the label at the left edge; only the
            // weighted spacer pushes the switch to the right.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            // Opens the row's layout node. createNode is only allowed while inserting, so on later
            // passes the existing node is reused with useNode, and the endNode at the end of the
            // block must pair with this call.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The node gets its measure policy, resolved composition locals, key hash and
            // materialized modifier before any child is emitted into it.
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer compositeKey = currentCompositeKeyHash;
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKey);
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Texts.text takes every argument by position, so the long list of nulls and zeros
            // must keep its order; only the text, colour and the 14 sp size are set here.
            Texts.text(StringResources_androidKt.stringResource(R.string.notification, composer, 0), null, ColorResources_androidKt.colorResource(R.color.black, composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // Weight 1 with fill true makes the spacer take all width left over after the label
            // and switch, which pushes the switch to the end of the row.
            SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
            boolean checked = uiState.notificationSwitchChecked;
            boolean invalid = composer.changedInstance(this);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                // The new switch value goes straight to setNotificationEnabled. The lambda is
                // keyed on the fragment and calls getViewModel when tapped instead of capturing a
                // view model, so it always reaches the fragment's current one.
                rememberedValue = (Function1<Boolean, Unit>) checkedValue -> { getViewModel().setNotificationEnabled(checkedValue); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedValue);
            }
            // The Switch keeps no local state; a tap that the view model does not turn into a new
            // uiState leaves the switch where it was.
            SwitchKt.Switch(checked, (Function1) rememberedValue, null, null, false, SwitchDefaults.INSTANCE.colors(composer, 6), null, composer, 0, 92);
            // Closes the row node opened by startReusableNode; a missing or extra endNode would
            // leave the node tree unbalanced.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.updateScope((c, ch) -> { renderNotificationToggle(uiState, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    // Header image below the status bar with the settings button in the corner
    public final void renderHeader(float f, Composer composeScope, int i) {
        // f is extra height added below the status bar; the image height is the top status bar
        // inset converted to dp plus f.
        Composer composer = composeScope;
        composer.startRestartGroup(744846071);
        // Only two slots here: f in bits 1-3, compared by value through changed(f), and this in
        // bits 4-6.
        int $dirty = (composer.changed(f) ? 4 : 2) | i | (composer.changedInstance(this) ? 32 : 16);
        // 0x13 is 19, so this is the same two-slot test the toggles use: skip only when f and this
        // are both same and no force bit is set.
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            WindowInsets statusBars = WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // getTop returns pixels, and dividing by the density factor gives dp. Example: a 72 px
            // inset at density 3.0 gives 24, and with f = 180 the image is 204 tall.
            float statusBarHeight = statusBars.getTop(density) / density.getDensity();
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            // Top-start box policy: the image fills the box from its top-left corner, and the
            // button places itself with its own align modifier.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            // The node factory and the four setters are fetched once and reused for the nested
            // button node below.
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeUpdater.set(composer, setLocalMap, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeUpdater.set(composer, setCompositeKey, compositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeUpdater.set(composer, setModifier, materialized);
            // Crop scaling fills the full width and the computed height, cutting off the parts of
            // the drawable that do not fit, so no empty bands appear.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.p_header, composer, 0), null, SizeModifiers.height(SizeKt.fillMaxWidth(companion, 1.0F), statusBarHeight + f), null, ContentScale.Companion.getCrop(), 0.0F, null, composer, 24632, 104);
            Alignment buttonAlignment = Alignment.Companion.getBottomEnd();
            // Order matters: align puts the button at the bottom-end of the box, padding 20 insets
            // it from those edges, size 56 fixes it, clip makes it a circle, and only then is
            // colorPrimary drawn, so the rectangle background shows only inside the circle.
            Modifier buttonModifier = ComposeNodeUpdater.background(ClipKt.clip(SizeModifiers.size(PaddingModifiers.paddingAll(BoxScopeInstance.INSTANCE.align(companion, buttonAlignment), 20.0F), 56.0F), RoundedCornerShapeKt.getCircleShape()),
                    ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 0), RectangleShapeKt.getRectangleShape());
            boolean changedInstance = composer.changedInstance(this);
            Object value = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedInstance || value == empty) {
                // Codes 1 and 2 supply the tap and long-press actions; both are remembered keyed
                // on the fragment so combinedClickable receives stable callbacks between passes.
                value = new ActionInvoker(this, 1);
                composer.updateRememberedValue(value);
            }
            Function0 onClick = (Function0) value;
            boolean changedInstance2 = composer.changedInstance(this);
            Object value2 = composer.rememberedValue();
            if (changedInstance2 || value2 == empty) {
                value2 = new ActionInvoker(this, 2);
                composer.updateRememberedValue(value2);
            }
            // The touch area is the clipped 56 circle after the padding, not the padding around
            // it.
            Modifier clickable = ClickableModifiers.combinedClickable(buttonModifier, onClick, (Function0) value2, 239);
            // Inner box centres the icon inside the circle.
            MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier iconModifier = ComposedModifierKt.materializeModifier(composer, clickable);
            composer.startReusableNode();
            // Second node nested inside the first; it reuses the same factory and setters and must
            // be closed before the outer box is.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, setMeasurePolicy, iconPolicy);
            ComposeNodeUpdater.set(composer, setLocalMap, localMap2);
            CompositeKeyHash.set(currentCompositeKeyHash2, composer, setCompositeKey, composer);
            ComposeNodeUpdater.set(composer, setModifier, iconModifier);
            // Icon 50 wide inside the 56 circle, with 设置 (settings) as its content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_home_tab_news, composer, 0), "设置", SizeModifiers.size(companion, 50.0F), null, null, 0.0F, null, composer,
                    440, 120);
            // The first endNode closes the button box and the second the header box, mirroring the
            // two startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            // The re-run keeps the same extra height f.
            restartGroup.updateScope((c, ch) -> { renderHeader(f, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Wraps SettingsScaffoldContent in MaterialTheme with all default arguments, so whatever that
     * content emits reads the default Material colours and typography.
     */
    public final void renderScaffold(UiState8 uiState, Composer composeScope, int i) {
        Composer composer = composeScope;
        composer.startRestartGroup(1284863879);
        int $dirty = (composer.changedInstance(uiState) ? 4 : 2) | i | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            // rememberComposableLambda keeps one function object under its key and updates the
            // captured uiState on each pass, so MaterialTheme receives the same lambda and only
            // the readers of uiState recompose.
            MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-15726351, true, new SettingsScaffoldContent(uiState, this), composer, 54), composer, 3072, 7);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.updateScope((c, ch) -> { renderScaffold(uiState, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Profile row: circular avatar, name, and optionally three flower icons, all inside one row
     * that is itself clickable.
     */
    public final void renderProfileCard(UiState8 uiState, Composer composeScope, int i) {
        Composer composer = composeScope;
        composer.startRestartGroup(-754573651);
        // i is OR-ed in first here, but OR does not depend on order, so the mask matches the other
        // methods' masks.
        int $dirty = i | (composer.changedInstance(uiState) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // Full width and 80 tall; clickable is applied before padding, so the whole 80-tall
            // area, padding included, reacts to taps.
            Modifier fillHeight = SizeModifiers.height(SizeKt.fillMaxWidth(companion, 1.0F), 80.0F);
            boolean changedInstance = composer.changedInstance(this);
            Object value = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedInstance || value == empty) {
                // UserRowClickAction is rebuilt only for a new fragment instance; taps that land
                // on the avatar or the flower row are handled by their own inner clickables.
                value = new UserRowClickAction(this);
                composer.updateRememberedValue(value);
            }
            Modifier clickable = PaddingModifiers.padding(ClickableModifiers.clickable(fillHeight, false, null, (Function0) value, 15), 16.0F, 0.0F, 2);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeUpdater.set(composer, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeUpdater.set(composer, setLocalMap, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeUpdater.set(composer, setCompositeKey, compositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeUpdater.set(composer, setModifier, materialized);

            // Start padding 10 comes before the 50 size, so the visible avatar is 50 across and
            // the padding lies outside it.
            Modifier wrapContentSize = SizeModifiers.size(PaddingModifiers.padding(companion, 10.0F, 0.0F, 0.0F, 0.0F, 14), 50.0F);
            RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
            Modifier size = ClipKt.clip(wrapContentSize, circleShape);
            boolean changedInstance2 = composer.changedInstance(this);
            Object value2 = composer.rememberedValue();
            if (changedInstance2 || value2 == empty) {
                value2 = new ActionInvoker(this, 3);
                composer.updateRememberedValue(value2);
            }
            Function0 onClick = (Function0) value2;
            Object value3 = composer.rememberedValue();
            // The long-press action does nothing and captures nothing, so it is remembered without
            // a key and built only once.
            if (value3 == empty) {
                value3 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(value3);
            }
            // Border of width 1 in Color(0), an ARGB value of zero and so fully transparent,
            // following the circle; the click modifier sits inside the clip, so only the circle
            // reacts.
            Modifier avatarModifier = BorderModifiers.border(ClickableModifiers.combinedClickable(size, onClick, (Function0) value3, 239), 1.0F, ColorKt.Color(0), circleShape);
            MeasurePolicy columnPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, avatarModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeNodeUpdater.set(composer, setLocalMap, localMap2);
            CompositeKeyHash.set(currentCompositeKeyHash2, composer, setCompositeKey, composer);
            ComposeNodeUpdater.set(composer, setModifier, columnModifier);

            // A null avatarUrl shows the bundled drawable; onPageShown stores an empty URL as
            // null, so an empty address also lands in this branch.
            String avatarUrl = uiState.avatarUrl;
            if (avatarUrl == null) {
                // Each branch has its own replace group and key, so switching between the local
                // drawable and the remote image discards the other branch's remembered state
                // instead of mixing them.
                composer.startReplaceGroup(-63268979);
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_mine, composer, 0), "头像", SizeKt.fillMaxSize(companion, 1.0F), null, ContentScale.Companion.getCrop(), 0.0F, null, composer, 25016, 104);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-62965737);
                AsyncImages.asyncImage(avatarUrl, SizeKt.fillMaxSize(companion, 1.0F), null, null, false, false, null, 0, 0, null, composer, 48, 1020);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // Without a user name the row shows the login string; each branch opens one group, and
            // the single endReplaceGroup after the if closes whichever it was.
            String nickName = uiState.userName;
            if (nickName == null) {
                composer.startReplaceGroup(-2075573305);
                nickName = StringResources_androidKt.stringResource(R.string.login, composer, 0);
            } else {
                composer.startReplaceGroup(-2075573863);
            }
            composer.endReplaceGroup();

            // Weight 1 gives the name all remaining width, so the flowers, when shown, sit at the
            // row's end.
            Modifier wrapWeight = PaddingModifiers.paddingAll(new LayoutWeightElement(1.0F, true), 10.0F);
            Texts.text(nickName, wrapWeight, ColorResources_androidKt.colorResource(R.color.black, composer, 0), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);

            // The else branch opens an empty group so the endReplaceGroup after the if always has
            // a partner.
            if (uiState.showArtistFlower) {
                composer.startReplaceGroup(82075476);
                // Remaining flowers are 3 minus today's rating count, clamped to 0..3. Count 1
                // gives 2; count 5 gives -2, clamped to 0; a negative count such as -1 gives 4,
                // clamped to 3.
                int flowerCount = 3 - uiState.todayRatingCount;
                flowerCount = RangesKt.coerceIn(flowerCount, 0, 3);
                Modifier flowerModifier = PaddingModifiers.padding(companion, 0.0F, 0.0F, 50.0F, 0.0F, 11);
                boolean changedInstance3 = composer.changedInstance(this);
                Object value4 = composer.rememberedValue();
                if (changedInstance3 || value4 == empty) {
                    value4 = new ActionInvoker(this, 4);
                    composer.updateRememberedValue(value4);
                }
                // Tapping the flower row runs ActionInvoker code 4, separate from the row-wide
                // UserRowClickAction.
                Modifier withRipple = ClickableModifiers.clickable(flowerModifier, false, null, (Function0) value4, 15);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getTop(), composer, 0);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, withRipple);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                ComposeNodeUpdater.set(composer, setLocalMap, localMap3);
                CompositeKeyHash.set(currentCompositeKeyHash3, composer, setCompositeKey, composer);
                ComposeNodeUpdater.set(composer, setModifier, rowModifier);

                // A replace group around the loop keeps its slots apart from the rest of the row;
                // the loop always emits exactly three images.
                composer.startReplaceGroup(-697532801);
                for (int i2 = 0; i2 < 3; i2++) {
                    // Indices below flowerCount get the coloured flower and the rest the grey one,
                    // so coloured flowers always come first. With flowerCount 2, indices 0 and 1
                    // are coloured and 2 is grey.
                    int resId = (i2 < flowerCount) ? R.drawable.ic_flower : R.drawable.ic_flower_gray;
                    // Each icon is a 30 square with 3 padding inside, with 献花 (present flowers) as
                    // its content description.
                    ImageKt.Image(PainterResources_androidKt.painterResource(resId, composer, 0), "献花", PaddingModifiers.paddingAll(SizeModifiers.size(companion, 30.0F), 3.0F), null, null, 0.0F, null, composer, 440, 120);
                }
                composer.endReplaceGroup();
                composer.endNode();
            } else {
                composer.startReplaceGroup(69137657);
            }
            composer.endReplaceGroup();
            // Closes the outer row node; the avatar box and the flower row were closed earlier on
            // their own.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.updateScope((c, ch) -> { renderProfileCard(uiState, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Same layout and change-mask handling as the notifications row, with the label from
     * show_personalization_content and the switch bound to uiState.personalizationEnabled.
     */
    public final void renderPersonalizationToggle(UiState8 uiState, Composer composeScope, int i) {
        Composer composer = composeScope;
        composer.startRestartGroup(357509226);
        int $dirty = i;
        if (($dirty & 6) == 0) {
            $dirty |= composer.changedInstance(uiState) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.changedInstance(this) ? 32 : 16;
        }
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Modifier fillHeight = SizeModifiers.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 60.0F, 0.0F, 2);
            Modifier padded = PaddingModifiers.paddingSymmetric(fillHeight, 20.0F, 10.0F);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer compositeKey = currentCompositeKeyHash;
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKey);
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            String title = StringResources_androidKt.stringResource(R.string.show_personalization_content, composer, 0);
            Texts.text(title, null, ColorResources_androidKt.colorResource(R.color.black, composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
            boolean checked = uiState.personalizationEnabled;
            boolean invalid = composer.changedInstance(this);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                // Sends the new value to setPersonalizationEnabled; the switch's shown position
                // changes only once uiState reflects it.
                rememberedValue = (Function1<Boolean, Unit>) checkedValue -> { getViewModel().setPersonalizationEnabled(checkedValue); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedValue);
            }
            SwitchKt.Switch(checked, (Function1) rememberedValue, null, null, false, SwitchDefaults.INSTANCE.colors(composer, 6), null, composer, 0, 92);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.updateScope((c, ch) -> { renderPersonalizationToggle(uiState, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Teen-mode row: the label shows the current status inline, and the switch opens PswActivity
     * instead of changing the setting directly.
     */
    public final void renderTeenModeSwitch(UiState8 uiState, Composer composeScope, int i) {
        Composer composer = composeScope;
        composer.startRestartGroup(1981346329);
        int $dirty = i;
        if (($dirty & 6) == 0) {
            $dirty |= composer.changedInstance(uiState) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.changedInstance(this) ? 32 : 16;
        }
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Modifier fillHeight = SizeModifiers.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 60.0F, 0.0F, 2);
            Modifier padded = PaddingModifiers.paddingSymmetric(fillHeight, 20.0F, 10.0F);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer compositeKey = currentCompositeKeyHash;
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKey);
            ComposeNodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);

            // Picks 已开启 (on) or 未开启 (off) and embeds it in the 青少年模式 (teen mode) label, giving
            // 青少年模式(已开启) when the mode is enabled.
            String statusText = uiState.youthModeEnabled ? "已开启" : "未开启";
            String title = "青少年模式(" + statusText + ")";
            Texts.text(title, null, ColorResources_androidKt.colorResource(R.color.black, composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);

            SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);

            boolean checked = uiState.youthModeEnabled;
            boolean invalid = composer.changedInstance(this);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                // The requested switch value travels to PswActivity as the boolean extra "mode";
                // nothing in this row changes state, so the switch flips only after
                // uiState.youthModeEnabled is updated.
                rememberedValue = (Function1<Boolean, Unit>) checkedValue -> { getAttachedContext().startActivity(new Intent(getAttachedContext(), PswActivity.class).putExtra("mode", checkedValue)); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedValue);
            }
            SwitchKt.Switch(checked, (Function1) rememberedValue, null, null, false, SwitchDefaults.INSTANCE.colors(composer, 6), null, composer, 0, 92);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.updateScope((c, ch) -> { renderTeenModeSwitch(uiState, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Row with a label and a tappable text that opens a dropdown; the open or closed state lives
     * only in this composition, not in the view model.
     */
    public final void renderAgreementCheckbox(UiState8 uiState, Composer composeScope, int i) {
        Composer composer = composeScope;
        composer.startRestartGroup(1932955322);
        int $dirty = i;
        if (($dirty & 6) == 0) {
            $dirty |= composer.changedInstance(uiState) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= composer.changedInstance(this) ? 32 : 16;
        }
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered without a key, so the open flag survives recompositions and resets only
            // when this group leaves the composition; the menu starts closed.
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState checked = (MutableState) rememberedValue;

            Modifier.Companion companion = Modifier.Companion;
            Modifier fillHeight = SizeModifiers.heightIn(SizeKt.fillMaxWidth(companion, 1.0F), 60.0F, 0.0F, 2);
            Modifier padded = PaddingModifiers.paddingSymmetric(fillHeight, 20.0F, 10.0F);

            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeUpdater.set(composer, setLocalMap, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeUpdater.set(composer, setCompositeKey, compositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeUpdater.set(composer, setModifier, materialized);

            String title = StringResources_androidKt.stringResource(R.string.cn_s_t, composer, 0);
            Texts.text(title, null, ColorResources_androidKt.colorResource(R.color.black, composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);

            SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);

            // Box around the tappable text, so the dropdown emitted inside it is positioned
            // relative to this box.
            MeasurePolicy columnPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeNodeUpdater.set(composer, setLocalMap, localMap2);
            CompositeKeyHash.set(currentCompositeKeyHash2, composer, setCompositeKey, composer);
            ComposeNodeUpdater.set(composer, setModifier, columnModifier);

            // Shows cn_t when traditionalContent is true and cn_s otherwise, so the shown choice
            // always follows uiState.
            int textRes = uiState.traditionalContent ? R.string.cn_t : R.string.cn_s;
            String s = StringResources_androidKt.stringResource(textRes, composer, 0);
            long color = ColorResources_androidKt.colorResource(R.color.gray, composer, 0);
            long fontSize = TextUnitKt.getSp(12);
            Object onTextClick = composer.rememberedValue();
            if (onTextClick == empty) {
                // A tap opens the menu by writing true into the remembered flag. The lambda
                // captures that same remembered state object, so a keyless remember is enough.
                onTextClick = (Function0<Unit>) () -> { checked.setValue(Boolean.TRUE); return Unit.INSTANCE; };
                composer.updateRememberedValue(onTextClick);
            }
            Modifier textModifier = ClickableModifiers.clickable(companion, false, null, (Function0) onTextClick, 15);
            Texts.text(s, textModifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);

            // Reading the value here subscribes this restart group to the flag, so opening or
            // closing the menu recomposes this method.
            boolean isChecked = (Boolean) checked.getValue();
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == empty) {
                // Dismissing the menu writes false, closing it through the same flag.
                onDismiss = (Function0<Unit>) () -> { checked.setValue(Boolean.FALSE); return Unit.INSTANCE; };
                composer.updateRememberedValue(onDismiss);
            }
            // Menu visibility follows the remembered flag, and ScriptMenuContent receives the
            // fragment and that same flag.
            DropdownMenus.dropdownMenu(isChecked, (Function0) onDismiss, null, 0L, null, null, null, 0L, 0.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(-1546303669, true, new ScriptMenuContent(this, checked), composer, 54), composer, 48);

            // Closes the text box first and then the row.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.updateScope((c, ch) -> { renderAgreementCheckbox(uiState, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Footer with underlined 用户协议 (user agreement) and 隐私政策 (privacy policy) links joined by 与
     * (and), centred in a full-width box.
     */
    public final void renderAgreementFooter(Composer composeScope, int i) {
        Composer composer = composeScope;
        composer.startRestartGroup(-864640487);
        // One slot only, this, in bits 1-3; the body is skipped exactly when (dirty & 3) == 2,
        // that is, this is unchanged and no run was forced.
        int $dirty = i | (composer.changedInstance(this) ? 4 : 2);
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            Modifier paddedH = PaddingModifiers.padding(fillMaxWidth, 0.0F, 20.0F, 1);
            MeasurePolicy columnPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedH);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeUpdater.set(composer, setLocalMap, localMap);
            Integer compositeKey = currentCompositeKeyHash;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeUpdater.set(composer, setCompositeKey, compositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeUpdater.set(composer, setModifier, columnModifier);

            // Top-aligned row inside the centred box, so the three texts run on as one line and
            // the box centres that line.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            ComposeNodeUpdater.set(composer, setLocalMap, localMap2);
            CompositeKeyHash.set(currentCompositeKeyHash2, composer, setCompositeKey, composer);
            ComposeNodeUpdater.set(composer, setModifier, rowModifier);

            String userProtocol = "用户协议";
            long colorGray = ColorResources_androidKt.colorResource(R.color.gray_dark, composer, 0);
            long sp12 = TextUnitKt.getSp(12);
            boolean changedInstance = composer.changedInstance(this);
            Object userAgreementSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // ActionInvoker codes 5 and 6 back the two links; clickable sits on each text's own
            // modifier, so each tap area is just that word.
            if (changedInstance || userAgreementSlot == empty) {
                userAgreementSlot = new ActionInvoker(this, 5);
                composer.updateRememberedValue(userAgreementSlot);
            }
            Modifier clickable1 = ClickableModifiers.clickable(companion, false, null, (Function0) userAgreementSlot, 15);
            // One underline decoration serves both links; the separator between them is drawn
            // without it.
            TextDecoration underline = TextDecoration.Companion.getUnderline();
            Texts.text(userProtocol, clickable1, colorGray, sp12, null, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null, null, composer, 805330950, 0, 261608);

            String separator = "与";
            Texts.text(separator, null, ColorResources_androidKt.colorResource(R.color.gray_dark, composer, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);

            long colorGray2 = ColorResources_androidKt.colorResource(R.color.gray_dark, composer, 0);
            long sp122 = TextUnitKt.getSp(12);
            boolean changedInstance2 = composer.changedInstance(this);
            Object privacyPolicySlot = composer.rememberedValue();
            if (changedInstance2 || privacyPolicySlot == empty) {
                privacyPolicySlot = new ActionInvoker(this, 6);
                composer.updateRememberedValue(privacyPolicySlot);
            }
            Modifier clickable2 = ClickableModifiers.clickable(companion, false, null, (Function0) privacyPolicySlot, 15);
            String privacy = "隐私政策";
            Texts.text(privacy, clickable2, colorGray2, sp122, null, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null, null, composer, 805330950, 0, 261608);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            // The footer takes no state, so re-running it needs only the composer and the flags.
            restartGroup.updateScope((c, ch) -> { renderAgreementFooter(c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /** Called when the page comes back to the foreground. */
    public final void onPageShown() {
        // The notification part below runs only when the page has a context; the user part after
        // it runs either way.
        Context activity;
        activity = getAttachedContext();
        if (activity != null) {
            SettingsViewModel viewModel = getViewModel();
            NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(activity);
            // Starts from the app-level notification switch; on API 33 (TIRAMISU) and newer, the
            // POST_NOTIFICATIONS runtime permission must also be granted for enabled to stay true.
            boolean enabled = notificationCompat.areNotificationsEnabled();
            if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                enabled = ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
            }
            // The field is written before updateSettings is called, so it already holds the fresh
            // result when that call runs.
            viewModel.notificationPermitted = enabled;
            viewModel.updateSettings();
            MutableStateFlow mutableStateFlow = viewModel.state;
            boolean isEnabled = enabled;
            // Compare-and-set loop: read the current state, build the replacement, and retry if
            // another writer replaced the state in the meantime, so neither update is lost.
            while (true) {
                Object oldValue = mutableStateFlow.getValue();
                UiState8 oldState = (UiState8) oldValue;
                UiState8 newState;
                // When notifications are allowed the old state is kept, and compareAndSet with an
                // unchanged value succeeds at once; otherwise UiState8.copy builds a new state
                // from the old one.
                if (isEnabled) {
                    newState = oldState;
                } else {
                    newState = UiState8.copy(oldState, null, 0, null, null, false, false, false, false, 383);
                }
                if (mutableStateFlow.compareAndSet(oldValue, newState)) {
                    break;
                }
            }
        }
        SettingsViewModel viewModel2 = getViewModel();
        viewModel2.getClass();
        // Reads the stored current user; null means nobody is signed in.
        User currentUser = User.Companion.getCurrentUser(User.class);
        MutableStateFlow mutableStateFlow2 = viewModel2.state;
        if (currentUser != null) {
            String user = currentUser.nickName;
            // A blank nickname, including one made only of whitespace, is replaced by 未设置昵称
            // (nickname not set), so the profile row never shows an empty name.
            if (StringsKt.isBlank(user)) {
                user = "未设置昵称";
            }
            String nickname = user;
            while (true) {
                Object oldValue2 = mutableStateFlow2.getValue();
                UiState8 oldState2 = (UiState8) oldValue2;
                String avatar = currentUser.avatarUrl;
                // An empty avatar URL is stored as null, which makes renderProfileCard show the
                // bundled drawable instead of trying to load an empty address.
                UiState8 newState2 = UiState8.copy(oldState2, null, 0, nickname, avatar.length() == 0 ? null : avatar, false, false, false, false, 499);
                if (mutableStateFlow2.compareAndSet(oldValue2, newState2)) {
                    break;
                }
            }
            String objectId = currentUser.getObjectId();
            // Dereferences objectId so that a null id fails here, before any coroutine is
            // launched.
            objectId.getClass();
            // Runs syncUserObjects for this user in the view model's scope, so the work is
            // cancelled when the view model is cleared; onPageShown returns without waiting for
            // it.
            ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, (scope, cont) -> UserObjectSyncSuspendKt.syncUserObjects(viewModel2, objectId, cont), 3);
        } else {
            while (true) {
                Object oldValue3 = mutableStateFlow2.getValue();
                UiState8 oldState3 = (UiState8) oldValue3;
                // Signed-out case: the same copy call as the signed-in branch, but passing null
                // where that branch passes the nickname and avatar.
                UiState8 newState3 = UiState8.copy(oldState3, null, 0, null, null, false, false, false, false, 499);
                if (mutableStateFlow2.compareAndSet(oldValue3, newState3)) {
                    break;
                }
            }
        }
        SettingsViewModel viewModel3 = getViewModel();
        // Runs after both state updates above, so refresh starts from a state that already holds
        // the current user details.
        viewModel3.refresh();
    }
}
