/*
 * Matches an animateState condition only when every param entry also appears in the expected map
 * with an equal value, compared as text. Null or empty params match any expected map, and a null
 * condition never matches.
 */
package com.lorradex.condition;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.trigger.TriggerConfig;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

@ClassMetadata(
	value = {0, 1, 519, 23}
)
public class AnimateStateMatcher implements ConditionMatcher {
   @Override
   public boolean matches(TriggerConfig.Condition actual, Map<String, Object> expected) {
      if (actual == null) {
         return false;
      } else {
         Map<String, Object> params = actual.getParams();
         if (params != null && !params.isEmpty()) {
            Map<String, Object> safeExpected = expected != null ? expected : Collections.emptyMap();
            Iterator iterator = params.entrySet().iterator();

            Map.Entry entry;
            String key;
            // The loop returns true once all params are checked. It stops with false on the first
            // missing key, or on an unequal value that makes the while test fail. Example: params
            // {a:1, b:"x"} with expected {a:"1", b:"y"} passes a and fails b.
            do {
               if (!iterator.hasNext()) {
                  return true;
               }

               entry = (Map.Entry)iterator.next();
               key = (String)entry.getKey();
               // An absent key fails even when the param value is null, because a missing key is
               // not treated as a null value.
               if (!safeExpected.containsKey(key)) {
                  return false;
               }
            } while(valuesEqual(entry.getValue(), safeExpected.get(key)));

            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public String getType() {
      return "animateState";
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
