/*
 * Chain node that also exposes the Source it provides values from.
 */
package unnamed;

public interface ValueProvider extends ChainNode
{
    Source getSource();
}
