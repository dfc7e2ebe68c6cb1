package unnamed;

/**
 * Empty final ClassMarker implementation with no fields or methods of its own.
 */
public final class EmptyDelegate implements ClassMarker {}
