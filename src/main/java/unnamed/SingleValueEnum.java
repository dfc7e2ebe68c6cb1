/*
 * Enum with exactly one constant, VALUE.
 */
package unnamed;

public enum SingleValueEnum {
  VALUE;
}
