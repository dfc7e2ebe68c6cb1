/*
 * Renders one piece of content for a composable slot, picked by the classId fixed at construction,
 * and returns Unit. Every branch reads its first argument as the composer and its second as an int
 * of flags, asks shouldCompose whether to emit, and calls skipGroup when the answer is no. Most
 * branches emit one line of text, taken either from a string resource or from a literal string;
 * one branch emits a sized icon, and several emit nothing at all.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;

/**
 * One class stands in for many distinct two-argument content callbacks, told apart only by
 * classId.
 */
public final class ConfirmDialogAction implements Function2 {
    /**
     * Set once in the constructor and never changed, so an instance takes the same branch on every
     * call; values outside 0 to 28 reach the default branch.
     */
    public final int classId;

    /**
     * No range check is done here; an out-of-range id is only met in invoke, where it quietly
     * falls to the default branch.
     */
    public ConfirmDialogAction(int i) {
        this.classId = i;
    }

    // Every branch renders (or skips) one piece of dialog content chosen by classId.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        // z is never set to true, so each ternary below that picks between true and z reduces to
        // the plain test (flags & 3) != 2.
        boolean z = false;
        switch (i) {
            case 0: {
                // Both casts apply to the same first argument, so it must be both a ComposeScope
                // and a ComposerHandle or a ClassCastException is thrown; the second argument must
                // be a non-null Integer or unboxing fails.
                ComposeScope AlertDialog = (ComposeScope) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog;
                // Worked flags: 3 gives shouldCompose(1, true), 2 gives shouldCompose(0, false),
                // and 0 gives shouldCompose(0, true); only the low two bits are read, so 6 is
                // handled exactly like 2.
                if (composer.shouldCompose(intValue & 1, ((intValue & 3) != 2) ? true : z)) {
                    // Every text call in this class passes the same nulls, zeros and trailing
                    // 262142, differing only in the text and in the argument just before the final
                    // 0, 0; here the text is resolved from a string resource through the composer.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.quit_app), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    // When shouldCompose answers no, nothing is emitted and the group is skipped
                    // instead, so exactly one of the two paths runs per call.
                    composer.skipGroup();
                }
                // Every branch returns Unit.INSTANCE, so the return value carries no information
                // to the caller.
                return unit;
            }
            case 1: {
                ComposeScope AlertDialog2 = (ComposeScope) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog2;
                if (composer.shouldCompose(intValue2 & 1, ((intValue2 & 3) != 2) ? true : z)) {
                    // Same shape as case 0, with its own string resource; both pass 0 before the
                    // final 0, 0, as every resource-backed text call here does.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.confirm_quit), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 2: {
                ComposeScope AlertDialog3 = (ComposeScope) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog3;
                if (composer.shouldCompose(intValue3 & 1, ((intValue3 & 3) != 2) ? true : z)) {
                    // A literal is passed as the text, with no lookup through the composer, and
                    // the argument before the final 0, 0 is 6 rather than 0.
                    TextWidgets.text("\u53d1\u5e03\u56fe\u7247", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 3: {
                ComposeScope AlertDialog4 = (ComposeScope) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog4;
                if (composer.shouldCompose(intValue4 & 1, ((intValue4 & 3) != 2) ? true : z)) {
                    // In every text call here a literal goes with 6 and a resource lookup goes
                    // with 0, so switching a branch from one source to the other changes that
                    // argument as well.
                    TextWidgets.text("\u786e\u5b9a\u5220\u9664\uff1f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 4: {
                ComposeScope AlertDialog5 = (ComposeScope) obj;
                int intValue5 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog5;
                if (composer.shouldCompose(intValue5 & 1, ((intValue5 & 3) != 2) ? true : z)) {
                    // Another literal-text branch, paired with 6 like cases 2 and 3.
                    TextWidgets.text("\u6211\u4e0a\u4f20\u7684\u56fe\u7247", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 5: {
                ComposeScope AlertDialog6 = (ComposeScope) obj;
                int intValue6 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog6;
                if (composer.shouldCompose(intValue6 & 1, ((intValue6 & 3) != 2) ? true : z)) {
                    // Literal text again; editing this text means editing the literal itself,
                    // since no resource is involved.
                    TextWidgets.text("\u4fee\u6539\u5185\u5bb9", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 6: {
                ComposeScope AlertDialog7 = (ComposeScope) obj;
                int intValue7 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog7;
                if (composer.shouldCompose(intValue7 & 1, ((intValue7 & 3) != 2) ? true : z)) {
                    // Resource-backed text, so it is paired with 0 before the final 0, 0.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.confirm_delete_downloaded), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 7: {
                ComposeScope TextButton = (ComposeScope) obj;
                int intValue8 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) TextButton;
                // This branch tests (flags & 3) != 2 directly instead of going through z; the
                // result is the same as in the other branches.
                if (composer.shouldCompose(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Emits an icon instead of text: the painter is loaded from a drawable
                    // resource, the share string resource is passed as its text, and the modifier
                    // comes from LayoutUtils.size with 40.0f; its trailing 392 and 120 are unlike
                    // the values the text calls pass.
                    AudioComposeUtils.icon(ActivityScopeProvider.loadPainter(R$drawable.ic_wechat_white, 0, composer), ContextRunner.getStringResource(composer, R.string.share), LayoutUtils.size(ModifierRoot.INSTANCE, 40.0f), null, null, 0.0f, null, composer, 392, 120);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 8: {
                ComposeScope AlertDialog8 = (ComposeScope) obj;
                int intValue9 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog8;
                if (composer.shouldCompose(intValue9 & 1, ((intValue9 & 3) != 2) ? true : z)) {
                    // Resource-backed text with the info resource.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.info), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 9: {
                ComposeScope AlertDialog9 = (ComposeScope) obj;
                int intValue10 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog9;
                if (composer.shouldCompose(intValue10 & 1, ((intValue10 & 3) != 2) ? true : z)) {
                    // Cases 9 and 10 differ only in the resource passed, cn_s here and cn_t in the
                    // next case.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.cn_s), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 10: {
                ComposeScope AlertDialog10 = (ComposeScope) obj;
                int intValue11 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog10;
                if (composer.shouldCompose(intValue11 & 1, ((intValue11 & 3) != 2) ? true : z)) {
                    // Counterpart of case 9, using cn_t.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.cn_t), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 11: {
                ComposeScope AlertDialog11 = (ComposeScope) obj;
                int intValue12 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog11;
                if (composer.shouldCompose(intValue12 & 1, ((intValue12 & 3) != 2) ? true : z)) {
                    // The tip resource is also used by cases 19 and 27, so these three ids render
                    // identical content.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.tip), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 12: {
                ComposeScope AlertDialog12 = (ComposeScope) obj;
                int intValue13 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog12;
                if (composer.shouldCompose(intValue13 & 1, ((intValue13 & 3) != 2) ? true : z)) {
                    // Resource-backed text, the same shape as the other resource branches.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.will_download_after_watch_video), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 13: {
                ComposeScope AlertDialog13 = (ComposeScope) obj;
                int intValue14 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog13;
                if (composer.shouldCompose(intValue14 & 1, ((intValue14 & 3) != 2) ? true : z)) {
                    // Literal text paired with 6, like the other literal branches.
                    TextWidgets.text("\u6e05\u7a7a\u64ad\u653e\u961f\u5217", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 14: {
                ComposeScope AlertDialog14 = (ComposeScope) obj;
                int intValue15 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog14;
                if (composer.shouldCompose(intValue15 & 1, ((intValue15 & 3) != 2) ? true : z)) {
                    // Literal text again, with the same 6 argument.
                    TextWidgets.text("\u786e\u5b9a\u6e05\u7a7a\u5f53\u524d\u5168\u90e8\u5f85\u64ad\u66f2\u76ee\u5417\uff1f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 15: {
                ComposeScope AlertDialog15 = (ComposeScope) obj;
                int intValue16 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog15;
                // Empty branch: when shouldCompose answers yes nothing is emitted, and otherwise
                // the group is skipped; cases 18, 21, 25 and the default have this same shape.
                if (!composer.shouldCompose(intValue16 & 1, ((intValue16 & 3) != 2) ? true : z)) {
                    composer.skipGroup();
                }
                return unit;
            }
            case 16: {
                ComposeScope AlertDialog16 = (ComposeScope) obj;
                int intValue17 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog16;
                if (composer.shouldCompose(intValue17 & 1, ((intValue17 & 3) != 2) ? true : z)) {
                    // Resource-backed text with the search resource.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.search), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 17: {
                ComposeScope AlertDialog17 = (ComposeScope) obj;
                int intValue18 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog17;
                if (composer.shouldCompose(intValue18 & 1, ((intValue18 & 3) != 2) ? true : z)) {
                    // Resource-backed text with the clear_search_history_confirmation resource.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.clear_search_history_confirmation), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 18: {
                ComposeScope TextButton2 = (ComposeScope) obj;
                int intValue19 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) TextButton2;
                // Like case 15, this branch never emits content whatever the flags are.
                if (!composer.shouldCompose(intValue19 & 1, ((intValue19 & 3) != 2) ? true : z)) {
                    composer.skipGroup();
                }
                return unit;
            }
            case 19: {
                ComposeScope AlertDialog18 = (ComposeScope) obj;
                int intValue20 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog18;
                if (composer.shouldCompose(intValue20 & 1, ((intValue20 & 3) != 2) ? true : z)) {
                    // Same tip resource as cases 11 and 27.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.tip), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 20: {
                ComposeScope AlertDialog19 = (ComposeScope) obj;
                int intValue21 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog19;
                if (composer.shouldCompose(intValue21 & 1, ((intValue21 & 3) != 2) ? true : z)) {
                    // Resource-backed text with the show_from_internet resource.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.show_from_internet), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 21: {
                ComposeScope TextButton3 = (ComposeScope) obj;
                int intValue22 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) TextButton3;
                // Another branch that never emits content.
                if (!composer.shouldCompose(intValue22 & 1, ((intValue22 & 3) != 2) ? true : z)) {
                    composer.skipGroup();
                }
                return unit;
            }
            case 22: {
                ComposeScope AlertDialog20 = (ComposeScope) obj;
                int intValue23 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog20;
                if (composer.shouldCompose(intValue23 & 1, ((intValue23 & 3) != 2) ? true : z)) {
                    // Cases 22, 23 and 24 all pass literals, so each is paired with 6.
                    TextWidgets.text("\u4fee\u6539\u6635\u79f0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 23: {
                ComposeScope AlertDialog21 = (ComposeScope) obj;
                int intValue24 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog21;
                if (composer.shouldCompose(intValue24 & 1, ((intValue24 & 3) != 2) ? true : z)) {
                    // Literal text with the same 6 argument as case 22.
                    TextWidgets.text("\u8bf7\u8f93\u5165\u5185\u5bb9", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 24: {
                ComposeScope AlertDialog22 = (ComposeScope) obj;
                int intValue25 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog22;
                if (composer.shouldCompose(intValue25 & 1, ((intValue25 & 3) != 2) ? true : z)) {
                    // Literal text, the last of the three consecutive literal branches.
                    TextWidgets.text("\u8bf7\u8f93\u5165\u6635\u79f0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 25: {
                ComposeScope TextButton4 = (ComposeScope) obj;
                int intValue26 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) TextButton4;
                // Emits nothing, matching cases 15, 18, 21 and the default.
                if (!composer.shouldCompose(intValue26 & 1, ((intValue26 & 3) != 2) ? true : z)) {
                    composer.skipGroup();
                }
                return unit;
            }
            case 26: {
                ComposeScope AlertDialog23 = (ComposeScope) obj;
                int intValue27 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog23;
                if (composer.shouldCompose(intValue27 & 1, ((intValue27 & 3) != 2) ? true : z)) {
                    // The longest literal in the class, passed as a single line of text with the
                    // same arguments as the other literal branches.
                    TextWidgets.text("\u957f\u6309\u8bc6\u522b\u4e8c\u7ef4\u7801\u9700\u8981\u8f6c\u53d1\u6587\u7ae0\u5230\u5fae\u4fe1\u4e2d\u6253\u5f00\u540e\u957f\u6309\u8bc6\u522b", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 27: {
                ComposeScope AlertDialog24 = (ComposeScope) obj;
                int intValue28 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog24;
                if (composer.shouldCompose(intValue28 & 1, ((intValue28 & 3) != 2) ? true : z)) {
                    // Third use of the tip resource, alongside cases 11 and 19.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.tip), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 28: {
                ComposeScope AlertDialog25 = (ComposeScope) obj;
                int intValue29 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog25;
                if (composer.shouldCompose(intValue29 & 1, ((intValue29 & 3) != 2) ? true : z)) {
                    // Resource-backed text with the web_tip resource.
                    TextWidgets.text(ContextRunner.getStringResource(composer, R.string.web_tip), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                ComposeScope AlertDialog26 = (ComposeScope) obj;
                int intValue30 = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) AlertDialog26;
                // Reached for any classId not listed above, negatives included; it emits nothing,
                // so a wrong id shows up as missing content rather than as an error.
                if (!composer.shouldCompose(intValue30 & 1, ((intValue30 & 3) != 2) ? true : z)) {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
