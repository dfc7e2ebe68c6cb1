/*
 * Ordered map holder with two separate uses: gathering chunk tables keyed by their first time and
 * merging them into one table, and grouping schema migrations by start version into TreeMaps keyed
 * by end version. Mode 1 makes the map access-ordered; every other mode keeps insertion order.
 * collect casts every value to ChunkTable, so it fails on an instance that putSorted has filled
 * with TreeMaps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class EntryCollector {
    public final LinkedHashMap entries;

    public EntryCollector(int mode) {
        switch (mode) {
            case 0:
                entries = new LinkedHashMap();
                break;
            case 1:
                // Access order means each get moves that entry to the end, which changes the order
                // collect later sees.
                entries = new LinkedHashMap(0, 0.75f, true);
                break;
            default:
                entries = new LinkedHashMap();
                break;
        }
    }

    public void addEntry(ChunkTable table) {
        long[] times = table.times;

        // A table with no times has no key and is dropped.
        if (times.length <= 0) return;

        Long key = times[0];
        Map map = this.entries;
        Collection<Long> keySet = map.keySet();

        // The first table for a given start time wins, and later ones with the same first time are
        // ignored.
        if (keySet.contains(key)) return;

        map.put(table.times[0], table);
    }

    public void putSorted(SchemaMigration wrapper) {
        Objects.requireNonNull(wrapper);
        Object valueOf = Integer.valueOf(wrapper.startVersion);
        int endVersion = wrapper.endVersion;
        Object obj = this.entries.get(valueOf);
        // The inner TreeMap is created on first use of a start version, keeping end versions
        // sorted.
        if (obj == null) {
            obj = new TreeMap();
            this.entries.put(valueOf, obj);
        }

        TreeMap treeMap = (TreeMap) obj;

        Collection<Integer> keySet = ((TreeMap) obj).keySet();

        // On a duplicate end version, the put below replaces the earlier migration.
        if (keySet.contains(endVersion)) {
            Objects.toString(treeMap.get(Integer.valueOf(endVersion)));
            wrapper.toString();
        }

        treeMap.put(endVersion, wrapper);
    }

    public ChunkTable collect() {
        List sizeList = new ArrayList();
        List offsetList = new ArrayList();
        List durationList = new ArrayList();
        List timeList = new ArrayList();
        // Iteration follows the map's order, so merged chunks come out in insertion order, or in
        // access order for mode 1.
        for (ChunkTable table : (Collection<ChunkTable>) this.entries.values()) {
            sizeList.add(table.sizes);
            offsetList.add(table.offsets);
            durationList.add(table.durations);
            timeList.add(table.times);
        }

        int[][] sizeArrays = (int[][]) sizeList.toArray(new int[sizeList.size()][]);
        long total = 0;
        int offset = 0;
        // Summing in a long exposes overflow: two arrays of 1.5 billion entries total 3 billion,
        // which does not survive the int cast and fails the check.
        for (int[] array : sizeArrays) {
            total += (long) array.length;
        }
        int totalSize = (int) total;
        Assertions.checkArgumentFormat(total, "the total number of elements (%s) in the arrays must fit in an int", total == ((long) totalSize));
        int[] sizes = new int[totalSize];
        int[][] sourceArrays = sizeArrays;
        // Each sizes array is copied at the running offset, so the chunks land back to back.
        for (int[] array : sourceArrays) {
            System.arraycopy(array, 0, sizes, offset, array.length);
            offset += array.length;
        }

        // The other three columns are concatenated in the same table order, which keeps all four
        // arrays aligned by index.
        long[] offsets = LongArrays.concat((long[][]) offsetList.toArray(new long[offsetList.size()][]));

        long[][] durationArrays = (long[][]) durationList.toArray(new long[durationList.size()][]);
        long[] durations = LongArrays.concat(durationArrays);
        long[] times = LongArrays.concat((long[][]) timeList.toArray(new long[timeList.size()][]));

        return new ChunkTable(sizes, offsets, durations, times);
    }
}
