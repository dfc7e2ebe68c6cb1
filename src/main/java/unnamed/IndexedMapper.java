/*
 * Maps an index within a count to an int, taking a layout direction into account.
 */
package unnamed;

public interface IndexedMapper {

   int map(int index, int count, LayoutDirectionValue direction);
}
