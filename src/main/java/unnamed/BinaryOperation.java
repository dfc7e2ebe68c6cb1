/*
 * Single-method contract that combines two arbitrary objects into one result.
 */
package unnamed;

public interface BinaryOperation {
    Object apply3(Object obj, Object obj2);
}
