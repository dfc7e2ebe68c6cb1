/*
 * Single-method interface that maps a Class to a FactoryWrapper for it.
 */
package unnamed;

public interface InstantiatorFactory {
   FactoryWrapper newInstantiatorOf(Class type);
}
