/*
 * Collects sections into a dispatcher while a caller-supplied block runs. The constructor creates
 * the holder and then invokes the block with this builder, so the block can add keyed single items
 * or indexed runs. getSections returns what was added.
 */
package unnamed;

public final class SectionBuilder extends TimeoutRunner {
    public final MediaEventDispatcher sections;

    public SectionBuilder(ClickCallback builder) {

        // Must be assigned before builder.invoke, because the block's add calls write into it.
        this.sections = new MediaEventDispatcher(9);
        builder.invoke(this);
    }

    // Bit 0 of mask means the key was not given.
    public static void addKeyedSectionDefault(SectionBuilder builder, String key, ComposeFunction content, int mask) {
        // A mask of 1 drops the key and adds the section without one; a mask of 0 keeps it.
        builder.addKeyedSection((mask & 1) != 0 ? null : key, content);
    }

    public static void addIndexedSectionDefault(SectionBuilder builder, int count, ClickCallback content, StyleConfig key) {
        // Uses the default content type callback.
        builder.addIndexedSection(count, content, DefaultCallbacks.DEFAULT_TYPE, key);
    }

    public final void addIndexedSection(int count, ClickCallback content, ClickCallback contentType, StyleConfig key) {
        SectionInterval indexedIntervalContent = new SectionInterval(content, contentType, key);
        this.sections.add(count, indexedIntervalContent);
    }

    public final void addKeyedSection(Object key, ComposeFunction content) {
        // Without a key no key factory is attached. With one, the key is wrapped in a callback
        // that returns that fixed value.
        FixedValueCallback keyFactory = key != null ? new FixedValueCallback(key, 1) : null;

        IndexedCallback contentType = new IndexedCallback(4);
        StyleConfig c = new StyleConfig(new ContentWrapper(content, 3), -857469575, true);
        SectionInterval x2 = new SectionInterval(keyFactory, contentType, c);

        // A keyed section always counts as one item.
        this.sections.add(1, x2);
    }

    @Override
    public final MediaEventDispatcher getSections() {
        return this.sections;
    }

    public IntArrayList rootState;

}
