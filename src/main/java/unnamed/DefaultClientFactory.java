/*
 * Supplies a JSON converter factory and one that wraps the given Executor, plus a single default
 * call-adapter factory. The int argument goes straight to ClientFactoryBase.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DefaultClientFactory extends ClientFactoryBase {
    public DefaultClientFactory(int i) {
        super(i);
    }

    @Override
    public final List createConverterFactories(Executor executor) {
        // Arrays.asList gives a fixed-size list, so callers cannot add to it.
        return Arrays.asList(new JsonConverterFactory(), new ExecutorAdapterFactory(executor));
    }

    @Override
    public final List createCallAdapterFactories() {
        return Collections.singletonList(new DefaultAdapterFactory(1));
    }
}
