/*
 * Context element that handles a failure reported for a coroutine context; implementations may
 * throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface FailureHandler extends ContextElement {
   void handleFailure(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
