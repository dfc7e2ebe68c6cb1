/*
 * Wraps a java.lang.Class as a TargetClassProvider whose equality and hash follow the wrapped
 * class.
 */
package unnamed;

public final class JavaClassReference implements TargetClassProvider
{
    public final Class<?> javaClass;
    
    public JavaClassReference(final Class<?> javaClass) {
        this.javaClass = javaClass;
    }
    
    @Override
    public final Class<?> getTargetClass() {
        return this.javaClass;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof JavaClassReference && ComposeKt.areEqual((Object)this.javaClass, (Object)((JavaClassReference)o).javaClass);
    }
    
    @Override
    public final int hashCode() {
        return this.javaClass.hashCode();
    }
    
    @Override
    public final String toString() {
        // For example, String.class prints as "class java.lang.String (Kotlin reflection is not
        // available)".
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
