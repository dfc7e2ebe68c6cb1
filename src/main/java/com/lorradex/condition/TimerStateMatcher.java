/*
 * Matches a timerState condition on an optional "name" and an optional "state" param, each
 * compared as text with the same key in the expected map. Null or empty params match any timer,
 * and a null condition never matches.
 */
package com.lorradex.condition;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.trigger.TriggerConfig;

import java.util.Collections;
import java.util.Map;

@ClassMetadata(
	value = {0, 1, 519, 233}
)
public class TimerStateMatcher implements ConditionMatcher {
   @Override
   public boolean matches(TriggerConfig.Condition actual, Map<String, Object> expected) {
      if (actual == null) {
         return false;
      } else {
         Map<String, Object> params = actual.getParams();
         Map<String, Object> safeExpected = expected != null ? expected : Collections.emptyMap();
         if (params != null && !params.isEmpty()) {
            Object name = params.get("name");
            // A name is checked only when non-null. For example, params {state: "done"} compare
            // just the state.
            if (name != null && !valuesEqual(name, safeExpected.get("name"))) {
               return false;
            } else {
               // A present "state" key with a null value matches only a null or absent expected
               // state.
               return !params.containsKey("state") || valuesEqual(params.get("state"), safeExpected.get("state"));
            }
         } else {
            return true;
         }
      }
   }

   @Override
   public String getType() {
      return "timerState";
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
