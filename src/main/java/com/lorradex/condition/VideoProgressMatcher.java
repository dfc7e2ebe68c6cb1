/*
 * Decides whether playback has reached a configured point. The expected map supplies the live
 * "current" position and "duration" as longs. Params give a threshold either in whole seconds
 * ("interval", or else "seconds"), scaled by 1000 and compared with current, or as a "percent"
 * fraction of duration. Empty params, or params with neither threshold, match.
 */
package com.lorradex.condition;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.parse.NumberParser;
import com.lorradex.trigger.TriggerConfig;

import java.util.Collections;
import java.util.Map;

@ClassMetadata(
	value = {0, 1, 519, 101}
)
public class VideoProgressMatcher implements ConditionMatcher {
   @Override
   public boolean matches(TriggerConfig.Condition actual, Map<String, Object> expected) {
      if (actual == null) {
         return false;
      } else {
         Map<String, Object> safeExpected = expected != null ? expected : Collections.emptyMap();
         // Current and duration become 0 when absent or unparseable, so a missing position meets
         // only a 0-second threshold.
         long actualCurrent = toLongOrDefault(safeExpected.get("current"), 0L);
         long actualDuration = toLongOrDefault(safeExpected.get("duration"), 0L);
         Map<String, Object> params = actual.getParams();
         if (params != null && !params.isEmpty()) {
            int expectedInterval = -1;
            if (params.containsKey("interval")) {
               // "interval" wins when both keys exist; a result below 0 drops through to the
               // percent check.
               expectedInterval = NumberParser.parseInt(String.valueOf(params.get("interval")), -1);
            } else if (params.containsKey("seconds")) {
               expectedInterval = NumberParser.parseInt(String.valueOf(params.get("seconds")), -1);
            }

            if (expectedInterval >= 0) {
               // Example: interval 5 gives 5000, so current 4999 fails and 5000 passes.
               long expectedMs = (long)expectedInterval * 1000L;
               return actualCurrent >= expectedMs;
            } else {
               float expectedPercent;
               if (params.containsKey("percent")) {
                  expectedPercent = NumberParser.parseFloat(String.valueOf(params.get("percent")), -1.0F);
                  if (expectedPercent < 0.0F) {
                     return false;
                  } else if (actualDuration <= 0L) {
                     return false;
                  } else {
                     // Percent is a fraction, not 0 to 100. For example, current 3000 of duration
                     // 12000 gives 0.25, which meets percent 0.25 but not 25.
                     float actualPercent = (float)actualCurrent * 1.0F / (float)actualDuration;
                     return actualPercent >= expectedPercent;
                  }
               } else {
                  return true;
               }
            }
         } else {
            return true;
         }
      }
   }

   @Override
   public String getType() {
      return "videoProgress";
   }

   // Numbers are truncated by longValue, so 2.9 gives 2. Text must be a plain integer, because
   // "2.5" makes Long.parseLong throw and yields the fallback.
   private static long toLongOrDefault(Object value, long fallback) {
      if (value instanceof Number) {
         return ((Number)value).longValue();
      } else if (value != null) {
         try {
            return Long.parseLong(String.valueOf(value));
         } catch (NumberFormatException e) {
            return fallback;
         }
      } else {
         return fallback;
      }
   }
}
