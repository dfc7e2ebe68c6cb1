/*
 * Runnable that reports one player event to the analytics dispatcher of the PlayerComponent held
 * by its owner. The constructor that is used sets a branch code. run maps that code to an event id
 * and a listener action, and takes the event time either from the latest event or from the
 * currently playing period. Branches 1, 4 and 5 can only be set through the generic constructor.
 */
package unnamed;

public final class EventDispatchTask implements Runnable {
   /**
    * Set to 0 by the name/timestamp/duration constructor, 2 by (code, timestamp), 3 by (timestamp,
    * code) and 6 by (format, evaluation), or to whatever value the generic constructor passes;
    * those other constructor arguments are not stored.
    */
   public final int branch;
   public final CallbackHolder owner;

   public EventDispatchTask(CallbackHolder owner, int code, long timestamp) {
      super();
      this.branch = 2;
      this.owner = owner;
   }

   public EventDispatchTask(CallbackHolder owner, long timestamp, int code) {
      super();
      this.branch = 3;
      this.owner = owner;
   }

   public EventDispatchTask(CallbackHolder owner, FormatDescriptor format, ReuseEvaluation evaluation) {
      super();
      this.branch = 6;
      this.owner = owner;
   }

   public EventDispatchTask(CallbackHolder owner, Object payload, int branch) {
      super();
      this.branch = branch;
      this.owner = owner;
   }

   public EventDispatchTask(CallbackHolder owner, String name, long timestamp, long duration) {
      super();
      this.branch = 0;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Every branch casts the owner's target to PlayerComponent, so the owner must hold one or
      // run throws ClassCastException.
      int branch = this.branch;
      Object holder = this.owner;

      PlayerComponent component;
      String deviceDescription;
      AnalyticsDispatcher analytics;
      // Branches 2 and 3 take the event time from the playing period in the analytics period
      // queue, and the rest use latestEventTime. Branch 6, and any value outside 0 to 5, falls to
      // default and sends 1017.
      switch(branch) {
      case 0:
         component = (PlayerComponent)((CallbackHolder)holder).target;
         deviceDescription = MediaUtil.deviceDescription;
         analytics = component.player.analytics;
         analytics.sendEvent(analytics.latestEventTime(), 1016, new EventAction(12));
         return;
      case 1:
         component = (PlayerComponent)((CallbackHolder)holder).target;
         deviceDescription = MediaUtil.deviceDescription;
         analytics = component.player.analytics;
         analytics.sendEvent(analytics.latestEventTime(), 1019, new ListenerAction(26));
         return;
      case 2:
         component = (PlayerComponent)((CallbackHolder)holder).target;
         deviceDescription = MediaUtil.deviceDescription;
         analytics = component.player.analytics;
         analytics.sendEvent(analytics.eventTimeFor((MediaPeriodId)analytics.periodQueue.playingPeriod), 1018, new ListenerAction(27));
         return;
      case 3:
         component = (PlayerComponent)((CallbackHolder)holder).target;
         deviceDescription = MediaUtil.deviceDescription;
         analytics = component.player.analytics;
         analytics.sendEvent(analytics.eventTimeFor((MediaPeriodId)analytics.periodQueue.playingPeriod), 1021, new ListenerAction(29));
         return;
      case 4:
         component = (PlayerComponent)((CallbackHolder)holder).target;
         deviceDescription = MediaUtil.deviceDescription;
         analytics = component.player.analytics;
         analytics.sendEvent(analytics.latestEventTime(), 1030, new ListenerAction(24));
         return;
      case 5:
         component = (PlayerComponent)((CallbackHolder)holder).target;
         deviceDescription = MediaUtil.deviceDescription;
         analytics = component.player.analytics;
         analytics.sendEvent(analytics.latestEventTime(), 1015, new EventAction(10));
         return;
      default:
         component = (PlayerComponent)((CallbackHolder)holder).target;
         deviceDescription = MediaUtil.deviceDescription;
         analytics = component.player.analytics;
         analytics.sendEvent(analytics.latestEventTime(), 1017, new EventAction(7));
      }
   }
}
