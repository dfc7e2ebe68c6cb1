/*
 * Matches a gameResult condition on its "result" param, compared as text against the expected
 * "result". Missing, empty or result-free params match any outcome, and a null condition never
 * matches.
 */
package com.lorradex.condition;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.trigger.TriggerConfig;

import java.util.Collections;
import java.util.Map;

@ClassMetadata(
	value = {0, 1, 519, 67}
)
public class GameResultMatcher implements ConditionMatcher {
   @Override
   public boolean matches(TriggerConfig.Condition actual, Map<String, Object> expected) {
      if (actual == null) {
         return false;
      } else {
         Map<String, Object> params = actual.getParams();
         if (params != null && !params.isEmpty() && params.containsKey("result")) {
            // With a null expected map, any non-null configured result is compared with null and
            // fails. Example: params {result: "win"} and expected {result: "win"} match.
            Map<String, Object> safeExpected = expected != null ? expected : Collections.emptyMap();
            return valuesEqual(params.get("result"), safeExpected.get("result"));
         } else {
            return true;
         }
      }
   }

   @Override
   public String getType() {
      return "gameResult";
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
