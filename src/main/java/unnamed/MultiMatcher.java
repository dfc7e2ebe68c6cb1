/*
 * Function2 with two behaviours chosen by variant. Variant 0 is a composable body: unless the
 * composer decides it can skip, it emits one reusable node for each Function2 in the list and
 * invokes that function inside its node. Any other variant searches a CharSequence, starting at a
 * given index, for the first position where any listed string occurs. It returns a ValuePair of
 * that index and the matched string's length, or null when nothing matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class MultiMatcher implements Function2 {
    public final int variant;
    public final List strings;

    public MultiMatcher(List list, int i) {
        this.variant = i;
        this.strings = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switch_value = this.variant;
        List list = this.strings;
        switch (switch_value) {
            case 0:
                ComposeScope RowScopeInstance = (ComposeScope) obj;
                int row_count = ((Integer) obj2).intValue();
                // Only the low two bits of the int argument decide notSkipping, which is false
                // only when they equal 2. For example, 6 & 3 = 2 gives false, while 7 & 3 = 3
                // gives true.
                boolean notSkipping = (row_count & 3) != 2;
                Composer rowScope_call = (Composer) RowScopeInstance;
                if (rowScope_call.shouldExecute(row_count & 1, notSkipping)) {
                    int intValue = list.size();
                    for (int i = 0; i < intValue; i++) {
                        Function2 function2 = (Function2) list.get(i);
                        Composer otherComposer = (Composer) RowScopeInstance;
                        // Hash of the composer's current compound key; it is written into each
                        // node through Theme.setKeyHash.
                        int _safe = Long.hashCode(otherComposer.compoundKeyHash);
                        PaddingDefaults.companion.getClass();
                        ConfigStorage mutableStoreProvider = Theme.nodeFactory;
                        otherComposer.startReusableNode();
                        // While inserting, a new node is created from Theme.nodeFactory; otherwise
                        // the node already at this position is reused.
                        if (otherComposer.inserting) {
                            otherComposer.createNode(mutableStoreProvider);
                        } else {
                            otherComposer.useNode();
                        }
                        ComposerHelper.updateValue(otherComposer, Theme.setKeyHash, Integer.valueOf(_safe));
                        function2.invoke(otherComposer, 0);
                        // Every list entry runs between its own startReusableNode and end(true),
                        // so each child gets a separate node.
                        otherComposer.end(true);
                    }
                } else {
                    rowScope_call.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                CharSequence charSequence = (CharSequence) obj;
                int num = ((Integer) obj2).intValue();
                int size = list.size();
                // With exactly one pattern, a single indexOf from num replaces the
                // position-by-position scan.
                if (size == 1) {
                    int size2 = list.size();
                    if (size2 == 0) {
                        MultiHandler.throwNoSuchElement("List is empty.");
                        return null;
                    } else if (size2 != 1) {
                        Preconditions.throwIllegalArgument("List has more than one element.");
                        return null;
                    } else {
                        String str2 = (String) list.get(0);
                        int indexOf$default = StringExtKt.indexOf(charSequence, str2, num, false, 4);
                        // A negative indexOf result becomes null. For example, text "abcabc" with
                        // pattern "ca" and start 0 gives index 2, and the method returns (2, 2).
                        ValuePair valueOf = indexOf$default < 0 ? null : new ValuePair(Integer.valueOf(indexOf$default), str2);
                        if (valueOf == null) {
                            return null;
                        }
                        return new ValuePair(valueOf.getFirst(), Integer.valueOf(((String) valueOf.getSecond()).length()));
                    }
                } else {
                    // A negative start index is clamped to 0. The range then runs from num to
                    // charSequence.length() inclusive, with step 1.
                    num = num < 0 ? 0 : num;
                    IntProgression range = new IntRange(num, charSequence.length(), 1);
                    boolean charsequenceIsString = charSequence instanceof String;
                    int range_step = range.step;
                    int range_end = range.last;
                    ValuePair multiMatch_result = null;
                    if (charsequenceIsString) {
                        // With step 1, the range counts as empty only when num is past the end, so
                        // a start index beyond the text length returns null.
                        if ((range_step <= 0 || num > range_end) && (range_step >= 0 || range_end > num)) {
                            multiMatch_result = null;
                        } else {
                            while (true) {
                                Object multiMatch_object = null;
                                Iterator it = list.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    Object obj6 = it.next();
                                    String str3 = (String) obj6;
                                    // For String input, String.regionMatches is used. It returns
                                    // false when the pattern would run past the end of the text,
                                    // so positions near the end can match only shorter patterns.
                                    if (str3.regionMatches(0, (String) charSequence, num, str3.length())) {
                                        multiMatch_object = obj6;
                                        // At each position the patterns are tried in list order,
                                        // so when several match at the same index the earliest in
                                        // the list wins, even if a later one is longer.
                                        break;
                                    }
                                }
                                String multiMatch_value = (String) multiMatch_object;
                                if (multiMatch_value != null) {
                                    multiMatch_result = new ValuePair(Integer.valueOf(num), multiMatch_value);
                                    break;
                                } else if (num == range_end) {
                                    multiMatch_result = null;
                                    break;
                                } else {
                                    num += range_step;
                                }
                            }
                        }
                    } else if ((range_step <= 0 || num > range_end) && (range_step >= 0 || range_end > num)) {
                        multiMatch_result = null;
                    } else {
                        while (true) {
                            Object multiMatch_object2 = null;
                            Iterator it2 = list.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                Object obj8 = it2.next();
                                // Runs the same scan as the String branch, using
                                // StringExtKt.regionMatches for other CharSequence types.
                                if (StringExtKt.regionMatches((String) obj8, 0, charSequence, num, ((String) obj8).length(), false)) {
                                    multiMatch_object2 = obj8;
                                    break;
                                }
                            }
                            String multiMatch_value2 = (String) multiMatch_object2;
                            if (multiMatch_value2 != null) {
                                multiMatch_result = new ValuePair(Integer.valueOf(num), multiMatch_value2);
                                break;
                            } else if (num == range_end) {
                                multiMatch_result = null;
                                break;
                            } else {
                                num += range_step;
                            }
                        }
                    }
                    if (multiMatch_result == null) {
                        return null;
                    }
                    // Example: text "x=ab;y" with patterns ["y", "ab"] from index 0 finds "ab" at
                    // 2 before "y" at 5, giving (2, 2).
                    return new ValuePair(multiMatch_result.getFirst(), Integer.valueOf(((String) multiMatch_result.getSecond()).length()));
                }
        }
    }
}
