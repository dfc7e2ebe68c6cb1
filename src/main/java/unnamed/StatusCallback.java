/*
 * Reports how an operation ended: onComplete on success, or onFailure with a message.
 */
package unnamed;

public interface StatusCallback {
   void onComplete();

   void onFailure(String message);
}
