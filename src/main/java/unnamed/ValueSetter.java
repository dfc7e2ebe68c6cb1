/*
 * One-argument callback whose kind picks how the argument reaches a shared ResultHolder. Most
 * kinds cast the argument and store it as the holder's value. Some derive a value first: the low
 * 32 bits of a packed size, a toggle's on or off value, or a source's current value. Kinds 24, 26
 * and the default branch instead read the holder's value as a function and call it. Every branch
 * except kind 26 returns the UnitValue singleton.
 */
package unnamed;

import com.telnovan.huangmei.tool.debug.TestAdActivity;

import java.util.List;

public final class ValueSetter implements Func1 {
    public final int kind;
    public final ResultHolder target;

    public ValueSetter(ResultHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ResultHolder target = this.target;
        switch (kind) {
            case 0:
                target.setValue((LayoutCoords) obj);
                return unit;
            case 1:
                target.setValue((LayoutCoords) obj);
                return unit;
            case 2: {
                ToggleValue toggle = (ToggleValue) obj;
                // Stores onValue when the toggle is on, otherwise offValue.
                target.setValue(toggle.isOn ? toggle.onValue : toggle.offValue);
                return unit;
            }
            case 3: {
                List list = (List) obj;
                // Only kind 3 allows a null target; the other branches use it without a check.
                if (target != null) {
                    target.setValue(list);
                }
                return unit;
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 13:
            case 21: {
                String text = (String) obj;
                // getClass() throws on a null string before anything is stored; the same check
                // appears in later branches.
                text.getClass();
                target.setValue(text);
                return unit;
            }
            case 11: {
                Boolean flag = (Boolean) obj;
                // Unboxing throws on a null Boolean, so a null never reaches the holder.
                flag.booleanValue();
                target.setValue(flag);
                return unit;
            }
            case 12: {
                ValueSource source = (ValueSource) obj;
                source.getClass();
                target.setValue(source.current());
                return unit;
            }
            case 14:
            case 20:
            case 22: {
                LayoutCoords coords = (LayoutCoords) obj;
                coords.getClass();
                // Keeps the low 32 bits of the packed size as an int and stores it as a float; a
                // low half of 120 stores 120.0.
                target.setValue((float) (int) (coords.packedSize() & 0xffffffffL));
                return unit;
            }
            case 15: {
                PackedValue value = (PackedValue) obj;
                long packed = value.packed;
                target.setValue(value);
                return unit;
            }
            case 16:
            case 17: {
                StateValue state = (StateValue) obj;
                state.getClass();
                target.setValue(state);
                return unit;
            }
            case 18:
                // Stores the low 32 bits of the packed value as an int.
                target.setValue((int) (((PackedValue) obj).packed & 0xffffffffL));
                return unit;
            case 19: {
                LayoutCoords coords = (LayoutCoords) obj;
                coords.getClass();
                // Becomes true once the attached coordinates overlap the parent's height
                if (!(Boolean) target.getValue() && coords.isAttached()) {
                    LayoutCoords parent = coords.parentCoords();
                    // With an attached parent of positive size, the low half of positionOf is read
                    // as float bits giving the top offset. The flag flips only if top to
                    // top-plus-size overlaps 0 to the parent's size: with parent 100, top -30 and
                    // size 50, 20 > 0 and -30 < 100, so it becomes true.
                    if (parent != null && parent.isAttached() && (int) (parent.packedSize() & 0xffffffffL) > 0) {
                        float top = Float.intBitsToFloat((int) (parent.positionOf(coords, 0L) & 0xffffffffL));
                        if ((int) (coords.packedSize() & 0xffffffffL) + top > 0.0F
                                && top < (int) (parent.packedSize() & 0xffffffffL)) {
                            target.setValue(Boolean.TRUE);
                        }
                    } else {
                        // A parent that is missing, detached or of zero size sets the flag at
                        // once.
                        target.setValue(Boolean.TRUE);
                    }
                }
                return unit;
            }
            case 23:
                target.setValue((LayoutCoords) obj);
                return unit;
            case 24: {
                EventArgs event = (EventArgs) obj;
                ((Func0) target.getValue()).invoke();
                return unit;
            }
            case 25: {
                String text = (String) obj;
                text.getClass();
                // Accept only up to four digits
                if (text.length() <= 4) {
                    for (int i = 0; i < text.length(); i++) {
                        // Any non-digit leaves the holder unchanged. An empty string passes and is
                        // stored, and isDigit also accepts non-ASCII digits.
                        if (!Character.isDigit(text.charAt(i))) {
                            return unit;
                        }
                    }
                    target.setValue(text);
                    return unit;
                }
                return unit;
            }
            case 26: {
                Float number = (Float) obj;
                number.getClass();
                // Returns the stored function's result for the number, unboxed to a float, instead
                // of the unit value.
                return ((Number) ((Func1) target.getValue()).invoke(number)).floatValue();
            }
            case 27: {
                SelectionValue selection = (SelectionValue) obj;
                selection.getClass();
                target.setValue(selection);
                return unit;
            }
            case 28: {
                ListScope scope = (ListScope) obj;
                int defaultValue = TestAdActivity.defaultValue;
                scope.getClass();
                List items = (List) target.getValue();
                KeyFunctions keys = new KeyFunctions(21);
                int size = items.size();
                KeyedItemFunction keyFunction = new KeyedItemFunction(keys, 19, items);
                ListContentType contentType = new ListContentType(items, 11);
                ListItemContent itemContent = new ListItemContent(items, 1);
                // Registers one item per list entry with the scope. The key, content-type and
                // item-content functions are all built over the same list, and the item content is
                // wrapped in a ComposableBlock.
                scope.items(size, keyFunction, contentType, new ComposableBlock(itemContent, 2039820996, true));
                return unit;
            }
            default: {
                // Kinds not listed pass the event to the holder's value, called as a one-argument
                // function.
                EventArgs event = (EventArgs) obj;
                ((Func1) target.getValue()).invoke(event);
                return unit;
            }
        }
    }
}
