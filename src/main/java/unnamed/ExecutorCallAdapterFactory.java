/*
 * Supplies call adapters for return types whose raw type is ViewHolderBase. Each adapter is bound
 * to the callback executor unless the annotations include SkipExecutor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends ConverterFactory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public final CallAdapter createConverter(Type type, Annotation[] annotations) {
        if (ResultKt.rawType(type) != ViewHolderBase.class) {
            // Returns null for any other raw type, declining it.
            return null;
        }
        if (type instanceof ParameterizedType) {
            // The upper bound of the first type argument becomes the response type; for example,
            // Call<? extends Foo> yields Foo.
            Type responseType = ResultKt.parameterUpperBound(0, (ParameterizedType) type);
            Executor executor = null;
            // When SkipExecutor is present the executor stays null.
            if (!ResultKt.hasAnnotation(annotations, SkipExecutor.class)) {
                executor = this.callbackExecutor;
            }
            return new ExecutorCallAdapter(responseType, executor, false);
        }
        // A raw, unparameterized type is rejected with this message.
        Checks.fail("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        return null;
    }
}
