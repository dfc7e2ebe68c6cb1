/*
 * Mutable box holding one Object value, set at construction.
 */
package unnamed;

public final class ValueHolder2
{
    public Object value;
    
    public ValueHolder2(final Object value) {
        this.value = value;
    }
}
