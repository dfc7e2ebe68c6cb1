/*
 * Pairs a key with an executor. Equality and hash use only the key, and equality compares the key
 * by identity. So two bindings with the same key object are equal even if their executors differ.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBinding {
    public final ExecutorKey key;
    public final Executor executor;

    public ExecutorBinding(ExecutorKey key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof ExecutorBinding) {
            ExecutorBinding that = (ExecutorBinding)other;
            return this.key == that.key;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
