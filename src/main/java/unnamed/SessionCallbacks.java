/*
 * Callbacks a session component implements: request, capability and feature checks, request and
 * session-change hooks, and setup with an Android Context and a matching release.
 */
package unnamed;

import android.content.Context;

public interface SessionCallbacks {

   boolean canHandle(SessionRequest request);

   boolean isActive();

   boolean isEnabled(SessionFeature feature);

   boolean isSupported(SessionFeature feature);

   void onRequest(SessionListener listener);

   void onSessionChanged(Session session, boolean changed);

   void release();

   void initialize(Context context, Session session);
}
