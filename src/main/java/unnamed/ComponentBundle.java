/*
 * Immutable triple grouping a ComponentHandle, a ComponentSource and a MediaSourceEventRelay so
 * they can be passed or returned together.
 */
package unnamed;

public final class ComponentBundle {
    public final ComponentHandle first;
    public final ComponentSource second;
    public final MediaSourceEventRelay third;

    public ComponentBundle(ComponentHandle componentHandle, ComponentSource componentSource, MediaSourceEventRelay mediaSourceEventRelay) {
        this.first = componentHandle;
        this.second = componentSource;
        this.third = mediaSourceEventRelay;
    }
}
