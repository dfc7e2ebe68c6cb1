/*
 * Node that returns itself as parent data, ignoring the scope and incoming parent data.
 */
package unnamed;

public final class SuspendingSubscriber extends NodeBase implements ParentDataProvider {
    public ValueStore store;
    public boolean enabled;

    @Override
    public final Object provideParentData(k61 scope, Object parentData) {
        return this;
    }
}
