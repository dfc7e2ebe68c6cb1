/*
 * Draws one of three Compose pieces, chosen by caseIndex, which each constructor fixes. Case 0
 * lays out a scrollable column of text fields, two buttons and a switch, all bound to the
 * BooleanState slots. Case 1 shows one button whose handler is a PicRowContent built from the same
 * slots. Case 2 reads the same fields as quite different types and passes them all to
 * FrameContent.render. In cases 0 and 1 each cached setter or action is stored through k0 and read
 * back through O(), and is rebuilt only when O() returns ComposerValues.EMPTY or a change check
 * reports true.
 */
package unnamed;

import android.widget.FrameLayout;

import com.telnovan.huangmei.data.model.HmPic;

/**
 * Each constructor has a distinct order of parameter types, so overload resolution at the call
 * site is what picks the case. A caller must use the constructor whose field types match the
 * branch they want.
 */
public final class PicItemContent implements Function2 {
    /**
     * Set to 0, 1 or 2 by the three constructors and never changed afterwards. Any value other
     * than 0 or 1 reaches the default branch, which casts the fields to the case-2 types.
     */
    public final int caseIndex;
    /**
     * Holds an HmPic in cases 0 and 1 but the last Function1 callback in case 2, so the cast in
     * invoke depends on caseIndex.
     */
    public final Object pic;
    /**
     * In case 0 it is wrapped with pic in a PicClickAction. In case 1 it is captured into
     * PicRowContent, and in case 2 it is forwarded unchanged to render.
     */
    public final Function1 onClick;
    /**
     * Used directly as the second button's handler in case 0, captured into PicRowContent in case
     * 1, and passed as the fourth argument to render in case 2.
     */
    public final Function0 content;
    /**
     * slotE to slotK hold BooleanState holders in cases 0 and 1, and their getValue is cast to
     * String. In case 2 they hold, in order, a ComposeSource, a Holder, a FrameLayout, three
     * Function0 actions and a Function2.
     */
    public final Object slotE;
    public final Object slotF;
    public final Object slotG;
    public final Object slotH;
    public final Object slotI;
    public final Object slotJ;
    public final Object slotK;
    /**
     * The BooleanState whose value is cast to Boolean for the switch in case 0, and the first
     * Function1 callback in case 2.
     */
    public final Object slotL;

    /**
     * Case-0 constructor: the seven String-valued holders come first and the Boolean holder last,
     * with onClick, pic and content between them. The case-1 constructor takes those three first.
     */
    public PicItemContent(BooleanState slotE, BooleanState slotF, BooleanState slotG, BooleanState slotH, BooleanState slotI, BooleanState slotJ, BooleanState slotK, Function1 onClick, HmPic pic, Function0 content, BooleanState slotL) {
        this.caseIndex = 0;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.slotI = slotI;
        this.slotJ = slotJ;
        this.slotK = slotK;
        this.onClick = onClick;
        this.pic = pic;
        this.content = content;
        this.slotL = slotL;
    }

    /**
     * obj must be a ComposerImpl and obj2 an Integer in every case. Even case 2, which ignores the
     * number, casts obj2, so a non-Integer throws ClassCastException and null throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Marker compared with what O() returns; a match means no cached setter or action exists
        // yet, and a new one must be created and passed to k0.
        EmptyValue empty = ComposerValues.EMPTY;
        switch (this.caseIndex) {
            case 0: {
                BooleanState stateE = (BooleanState) this.slotE;
                BooleanState stateF = (BooleanState) this.slotF;
                BooleanState stateG = (BooleanState) this.slotG;
                BooleanState stateH = (BooleanState) this.slotH;
                BooleanState stateI = (BooleanState) this.slotI;
                BooleanState stateJ = (BooleanState) this.slotJ;
                BooleanState stateK = (BooleanState) this.slotK;
                HmPic pic = (HmPic) this.pic;
                BooleanState stateL = (BooleanState) this.slotL;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Only the low two bits of the flags decide z. With flags 2, z is false and R
                // receives (0, false); with flags 3 it receives (1, true); with 1 it receives (1,
                // true); with 0 it receives (0, true).
                boolean z = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When R returns false the whole form is skipped, and only U() runs in the else
                // branch.
                if (composerImpl.R(intValue & 1, z)) {
                    // Spacing of 8 with CornerRule(22) is used for the column and for every row
                    // except the button row, which uses 12.
                    ShapeSpec columnSpacing = new ShapeSpec(8.0f, true, new CornerRule(22));
                    BaseModifier modifierRoot = BaseModifier.INSTANCE;
                    // The column's height is bounded between 0 and 420 and wrapped in
                    // verticalScrollable with the remembered window insets, so the fields below it
                    // scroll rather than extend it.
                    Modifier columnModifier = AppHelpers.verticalScrollable(LayoutUtils.heightIn(modifierRoot, 0.0f, 420.0f, 1), AppHelpers.rememberWindowInsets(composerImpl), false, 14);
                    ColumnPolicy columnPolicy = RememberUtils.measurePolicy(columnSpacing, ComposeTheme.startAlignment, composerImpl, 6);
                    // For each container the hash of T and the result of l() are taken before
                    // d0(). The rows below repeat the same sequence: measure policy, hash, locals,
                    // materialized modifier, d0(), then k or n0.
                    int hashCode = Long.hashCode(composerImpl.T);
                    SavedState locals = composerImpl.l();
                    Modifier columnMaterialized = ComposeSlots.materialize(composerImpl, columnModifier);
                    UiNode.Companion.getClass();
                    composerImpl.d0();
                    boolean inserting = composerImpl.S;
                    RuntimeNodeHolder nodeFactory = NodeFactories.DEFAULT;
                    // S picks between k(nodeFactory) and n0(). The same branch is repeated before
                    // each row, each time rereading S rather than the saved local.
                    if (inserting) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    // The four keys are set in a fixed order for every container: measure policy,
                    // locals, key hash, then modifier.
                    ItemKeyFactory setPolicy = ComposeTheme.setPolicy;
                    UiHelpers.set(composerImpl, setPolicy, columnPolicy);
                    ItemKeyFactory setLocals = ComposeTheme.setLocals;
                    UiHelpers.set(composerImpl, setLocals, locals);
                    Integer keyHash = hashCode;
                    ItemKeyFactory setKeyHash = ComposeTheme.setKeyHash;
                    UiHelpers.set(composerImpl, setKeyHash, keyHash);
                    // Only the column follows the hash set with updateKeyHash; the rows set their
                    // hash through KeyHashUtils.setKeyHash instead.
                    UiHelpers.updateKeyHash(composerImpl);
                    ItemKeyFactory setModifier = ComposeTheme.setModifier;
                    UiHelpers.set(composerImpl, setModifier, columnMaterialized);
                    // First row: three top-aligned text fields bound to slotE, slotF and slotG,
                    // each given weight 1.0.
                    ShapeSpec firstRowSpacing = new ShapeSpec(8.0f, true, new CornerRule(22));
                    VerticalAlign topAlignment = ComposeTheme.topAlignment;
                    ShapeState firstRowPolicy = ShapeHelper.measurePolicy(firstRowSpacing, topAlignment, composerImpl, 6);
                    int firstRowHash = Long.hashCode(composerImpl.T);
                    SavedState firstRowLocals = composerImpl.l();
                    Modifier firstRowModifier = ComposeSlots.materialize(composerImpl, modifierRoot);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    UiHelpers.set(composerImpl, setPolicy, firstRowPolicy);
                    UiHelpers.set(composerImpl, setLocals, firstRowLocals);
                    KeyHashUtils.setKeyHash(firstRowHash, composerImpl, setKeyHash, composerImpl);
                    UiHelpers.set(composerImpl, setModifier, firstRowModifier);
                    String valueE = (String) stateE.getValue();
                    // A StateSetter is created and handed to k0 only when O() returns EMPTY;
                    // otherwise the object from O() is cast to Function1. Each of the seven fields
                    // and the switch repeats this with its own index, 4 through 11.
                    Object setterE = composerImpl.O();
                    if (setterE == empty) {
                        setterE = new StateSetter(stateE, 4);
                        composerImpl.k0(setterE);
                    }
                    TextHelper.textField(valueE, (Function1) setterE, RowWeights.weight(modifierRoot, 1.0f), false, null, null, null, false, null, null, null, false, 0, 0, null, null, composerImpl, 48, 0, 8388600);
                    String valueF = (String) stateF.getValue();
                    Object setterF = composerImpl.O();
                    if (setterF == empty) {
                        setterF = new StateSetter(stateF, 5);
                        composerImpl.k0(setterF);
                    }
                    TextHelper.textField(valueF, (Function1) setterF, RowWeights.weight(modifierRoot, 1.0f), false, null, null, null, false, null, null, null, false, 0, 0, null, null, composerImpl, 48, 0, 8388600);
                    String valueG = (String) stateG.getValue();
                    Object setterG = composerImpl.O();
                    if (setterG == empty) {
                        setterG = new StateSetter(stateG, 6);
                        composerImpl.k0(setterG);
                    }
                    TextHelper.textField(valueG, (Function1) setterG, RowWeights.weight(modifierRoot, 1.0f), false, null, null, null, false, null, null, null, false, 0, 0, null, null, composerImpl, 48, 0, 8388600);
                    // Pairs with the first row's d0(). slotH's full-width field is emitted after
                    // it and before the next d0(), so it sits directly in the column, not in a
                    // row.
                    composerImpl.p(true);
                    String valueH = (String) stateH.getValue();
                    Object setterH = composerImpl.O();
                    if (setterH == empty) {
                        setterH = new StateSetter(stateH, 7);
                        composerImpl.k0(setterH);
                    }
                    TextHelper.textField(valueH, (Function1) setterH, LayoutUtils.fillMaxWidth(modifierRoot, 1.0f), false, null, null, null, false, null, null, null, false, 0, 0, null, null, composerImpl, 432, 0, 8388600);
                    // Second row: slotI's field has a fixed width of 100, and slotJ's field takes
                    // weight 1.0 of what remains.
                    ShapeState secondRowPolicy = ShapeHelper.measurePolicy(new ShapeSpec(8.0f, true, new CornerRule(22)), topAlignment, composerImpl, 6);
                    int secondRowHash = Long.hashCode(composerImpl.T);
                    SavedState secondRowLocals = composerImpl.l();
                    Modifier secondRowModifier = ComposeSlots.materialize(composerImpl, modifierRoot);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    UiHelpers.set(composerImpl, setPolicy, secondRowPolicy);
                    UiHelpers.set(composerImpl, setLocals, secondRowLocals);
                    KeyHashUtils.setKeyHash(secondRowHash, composerImpl, setKeyHash, composerImpl);
                    UiHelpers.set(composerImpl, setModifier, secondRowModifier);
                    String valueI = (String) stateI.getValue();
                    Object setterI = composerImpl.O();
                    if (setterI == empty) {
                        setterI = new StateSetter(stateI, 8);
                        composerImpl.k0(setterI);
                    }
                    TextHelper.textField(valueI, (Function1) setterI, LayoutUtils.width(modifierRoot, 100.0f), false, null, null, null, false, null, null, null, false, 0, 0, null, null, composerImpl, 432, 0, 8388600);
                    String valueJ = (String) stateJ.getValue();
                    Object setterJ = composerImpl.O();
                    if (setterJ == empty) {
                        setterJ = new StateSetter(stateJ, 9);
                        composerImpl.k0(setterJ);
                    }
                    TextHelper.textField(valueJ, (Function1) setterJ, RowWeights.weight(modifierRoot, 1.0f), false, null, null, null, false, null, null, null, false, 0, 0, null, null, composerImpl, 48, 0, 8388600);
                    // Closes the second row, so slotK's full-width field, like slotH's, is a
                    // direct child of the column.
                    composerImpl.p(true);
                    String valueK = (String) stateK.getValue();
                    Object setterK = composerImpl.O();
                    if (setterK == empty) {
                        setterK = new StateSetter(stateK, 10);
                        composerImpl.k0(setterK);
                    }
                    TextHelper.textField(valueK, (Function1) setterK, LayoutUtils.fillMaxWidth(modifierRoot, 1.0f), false, null, null, null, false, null, null, null, false, 0, 0, null, null, composerImpl, 432, 0, 8388600);
                    VerticalAlign centerAlignment = ComposeTheme.centerAlignment;
                    // The button row is center-aligned, uses the wider spacing of 12, and passes
                    // 54 where the two field rows pass 6.
                    ShapeState buttonRowPolicy = ShapeHelper.measurePolicy(new ShapeSpec(12.0f, true, new CornerRule(22)), centerAlignment, composerImpl, 54);
                    int buttonRowHash = Long.hashCode(composerImpl.T);
                    SavedState buttonRowLocals = composerImpl.l();
                    Modifier buttonRowModifier = ComposeSlots.materialize(composerImpl, modifierRoot);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    UiHelpers.set(composerImpl, setPolicy, buttonRowPolicy);
                    UiHelpers.set(composerImpl, setLocals, buttonRowLocals);
                    KeyHashUtils.setKeyHash(buttonRowHash, composerImpl, setKeyHash, composerImpl);
                    UiHelpers.set(composerImpl, setModifier, buttonRowModifier);
                    Function1 onClick = this.onClick;
                    // Bitwise | makes both f(onClick) and h(pic) run on every pass. A new
                    // PicClickAction is built if either returns true or if O() returns EMPTY;
                    // otherwise the earlier one from O() is reused.
                    boolean clickChanged = composerImpl.f(onClick) | composerImpl.h(pic);
                    Object clickAction = composerImpl.O();
                    if (clickChanged || clickAction == empty) {
                        clickAction = new PicClickAction(onClick, pic, 0);
                        composerImpl.k0(clickAction);
                    }
                    Callback0.button((Function0) clickAction, null, false, null, null, null, ComposeSlots.firstButtonContent, composerImpl, 805306368);
                    ComposableContent secondButtonContent = ComposeSlots.secondButtonContent;
                    // The second button uses content directly as its handler, with none of the
                    // caching applied to the first.
                    Callback0.button(this.content, null, false, null, null, null, secondButtonContent, composerImpl, 805306368);
                    composerImpl.p(true);
                    // Switch row: a fixed text label followed by a switch bound to slotL's
                    // Boolean, centered like the button row.
                    ShapeState switchRowPolicy = ShapeHelper.measurePolicy(new ShapeSpec(8.0f, true, new CornerRule(22)), centerAlignment, composerImpl, 54);
                    int switchRowHash = Long.hashCode(composerImpl.T);
                    SavedState switchRowLocals = composerImpl.l();
                    Modifier switchRowModifier = ComposeSlots.materialize(composerImpl, modifierRoot);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    UiHelpers.set(composerImpl, setPolicy, switchRowPolicy);
                    UiHelpers.set(composerImpl, setLocals, switchRowLocals);
                    KeyHashUtils.setKeyHash(switchRowHash, composerImpl, setKeyHash, composerImpl);
                    UiHelpers.set(composerImpl, setModifier, switchRowModifier);
                    // The label text is a literal, not read from any state holder.
                    TextLabels.label("未删除", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                    boolean booleanValue = ((Boolean) stateL.getValue()).booleanValue();
                    Object setterL = composerImpl.O();
                    if (setterL == empty) {
                        setterL = new StateSetter(stateL, 11);
                        composerImpl.k0(setterL);
                    }
                    SwitchControl.render(booleanValue, (Function1) setterL, null, false, null, composerImpl, 48, 124);
                    // Closes the switch row. The next p(true) closes the column, so the five d0()
                    // calls are matched by five p(true) calls in nesting order.
                    composerImpl.p(true);
                    composerImpl.p(true);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            // Case 1 reads none of the state values; it only forwards the eight holders into the
            // PicRowContent used as the card button's handler.
            case 1: {
                HmPic hmPic = (HmPic) this.pic;
                BooleanState stateE = (BooleanState) this.slotE;
                BooleanState stateF = (BooleanState) this.slotF;
                BooleanState stateG = (BooleanState) this.slotG;
                BooleanState stateH = (BooleanState) this.slotH;
                BooleanState stateI = (BooleanState) this.slotI;
                BooleanState stateJ = (BooleanState) this.slotJ;
                BooleanState stateK = (BooleanState) this.slotK;
                BooleanState stateL = (BooleanState) this.slotL;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean z = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(intValue & 1, z)) {
                    boolean picChanged = composerImpl.h(hmPic);
                    Function1 onClick = this.onClick;
                    boolean clickChanged = picChanged | composerImpl.f(onClick);
                    Function0 content = this.content;
                    // Bitwise | makes h and both f calls run on every pass. Only pic, onClick and
                    // content are checked, so the PicRowContent is rebuilt when one of those
                    // reports true or O() returns EMPTY, and the holders alone never cause a
                    // rebuild.
                    boolean changed = clickChanged | composerImpl.f(content);
                    Object rowContent = composerImpl.O();
                    if (changed || rowContent == empty) {
                        rowContent = new PicRowContent(hmPic, onClick, content, stateE, stateF, stateG, stateH, stateI, stateJ, stateK, stateL);
                        composerImpl.k0(rowContent);
                    }
                    Callback0.button((Function0) rowContent, null, false, null, null, null, ComposeSlots.cardContent, composerImpl, 805306368);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            // Case 2 reinterprets the fields by position and passes them to FrameContent.render
            // with the composer. The incoming flags value is read but discarded, and
            // changedFlags(1) is passed instead.
            default: {
                ComposeSource source = (ComposeSource) this.slotE;
                Holder holder = (Holder) this.slotF;
                FrameLayout layout = (FrameLayout) this.slotG;
                Function0 content = this.content;
                Function0 firstAction = (Function0) this.slotH;
                Function0 secondAction = (Function0) this.slotI;
                Function0 thirdAction = (Function0) this.slotJ;
                Function2 slotContent = (Function2) this.slotK;
                Function1 onClick = this.onClick;
                Function1 firstCallback = (Function1) this.slotL;
                Function1 secondCallback = (Function1) this.pic;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = FrameContent.changedFlags(1);
                FrameContent.render(source, holder, layout, content, firstAction, secondAction, thirdAction, slotContent, onClick, firstCallback, secondCallback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Case-2 constructor: its parameters arrive in the same order in which FrameContent.render
     * later receives them, so constructor and render arguments line up position for position.
     */
    public PicItemContent(ComposeSource slotE, Holder slotF, FrameLayout slotG, Function0 content, Function0 slotH, Function0 slotI, Function0 slotJ, Function2 slotK, Function1 onClick, Function1 slotL, Function1 pic, int flags) {
        this.caseIndex = 2;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.content = content;
        this.slotH = slotH;
        this.slotI = slotI;
        this.slotJ = slotJ;
        this.slotK = slotK;
        this.onClick = onClick;
        this.slotL = slotL;
        this.pic = pic;
    }

    /**
     * Case-1 constructor: pic, onClick and content come first. That order is what tells it apart
     * from the case-0 constructor, whose parameter types are otherwise the same.
     */
    public PicItemContent(HmPic pic, Function1 onClick, Function0 content, BooleanState slotE, BooleanState slotF, BooleanState slotG, BooleanState slotH, BooleanState slotI, BooleanState slotJ, BooleanState slotK, BooleanState slotL) {
        this.caseIndex = 1;
        this.pic = pic;
        this.onClick = onClick;
        this.content = content;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.slotI = slotI;
        this.slotJ = slotJ;
        this.slotK = slotK;
        this.slotL = slotL;
    }
}
