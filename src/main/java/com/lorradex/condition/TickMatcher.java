/*
 * Matches a tick condition on up to two params. If "name" is set it must equal the expected
 * "name", and if a "value" key exists it must equal the expected "value", both compared as text.
 * Null or empty params match any tick.
 */
package com.lorradex.condition;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.trigger.TriggerConfig;

import java.util.Collections;
import java.util.Map;

@ClassMetadata(
	value = {0, 1, 519, 82}
)
public class TickMatcher implements ConditionMatcher {
   @Override
   public boolean matches(TriggerConfig.Condition actual, Map<String, Object> expected) {
      if (actual == null) {
         return false;
      } else {
         Map<String, Object> params = actual.getParams();
         Map<String, Object> safeExpected = expected != null ? expected : Collections.emptyMap();
         if (params != null && !params.isEmpty()) {
            Object expectedName = params.get("name");
            // A null name skips the name check, so params {value: 3} compare only the value.
            if (expectedName != null && !valuesEqual(expectedName, safeExpected.get("name"))) {
               return false;
            } else {
               // Because this tests containsKey, a value param set to null matches only when the
               // expected value is null or absent.
               return !params.containsKey("value") || valuesEqual(params.get("value"), safeExpected.get("value"));
            }
         } else {
            return true;
         }
      }
   }

   @Override
   public String getType() {
      return "tick";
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
