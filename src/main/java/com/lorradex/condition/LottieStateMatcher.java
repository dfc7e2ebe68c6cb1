package com.lorradex.condition;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.trigger.TriggerConfig;

import java.util.Collections;
import java.util.Map;

@ClassMetadata(
	value = {0, 1, 519, 91}
)
public class LottieStateMatcher implements ConditionMatcher {
   @Override
   public boolean matches(TriggerConfig.Condition actual, Map<String, Object> expected) {
      if (actual == null) {
         return false;
      } else {
         Map<String, Object> params = actual.getParams();
         if (params != null && !params.isEmpty()) {
            Object id = params.get("id");
            if (id == null) {
               // The fallback is still compared with expected "id", not "name", so params {name:
               // "intro"} need expected {id: "intro"}.
               id = params.get("name");
            }

            Object state = params.get("state");
            if (id != null) {
               Map<String, Object> safeExpected = expected != null ? expected : Collections.emptyMap();
               if (!valuesEqual(id, safeExpected.get("id"))) {
                  return false;
               } else {
                  // A null or absent state param leaves the id comparison as the whole result.
                  return state == null || valuesEqual(state, safeExpected.get("state"));
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public String getType() {
      return "Lottie://state";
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
