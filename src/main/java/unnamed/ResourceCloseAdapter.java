/*
 * Cache whose lookup prepares a statement for a string key on the owner's connection and whose
 * closeResource closes a stored statement. Anything close throws, checked or unchecked, leaves
 * unwrapped through rethrow.
 */
package unnamed;

public final class ResourceCloseAdapter extends CacheBase {
    public final StatementConnection owner;

    public ResourceCloseAdapter(StatementConnection owner) {
        super(25);
        this.owner = owner;
    }

    @Override
    public final Object lookup(Object name) {
        return this.owner.connection.prepare((String) name);
    }

    @Override
    public final void closeResource(Object name, Object resource, Object parent) {
        try {
            ((StatementHandle) resource).close();
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only gives the branch a
            // value to throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() unchanged, without wrapping.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
