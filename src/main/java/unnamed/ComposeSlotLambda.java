/*
 * Serves as one three-argument composable callback whose slot number, fixed at construction, picks
 * which piece of UI it emits. Each call casts its arguments to a scope, a composer and an int of
 * change flags, and works out from the flags whether to compose. It then either emits content or
 * calls U on the composer. The content is mostly a text button labelled by a literal or a string
 * resource, and sometimes a spacer, an image, a loading row or a placeholder row. Every branch
 * returns the same shared unit value. Slots 1 to 28 have bodies inside the switch, slot 0 runs the
 * code after it, and any other value takes the default body.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;

/**
 * One class covers many content bodies, so the slot passed in must match a case label for the
 * intended content; an unmatched value shows the default cancel label.
 */
public final class ComposeSlotLambda implements ComposeFunction {
    /**
     * Chooses the branch in invoke; it is read once per call into baseModifier.
     */
    public final int slot;

    public ComposeSlotLambda(int slot) {
        this.slot = slot;
    }

    /**
     * The first argument must be the scope type that the chosen slot casts to (SlotScope, w33,
     * ItemScope or rz2). The second must be an x62 and the third a boxed Integer. A wrong type
     * throws ClassCastException, a null third argument throws NullPointerException on unboxing,
     * and a null scope throws NullPointerException at getClass before anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Starts as the slot and is later reused to hold bit 0 of the change flags, which is
        // passed to R.
        int baseModifier = this.slot;
        // Passed to k when S is true in the branches that build a layout node (slots 24, 5 and 4);
        // when S is false, n0 is called instead.
        np0 cornerSize = Dimensions2.nodeFactory;
        // Base modifier from which every size, padding and fill chain below starts.
        bw3 myJbRow = bw3.a;
        // The single value every branch returns.
        sk6 unit = sk6.a;
        // Always false, so each ternary on shouldCompose reduces to the plain comparison used in
        // slots 0, 1, 4 and 5.
        boolean fallback = false;
        // Each slot value selects one composable body; bit 0 of the change flags forces composition.
        switch (baseModifier) {
            // Reached for any slot not listed, including negative values and values above 28; it
            // shows the literal 取消 (cancel) label.
            default: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                // Only bits 0 and 4 (mask 0x11) are tested. For example, changed 16 masks to 16
                // and gives false, while 0, 1 and 17 mask to 0, 1 and 17 and give true; this
                // result and bit 0 both go to R.
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                // When R returns true the label is emitted; when it returns false, U is called and
                // nothing is emitted in this call.
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else
                    composerImpl.U();
                return unit;
            }
            // Shows the 清空 (clear) label, with the colorAccent color resolved through the composer
            // passed in the third position.
            case 28: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("清空", null, ColorResources.get(composerImpl, R.color.colorAccent), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262138);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized cancel string, the same output as slot 16.
            case 27: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized watch_video string.
            case 26: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.watch_video), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the retry string at 14 sp, the same as the slot 0 body after the switch.
            case 25: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.retry), null, 0L, ContextRunner.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262126);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Builds a loading row filling the full width, with paddingAxes values 0 and 8 and the
            // center spacing and vertical alignment. It holds a size-16 uw4.a element and the
            // 正在加载中... (loading) text, which is padded by 8 on its first edge.
            case 24: {
                w33 scope = (w33) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    SpacingRule spacing = Spacings.center;
                    RowAlignment alignment = Theme.centerVertically;
                    ew3 contentModifier = Checks.paddingAxes(LayoutUtils.fillMaxWidth(myJbRow, 1.0f), 0.0f, 8.0f, 1);
                    RowPolicy policy = RowPolicies.create(spacing, alignment, composerImpl, 54);
                    // The key hash, locals and node modifier are all captured before d0 and
                    // written by the set calls after k or n0. Slots 5 and 4 repeat this exact
                    // sequence.
                    int hashCode = Long.hashCode(composerImpl.T);
                    LocalValues locals = composerImpl.l();
                    ew3 nodeModifier = uj5.L(composerImpl, contentModifier);
                    PaddingDefaults.shared.getClass();
                    composerImpl.d0();
                    // S decides between k with the node factory and n0; the set calls below run in
                    // both cases.
                    if (composerImpl.S) {
                        composerImpl.k(cornerSize);
                    } else {
                        composerImpl.n0();
                    }
                    ComposerHelper.set(composerImpl, Theme.setPolicy, policy);
                    ComposerHelper.set(composerImpl, Theme.setLocals, locals);
                    Integer keyHash = hashCode;
                    ComposerHelper.set(composerImpl, Theme.setKeyHash, keyHash);
                    // applyKeyHash sits between setting the key hash and setting the modifier, in
                    // the same place in each node-building branch.
                    ComposerHelper.applyKeyHash(composerImpl);
                    ComposerHelper.set(composerImpl, Theme.setModifier, nodeModifier);
                    uw4.a(LayoutUtils.size(myJbRow, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, composerImpl, 390, 0x3A);
                    long textPaddingBottom = ContextRunner.sp(14);
                    AutoSelectOrientationErrorDialog.JbTextButton("正在加载中...", Checks.paddingEach(myJbRow, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, textPaddingBottom, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24630, 0, 262124);
                    // Each node-building branch ends with p(true) after its children.
                    composerImpl.p(true);
                } else
                    composerImpl.U();
                return unit;
            }
            // Shows the 没有更多数据 (no more data) footer at 14 sp in a fixed color, full width, with
            // paddingAxes values 0 and 12.
            case 23: {
                w33 scope = (w33) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    long textColor = ContextRunner.color(4288716960L);
                    long textSize = ContextRunner.sp(14);
                    ew3 textModifier = Checks.paddingAxes(LayoutUtils.fillMaxWidth(myJbRow, 1.0f), 0.0f, 12.0f, 1);
                    AutoSelectOrientationErrorDialog.JbTextButton("没有更多数据", textModifier, textColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 25014, 0, 262120);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the 打开 (open) label at 12 sp.
            case 22: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("打开", null, 0L, ContextRunner.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24582, 0, 262126);
                } else
                    composerImpl.U();
                return unit;
            }
            // Emits an empty spacer 230 high inside an item scope.
            case 21: {
                ItemScope itemScope = (ItemScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                itemScope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    ew3 spacerModifier = LayoutUtils.height(myJbRow, 230.0f);
                    AudioComposeUtils.drawSpacer(composerImpl, spacerModifier);
                } else
                    composerImpl.U();
                return unit;
            }
            // Emits an empty spacer 8 high inside an item scope.
            case 20: {
                ItemScope itemScope = (ItemScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                itemScope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    ew3 spacerModifier = LayoutUtils.height(myJbRow, 8.0f);
                    AudioComposeUtils.drawSpacer(composerImpl, spacerModifier);
                } else
                    composerImpl.U();
                return unit;
            }
            // Shows the same literal cancel label as the default body and slot 14.
            case 19: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the literal 确定 (confirm) label, the same as slot 13.
            case 18: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("确定", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized okay string.
            case 17: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.okay), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized cancel string, the same as slot 27.
            case 16: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized confirm string, as a resource rather than the literal used in
            // slots 18 and 13.
            case 15: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.confirm), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the same literal cancel label as the default body and slot 19.
            case 14: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the same literal confirm label as slot 18.
            case 13: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("确定", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the 暂不删除 (don't delete for now) label.
            case 12: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("暂不删除", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the 确定删除 (confirm delete) label, which pairs with slot 12's wording.
            case 11: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("确定删除", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized login_big string.
            case 10: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.login_big), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the 发 布 (publish) label; the space inside the literal is part of the displayed
            // text.
            case 9: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton("发 布", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized not_exit string.
            case 8: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.not_exit), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized exit string.
            case 7: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.exit), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized load_failed_tap_retry string.
            case 6: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.load_failed_tap_retry), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Builds a full-width row with start spacing and top alignment that holds exactly two
            // placeholder items.
            case 5: {
                ItemScope itemScope = (ItemScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                itemScope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    ew3 rowModifier = LayoutUtils.fillMaxWidth(myJbRow, 1.0f);
                    RowPolicy policy = RowPolicies.create(Spacings.start, Theme.top, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.T);
                    LocalValues locals = composerImpl.l();
                    ew3 nodeModifier = uj5.L(composerImpl, rowModifier);
                    PaddingDefaults.shared.getClass();
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(cornerSize);
                    } else {
                        composerImpl.n0();
                    }
                    ComposerHelper.set(composerImpl, Theme.setPolicy, policy);
                    ComposerHelper.set(composerImpl, Theme.setLocals, locals);
                    Integer keyHash = hashCode;
                    ComposerHelper.set(composerImpl, Theme.setKeyHash, keyHash);
                    ComposerHelper.applyKeyHash(composerImpl);
                    ComposerHelper.set(composerImpl, Theme.setModifier, nodeModifier);
                    // This a0 call with its constant key is followed by p(false) after the loop,
                    // so the pair brackets the placeholder items; the outer p(true) comes after.
                    composerImpl.a0(1844761124);
                    // The fixed count of 2 sets how many placeholders fill the row.
                    for (int index = 0; index < 2; index++) {
                        Placeholders.item(null, composerImpl, 48);
                    }
                    composerImpl.p(false);
                    composerImpl.p(true);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Builds a full-width box with paddingAxes values 0 and 14, aligned top-start, holding
            // one uw4.a element of size 22 with the same 2.0f and 390 arguments as the slot 24
            // row.
            case 4: {
                w33 scope = (w33) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    ew3 contentModifier = Checks.paddingAxes(LayoutUtils.fillMaxWidth(myJbRow, 1.0f), 0.0f, 14.0f, 1);
                    LayoutPolicy policy = IconLayout.policy(Theme.topStart, false);
                    int hashCode = Long.hashCode(composerImpl.T);
                    LocalValues locals = composerImpl.l();
                    ew3 nodeModifier = uj5.L(composerImpl, contentModifier);
                    PaddingDefaults.shared.getClass();
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(cornerSize);
                    } else {
                        composerImpl.n0();
                    }
                    ComposerHelper.set(composerImpl, Theme.setPolicy, policy);
                    ComposerHelper.set(composerImpl, Theme.setLocals, locals);
                    Integer keyHash = hashCode;
                    ComposerHelper.set(composerImpl, Theme.setKeyHash, keyHash);
                    ComposerHelper.applyKeyHash(composerImpl);
                    ComposerHelper.set(composerImpl, Theme.setModifier, nodeModifier);
                    uw4.a(LayoutUtils.size(myJbRow, 22.0f), 0L, 2.0f, 0L, 0, 0.0f, composerImpl, 390, 58);
                    composerImpl.p(true);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Emits nothing when R returns true; only the false path acts, by calling U.
            case 3: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (!composerImpl.R(baseModifier, shouldCompose)) {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the localized buy_ticket string.
            case 2: {
                SlotScope scope = (SlotScope) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16 ? true : fallback;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.buy_ticket), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Shows the qin_header drawable loaded through Painters, filling the full width at
            // height 300, with ProfileDefaults.colorProvider passed in.
            case 1: {
                rz2 rowScope = (rz2) obj;
                to0 composer = (to0) obj2;
                int changed = (Integer) obj3;
                rowScope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16;
                baseModifier = changed & 1;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(baseModifier, shouldCompose)) {
                    AudioComposeUtils.drawIconButton(Painters.load(R$drawable.qin_header, 0, composerImpl), null, LayoutUtils.height(LayoutUtils.fillMaxWidth(myJbRow, 1.0f), 300.0f), null, ProfileDefaults.colorProvider, 0.0f, null, composerImpl, 25016, 104);
                } else {
                    composerImpl.U();
                }
                return unit;
            }
            // Has no statements, so slot 0 leaves the switch and runs the code that follows; every
            // other label returns before reaching it.
            case 0:
        }
        // Runs for slot 0 only and shows the retry string at 14 sp, the same as slot 25.
        SlotScope scope = (SlotScope) obj;
        to0 composer = (to0) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        boolean shouldCompose = (changed & 0x11) != 16;
        baseModifier = changed & 1;
        x62 composerImpl = (x62) composer;
        if (composerImpl.R(baseModifier, shouldCompose)) {
            AutoSelectOrientationErrorDialog.JbTextButton(ContextRunner.string(composerImpl, R.string.retry), null, 0L, ContextRunner.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262126);
        } else {
            composerImpl.U();
        }
        return unit;
    }
}
