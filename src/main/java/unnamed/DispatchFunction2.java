/*
 * Dispatches one of many small, unrelated conversions through a single ClickCallback.invoke,
 * chosen by the index fixed at construction. Branches read database rows, turn a text selection
 * into a DeleteRangeCommand for deleting by character, word or line, restore a ScrollerPosition
 * from a saved list, add a style range to link annotations, and convert between float wrappers and
 * packed 64-bit offsets. Several indices only cast or ignore the argument and return sk6.INSTANCE.
 * Every branch runs inside one try whose catch rethrows whatever was thrown, checked exceptions
 * included.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.prinolio.yue.R;
import com.telnovan.huangmei.tool.debug.TestAdActivity;

import java.util.ArrayList;
import java.util.List;

public final class DispatchFunction2 implements ClickCallback {
    /**
     * Selects the branch of invoke. An index without its own case, such as 3, falls into the
     * default branch, which casts its argument to FloatVector2.
     */
    public final int index;

    public DispatchFunction2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            sk6 unit = sk6.INSTANCE;
            switch (this.index) {
                case 0:
                    DbConnection _connection = (DbConnection) obj;
                    _connection.getClass();
                    // Collects column 0 of every row into a new list in the order the statement
                    // steps. An empty table gives an empty list.
                    DbStatement statement = _connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList destination = new ArrayList();
                        while (statement.step()) {
                            destination.add(statement.getText(0));
                        }
                        return destination;
                    } finally {
                        statement.close();
                    }
                case 1:
                    PendingQuery pendingQuery = (PendingQuery) obj;
                    return unit;
                case 2:
                    ((Float) obj).getClass();
                    return unit;
                case 4:
                    ((Integer) obj).intValue();
                    return EmptyResult.INSTANCE;
                case 5:
                    PreparedSelection query = (PreparedSelection) obj;
                    String input = query.textValue.text;
                    // Only the low 32 bits of the packed selection serve as the cursor position,
                    // and cases 6 to 10 read it the same way.
                    int target = (int) (query.selection & 4294967295L);
                    int i = SelectionUtils.stable;
                    int prev = -1;
                    // At position 0 nothing precedes the cursor, so prev stays -1 and null is
                    // returned.
                    if (target > 0) {
                        BreakFinder bounds = TextHelpers.breakFinder();
                        // Without a break finder the step back is one code point, so a surrogate
                        // pair is removed whole. For example, text "ab" with the cursor at 2 gives
                        // prev 1 and DeleteRangeCommand(1, 0).
                        if (bounds == null) {
                            if (target > 0) {
                                prev = Character.offsetByCodePoints(input, target, -1);
                            }
                        } else {
                            prev = bounds.precedingBreak(input, target - 1);
                            // A negative answer from the break finder falls back to the same
                            // one-code-point step.
                            if (prev < 0 && target > 0) {
                                prev = Character.offsetByCodePoints(input, target, -1);
                            }
                        }
                    }
                    if (prev != -1) {
                        int delta = ((int) (query.selection & 4294967295L)) - prev;
                        return new DeleteRangeCommand(delta, 0);
                    }
                    return null;
                case 6:
                    PreparedSelection query2 = (PreparedSelection) obj;
                    String input2 = query2.textValue.text;
                    int target2 = (int) (query2.selection & 4294967295L);
                    int i2 = SelectionUtils.stable;
                    int next = TextHelpers.nextCharOffset(target2, input2);
                    // A result of -1 yields null instead of a command. Otherwise the forward
                    // distance goes in the second argument, so cursor 3 with next 4 gives
                    // DeleteRangeCommand(0, 1).
                    if (next != -1) {
                        int delta2 = next - ((int) (query2.selection & 4294967295L));
                        return new DeleteRangeCommand(0, delta2);
                    }
                    return null;
                case 7:
                    PreparedSelection query3 = (PreparedSelection) obj;
                    // Cases 7 to 10 share one pattern. A null offset gives null, while a backward
                    // target puts selection minus offset in the first argument and a forward
                    // target puts offset minus selection in the second.
                    Number prevParagraphEnd = query3.previousWordOffset();
                    if (prevParagraphEnd != null) {
                        int it = prevParagraphEnd.intValue();
                        int it2 = (int) (query3.selection & 4294967295L);
                        int i3 = SelectionUtils.stable;
                        return new DeleteRangeCommand(it2 - it, 0);
                    }
                    return null;
                case 8:
                    PreparedSelection query4 = (PreparedSelection) obj;
                    Number nextWordOffset = query4.nextWordOffset();
                    if (nextWordOffset != null) {
                        int it3 = nextWordOffset.intValue();
                        int it4 = (int) (query4.selection & 4294967295L);
                        int i4 = SelectionUtils.stable;
                        return new DeleteRangeCommand(0, it3 - it4);
                    }
                    return null;
                case 9:
                    PreparedSelection query5 = (PreparedSelection) obj;
                    Number prevParagraphEnd2 = query5.lineStartOffset();
                    if (prevParagraphEnd2 != null) {
                        int it5 = prevParagraphEnd2.intValue();
                        int it6 = (int) (query5.selection & 4294967295L);
                        int i5 = SelectionUtils.stable;
                        return new DeleteRangeCommand(it6 - it5, 0);
                    }
                    return null;
                case 10:
                    PreparedSelection query6 = (PreparedSelection) obj;
                    Number lineEndOffset = query6.lineEndOffset();
                    if (lineEndOffset != null) {
                        int it7 = lineEndOffset.intValue();
                        int it8 = (int) (query6.selection & 4294967295L);
                        int i6 = SelectionUtils.stable;
                        return new DeleteRangeCommand(0, it7 - it8);
                    }
                    return null;
                case 11:
                    List list = (List) obj;
                    Object saver = ScrollerPosition.saver;
                    // The list is read as [offset Float, vertical Boolean]. getClass throws
                    // NullPointerException on a null entry, and the casts throw on wrong types.
                    Object verticalValue = list.get(1);
                    verticalValue.getClass();
                    ie4 orientation = ((Boolean) verticalValue).booleanValue() ? ie4.Vertical : ie4.Horizontal;
                    Object offsetValue = list.get(0);
                    offsetValue.getClass();
                    return new ScrollerPosition(orientation, ((Float) offsetValue).floatValue());
                case 12:
                    TextLayoutValue it9 = (TextLayoutValue) obj;
                    return unit;
                case 13:
                    List exceptions = (List) obj;
                    return unit;
                case 14:
                    PositionedNode it10 = (PositionedNode) obj;
                    return unit;
                case 15:
                    List exceptions2 = (List) obj;
                    return unit;
                case 16:
                    PositionedNode it11 = (PositionedNode) obj;
                    return unit;
                case 17:
                    DirectionValue direction = (DirectionValue) obj;
                    return unit;
                case 18:
                    AnnotationRange range = (AnnotationRange) obj;
                    Object annotation = range.item;
                    // A non-link annotation comes back unchanged as a one-element list.
                    if (!(annotation instanceof StyledLink)) {
                        return TextHelpers.toList(new AnnotationRange[]{range});
                    }
                    LinkStyles style = ((StyledLink) annotation).styles();
                    // A link with no styles object, or with all four style slots null, also stays
                    // a single range.
                    if (style == null || (style.style == null && style.focusedStyle == null && style.hoveredStyle == null && style.pressedStyle == null)) {
                        return TextHelpers.toList(new AnnotationRange[]{range});
                    }
                    Object annotation2 = range.item;
                    annotation2.getClass();
                    LinkStyles style2 = ((StyledLink) annotation2).styles();
                    TextSpanStyle spanStyle;
                    // Only the base style is copied into the extra range. When only the focused,
                    // hovered or pressed slot is set, the extra range gets a TextSpanStyle built
                    // from zero and null arguments instead.
                    if (style2 == null || (spanStyle = style2.style) == null) {
                        spanStyle = new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535);
                    }
                    // The original range comes first, followed by a range over the same start and
                    // end carrying the style.
                    return TextHelpers.toList(new AnnotationRange[]{range, new AnnotationRange(range.start, range.end, spanStyle)});
                case 19:
                    ((PropertyReceiver) obj).set(PropertyKeys.markerKey, unit);
                    return unit;
                case 20:
                    DbStatement statement2 = (DbStatement) obj;
                    statement2.getClass();
                    // The boolean from step is boxed and returned as the result.
                    return statement2.step();
                case 21:
                    DbStatement statement3 = (DbStatement) obj;
                    statement3.getClass();
                    IdSetBuilder builder = new IdSetBuilder();
                    while (statement3.step()) {
                        // Column 0 is read as a long and narrowed to int, so values outside the
                        // int range wrap.
                        builder.add((int) statement3.getLong(0));
                    }
                    return builder.build();
                case 22:
                    ModelExtras extras = (ModelExtras) obj;
                    ModelFactory factory = ActionQueueViewModel.factory;
                    extras.getClass();
                    // The extras are only null-checked, and the view model is built with no
                    // arguments.
                    return new ActionQueueViewModel();
                case 23:
                    return new FloatVector1(((Float) obj).floatValue());
                case 24:
                    return new FloatVector1(((Integer) obj).intValue());
                case 25:
                    // The int cast truncates toward zero, so 2.7 gives 2 and -2.7 gives -2.
                    return (int) ((FloatVector1) obj).value;
                case 26:
                    float nearestIntX = ((AnimationValueFloat) obj).value;
                    return new FloatVector1(nearestIntX);
                case 27:
                    float largestOnScreenArea = ((FloatVector1) obj).value;
                    return new AnimationValueFloat(largestOnScreenArea);
                case 28:
                    long v = ((PackedOffset) obj).packed;
                    // The high 32 bits hold the raw bits of x and the low 32 bits those of y. The
                    // default case packs them back the same way, so the two branches invert each
                    // other.
                    float d2 = Float.intBitsToFloat((int) (v >> 32));
                    return new FloatVector2(d2, Float.intBitsToFloat((int) (v & 4294967295L)));
                default:
                    FloatVector2 v2 = (FloatVector2) obj;
                    float largestOnScreenArea2 = v2.x;
                    float f = v2.y;
                    // The y bits are masked to 32 bits so a negative int cannot sign-extend over x
                    // in the high half.
                    long u = ((long) Float.floatToRawIntBits(largestOnScreenArea2)) << 32;
                    return new PackedOffset(u | (Float.floatToRawIntBits(f) & 4294967295L));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
