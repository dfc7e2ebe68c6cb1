/*
 * Matches a videoState condition when its "state" param equals the expected "state" as text.
 * Params that are null, empty or lack "state" accept any video state, and a null condition is
 * always rejected.
 */
package com.lorradex.condition;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.trigger.TriggerConfig;

import java.util.Collections;
import java.util.Map;

@ClassMetadata(
	value = {0, 1, 519, 108}
)
public class VideoStateMatcher implements ConditionMatcher {
   @Override
   public boolean matches(TriggerConfig.Condition actual, Map<String, Object> expected) {
      if (actual == null) {
         return false;
      } else {
         Map<String, Object> params = actual.getParams();
         if (params != null && !params.isEmpty() && params.containsKey("state")) {
            // A null expected map is read as empty, so a configured state then compares with null
            // and fails.
            Map<String, Object> safeExpected = expected != null ? expected : Collections.emptyMap();
            return valuesEqual(params.get("state"), safeExpected.get("state"));
         } else {
            return true;
         }
      }
   }

   @Override
   public String getType() {
      return "videoState";
   }

   private static boolean valuesEqual(Object a, Object b) {
      if (a == b) {
         return true;
      } else if (a != null && b != null) {
         return String.valueOf(a).equals(String.valueOf(b));
      } else {
         return false;
      }
   }
}
