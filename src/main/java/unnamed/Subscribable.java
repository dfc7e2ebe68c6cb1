/*
 * Single-method contract: an implementation is handed an Emitter through subscribe.
 */
package unnamed;

public interface Subscribable {
  void subscribe(Emitter emitter);
}
