package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Pairs a Repository with an AtomicReference slot that holds null when constructed.
 */
public final class RepositoryHolder {
    public final Repository repository;
    public final AtomicReference cachedValue;

    public RepositoryHolder(Repository repository) {
        this.repository = repository;
        this.cachedValue = new AtomicReference(null);
    }
}
