/*
 * Acts as the accumulator step of a collection: each element is turned into one cell by three
 * functions, and the cell is appended to the cells list of a CellCollector.
 */
package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class CellAccumulator implements BiConsumer {
   public final Function columnFunction;
   public final Function rowFunction;
   public final Function valueFunction;

   public CellAccumulator(Function rowFunction, Function columnFunction, Function valueFunction) {
      this.rowFunction = rowFunction;
      this.columnFunction = columnFunction;
      this.valueFunction = valueFunction;
   }

   @Override
   public final void accept(Object collector, Object element) {
      CellCollector state = (CellCollector)collector;
      // Java evaluates arguments left to right, so the row, column and value functions run in that
      // order for each element.
      Object row = this.rowFunction.apply(element);
      state.cells.add(CellTable.cellOf(row, this.columnFunction.apply(element), this.valueFunction.apply(element)));
   }
}
