/*
 * Function object whose kind, fixed at construction, picks how the stored items are laid out.
 * Kinds 0 and 1 place each go4 at 0,0 through fo4.l, kind 3 through fo4.m and kind 4 through
 * fo4.j. Kind 2 places the placeables of each rj3 at offsets stored on that rj3. Any other kind
 * hands the list to a z23 scope. Every branch returns sk6.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListDrawer implements x52 {
    public final int kind;
    public final ArrayList items;

    public ListDrawer(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        sk6 unit = sk6.a;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0: {
                fo4 scope = (fo4) obj;
                for (int index = 0; index < arrayList.size(); index++) {
                    fo4.l(scope, (go4) arrayList.get(index), 0, 0);
                }
                return unit;
            }
            case 1: {
                fo4 scope = (fo4) obj;
                for (int index = 0; index < arrayList.size(); index++) {
                    fo4.l(scope, (go4) arrayList.get(index), 0, 0);
                }
                return unit;
            }
            case 2: {
                fo4 scope = (fo4) obj;
                for (int index = 0; index < arrayList.size(); index++) {
                    rj3 item = (rj3) arrayList.get(index);
                    List list = item.b;
                    boolean vertical = item.g;
                    // An item's offsets are only valid after position() has been called;
                    // Integer.MIN_VALUE in k marks an item that has not been positioned yet.
                    if (item.k == Integer.MIN_VALUE) {
                        yq2.a("position() should be called first");
                    }
                    int size = list.size();
                    for (int j = 0; j < size; j++) {
                        go4 placeable = (go4) list.get(j);
                        // offsets holds two ints per placeable, x at index 2j and y at index 2j+1;
                        // for j = 1 these are offsets[2] and offsets[3].
                        int[] offsets = item.i;
                        int k = j * 2;
                        // Packs the x/y pair into one long before applying the item's offset.
                        long offset = ks2.d(offsets[k + 1] & 0xffffffffL | (long) offsets[k] << 32, item.c);
                        if (vertical) {
                            fo4.s(scope, placeable, offset);
                        } else {
                            fo4.n(scope, placeable, offset);
                        }
                    }
                }
                return unit;
            }
            case 3: {
                fo4 scope = (fo4) obj;
                for (int index = 0; index < arrayList.size(); index++) {
                    fo4.m(scope, (go4) arrayList.get(index), 0, 0);
                }
                return unit;
            }
            case 4: {
                fo4 scope = (fo4) obj;
                for (int index = 0; index < arrayList.size(); index++) {
                    fo4.j(scope, (go4) arrayList.get(index), 0, 0);
                }
                return unit;
            }
            default: {
                z23 listScope = (z23) obj;
                listScope.getClass();
                int size2 = arrayList.size();
                // The z23 scope receives the item count together with gh and an0 objects, and both
                // of those objects capture the same list.
                listScope.c0(size2, null, new gh(4, arrayList), new an0(new wp5(arrayList, 0), 802480018, true));
                return unit;
            }
        }
    }
}
