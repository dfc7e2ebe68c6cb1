package unnamed;

import java.util.List;

/**
 * A composable body that redraws the opera list. It captures the list data, four display flags and
 * seven callbacks when it is built. On each invoke it passes them all, together with the composer
 * scope, to PointerMath.drawList.
 */
public final class OperaListContent implements Function2 {
    public final List items;
    public final List keys;
    public final int count;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean enabled;
    public final boolean expanded;
    public final ClickCallback onItemClick;
    public final Callback0 onAdd;
    public final Callback0 onEdit;
    public final Callback0 onDelete;
    public final Callback0 onSort;
    public final Callback0 onFilter;
    public final ClickCallback onSelect;
    public final ClickCallback onLongPress;

    /**
     * defaultFlags is accepted but not stored, so it never reaches drawList.
     */
    public OperaListContent(List items, List keys, int count, boolean showHeader, boolean showFooter, boolean enabled, boolean expanded, ClickCallback onItemClick, Callback0 onAdd, Callback0 onEdit, Callback0 onDelete, Callback0 onSort, Callback0 onFilter, ClickCallback onSelect, ClickCallback onLongPress, int defaultFlags) {
        this.items = items;
        this.keys = keys;
        this.count = count;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onItemClick = onItemClick;
        this.onAdd = onAdd;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSort = onSort;
        this.onFilter = onFilter;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        // The first argument must be a ComposeScope, or the cast throws.
        final ComposeScope ui = (ComposeScope)scope;
        ((Integer)changed).getClass();
        // changed is only checked for null by the getClass call; every invocation passes flags
        // built from the constant 1, whatever changed holds.
        final int updatedFlags = Dispatchers.updateChangedFlags(1);
        // Arguments are positional and must keep drawList's parameter order; several share a type,
        // so a swap would still compile.
        PointerMath.drawList(this.items, this.keys, this.count, this.showHeader, this.showFooter, this.enabled, this.expanded, this.onItemClick, this.onAdd, this.onEdit, this.onDelete, this.onSort, this.onFilter, this.onSelect, this.onLongPress, ui, updatedFlags);
        return Unit.INSTANCE;
    }
}
