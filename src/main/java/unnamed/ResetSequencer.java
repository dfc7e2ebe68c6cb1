/*
 * Rewinds a slot table: it logs an error if inserts are pending, resets storage, then returns the
 * group, data and slot cursors to zero.
 */
package unnamed;

/** Moves the [SlotTable] cursors back to the start of the table. */
public final class ResetSequencer extends SequencerBase {

    public static final ResetSequencer DEFAULT = new ResetSequencer(0, 0, 3);

    @Override
    public final void reset(MeasureScope2 anchors,
                            Anchor parent,
                            SlotTable slots,
                            Applier applier,
                            RememberManager rememberManager) {
        if (slots.insertCount != 0) {
            Logger2.error("Cannot reset when inserting");
        }

        slots.resetStorage();

        slots.currentGroup = 0;
        // The end leaves out the gap; for example, capacity 32 with gapLength 12 gives currentEnd
        // 20.
        slots.currentEnd = slots.capacity() - slots.gapLength;
        slots.groupIndex = 0;
        slots.dataIndex = 0;
        slots.slotIndex = 0;
    }
    
    public ResetSequencer(int i1, int i2, int i3) {
        super(i1, i2, i3);
    }
    
}
