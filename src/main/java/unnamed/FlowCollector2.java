/*
 * Callback contract: emit receives one value and a continuation and returns an Object.
 */
package unnamed;

public interface FlowCollector2
{
    Object emit(final Object value, final Continuation continuation);
}
