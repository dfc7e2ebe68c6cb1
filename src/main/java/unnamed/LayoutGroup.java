/*
 * Queues LayoutItems while keeping running totals of their widths and heights, then lays them out
 * in order through a cursor and empties the queue. addItem grows three backing arrays as needed:
 * items by count, sizes by totalWidth slots and values by totalHeight slots. layoutChildren always
 * ends with clearItems, even when nothing was queued, so the group can be reused.
 */
package unnamed;

import java.util.Arrays;

public final class LayoutGroup extends Checks {
    public int count;
    public int[] sizes = new int[16];
    public int totalWidth;
    public int totalHeight;
    public LayoutItem[] items = new LayoutItem[16];
    public Object[] values = new Object[16];

    public LayoutGroup() {
        super(0);
    }

    public final void addItem(LayoutItem item) {
        int count = this.count;
        LayoutItem[] layoutItemArr = this.items;
        int length = layoutItemArr.length;
        // each array grows by its own size, but by no more than 1024 slots at a time
        if (count == length) {
            // For example, a full array of 16 grows to 32, and one of 2048 grows to 3072.
            LayoutItem[] layoutItemArr2 = new LayoutItem[(count > 1024 ? 1024 : count) + count];
            System.arraycopy(layoutItemArr, 0, layoutItemArr2, 0, count);
            this.items = layoutItemArr2;
        }
        int width = item.width;
        int height = item.height;
        int neededSizes = this.totalWidth + width;
        int[] iArr = this.sizes;
        int length3 = iArr.length;
        if (neededSizes > length3) {
            int length4 = (length3 > 1024 ? 1024 : length3) + length3;
            // Takes the needed size when normal growth is too small: length 16, total 10 and width
            // 40 need 50, which is above 32, so 50 is used.
            int[] iArrCopy = new int[length4 >= neededSizes ? length4 : neededSizes];
            ArrayUtils.copy(0, 0, iArr, iArrCopy, length3);
            this.sizes = iArrCopy;
        }
        int neededValues = this.totalHeight + height;
        Object[] objArr = this.values;
        int length6 = objArr.length;
        if (neededValues > length6) {
            int length7 = (length6 > 1024 ? 1024 : length6) + length6;
            Object[] objArrCopy = new Object[length7 >= neededValues ? length7 : neededValues];
            System.arraycopy(objArr, 0, objArrCopy, 0, length6);
            this.values = objArrCopy;
        }
        // count and both totals advance only after every array has room for them.
        this.items[this.count++] = item;
        this.totalWidth += item.width;
        this.totalHeight += height;
    }

    public final void layoutChildren(Painter parentConstraints, Bounds parent, Scope placeable, ErrorHandler parentData) {
        if (this.count != 0) {
            LayoutCursor layoutCursor = new LayoutCursor(this);
            LayoutGroup group = (LayoutGroup) layoutCursor.group;
            while (true) {
                LayoutItem layoutItem = group.items[layoutCursor.index];
                Placeable child = layoutItem.getPlaceable(layoutCursor);
                try {
                    layoutItem.layout(layoutCursor, parentConstraints, parent, placeable, parentData);
                } catch (Throwable th) {
                    if (parentData != null) {
                        PointerMath.attachTrace(th, new ErrorInfo(child, 17, parent, parentData));
                    }
                    throw th;
                }
                // The item's layout may move the cursor index. The loop stops once the index
                // reaches count; otherwise it adds the width and height of the item at that index
                // to the cursor position and steps one slot further.
                int index = layoutCursor.index;
                int groupCount = group.count;
                if (index >= groupCount) {
                    break;
                }
                LayoutItem next = group.items[index];
                layoutCursor.x += next.width;
                layoutCursor.y += next.height;
                index++;
                layoutCursor.index = index;
                if (index >= groupCount) {
                    break;
                }
            }
        }
        clearItems();
    }

    public final void clearItems() {
        this.count = 0;
        this.totalWidth = 0;
        // Clears only the used slots of values so the objects they held can be collected; sizes is
        // left as is.
        Arrays.fill(this.values, 0, this.totalHeight, null);
        this.totalHeight = 0;
    }

    public final boolean isEmpty() {
        return this.count == 0;
    }
}
