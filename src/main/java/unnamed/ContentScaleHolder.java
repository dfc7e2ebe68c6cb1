/*
 * Static helpers kept in one abstract holder: an EGL extension probe, a frame-header validator
 * with its block-size decoder, bitmap utilities that save, shrink, watermark and Base64-encode
 * images, and composable functions that lay out the home screen, its section list, item lists and
 * a knowledge card. Every Show function follows one pattern: it opens a restart group, folds each
 * argument's change state into dirty bit masks, runs or skips its body, and registers an update
 * block that calls the same function again with the same arguments. matchesFrameHeader reads a
 * header from a ParsableBytes buffer in stream order and calls blockSizeFor partway through,
 * because that call may consume extra bytes from the same buffer. The only non-final static is
 * backgroundExecutor, which getBackgroundExecutor creates lazily under the class lock; the other
 * static fields are final instances shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.os.Build;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;

import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Knowledge;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ContentScaleHolder {
    /**
     * Null until the first getBackgroundExecutor call creates it; that method reads and writes it
     * under the class lock.
     */
    public static ExecutorService backgroundExecutor;

    public static final float defaultRadius = 30.0F;

    /**
     * A shared zero-length array, so callers that need an empty result do not allocate a new one.
     */
    public static final EntryItem[] emptyItems = new EntryItem[0];

    public static final StrongReferencesPool emptyStrongReferencesPool = new StrongReferencesPool();

    /**
     * These five content instances each pair a lambda with a fixed key and a false flag; they are
     * built once at class load and shared.
     */
    public static final ComposableContent codecSeedA = new ComposableContent(new ComposableBodyDispatcher(25), 1233398519, false);

    public static final ComposableContent codecSeedB = new ComposableContent(new DialogContentLambda(6), 2055647408, false);

    public static final ComposableContent codecSeedC = new ComposableContent(new ConfirmDialogAction(19), 1268455735, false);

    public static final ComposableContent codecSeedD = new ComposableContent(new ConfirmDialogAction(20), -1211024072, false);

    public static final ComposableContent codecSeedE = new ComposableContent(new DispatcherHolder(9), -957456729, false);

    public static final BooleanHolder flagHolder = new BooleanHolder(false);

    public static final IndexedLambda indexedLambda = new IndexedLambda(25);

    /**
     * startList invokes this with a Context and casts the result to a List of ResolveInfo, which
     * gives the share targets it lists.
     */
    public static final SwitchFactory emptyRegistry = new SwitchFactory(23);

    public static final SelectorLambda selectorLambda = new SelectorLambda(2);

    /**
     * Holds zero entries with empty key and value arrays, so one instance can be shared wherever
     * an empty map of this type is needed.
     */
    public static final LongValueMap emptyBuffer = new LongValueMap(0, new long[0], new Object[0]);

    /**
     * Returns whether the default EGL display lists the given name. It throws EglException if
     * there is no display, if eglInitialize fails, or if eglGetError reports anything but
     * EGL_SUCCESS afterwards, and it returns false when the extension string is null.
     */
    public static boolean hasEglExtension(String extension) throws EglException {
        // Initializes the default display and looks the extension up in its extension string.
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        checkState("No EGL display.",
                !eglDisplay.equals(EGL14.EGL_NO_DISPLAY));
        checkState(
                "Error in eglInitialize.",
                EGL14.eglInitialize(eglDisplay, new int[1], 0, new int[1], 0));

        // Read right after eglInitialize so that an error it recorded is still reported, with the
        // code in hex; for example 255 becomes 0xff.
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            throw new EglException(
                    "Error in getDefaultEglDisplay, error code: 0x" + Integer.toHexString(error),
                    com.google.common.collect.g.of(Integer.valueOf(error)));
        }

        String extensions = EGL14.eglQueryString(eglDisplay, EGL14.EGL_EXTENSIONS);
        return extensions != null && extensions.contains(extension);
    }

    public static void startNlgList(Context context, String strId) {
        // getClass() throws NullPointerException for a null context before any intent is built.
        context.getClass();
        Intent intent = new Intent(context, NlgListActivity.class);
        intent.putExtra("id", strId);
        context.startActivity(intent);
    }

    /**
     * Maps a 4-bit block-size code to a sample count. Code 1 gives 192, codes 2 to 5 give 576
     * doubled per step (code 4 gives 2304), codes 8 to 15 give 256 doubled per step (code 12 gives
     * 4096), and code 0 or any value outside 0 to 15 gives -1.
     */
    public static int blockSizeFor(int sampleRateIndex, ParsableBytes ac3HeaderData) {
        switch (sampleRateIndex) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (sampleRateIndex - 2);
            case 6:
                // Codes 6 and 7 store the size minus one as extra bytes, so these branches read
                // one or two bytes from the buffer and advance it; a stored 255 yields 256.
                return ac3HeaderData.readUnsignedByte() + 1;
            case 7:
                return ac3HeaderData.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (sampleRateIndex - 8);
            default:
                return -1;
        }
    }

    /**
     * Returns a ScrollableGridState that rememberSaveableWithSaver keeps through saved-state
     * restore, using ScrollableGridState.saver and an empty key array.
     */
    public static final ScrollableGridState collectState(ComposeScope composeScope) {
        Object[] keys = new Object[0];
        StateSaver saver = ScrollableGridState.saver;
        // Both change checks are for the constant 0, so the factory lambda is rebuilt only when
        // the composer reports that slot changed or the remembered slot is still empty.
        boolean changed = ((ActiveComposer) composeScope).changedInt(0) | ((ActiveComposer) composeScope).changedInt(0);
        ActiveComposer realComposer = (ActiveComposer) composeScope;
        Object factory = realComposer.rememberedValue();
        if (changed || factory == ComposerMarkers.empty) {
            factory = new FactoryLambda(25);
            realComposer.updateRememberedValue(factory);
        }
        return (ScrollableGridState) SaveableHelpers.rememberSaveableWithSaver(keys, saver, (Callback0) factory, realComposer, 0);
    }

    /**
     * Runs the suspend callback on the calling thread until it finishes and returns its result.
     */
    public static final Object runBlockingNoInterrupt(SuspendCallback function2) {
        // Clears any pending interrupt flag on this thread first, so an interrupt raised before
        // the call is discarded and not seen by the blocking wait.
        Thread.interrupted();
        return Coroutines.runBlocking(EmptyContext.INSTANCE, new BlockingBridge(function2, null));
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to path, asks the media scanner to index it as
     * image/jpeg, and shows a success toast. path must contain a '/': with none, lastIndexOf
     * returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException before anything is
     * written.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap, String path) {
        File file = new File(path);
        String prePath = path.substring(0, path.lastIndexOf("/"));
        String fileName = path.substring(path.lastIndexOf("/"));
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e(">>>>>>>>>>>>", "unexpected exception", e);
        } catch (IOException e) {
            Log.e(">>>>>>>>>>>>", "unexpected exception", e);
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        CommonUtils.showToast(context, "保存成功", ComposableLayout.toastOption(context));
    }

    /**
     * Adds a ShadowElement only when the elevation f is above zero, with clipping on and both
     * colours unspecified; for an f of 0 or less the modifier is returned unchanged.
     */
    public static UiModifier applyShadow(UiModifier modifier, float f, RoundedShape shape) {
        boolean clip = DpCompare.compare(f, 0.0f) > 0;
        long unspecified = SizeDefaults.unspecified;
        return (DpCompare.compare(f, 0.0f) > 0 || clip) ? modifier.then(new ShadowElement(f, shape, clip, unspecified, unspecified)) : modifier;
    }

    /**
     * The long packs two floats: the high 32 bits hold the x radius and the low 32 bits the y
     * radius. Equal halves print as circular with one value, otherwise as elliptical with x then
     * y. A NaN half never equals itself, so NaN radii always print as elliptical.
     */
    public static String cornerRadiusToString(long cornerRadius) {
        if (Float.intBitsToFloat((int) (cornerRadius >> 32))
                == Float.intBitsToFloat((int) (cornerRadius & 4294967295L))) {
            return "CornerRadius.circular(" + SelectionFactory.formatValue(Float.intBitsToFloat((int) (cornerRadius >> 32))) + ')';
        } else {
            return "CornerRadius.elliptical(" + SelectionFactory.formatValue(Float.intBitsToFloat((int) (cornerRadius >> 32))) + ", " + SelectionFactory.formatValue(Float.intBitsToFloat((int) (cornerRadius & 4294967295L))) + ')';
        }
    }

    public static final UiModifier applyRotation(UiModifier modifier, RotationValue compositionLocal) {
        return modifier.then(new RotationModifier(compositionLocal));
    }

    /**
     * Builds a stroke of the given width painted with one solid colour.
     */
    public static final StrokeSpec borderStroke(long color, float width) {
        return new StrokeSpec(width, new SolidFill(color));
    }

    /**
     * Draws a surface with corner radius 32, filled with the base colour at 88 percent alpha,
     * bordered 0.8 wide at 75 percent alpha, with elevation 10. Its content lists items and is
     * given the index i and the callback cont.
     */
    public static final void ShowListItems(List items, int i, Callback1 cont, UiModifier modifier, ComposeScope composeScope, int n) {
        ActiveComposer realComposer = (ActiveComposer) composeScope;
        realComposer.startRestartGroup(-114066216);
        // Each argument gets a three-bit slot: the value 2, 16 or 128 when the composer reports it
        // unchanged and 4, 32 or 256 when it changed. n supplies bit 0 and the caller's bits,
        // including the modifier slot at 1024.
        int dirty = n | (realComposer.changedInstance(items) ? 4 : 2) | (realComposer.changedInt(i) ? 32 : 16)
                | (realComposer.changedInstance(cont) ? 256 : 128);
        // The mask 0x493 keeps bit 0 and the unchanged bit of the first four slots, so the masked
        // value is 1170 (2 + 16 + 128 + 1024) only when bit 0 is clear and all four read
        // unchanged. When shouldExecute declines, skipToGroupEnd keeps the earlier output.
        if (realComposer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            RoundedShape shape = ShapeFactory.rounded(32.0F);
            long baseColor = ColorValues.baseColor;
            SurfaceComposables.surface(modifier, shape, ColorValues.withAlpha(baseColor, 0.88F), 0L, 0.0F, 10.0F,
                    borderStroke(ColorValues.withAlpha(baseColor, 0.75F), 0.8F),
                    ComposeLambdas.rememberLambda(-2021412877, new ListItemsLambda(items, i, cont, 0, (byte) 0), realComposer),
                    realComposer, 14352774, 24);
        } else {
            realComposer.skipToGroupEnd();
        }
        RestartScope scope = realComposer.endRestartGroup();
        if (scope != null) {
            // The update block lets the composer run this function again on its own, with the same
            // arguments, when state it read changes.
            scope.updateBlock = new ListItemsUpdate(items, i, cont, modifier, n, 0);
        }
    }

    /**
     * Lays out the section list so that it fills its parent. The section builder comes from items,
     * cont and cont3, and cont4 feeds the selection callback.
     */
    public static final void ShowSections(List items, Callback1 cont, Callback1 cont4, Callback1 cont3, ComposeScope composeScope, int n) {
        ActiveComposer realComposer = (ActiveComposer) composeScope;
        realComposer.startRestartGroup(525369643);
        int dirty = (realComposer.changedInstance(items) ? 4 : 2) | n;
        // When the caller has already filled cont's slot (n & 0x30 nonzero), its bits are kept and
        // the composer is not asked. cont4 gets no slot, and cont3 takes the slot at 1024/2048.
        dirty = ((n & 0x30) == 0 ? dirty | (realComposer.changedInstance(cont) ? 32 : 16) : dirty)
                | (realComposer.changedInstance(cont3) ? 2048 : 1024);
        if (realComposer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            FillModifier fullSize = SizeModifiers.fullSize;
            // The section builder is rebuilt when cont3's slot reads changed (2048 under 0x1c00),
            // when cont's slot reads changed (32 under 0x70), or when items changed; otherwise the
            // remembered builder is reused.
            boolean inputsChanged = (dirty & 0x1c00) == 2048 | realComposer.changedInstance(items) | (dirty & 0x70) == 32;
            Object sectionsValue = realComposer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.empty;
            if (inputsChanged || sectionsValue == empty) {
                sectionsValue = new SectionsLambda(items, cont, cont3, 1);
                realComposer.updateRememberedValue(sectionsValue);
            }
            Callback1 sectionsContent = (Callback1) sectionsValue;
            // rememberedValue calls read slots in call order, so this second read returns the
            // selection callback. Adding or moving a remember step before it would return the
            // wrong object.
            Object selectionValue = realComposer.rememberedValue();
            // Built only when the slot is empty, so it keeps the cont4 captured on the first
            // composition.
            if (selectionValue == empty) {
                selectionValue = new SelectionLambda(cont4, 1);
                realComposer.updateRememberedValue(selectionValue);
            }
            ComposableLayout.sectionList(sectionsContent, fullSize, (Callback1) selectionValue, realComposer, 48, 0);
        } else {
            realComposer.skipToGroupEnd();
        }
        RestartScope scope = realComposer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionsUpdate(items, cont, cont4, cont3, n, 5);
        }
    }

    /**
     * Chooses a layout with LayoutChecks.isWide. Wide screens get a row holding a side item list
     * next to a weighted content box with the sections and an optional bottom bar. Narrow screens
     * get a full-size box with the sections and a bottom-aligned column that holds the optional
     * bottom bar and the item list, shifted by an animated offset. After either layout, the report
     * panel appears when enableRule is true and the rules panel when onDestinationChanged is true.
     */
    public static final void ShowHomeScreen(List items, boolean report, BottomBarState saveDataJson, boolean enableRule,
            Map ruleStatus, boolean onDestinationChanged, Callback1 cont, Callback0 cont2, Callback0 cont46,
            Callback0 cont3, Callback0 cont4, Callback0 cont5, Callback0 cont6, Callback0 cont7, Callback0 cont8,
            Callback0 cont9, Callback0 cont10, Callback0 cont11, Callback0 cont12, Callback1 cont13,
            Callback1 cont7_1, ComposeScope composeScope, int n) {
        NodeSetter setPolicy = UiConstants.setMeasurePolicy;
        ActiveComposer realComposer = (ActiveComposer) composeScope;
        realComposer.startRestartGroup(1241835305);
        // Slots follow parameter order, from items at bits 1 to 3 up to cont3 at bits 28 to 30.
        // cont4 to cont13 start again in dirty1, and cont7_1 takes the only slot of dirty2.
        int dirty = n | (realComposer.changedInstance(items) ? 4 : 2) | (realComposer.changedBoolean(report) ? 32 : 16);
        dirty |= realComposer.changed(saveDataJson) ? 256 : 128;
        dirty |= realComposer.changedBoolean(enableRule) ? 2048 : 1024;
        dirty |= realComposer.changedInstance(ruleStatus) ? 16384 : 8192;
        dirty |= realComposer.changedBoolean(onDestinationChanged) ? 131072 : 65536;
        dirty |= realComposer.changedInstance(cont) ? 1048576 : 524288;
        dirty |= realComposer.changedInstance(cont2) ? 8388608 : 4194304;
        dirty |= realComposer.changedInstance(cont46) ? 67108864 : 33554432;
        dirty |= realComposer.changedInstance(cont3) ? 536870912 : 268435456;
        int dirty1 = (realComposer.changedInstance(cont4) ? 4 : 2) | (realComposer.changedInstance(cont5) ? 32 : 16)
                | (realComposer.changedInstance(cont6) ? 256 : 128) | (realComposer.changedInstance(cont7) ? 2048 : 1024)
                | (realComposer.changedInstance(cont8) ? 16384 : 8192) | (realComposer.changedInstance(cont9) ? 131072 : 65536)
                | (realComposer.changedInstance(cont10) ? 1048576 : 524288)
                | (realComposer.changedInstance(cont11) ? 8388608 : 4194304)
                | (realComposer.changedInstance(cont12) ? 67108864 : 33554432)
                | (realComposer.changedInstance(cont13) ? 536870912 : 268435456);
        int dirty2;
        if (realComposer.changedInstance(cont7_1)) {
            dirty2 = 4;
        } else {
            dirty2 = 2;
        }
        // 0x12492493 keeps bit 0 and the unchanged bit of every slot. 306783378 is that mask with
        // bit 0 cleared, which is the value when every argument reads unchanged. dirty2 is tested
        // the same way against 2.
        if (realComposer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378
                || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 3) != 2)) {
            Object selectedValue = realComposer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.empty;
            if (selectedValue == empty) {
                // Holds the selected entry and starts as null. It is only remembered, while
                // indexState below is saveable.
                selectedValue = ComposeHelpers.mutableStateOf(null);
                realComposer.updateRememberedValue(selectedValue);
            }
            MutableValue selectedState = (MutableValue) selectedValue;
            Object[] keys = new Object[0];
            Object indexFactory = realComposer.rememberedValue();
            if (indexFactory == empty) {
                indexFactory = new FactoryLambda(15);
                realComposer.updateRememberedValue(indexFactory);
            }
            // Saveable, so the index survives saved-state restore. Both layouts read it for their
            // item lists and pass it to their selection lambdas.
            IntStateHolder indexState = (IntStateHolder) SaveableHelpers.rememberSaveable(keys, (Callback0) indexFactory, realComposer);
            // (dirty2 & 0xe) == 4 means cont7_1 changed. The refresh callback is then rebuilt, and
            // it is also rebuilt when indexState is a new object.
            boolean indexChanged = (dirty2 & 0xe) == 4 | realComposer.changed(indexState);
            Object selectValue = realComposer.rememberedValue();
            if (indexChanged || selectValue == empty) {
                selectValue = new SelectionChangeLambda(cont7_1, 9, indexState, selectedState);
                realComposer.updateRememberedValue(selectValue);
            }
            Callback1 onRefresh = (Callback1) selectValue;
            boolean wide = LayoutChecks.isWide(realComposer);
            BoxScopeRef boxScope = BoxScopeRef.instance;
            FactoryLambda nodeFactory = NodeFactories.uiNodeFactory;
            BaseModifier baseModifier = BaseModifier.instance;
            if (wide) {
                realComposer.startReplaceGroup(-1331533248);
                FillModifier fullSize = SizeModifiers.fullSize;
                RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, UiConstants.verticalTop, realComposer, 0);
                // Every layout node here follows the same sequence. Capture the compound key hash,
                // the current locals and the materialized modifier. Start a reusable node, then
                // create it on insertion or reuse it otherwise. Set the measure policy, locals,
                // key hash and modifier in that order. A later endGroup(true) closes the node.
                int hashCode = Long.hashCode(realComposer.compoundKeyHash);
                LocalsMap locals = realComposer.currentLocals();
                UiModifier rowModifier = ModifierMaterializer.materialize(realComposer, fullSize);
                realComposer.startReusableNode();
                if (realComposer.inserting) {
                    realComposer.createNode(nodeFactory);
                } else {
                    realComposer.useNode();
                }
                NodeUpdates.set(realComposer, setPolicy, rowPolicy);
                NodeSetter setLocals = UiConstants.setLocals;
                NodeUpdates.set(realComposer, setLocals, locals);
                Integer keyHash = hashCode;
                NodeSetter setKeyHash = UiConstants.setKeyHash;
                NodeUpdates.set(realComposer, setKeyHash, keyHash);
                NodeUpdates.finishKeyHash(realComposer);
                NodeSetter setModifier = UiConstants.setModifier;
                NodeUpdates.set(realComposer, setModifier, rowModifier);
                BoxAlignment startAlignment = UiConstants.boxAlignStart;
                FillModifier fullHeight = SizeModifiers.fullHeight;
                // The side column fills the height, pads for the status and navigation insets, and
                // adds 12 on one side.
                UiModifier sideModifier = ComposeHelpers.paddingSides(MotionAndInsets.insetsPadding(
                        MotionAndInsets.insetsPadding(fullHeight, MotionAndInsets.statusInsets), MotionAndInsets.navigationInsets),
                        12.0F, 0.0F, 0.0F, 0.0F, 14);
                MeasurePolicyRef sidePolicy = BoxLayouts.measurePolicy(startAlignment, false);
                int hashCode2 = Long.hashCode(realComposer.compoundKeyHash);
                LocalsMap locals2 = realComposer.currentLocals();
                UiModifier sideMaterialized = ModifierMaterializer.materialize(realComposer, sideModifier);
                realComposer.startReusableNode();
                if (realComposer.inserting) {
                    realComposer.createNode(nodeFactory);
                } else {
                    realComposer.useNode();
                }
                NodeUpdates.set(realComposer, setPolicy, sidePolicy);
                NodeUpdates.set(realComposer, setLocals, locals2);
                CommonUtils.setKeyHashIfChanged(hashCode2, realComposer, setKeyHash, realComposer);
                NodeUpdates.set(realComposer, setModifier, sideMaterialized);
                int selectedIndex = ((IntState) indexState).getIntValue();
                // dirty & 0xe is the items slot. It is forwarded unchanged because items is also
                // the child's first parameter.
                int itemsFlags = dirty & 0xe;
                ShowSideListItems(items, selectedIndex, onRefresh, null, realComposer, itemsFlags);
                // Closes the side box node before the content box opens, so the two are siblings
                // inside the row.
                realComposer.endGroup(true);
                UiModifier contentModifier = new WeightSpec(1.0F, true).then(fullHeight);
                MeasurePolicyRef contentPolicy = BoxLayouts.measurePolicy(UiConstants.boxAlignDefault, false);
                int hashCode3 = Long.hashCode(realComposer.compoundKeyHash);
                LocalsMap locals3 = realComposer.currentLocals();
                UiModifier contentMaterialized = ModifierMaterializer.materialize(realComposer, contentModifier);
                realComposer.startReusableNode();
                if (realComposer.inserting) {
                    realComposer.createNode(nodeFactory);
                } else {
                    realComposer.useNode();
                }
                NodeUpdates.set(realComposer, setPolicy, contentPolicy);
                NodeUpdates.set(realComposer, setLocals, locals3);
                CommonUtils.setKeyHashIfChanged(hashCode3, realComposer, setKeyHash, realComposer);
                NodeUpdates.set(realComposer, setModifier, contentMaterialized);
                Object expandValue = realComposer.rememberedValue();
                if (expandValue == empty) {
                    expandValue = new StateLambda(selectedState, 16);
                    realComposer.updateRememberedValue(expandValue);
                }
                Callback1 onExpand = (Callback1) expandValue;
                // (dirty & 0x1c00000) == 8388608 means cont2 changed. That, or a new indexState,
                // rebuilds the item-selected callback.
                boolean selectChanged = realComposer.changed(indexState) | (dirty & 0x1c00000) == 8388608;
                Object itemValue = realComposer.rememberedValue();
                if (selectChanged || itemValue == empty) {
                    itemValue = new SelectedItemLambda(0, cont2, indexState);
                    realComposer.updateRememberedValue(itemValue);
                }
                // dirty >> 15 & 0x70 moves cont's slot from bits 19 to 21 down to bits 4 to 6, the
                // child's second slot. A changed cont sets 1048576, which shifts down to 32, the
                // child's changed value.
                ShowSections(items, cont, onExpand, (Callback1) itemValue, realComposer, itemsFlags | 0x180 | dirty >> 15 & 0x70);
                // A null saveDataJson still opens and closes an empty replace group with its own
                // key, so the composer can tell the two branches apart.
                if (saveDataJson == null) {
                    realComposer.startReplaceGroup(-1647454377);
                    realComposer.endGroup(false);
                } else {
                    realComposer.startReplaceGroup(-1647454376);
                    UiModifier barModifier = SizeModifiers.limitWidth(ComposeHelpers.paddingSymmetric(
                            boxScope.align(baseModifier, UiConstants.bottomAlignment), 24.0F, 4.0F), 420.0F, 1);
                    int shifted = dirty1 << 9;
                    // The flags forward cont46 and cont3 (dirty >> 21, into bits 4 to 9) and cont4
                    // to cont6 (dirty1 << 9, into bits 10 to 18), matching where those arguments
                    // sit in bottomBar's parameters.
                    BottomBarComposables.bottomBar(saveDataJson, cont46, cont3, cont4, cont5, cont6, barModifier, realComposer,
                            dirty >> 21 & 0x3f0 | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000);
                    realComposer.endGroup(false);
                }
                // These three closes match, innermost first, the content box node, the row node
                // and the wide layout's replace group.
                realComposer.endGroup(true);
                realComposer.endGroup(true);
                realComposer.endGroup(false);
            } else {
                // Narrow layout, under its own replace group key so that switching width swaps the
                // whole subtree.
                realComposer.startReplaceGroup(-1329745788);
                FillModifier fullSize = SizeModifiers.fullSize;
                MeasurePolicyRef boxPolicy = BoxLayouts.measurePolicy(UiConstants.boxAlignDefault, false);
                int hashCode = Long.hashCode(realComposer.compoundKeyHash);
                LocalsMap locals = realComposer.currentLocals();
                UiModifier boxModifier = ModifierMaterializer.materialize(realComposer, fullSize);
                realComposer.startReusableNode();
                if (realComposer.inserting) {
                    realComposer.createNode(nodeFactory);
                } else {
                    realComposer.useNode();
                }
                NodeUpdates.set(realComposer, setPolicy, boxPolicy);
                NodeSetter setLocals = UiConstants.setLocals;
                NodeUpdates.set(realComposer, setLocals, locals);
                Integer keyHash = hashCode;
                NodeSetter setKeyHash = UiConstants.setKeyHash;
                NodeUpdates.set(realComposer, setKeyHash, keyHash);
                NodeUpdates.finishKeyHash(realComposer);
                NodeSetter setModifier = UiConstants.setModifier;
                NodeUpdates.set(realComposer, setModifier, boxModifier);
                Object expandValue = realComposer.rememberedValue();
                if (expandValue == empty) {
                    expandValue = new StateLambda(selectedState, 17);
                    realComposer.updateRememberedValue(expandValue);
                }
                Callback1 onExpand = (Callback1) expandValue;
                boolean selectChanged = (dirty & 0x1c00000) == 8388608 | realComposer.changed(indexState);
                Object itemValue = realComposer.rememberedValue();
                if (selectChanged || itemValue == empty) {
                    itemValue = new SelectedItemLambda(1, cont2, indexState);
                    realComposer.updateRememberedValue(itemValue);
                }
                Callback1 onItemSelected = (Callback1) itemValue;
                int itemsFlags = dirty & 0xe;
                ShowSections(items, cont, onExpand, onItemSelected, realComposer, itemsFlags | 0x180 | dirty >> 15 & 0x70);
                Object offsetValue = realComposer.rememberedValue();
                if (offsetValue == empty) {
                    offsetValue = ComposeHelpers.mutableStateOf(0);
                    realComposer.updateRememberedValue(offsetValue);
                }
                MutableValue offsetState = (MutableValue) offsetValue;
                // While report is true the bar's target offset is 0. Otherwise the target follows
                // the value stored by the measure callback below, animated through tween(200, 6)
                // under the label bottomBarOffset.
                int targetOffset = report ? 0 : ((Number) offsetState.getValue()).intValue();
                TweenSpec tween = MotionAndInsets.tween(200, 6, null);
                AnimatedValue bottomBarOffset = ValueAnimations.animateInt(targetOffset, ComposeHelpers.intConverter, tween, null,
                        "bottomBarOffset", realComposer, 24960, 8);
                HorizontalAlignment centerHorizontal = UiConstants.centerHorizontal;
                UiModifier alignedModifier = boxScope.align(baseModifier, UiConstants.bottomAlignment);
                Object measuredValue = realComposer.rememberedValue();
                if (measuredValue == empty) {
                    measuredValue = new StateLambda(offsetState, 18);
                    realComposer.updateRememberedValue(measuredValue);
                }
                // The measure callback writes into offsetState, which feeds targetOffset on the
                // next composition. Its lambda is remembered once because offsetState keeps the
                // same remembered instance.
                UiModifier measuredModifier = ModifierNodes.onMeasured(alignedModifier, (Callback1) measuredValue);
                boolean offsetChanged = realComposer.changed(bottomBarOffset);
                Object offsetLambda = realComposer.rememberedValue();
                if (offsetChanged || offsetLambda == empty) {
                    // Rebuilt when bottomBarOffset is a different object, so the offset modifier
                    // reads the current animation.
                    offsetLambda = new OffsetLambda(bottomBarOffset, 7);
                    realComposer.updateRememberedValue(offsetLambda);
                }
                UiModifier columnModifier = SizeModifiers.fillWidth(MotionAndInsets.insetsPadding(
                        ComposeLambdas.offsetWith(measuredModifier, (Callback1) offsetLambda), MotionAndInsets.navigationInsets), 1.0F);
                ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, centerHorizontal, realComposer, 48);
                int hashCode2 = Long.hashCode(realComposer.compoundKeyHash);
                LocalsMap locals2 = realComposer.currentLocals();
                UiModifier columnMaterialized = ModifierMaterializer.materialize(realComposer, columnModifier);
                realComposer.startReusableNode();
                if (realComposer.inserting) {
                    realComposer.createNode(nodeFactory);
                } else {
                    realComposer.useNode();
                }
                NodeUpdates.set(realComposer, setPolicy, columnPolicy);
                NodeUpdates.set(realComposer, setLocals, locals2);
                CommonUtils.setKeyHashIfChanged(hashCode2, realComposer, setKeyHash, realComposer);
                NodeUpdates.set(realComposer, setModifier, columnMaterialized);
                if (saveDataJson == null) {
                    realComposer.startReplaceGroup(-1021701038);
                    realComposer.endGroup(false);
                } else {
                    realComposer.startReplaceGroup(-1021701037);
                    UiModifier barModifier = SizeModifiers.limitWidth(ComposeHelpers.paddingSymmetric(baseModifier, 24.0F, 4.0F), 420.0F, 1);
                    int shiftedRight = dirty >> 21;
                    int shifted = dirty1 << 9;
                    // Same slot forwarding as in the wide layout, plus the fixed bits 0x180000.
                    BottomBarComposables.bottomBar(saveDataJson, cont46, cont3, cont4, cont5, cont6, barModifier, realComposer,
                            shiftedRight & 0x380 | (shiftedRight & 0x70 | 0x180000) | shifted & 0x1c00 | shifted & 0xe000
                                    | shifted & 0x70000);
                    realComposer.endGroup(false);
                }
                // The item list is capped at width 420. 0xc00 fills the modifier slot because that
                // argument is supplied here.
                ShowListItems(items, ((IntState) indexState).getIntValue(), onRefresh,
                        SizeModifiers.limitWidth(ComposeHelpers.paddingSides(
                                ComposeHelpers.paddingSymmetricDefaults(baseModifier, 24.0F, 0.0F, 2), 0.0F, 4.0F, 0.0F, 8.0F, 5),
                                420.0F, 1),
                        realComposer, itemsFlags | 0xc00);
                realComposer.endGroup(true);
                realComposer.endGroup(true);
                realComposer.endGroup(false);
            }
            // Each optional panel opens a replace group in both branches, and the shared endGroup
            // closes whichever one was opened. dirty1 >> 9 & 0x7e brings cont7 and cont8 down to
            // the panel's first two slots.
            if (enableRule) {
                realComposer.startReplaceGroup(-1327667393);
                SaveableHelpers.reportPanel(cont7, cont8, realComposer, dirty1 >> 9 & 0x7e);
            } else {
                realComposer.startReplaceGroup(-1342776359);
            }
            realComposer.endGroup(false);
            if (onDestinationChanged) {
                realComposer.startReplaceGroup(-1327515028);
                int shifted = dirty1 >> 12;
                // ruleStatus moves from bits 13 to 15 down to bits 1 to 3. cont9 to cont13 move
                // from dirty1 bits 16 to 30 down to bits 4 to 18, one slot each.
                SaveableHelpers.rulesPanel(ruleStatus, cont9, cont10, cont11, cont12, cont13, realComposer,
                        dirty >> 12 & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000
                                | shifted & 0x70000);
            } else {
                realComposer.startReplaceGroup(-1342776359);
            }
            realComposer.endGroup(false);
        } else {
            realComposer.skipToGroupEnd();
        }
        RestartScope scope = realComposer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HomeScreenUpdate(items, report, saveDataJson, enableRule, ruleStatus, onDestinationChanged,
                    cont, cont2, cont46, cont3, cont4, cont5, cont6, cont7, cont8, cont9, cont10, cont11, cont12, cont13,
                    cont7_1, n);
        }
    }

    /**
     * Shows knowledge in a card that fills the width with padding 5, is at most 600 tall, has
     * corners of 20, and takes its colours from the base colour.
     */
    public static final void ShowKnowledgeCard(Knowledge knowledge, UiModifier modifier, ComposeScope composeScope, int n) {
        ActiveComposer realComposer = (ActiveComposer) composeScope;
        realComposer.startRestartGroup(-1422560267);
        // 0x30 fills the modifier slot, so the skip test under 0x13 against 18 depends only on bit
        // 0 and on whether knowledge changed.
        int dirty = (realComposer.changedInstance(knowledge) ? 4 : 2) | n | 0x30;
        if (realComposer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            BaseModifier baseModifier = BaseModifier.instance;
            CardComposables.card(SizeModifiers.limitHeight(ComposeHelpers.paddingAll(SizeModifiers.fillWidth(baseModifier, 1.0F), 5.0F), 600.0F),
                    ShapeFactory.rounded(20.0F), CardColorDefaults.colors(ColorValues.baseColor, realComposer, 6), null,
                    ComposeLambdas.rememberLambda(446707047, new KnowledgeContentLambda(knowledge, 1), realComposer),
                    realComposer, 196608, 24);
            // When the body runs, the update block receives the base modifier in place of the one
            // passed in; when the body is skipped, it receives the caller's modifier.
            modifier = baseModifier;
        } else {
            realComposer.skipToGroupEnd();
        }
        RestartScope scope = realComposer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new KnowledgeCardUpdate(knowledge, modifier, n, 0);
        }
    }

    /**
     * Same surface styling as ShowListItems, but with list variant 2 and the base modifier. 0xc00
     * is forced into the modifier slot, so the skip test covers only items, i and cont.
     */
    public static final void ShowSideListItems(List items, int i, Callback1 cont, UiModifier modifier, ComposeScope composeScope, int n) {
        ActiveComposer realComposer = (ActiveComposer) composeScope;
        realComposer.startRestartGroup(1195414780);
        int dirty = n | (realComposer.changedInstance(items) ? 4 : 2) | (realComposer.changedInt(i) ? 32 : 16)
                | (realComposer.changedInstance(cont) ? 256 : 128) | 0xc00;
        UiModifier appliedModifier;
        if (realComposer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            RoundedShape shape = ShapeFactory.rounded(32.0F);
            long baseColor = ColorValues.baseColor;
            long surfaceColor = ColorValues.withAlpha(baseColor, 0.88F);
            StrokeSpec border = borderStroke(ColorValues.withAlpha(baseColor, 0.75F), 0.8F);
            ComposableContent content = ComposeLambdas.rememberLambda(245945047, new ListItemsLambda(items, i, cont, 2, (byte) 0), realComposer);
            BaseModifier baseModifier = BaseModifier.instance;
            SurfaceComposables.surface(baseModifier, shape, surfaceColor, 0L, 0.0F, 10.0F, border, content, realComposer, 14352774, 24);
            appliedModifier = baseModifier;
        } else {
            realComposer.skipToGroupEnd();
            // When skipped, the caller's modifier goes into the update block; when run, the base
            // modifier does.
            appliedModifier = modifier;
        }
        RestartScope scope = realComposer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ListItemsUpdate(items, i, cont, appliedModifier, n, 1);
        }
    }

    /**
     * Appends share targets to the builder's entries: a divider, then one ShareItem per
     * ResolveInfo in list order with its index, label and action, then a second divider. Nothing
     * is added when suid is collapsed, id is empty, or no target is found; three targets add five
     * entries.
     */
    public static final void startList(ShareListBuilder context, Context ctx, boolean canEdit, String id, long suid) {
        // id must not be null, because length() is called on it.
        if (TextRanges.isCollapsed(suid) || id.length() == 0) {
            return;
        }
        PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> filterSet = (List) emptyRegistry.invoke(ctx);
        if (!filterSet.isEmpty()) {
            context.entries.add(ShareItemFactory.divider);

            int size = filterSet.size();
            for (int i = 0; i < size; i++) {
                ResolveInfo app = (ResolveInfo) filterSet.get(i);

                ShareItemIndex index = new ShareItemIndex(i);
                // loadLabel resolves each app's display label through the package manager.
                String label = app.loadLabel(packageManager).toString();
                ShareAction content = new ShareAction(ctx, app, canEdit, id, suid);
                context.entries.add(new ShareItem(index, label, 0, content));
            }
            context.entries.add(ShareItemFactory.divider);
        }
    }

    /**
     * Measures the activity's current window bounds, converts them to dp with the local density,
     * and picks a width class and a height class from the supported sets.
     */
    public static final WindowSizeInfo rememberWindowSizeClass(HostActivity activity, ComposeScope composeScope) {
        CompositionKey hostKey = PlatformLocals.hostLocal;
        ActiveComposer realComposer = (ActiveComposer) composeScope;
        realComposer.consume(hostKey);
        DensityConverter density = (DensityConverter) realComposer.consume(UiLocals.densityLocal);
        MetricsDecorator decorator = MetricsDefaults.decorator;
        int sdk = Build.VERSION.SDK_INT;
        // The metrics calculator depends on the SDK level: one for 34 and above, another for 30 to
        // 33, and a legacy one below 30.
        long size = density.toDpSize(RectConversions.toComposeRect(
                (sdk >= 34 ? CalculatorApi34.instance : sdk >= 30 ? CalculatorApi30.instance : EmptyMarker.legacyCalculator)
                        .computeMetrics(activity, decorator.config).bounds()).size());
        Set widthClasses = WidthClass.supported;
        Set heightClasses = HeightClass.supported;
        float width = DpSizes.width(size);
        if (DpCompare.compare(width, 0.0F) >= 0) {
            if (!((Collection) widthClasses).isEmpty()) {
                List allWidthClasses = WidthClass.all;
                int widthCount = allWidthClasses.size();
                int heightIndex = 0;
                int runningWidth = 0;
                // Walks every width class in WidthClass.all order and skips unsupported ones. The
                // first supported class whose breakpoint the width reaches wins and ends the loop;
                // if none is reached, the last supported class seen is kept.
                for (int widthIndex = 0; widthIndex < widthCount; widthIndex++) {
                    WidthClass widthClass = (WidthClass) allWidthClasses.get(widthIndex);
                    int value = widthClass.value;
                    if (widthClasses.contains(widthClass)) {
                        if (DpCompare.compare(width, WidthBreakpoints.breakpointFor(value)) >= 0) {
                            runningWidth = value;
                            break;
                        }
                        runningWidth = value;
                    }
                }
                float height = DpSizes.height(size);
                if (DpCompare.compare(height, 0.0F) >= 0) {
                    if (!((Collection) heightClasses).isEmpty()) {
                        List allHeightClasses = HeightClass.all;
                        int heightCount = allHeightClasses.size();
                        int runningHeight = 2;
                        // The height walk uses the same rule over HeightClass.all. heightIndex is
                        // declared before the width loop but first used here, starting at 0.
                        for (; heightIndex < heightCount; heightIndex++) {
                            HeightClass heightClass = (HeightClass) allHeightClasses.get(heightIndex);
                            int value = heightClass.value;
                            if (heightClasses.contains(heightClass)) {
                                if (DpCompare.compare(height, HeightBreakpoints.breakpointFor(value)) >= 0) {
                                    runningHeight = value;
                                    break;
                                }
                                runningHeight = value;
                            }
                        }
                        return new WindowSizeInfo(runningWidth, runningHeight);
                    }
                    // Each failure path, whether a negative size or an empty supported set, calls
                    // Failures.fail with its message and returns null only if that call returns.
                    Failures.fail("Must support at least one size class");
                    return null;
                }
                Failures.fail("Width must not be negative");
                return null;
            }
            Failures.fail("Must support at least one size class");
            return null;
        }
        Failures.fail("Width must not be negative");
        return null;
    }

    /**
     * Checks that the bytes at the buffer's position form a frame header consistent with
     * headerBlock's stream values and stores the header's sample number in position. It reads in
     * order: a 32-bit word, the coded frame or sample number, optional block-size and sample-rate
     * bytes, a CRC-8 byte, and, if bytes remain, the first subframe's header byte. Any mismatch
     * returns false.
     */
    public static boolean matchesFrameHeader(ParsableBytes header, SyncParams headerBlock,
                                             int durationSamples, SampleNumberRef position) {
        int startPosition = header.position;

        long firstEntryWord = header.readUnsignedInt();

        // The top 16 bits must equal durationSamples exactly. Their lowest bit is reused below as
        // the flag that chooses frame or sample numbering.
        long codecId = firstEntryWord >>> 16;
        if (codecId != durationSamples) {

            return false;
        }

        int startCodeFlag = (int) codecId & 1;
        int blockSizeCode = (int) (firstEntryWord >> 12) & 0xF;
        int sampleRateCode = (int) (firstEntryWord >> 8) & 0xF;
        int channelAssignment = (int) (firstEntryWord >> 4) & 0xF;
        int sampleSizeCode = (int) (firstEntryWord >> 1) & 0x7;
        int reservedBit = (int) (firstEntryWord & 1);

        // Channel codes 0 to 7 must equal channels - 1 (code 1 means 2 channels), codes 8 to 10
        // need exactly 2 channels, and 11 to 15 fail. Size code 0 passes, and any other must equal
        // bitsPerSample. The lowest bit of the word must be 0.
        if (
                (channelAssignment <= 7 ? channelAssignment == headerBlock.channels - 1 :
                        (channelAssignment <= 10 && headerBlock.channels == 2))
                        &&
                        (sampleSizeCode == 0 || sampleSizeCode == headerBlock.bitsPerSample)
                        &&
                        reservedBit == 0
        ) {

        } else {

            return false;
        }

        long frameNumberOrBlockNumber;
        try {
            // A malformed variable-length number surfaces as NumberFormatException and rejects the
            // header instead of propagating.
            frameNumberOrBlockNumber = header.readUtf8EncodedLong();
        } catch (NumberFormatException e) {

            return false;
        }
        // With the flag clear the value counts frames, so it is scaled to samples: frame 3 with
        // maxBlockSize 4096 gives 12288.
        if (startCodeFlag == 0) {

            frameNumberOrBlockNumber = frameNumberOrBlockNumber
                    * headerBlock.maxBlockSize;
        }
        // A totalSamples of 0 means the total is unknown, and the range check is skipped.
        if (headerBlock.totalSamples != 0 &&
                frameNumberOrBlockNumber > headerBlock.totalSamples) {

            return false;
        }
        // Written before the remaining checks, so position may hold this number even when the
        // method goes on to return false.
        position.sampleNumber = frameNumberOrBlockNumber;

        // Called here because the extra size bytes come right after the coded number in the
        // stream, and the sample-rate bytes read below come after them.
        int frameStartPosition = blockSizeFor(blockSizeCode, header);
        // Rejects an invalid code and any size above maxBlockSize. It also rejects a size under
        // minBlockSize unless the total is unknown or this block reaches the end: with
        // totalSamples 10000, sample 9000 and size 1152, a short block is allowed because 10152 is
        // not below 10000.
        if (frameStartPosition == -1
                || (headerBlock.totalSamples != 0 &&
                        frameNumberOrBlockNumber + frameStartPosition < headerBlock.totalSamples &&
                        (frameStartPosition < headerBlock.minBlockSize)
        )
                || frameStartPosition > headerBlock.maxBlockSize) {

            return false;
        }

        int samplingRate = headerBlock.sampleRate;
        if (sampleRateCode != 0) {

            // Codes 1 to 11 must match the stored code. 12 reads one byte in kHz (44 means 44000),
            // 13 reads a 16-bit value in Hz, 14 reads a 16-bit value in tens of Hz (4410 means
            // 44100), and 15 fails. Code 0 leaves the rate unchecked.
            if (sampleRateCode <= 11) {
                if (sampleRateCode != headerBlock.sampleRateCode) {

                    return false;
                }
            } else if (sampleRateCode == 12) {
                if (header.readUnsignedByte() * 1000
                        != samplingRate) {

                    return false;
                }
            } else if (sampleRateCode <= 14) {
                int sampleRate = header.readUnsignedShort();
                if (sampleRateCode == 14) {
                    sampleRate *= 10;
                }
                if (sampleRate != samplingRate) {

                    return false;
                }
            } else {

                return false;
            }
        }

        int frameStartMarker = header.readUnsignedByte();

        // CRC-8 over the header bytes read so far, excluding the CRC byte itself.
        int endPosition = header.position - 1;
        byte[] data = header.data;
        int calculatedFrameStartMarker = 0;
        for (int index = startPosition; index < endPosition; index++) {
            // The running value is XORed with the byte masked to 0 to 255, because & binds tighter
            // than ^, and each step looks the result up in the table, so a change in any header
            // byte changes the final value.
            calculatedFrameStartMarker = TrackTypeNames.crc8Table[calculatedFrameStartMarker ^ data[index] & 0xff];
        }
        if (frameStartMarker != calculatedFrameStartMarker) {

            return false;
        }

        // When no bytes remain after the CRC byte, the subframe check is skipped and the header is
        // accepted.
        int maximumFrameStartMarkers = header.bytesLeft();
        if (maximumFrameStartMarkers != 0) {

            // Check the subframe header.
            int subframeHeader = header.readByteAsInt();
            if ((subframeHeader & 0x80) != 0) {
                // Subframe header must begin with 0.

                return false;
            }
            // Bits 1 to 6 hold the type. Types 2 to 7 and 13 to 31 are rejected with a warning,
            // which leaves 0, 1, 8 to 12 and 32 to 63.
            int subframeType = (subframeHeader & 0x7E) >> 1;
            if ((subframeType >= 2 && subframeType <= 7)
                    || (subframeType >= 13 && subframeType <= 31)) {

                // Reserved subframe type.
                RuntimeChecks.warn("Ignoring frame where first subframe has a reserved type: " + subframeType);
                return false;
            }
        }

        return true;
    }

    /**
     * Throws NullPointerException naming the entry. The key is tested first, so a pair with both
     * parts null reports the key.
     */
    public static void checkKeyValueNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Throws EglException with the message when the condition is false; hasEglExtension uses it
     * for display and initialization failures.
     */
    public static void checkState(String message, boolean b) throws EglException {
        if (!b) {
            throw new EglException(message);
        }
    }

    /**
     * Returns at once for 0 or more; a negative count goes to Failures.fail with the name and the
     * value in the message.
     */
    public static void checkNonNegative(int count, String name) {
        if (count >= 0) {
            return;
        }
        Failures.fail(name + " cannot be negative but was: " + count);
    }

    /**
     * Same check as checkNonNegative, for a long distance with a fixed name in the message.
     */
    public static void checkDistance(long distance) {
        if (distance >= 0L) {
            return;
        }
        Failures.fail("distance cannot be negative but was: " + distance);
    }

    public static void checkRemoveCalled(boolean canRemove) {
        RuntimeChecks.checkState(
                "no calls to next() since the last call to remove()", canRemove);
    }

    /**
     * Bounds value to the range min to max: with 0 and 10, 15 gives 10 and -3 gives 0. If min
     * exceeds max, values below min give min and all others give max.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    // Lowers the JPEG quality step by step until the output is below 32 KB.
    public static byte[] compressBitmapUnder32Kb(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            int lsc = 32;
            int suc = baos.toByteArray().length;
            // Loops while size / 1024 is 32 or more, so it stops below 32768 bytes; 40000 bytes
            // gives 39.06, and the loop continues.
            while ((float) baos.toByteArray().length / 1024 >= lsc) {
                suc = baos.toByteArray().length;
                baos.reset();
                // The first pass encodes at 100 again because options is lowered only after
                // compressing. Qualities then step 90, 80 … 40, 30, then 28, 26 … 10, then 9 down
                // to 1, and the loop breaks after encoding at 1.
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                if (options == 1)
                    break;
                if (options > 30) {
                    options -= 10;
                } else if (options > 10) {
                    options -= 2;
                } else {
                    options--;
                }
                if (options <= 0)
                    options = 1;
            }
            return baos.toByteArray();
        } catch (Exception e) {
            Log.e(">>>>>>>>>>>>", "unexpected exception", e);
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e);
            }
        }
        return null;
    }

    public static final UiModifier applyClipShape(UiModifier modifier, ClipShape shape) {
        return modifier.then(new ClipModifier(shape));
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the original, with the watermark drawn 20 pixels
     * in from the left and bottom edges. A null original returns null, and the watermark must not
     * be null.
     */
    public static Bitmap watermarkBitmap(Bitmap originalBitmap, Bitmap watermarkBitmap, int width) {
        if (originalBitmap == null)
            return null;
        int w = originalBitmap.getWidth();
        int h = originalBitmap.getHeight();
        // The watermark is scaled to 30 percent of the smaller of width and the original's width.
        // With width 1080, an original 720 wide and a watermark 432 wide, the target is 216 and
        // the scale is 0.5.
        float scaleSize = (float) ((Math.min(width, w) * 0.3) / watermarkBitmap.getWidth());
        Matrix matrix = new Matrix();
        matrix.postScale(scaleSize, scaleSize);
        watermarkBitmap = Bitmap.createBitmap(watermarkBitmap, 0, 0, watermarkBitmap.getWidth(),
                watermarkBitmap.getHeight(), matrix, true);
        Bitmap newWatermarkBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newWatermarkBitmap);
        canvas.drawBitmap(originalBitmap, 0, 0, null);
        canvas.drawBitmap(watermarkBitmap, 20, h - watermarkBitmap.getHeight() - 20, null);
        canvas.save();
        canvas.restore();
        return newWatermarkBitmap;
    }

    public static final boolean equalsLong(long a, long b) {
        return a == b;
    }

    /**
     * Produces an ASCII string with C-style escapes. Bell, backspace, tab, newline, vertical tab,
     * form feed, carriage return, both quotes and backslash get named escapes, printable bytes 32
     * to 126 stay as they are, and every other byte becomes a backslash plus three octal digits.
     */
    public static String escapeBytes(byte[] input) {
        StringBuilder builder = new StringBuilder(input.length);
        for (int i = 0; i < input.length; i++) {
            byte b = input[i];
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9: // '\t'
                    builder.append("\\t");
                    break;
                case 10: // '\n'
                    builder.append("\\n");
                    break;
                case 11: // '\013'
                    builder.append("\\v");
                    break;
                case 12: // '\f'
                    builder.append("\\f");
                    break;
                case 13: // '\r'
                    builder.append("\\r");
                    break;
                case 39: // '\''
                    builder.append("\\'");
                    break;
                case 34: // '"'
                    builder.append("\\\"");
                    break;
                case 92: // '\\'
                    builder.append("\\\\");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // Bytes are signed, but masking each shifted value keeps only the low 8
                        // bits' digits: -1 (0xff) gives 3, 7, 7, which is \377, and 0 gives \000.
                        builder.append((char) ((b >>> 6 & 3) + 48));
                        builder.append((char) ((b >>> 3 & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Creates one single-thread executor with a named thread factory on the first call and returns
     * that same executor to every later caller; synchronized keeps two first calls from each
     * creating one.
     */
    public static synchronized Executor getBackgroundExecutor() {
        if (backgroundExecutor == null) {
            backgroundExecutor =
                    Executors.newSingleThreadExecutor(
                            new NamedThreadFactory("ExoPlayer:BackgroundExecutor", 1));
        }
        return backgroundExecutor;
    }

    /**
     * Loads the image behind uri and returns it as a quality-40 JPEG encoded in Base64 without
     * line breaks. It returns an empty string when uri or its path is null or when the file cannot
     * be decoded.
     */
    public static String uriToBase64Jpeg(Context ctx, Uri uri) {
        ctx.getClass();
        String imagePath = uri != null ? uri.getPath() : null;
        if (imagePath != null) {
            // A URI whose string starts with content or with either media path is resolved to a
            // file path by SelectionFactory.getRealPath. Any other path starting with /raw/ loses
            // its first four characters, so /raw/storage/a.jpg becomes /storage/a.jpg.
            if (!TextMatch.startsWith(String.valueOf(uri), "content", false) && !TextMatch.startsWith(String.valueOf(uri), "/external/images/media", false) && !TextMatch.startsWith(String.valueOf(uri), "/external_primary/images/media", false)) {
                if (TextMatch.startsWith(imagePath, "/raw/", false)) {
                    imagePath = imagePath.substring(4);
                }
            } else {
                imagePath = SelectionFactory.getRealPath(ctx, uri);
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);    //根据图片路径获取bitmap图片。
            if (bitmap != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();//创建字节数组输出流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);//按JPEG格式，40的压缩比，压缩bitmap，并写入到字节数组输出流中
                byte[] imgBytes = Base64.encode(bos.toByteArray(), Base64.NO_WRAP);//将字节数组输出流中的图片转成base 64格式
                return new String(Objects.requireNonNull(imgBytes), CharsetHolder.charset);
            }
        }
        return "";
    }

    /**
     * The packed size keeps one dimension in each 32-bit half: Vertical orientation takes the low
     * half, and any other orientation takes the high half.
     */
    public static final int getOrientedSize(OrientedNode selectableNode) {
        return (int) (selectableNode.orientation == ScrollOrientation.Vertical ? selectableNode.packedSize() & 4294967295L : selectableNode.packedSize() >> 32);
    }

    /**
     * Maps the three tab selector drawables to their coloured icon when selected and their grey
     * icon otherwise; any other id is returned unchanged.
     */
    public static final int tabIconResId(int resId, boolean isSelected) {
        if (resId == R$drawable.selector_tab_news) {
            return isSelected ? R$drawable.ic_home_tab_news : R$drawable.ic_home_tab_news_gray;
        }
        if (resId == R$drawable.selector_tab_wall) {
            return isSelected ? R$drawable.ic_home_tab_wall : R$drawable.ic_home_tab_wall_gray;
        }
        if (resId == R$drawable.selector_tab_profile) {
            return isSelected ? R$drawable.ic_home_tab_profile : R$drawable.ic_home_tab_profile_gray;
        }
        return resId;
    }

    /**
     * Starting from -1, nextSpanTransition returns length() when no span of spanType starts or
     * ends within the text, so any other result means at least one such span exists.
     */
    public static final boolean hasSpans(Spanned spanned, Class spanType) {
        return spanned.nextSpanTransition(-1, spanned.length(), spanType) != spanned.length();
    }

    /**
     * Refreshes the node only while its element is attached; when detached, the call does nothing.
     */
    public static final void refreshIfEnabled(ScrollObserver2 scrollObserver2) {
        if (((ModifierNodeBase) scrollObserver2).element.attached) {
            ScrollAnimationHolder node = ModifierNodes.requireNode(scrollObserver2, 1);
            node.refresh();
        }
    }
}
