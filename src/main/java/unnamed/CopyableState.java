/*
 * Holds a query, filter, sorter, paging and extra value with an observable isDirty flag, which
 * update raises when it replaces stored fields.
 */
package unnamed;

public final class CopyableState {
   public MeasureScope query;
   public Density filter;
   public Sorter sorter;
   public PagingParams paging;
   public Object extra;
   public final MutableState isDirty;
   public long version;

   public CopyableState(MeasureScope query, Density filter, Sorter sorter,
                        PagingParams paging, Object extra) {
      this.query = query;
      this.filter = filter;
      this.sorter = sorter;
      this.paging = paging;
      this.extra = extra;
      // Starts dirty, so a fresh state counts as needing work before any update.
      this.isDirty = Checks.mutableStateOf(Boolean.TRUE);
      this.version = 0L;
   }

   public static void update(CopyableState state, MeasureScope query,
                             Density filter, PagingParams paging,
                             int types) {
      // Bits 1, 2 and 8 of types keep the stored query, filter and paging instead of the passed
      // ones. Sorter and extra are always read from state.
      if ((types & 1) != 0) {
         query = state.query;
      }
      if ((types & 2) != 0) {
         filter = state.filter;
      }
      Sorter sorter = state.sorter;
      if ((types & 8) != 0) {
         paging = state.paging;
      }
      Object extra = state.extra;
      MeasureScope currentQuery = state.query;
      MutableState isDirty = state.isDirty;
      // Query is compared by reference and the others with ComposeKt.equal. When all match, the
      // fields are not replaced.
      if (query == currentQuery && ComposeKt.equal(filter, state.filter)
            && ComposeKt.equal(sorter, state.sorter) && ComposeKt.equal(paging, state.paging)) {
         if (!ComposeKt.equal(extra, state.extra)) {
            state.extra = extra;
            isDirty.setValue(Boolean.TRUE);
         }
         return;
      }
      // Any difference replaces all four fields and marks the state dirty; version is left as it
      // was.
      state.query = query;
      state.filter = filter;
      state.sorter = sorter;
      state.paging = paging;
      isDirty.setValue(Boolean.TRUE);
   }
}
