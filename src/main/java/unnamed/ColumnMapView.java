/*
 * A Set view over a StandardTable whose behaviour depends on viewKind. Each method switches on
 * that kind. It reads the table either directly, where owner is the table itself (kind 0), or
 * through owner cast to TableMapView and that view's table field (kinds 1 and 2). Writes go
 * straight to the table's backingMap, so changes made through the view appear in the table.
 * backingMap's values are maps whose keys are column keys, and a removal that empties one of those
 * maps also drops its entry from backingMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// viewKind selects the view: 0 = column key set, 1 = row map entry set, 2 = column map entry set.
public final class ColumnMapView extends AbstractViewSet {
    public int viewKind;
    public Object owner;
    public final StandardTable backingTable;

    /**
     * Builds a kind 0 view whose owner is the table itself.
     */
    public ColumnMapView(StandardTable table) {
        this(table, 0, table);
    }

    /**
     * Sets only backingTable; viewKind stays 0 and owner stays null unless the private constructor
     * assigns them.
     */
    public ColumnMapView(StandardTable table, byte unused) {
        super();
        this.backingTable = table;
    }

    private ColumnMapView(StandardTable table, int kind, Object source) {
        this(table, (byte) 0);
        this.viewKind = kind;
        this.owner = source;
    }

    /**
     * Clears the whole table for every kind, because all kinds share the same backingMap.
     */
    @Override
    public final void clear() {
        this.backingTable.backingMap.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.backingTable.backingMap.isEmpty();
    }

    /**
     * Kind 0 walks the table's column key iterator. Kind 1 wraps the row key set and kind 2 the
     * column key set in a TransformedIterator, mapping each key through an EntryTransformer built
     * with mode 3 or mode 2.
     */
    @Override
    public final Iterator<Object> iterator() {
        int kind = this.viewKind;
        Object source = this.owner;
        switch (kind) {
            case 0:
                return ((StandardTable) source).createColumnKeyIterator();
            case 1: {
                Set<Object> set = ((StandardTable) ((TableMapView) source).table).backingMap.keySet();
                EntryTransformer transformer = new EntryTransformer(this, 3);
                return new TransformedIterator(set.iterator(), transformer, 1);
            }
            default: {
                Set<Object> set = ((StandardTable) ((TableMapView) source).table).columnKeySet();
                EntryTransformer transformer = new EntryTransformer(this, 2);
                return new TransformedIterator(set.iterator(), transformer, 1);
            }
        }
    }

    /**
     * Kind 0 has no stored count, so it counts by stepping through a whole column key iterator.
     * Kinds 1 and 2 take the size of the backingMap and of the column key set.
     */
    @Override
    public final int size() {
        int kind = this.viewKind;
        Object source = this.owner;
        switch (kind) {
            case 0:
                return IteratorUtils.size(((StandardTable) source).createColumnKeyIterator());
            case 1:
                return ((StandardTable) ((TableMapView) source).table).backingMap.size();
            default:
                return ((StandardTable) ((TableMapView) source).table).columnKeySet().size();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int kind = this.viewKind;
        boolean result = false;
        Object source = this.owner;
        switch (kind) {
            case 0:
                return ((StandardTable) source).containsColumn(obj);
            case 1: {
                // An entry counts only if its key is non-null and its value is a Map; anything
                // else gives false without touching the table.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    if (entry.getKey() != null && entry.getValue() instanceof Map) {
                        Collection entries = ((StandardTable) ((TableMapView) source).table).backingMap.entrySet();
                        Objects.requireNonNull(entries);
                        boolean found = false;
                        try {
                            found = entries.contains(entry);
                        } catch (ClassCastException | NullPointerException e) {
                            // an incompatible entry counts as not contained
                        }
                        if (found) {
                            result = true;
                        }
                    }
                }
                return result;
            }
            default: {
                StandardTable table = (StandardTable) ((TableMapView) source).table;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // Kind 2 matches an entry only when its key is a column and its value equals
                    // that entire column map. For example, if column c holds {r1=v}, then (c,
                    // {r1=v}) is contained but (c, {}) is not.
                    if (table.containsColumn(entry.getKey())) {
                        Object key = entry.getKey();
                        Map<Object, Object> map;
                        if (table.containsColumn(key)) {
                            Objects.requireNonNull(key);
                            map = table.column(key);
                        } else {
                            map = null;
                        }
                        Objects.requireNonNull(map);
                        result = map.equals(entry.getValue());
                    }
                }
                return result;
            }
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int kind = this.viewKind;
        boolean result = false;
        Object source = this.owner;
        switch (kind) {
            case 0: {
                // Strips the column key from each inner map and removes any map left empty through
                // the iterator. A null argument returns false without scanning.
                if (obj != null) {
                    Iterator it = ((StandardTable) source).backingMap.values().iterator();
                    while (it.hasNext()) {
                        Map map = (Map) it.next();
                        if (map.keySet().remove(obj)) {
                            result = true;
                            if (map.isEmpty()) {
                                it.remove();
                            }
                        }
                    }
                }
                return result;
            }
            case 1: {
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // Goes through backingMap's entry set, so the row is removed only when both
                    // its key and its whole map match the entry.
                    if (entry.getKey() != null && entry.getValue() instanceof Map
                            && ((StandardTable) ((TableMapView) source).table).backingMap.entrySet().remove(entry)) {
                        result = true;
                    }
                }
                return result;
            }
            default: {
                // Checks contains first, so only an entry whose value equals the full column map
                // leads to the column key being passed to StandardTable._access$1000.
                if (contains(obj) && obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    StandardTable._access$1000((StandardTable) ((TableMapView) source).table, entry.getKey());
                    result = true;
                }
                return result;
            }
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        switch (this.viewKind) {
            // Removes every column key found in the collection from each inner map and drops maps
            // left empty. For example, rows a={x,y} and b={x} with collection {x} leave a={y},
            // drop b and return true.
            case 0: {
                Objects.requireNonNull(collection);
                Iterator it = ((StandardTable) this.owner).backingMap.values().iterator();
                boolean changed = false;
                while (it.hasNext()) {
                    Map map = (Map) it.next();
                    Iterator it2 = map.keySet().iterator();
                    boolean removed = false;
                    while (it2.hasNext()) {
                        if (collection.contains(it2.next())) {
                            it2.remove();
                            removed = true;
                        }
                    }
                    if (removed) {
                        if (map.isEmpty()) {
                            it.remove();
                        }
                        changed = true;
                    }
                }
                return changed;
            }
            // Kind 2 hands the work to Checks.removeAllImpl with this view and the collection's
            // iterator; kind 1 falls back to the superclass.
            case 2: {
                Objects.requireNonNull(collection);
                return Checks.removeAllImpl(this, collection.iterator());
            }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        int kind = this.viewKind;
        Object source = this.owner;
        boolean changed = false;
        switch (kind) {
            // Keeps only the collection's column keys in each inner map and drops maps left empty;
            // changed is true if any map lost a key.
            case 0: {
                Objects.requireNonNull(collection);
                Iterator it = ((StandardTable) source).backingMap.values().iterator();
                while (it.hasNext()) {
                    Map map = (Map) it.next();
                    if (map.keySet().retainAll(collection)) {
                        changed = true;
                        if (map.isEmpty()) {
                            it.remove();
                        }
                    }
                }
                return changed;
            }
            case 2: {
                Objects.requireNonNull(collection);
                StandardTable table = (StandardTable) ((TableMapView) source).table;
                // Column keys are copied into a list first, because the loop passes columns to
                // StandardTable._access$1000 while walking them.
                ArrayList list = ListUtils.newArrayList(table.columnKeySet().iterator());
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object column = list.get(i);
                    i++;
                    Map<Object, Object> map = table.column(column);
                    // A column is kept only if the collection holds an entry equal to the pair of
                    // its key and its current column map.
                    if (!collection.contains(new KeyValueEntry(column, map))) {
                        StandardTable._access$1000(table, column);
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return super.retainAll(collection);
        }
    }

    /**
     * Kind 1 view, with owner set to the map view and backingTable set to that view's table.
     */
    public ColumnMapView(TableMapView mapView) {
        this((StandardTable) mapView.table, 1, mapView);
    }

    /**
     * Kind 2 view; the byte argument only selects this overload.
     */
    public ColumnMapView(TableMapView mapView, byte unused) {
        this((StandardTable) mapView.table, 2, mapView);
    }
}
