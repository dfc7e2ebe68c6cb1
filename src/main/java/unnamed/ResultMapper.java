/*
 * Contract with transform, which maps one value, and combine, which joins a wb5 source with a
 * value.
 */
package unnamed;

public interface ResultMapper {
    Object transform(Object obj);

    Object combine(wb5 source, Object obj);
}
