/*
 * Single-method contract that maps one float value to another.
 */
package unnamed;

public interface FloatMapping {
    float map(float f2);
}
