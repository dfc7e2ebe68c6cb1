/*
 * Holds one shared PlainCharacterStyle created once when the class initializes.
 */
package unnamed;

public abstract class ServiceHolder
{
    public static final PlainCharacterStyle empty;
    
    static {
        empty = new PlainCharacterStyle();
    }
}
