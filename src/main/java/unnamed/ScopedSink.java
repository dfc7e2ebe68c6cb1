/*
 * Sink subtype that adds no members of its own.
 */
package unnamed;

public interface ScopedSink extends Sink
{
}
