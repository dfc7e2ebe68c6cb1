/*
 * Property that is also a no-argument function, exposing its delegate and getter.
 */
package unnamed;

public interface PropertyDelegateHolder extends PropertyBase, Function0 {
    Object getDelegate();

    PropertyGetter getGetter();
}
