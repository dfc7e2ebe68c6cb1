/*
 * Two-argument callback that passes its list, modifier and content, together with f92.I(49), to
 * one of three so3 functions chosen by kind: 0 goes to so3.j, 1 to so3.i and any other value to
 * so3.k.
 */
package unnamed;

import java.util.List;

public final class ModifierListContent implements b62 {
    public final int kind;
    public final List items;
    public final ew3 modifier;
    public final b62 content;

    public ModifierListContent(List list, ew3 modifier, b62 content, int flags, int kind) {
        this.kind = kind;
        this.items = list;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        sk6 unit = sk6.a;
        b62 content = this.content;
        ew3 modifier = this.modifier;
        List list = this.items;
        to0 composeScope = (to0) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                so3.j(list, modifier, content, composeScope, f92.I(49));
                return unit;
            case 1:
                so3.i(list, modifier, content, composeScope, f92.I(49));
                return unit;
            default:
                so3.k(list, modifier, content, composeScope, f92.I(49));
                return unit;
        }
    }
}
