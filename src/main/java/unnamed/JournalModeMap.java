/*
 * Maps each JournalMode ordinal to a switch case number: TRUNCATE to 1, WRITE_AHEAD_LOGGING to 2,
 * every other mode to 0.
 */
package unnamed;

public abstract class JournalModeMap {
   public static final int[] $SwitchMap$unnamed$JournalMode;

   static {
      int[] map = new int[JournalMode.values().length];
      try {
         map[JournalMode.TRUNCATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[JournalMode.WRITE_AHEAD_LOGGING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$JournalMode = map;
   }
}
