package unnamed;

/** Registers the log tag of the broadcast receiver constraint tracker. */
public abstract class BroadcastReceiverTrackerConstants {

  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
    // The tag is registered once, when the class loads.
    Trace2.setTag("BrdcstRcvrCnstrntTrckr");
  }

}
