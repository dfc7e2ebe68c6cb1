/*
 * Presents a configuration context of flags, counts, strings, a size array, an extras map and
 * nested config and listener services. It works either through a local ConfigContext or through a
 * Function handler that receives SparseArray messages keyed by an opcode in slot 0. Each getter
 * uses the delegate when set, otherwise it sends its own opcode and converts the reply. Booleans
 * default to false and ints to 0 on null, and returned functions are wrapped in ConfigProxy or
 * ListenerProxy. apply maps opcodes 2 to 27 back onto the same methods, so one proxy answers
 * another's messages. Opcode 27 instead resolves a named service through ServiceLocator.
 */
package com.lorradex.ipc;

import android.util.SparseArray;

import java.util.Map;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.config.ConfigProxy;
import com.lorradex.config.ConfigService;
import com.lorradex.config.ListenerProxy;
import com.lorradex.config.ListenerService;
import com.lorradex.locator.ServiceLocator;

@ClassMetadata(
   codes = {0, 1, 1179, 57}
)
public class RemoteObjectProxy implements ConfigContext, java.util.function.Function {
   // Each constructor fills only one of these. Opcode -4 replaces handler and nulls delegate, and
   // volatile lets other threads see that switch.
   public volatile ConfigContext delegate;
   public volatile java.util.function.Function handler;

   public RemoteObjectProxy(ConfigContext delegate) {
      this.delegate = delegate;
   }

   public RemoteObjectProxy(java.util.function.Function handler) {
      this.handler = handler;
   }

   // Reads delegate into a local once, so the null check and the call use the same reference even
   // if -4 clears the field in between.
   @Override
   public boolean isEnabled() {
      ConfigContext current = this.delegate;
      if (current != null) {
         return current.isEnabled();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 3);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Boolean)raw : false;
      }
   }

   @Override
   public boolean isReady() {
      if (this.delegate != null) {
         return this.delegate.isReady();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 6);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Boolean)raw : false;
      }
   }

   // String replies are cast directly, so a null reply is returned as null and a reply of another
   // type throws ClassCastException; the other String getters behave the same.
   @Override
   public String getToken() {
      if (this.delegate != null) {
         return this.delegate.getToken();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 2);
         return (String)this.handler.apply(arguments);
      }
   }

   @Override
   public String getName() {
      if (this.delegate != null) {
         return this.delegate.getName();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 21);
         return (String)this.handler.apply(arguments);
      }
   }

   // A non-null reply must be a Function. It is wrapped in ConfigProxy so the result keeps
   // forwarding through that handler, and null is returned as is.
   @Override
   public ConfigService getConfig() {
      if (this.delegate != null) {
         return this.delegate.getConfig();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 13);
         Object raw = this.handler.apply(arguments);
         return (ConfigService)(raw != null ? new ConfigProxy((java.util.function.Function)raw) : raw);
      }
   }

   // Same wrapping as getConfig, but into ListenerProxy.
   @Override
   public ListenerService getListener() {
      if (this.delegate != null) {
         return this.delegate.getListener();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 17);
         Object raw = this.handler.apply(arguments);
         return (ListenerService)(raw != null ? new ListenerProxy((java.util.function.Function)raw) : raw);
      }
   }

   @Override
   public String getAppId() {
      if (this.delegate != null) {
         return this.delegate.getAppId();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 5);
         return (String)this.handler.apply(arguments);
      }
   }

   // The options SparseArray is nested inside the outgoing message at slot 1, and case 20 of apply
   // casts it back before passing it on.
   @Override
   public void setOptions(SparseArray options) {
      if (this.delegate != null) {
         this.delegate.setOptions(options);
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 20);
         arguments.put(1, options);
         this.handler.apply(arguments);
      }
   }

   @Override
   public boolean isDebug() {
      if (this.delegate != null) {
         return this.delegate.isDebug();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 25);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Boolean)raw : false;
      }
   }

   @Override
   public boolean isMuted() {
      if (this.delegate != null) {
         return this.delegate.isMuted();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 11);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Boolean)raw : false;
      }
   }

   @Override
   public boolean isActive() {
      if (this.delegate != null) {
         return this.delegate.isActive();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 10);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Boolean)raw : false;
      }
   }

   @Override
   public boolean isAllowed() {
      if (this.delegate != null) {
         return this.delegate.isAllowed();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 18);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Boolean)raw : false;
      }
   }

   @Override
   public String getSessionKey() {
      if (this.delegate != null) {
         return this.delegate.getSessionKey();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 7);
         return (String)this.handler.apply(arguments);
      }
   }

   // A null reply becomes 0; getMaxCount, getPriority and getMinCount follow the same rule.
   @Override
   public int getStatusCode() {
      if (this.delegate != null) {
         return this.delegate.getStatusCode();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 9);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Integer)raw : 0;
      }
   }

   @Override
   public int getMaxCount() {
      if (this.delegate != null) {
         return this.delegate.getMaxCount();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 14);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Integer)raw : 0;
      }
   }

   @Override
   public String getDescription() {
      if (this.delegate != null) {
         return this.delegate.getDescription();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 23);
         return (String)this.handler.apply(arguments);
      }
   }

   @Override
   public String getUrl() {
      if (this.delegate != null) {
         return this.delegate.getUrl();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 24);
         return (String)this.handler.apply(arguments);
      }
   }

   // The int array is returned exactly as the handler produced it, including null.
   @Override
   public int[] getSizes() {
      if (this.delegate != null) {
         return this.delegate.getSizes();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 12);
         return (int[])this.handler.apply(arguments);
      }
   }

   @Override
   public String getLabel() {
      if (this.delegate != null) {
         return this.delegate.getLabel();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 26);
         return (String)this.handler.apply(arguments);
      }
   }

   @Override
   public String getTitle() {
      if (this.delegate != null) {
         return this.delegate.getTitle();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 22);
         return (String)this.handler.apply(arguments);
      }
   }

   @Override
   public int getPriority() {
      if (this.delegate != null) {
         return this.delegate.getPriority();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 16);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Integer)raw : 0;
      }
   }

   @Override
   public int getMinCount() {
      if (this.delegate != null) {
         return this.delegate.getMinCount();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 15);
         Object raw = this.handler.apply(arguments);
         return raw != null ? (Integer)raw : 0;
      }
   }

   // The Map is cast unchecked, so its key and value types depend entirely on the handler.
   @Override
   public Map getExtras() {
      if (this.delegate != null) {
         return this.delegate.getExtras();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 19);
         return (Map)this.handler.apply(arguments);
      }
   }

   @Override
   public String getRegion() {
      if (this.delegate != null) {
         return this.delegate.getRegion();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 8);
         return (String)this.handler.apply(arguments);
      }
   }

   // Unlike the other getters, the reply is returned untyped. Case 4 of apply reads the key back
   // from slot 1.
   @Override
   public Object lookupValue(String key) {
      if (this.delegate != null) {
         return this.delegate.lookupValue(key);
      } else {
         SparseArray arguments = new SparseArray();
         unnamed.ArgPacker.putString(4, arguments, 0, 1, key);
         return this.handler.apply(arguments);
      }
   }

   // Always runs locally: no method of this class sends opcode 27, so resolve reaches
   // ServiceLocator directly, handing it the name together with this proxy.
   public Object resolve(String bundleName) {
      return ServiceLocator.locate(bundleName, this);
   }

   // Every case except -5, -4, 20 and 27 calls the matching getter, which in turn goes to the
   // delegate or onward to this proxy's handler. Opcode 1 and unknown opcodes fall through to
   // null.
   @Override
   public Object apply(Object message) {
      SparseArray arguments = (SparseArray)message;
      // -5 returns the wrapped target, -4 rebinds this proxy to a new handler
      switch(((Integer)arguments.get(0))) {
         // Returns the active target so a caller can unwrap this proxy; delegate takes precedence
         // over handler.
         case -5:
            if (this.delegate != null) {
               return this.delegate;
            }

            return this.handler;
         case -4:
            java.util.function.Function forwardCallback = (java.util.function.Function)arguments.get(1);
            // A null replacement leaves both fields unchanged.
            if (forwardCallback != null) {
               this.handler = forwardCallback;
               this.delegate = null;
            }
            break;
         case 2:
            return this.getToken();
         case 3:
            return this.isEnabled();
         case 4:
            String bundleName = (String)arguments.get(1);
            return this.lookupValue(bundleName);
         case 5:
            return this.getAppId();
         case 6:
            return this.isReady();
         case 7:
            return this.getSessionKey();
         case 8:
            return this.getRegion();
         case 9:
            return this.getStatusCode();
         case 10:
            return this.isActive();
         case 11:
            return this.isMuted();
         case 12:
            return this.getSizes();
         case 13:
            return this.getConfig();
         case 14:
            return this.getMaxCount();
         case 15:
            return this.getMinCount();
         case 16:
            return this.getPriority();
         case 17:
            return this.getListener();
         case 18:
            return this.isAllowed();
         case 19:
            return this.getExtras();
         case 20:
            SparseArray options = (SparseArray)arguments.get(1);
            this.setOptions(options);
            break;
         case 21:
            return this.getName();
         case 22:
            return this.getTitle();
         case 23:
            return this.getDescription();
         case 24:
            return this.getUrl();
         case 25:
            return this.isDebug();
         case 26:
            return this.getLabel();
         case 27:
            // bundleName was declared under case 4 and stays in scope for the whole switch, but it
            // must be assigned here because case 4 did not run on this path.
            bundleName = (String)arguments.get(1);
            return this.resolve(bundleName);
      }

      return null;
   }

   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         // Prefers handler over delegate. For two proxies over the same target,
         // other.equals(target) runs the other proxy's equals, which compares target with its own
         // target, so the proxies compare equal.
         Object target = this.handler != null ? this.handler : this.delegate;
         if (target == null) {
            return this == other;
         }
         return other.equals(target);
      }
   }

   @Override
   public int hashCode() {
      // When neither target is set, the boxed identity hash is returned unchanged, because an
      // Integer's hashCode is its own value.
      Object target = this.handler != null ? this.handler : (this.delegate != null ? this.delegate : super.hashCode());
      return target.hashCode();
   }
}
