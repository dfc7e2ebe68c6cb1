/*
 * Holds playback session state built from a ConnectionConfig. The constructor copies the context,
 * session listener, clock, scheduler and timeout, and builds a SourceFactory from them. It starts
 * with no current index, state 0 and an unset update time.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackController {
   public static final DefaultsProvider defaultConfig;
   public final Context context;
   public final long releaseTimeout;
   public final TaskScheduler loadControl;
   public final ClockSource clock;
   public final SourceFactory sourceFactory;
   public final SparseArray sessions;
   public final boolean enabled;
   public FlagBuffer buffer;
   public PlayerHandle player;
   public Pair pendingSize;
   public int pendingIndex;
   public final SessionListener config;
   public int currentIndex;
   public int state;
   public final CopyOnWriteArraySet listeners;
   public long lastUpdateTime;

   public PlaybackController(ConnectionConfig config) {
      super();
      this.context = config.appContext;
      this.buffer = new FlagBuffer((byte) 0, 4);
      SessionListener listener = config.sessionListener;
      // getClass on a null session listener throws NullPointerException, so a config without a
      // session listener fails construction.
      listener.getClass();
      this.config = listener;
      this.sessions = new SparseArray<>();
      com.google.common.collect.g.of();
      this.enabled = config.isInitialized;
      this.clock = config.policy;
      long timeout = config.timeoutMs;
      long negatedTimeout;
      // The unset marker is kept as is; any other timeout is stored negated.
      if (timeout != -9223372036854775807L) {
         // Example: a timeout of 5000 is stored as -5000.
         negatedTimeout = -timeout;
      } else {
         negatedTimeout = -9223372036854775807L;
      }

      this.releaseTimeout = negatedTimeout;
      this.loadControl = config.scheduler;
      // Depends on loadControl and clock having been assigned above; moving this line earlier
      // would pass nulls.
      this.sourceFactory = new SourceFactory(config.dataSourceFactory, this.loadControl, this.clock);
      this.listeners = new CopyOnWriteArraySet<>();
      TrackConfigBuilder trackBuilder = new TrackConfigBuilder();
      new TrackConfig(trackBuilder);
      // The same unset marker used for the timeout means no update time yet, and -1 means no
      // current index.
      this.lastUpdateTime = -9223372036854775807L;
      this.currentIndex = -1;
      this.state = 0;
   }

   static {
      defaultConfig = new DefaultsProvider(2);
   }
}
