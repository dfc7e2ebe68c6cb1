/*
 * Builds a configuration either from fixed defaults or from an existing ConfigSpec. When copying a
 * spec, it takes the seven show switches and gives the builder its own extras and flags
 * containers. Entries added later go into the inherited entries map under each entry's key, and
 * copy() turns the builder state back into a ConfigSpec.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class ConfigBuilder extends ConfigBuilderBase {
    public final SparseArray extras;
    public final SparseBooleanArray flags;
    public final boolean showTitle;
    public final boolean showIcon;
    public final boolean showBadge;
    public final boolean showDivider;
    public final boolean showArrow;
    public final boolean showShadow;
    public final boolean showRipple;

    public ConfigBuilder(ConfigSpec configSpec) {
        super(0);
        applyFrom(configSpec);
        this.showTitle = configSpec.showTitle;
        this.showIcon = configSpec.showIcon;
        this.showBadge = configSpec.showBadge;
        this.showDivider = configSpec.showDivider;
        this.showArrow = configSpec.showArrow;
        this.showShadow = configSpec.showShadow;
        this.showRipple = configSpec.showRipple;
        SparseArray sparseArray = configSpec.extras;
        SparseArray sparseArray2 = new SparseArray();
        // Each inner map is put into a new HashMap under the same int key, so changing a builder
        // map leaves the spec's maps alone. The keys and values inside those maps are still shared
        // objects. An empty source gives an empty extras array.
        for (int i = 0; sparseArray.size() > i; i++) {
            sparseArray2.put(sparseArray.keyAt(i), new HashMap((Map) sparseArray.valueAt(i)));
        }
        this.extras = sparseArray2;
        SparseBooleanArray sparseBooleanArray = configSpec.flags;
        // clone() gives the builder its own flag array, so later flag changes don't reach the
        // spec.
        this.flags = sparseBooleanArray.clone();
    }

    @Override
    public final void add(ConfigEntry configEntry) {
        Map map = this.entries;
        // put() replaces any earlier entry with the same key, so the last add for a key wins.
        map.put(configEntry.key, configEntry);
    }

    @Override
    public final ConfigSnapshot copy() {
        return new ConfigSpec(this);
    }

    @Override
    public final ConfigBuilderBase apply() {
        super.apply();
        return this;
    }

    /**
     * With no source spec, every show switch starts true and both extras and flags start empty.
     */
    public ConfigBuilder() {
        this.extras = new SparseArray();
        this.flags = new SparseBooleanArray();
        this.showTitle = true;
        this.showIcon = true;
        this.showBadge = true;
        this.showDivider = true;
        this.showArrow = true;
        this.showShadow = true;
        this.showRipple = true;
    }
}
