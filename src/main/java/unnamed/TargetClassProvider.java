/*
 * Provider that also reports a target class through getTargetClass.
 */
package unnamed;

public interface TargetClassProvider extends BaseProvider {
    Class getTargetClass();
}
