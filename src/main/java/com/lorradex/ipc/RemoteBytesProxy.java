/*
 * Exposes a service of byte transforms and string lookups that runs either on a local
 * RemoteBytesService or through a Function handler fed SparseArray messages. Each interface method
 * forwards to the delegate if one is held. Otherwise it puts its opcode in slot 0 and any argument
 * in slot 1, then calls the handler. apply does the reverse, mapping opcodes 1 to 9 back onto
 * those same methods and so to this proxy's own target. Opcode -5 hands back the wrapped target,
 * and -4 installs a new handler, after which every call goes through messages.
 */
package com.lorradex.ipc;

import android.util.SparseArray;

import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(codes = {0, 1, 1179, 262})
public class RemoteBytesProxy implements RemoteBytesService, java.util.function.Function {
   public volatile RemoteBytesService delegate;
   public volatile java.util.function.Function handler;

   public RemoteBytesProxy(RemoteBytesService delegate) {
      this.delegate = delegate;
   }

   public RemoteBytesProxy(java.util.function.Function handler) {
      this.handler = handler;
   }

   // Unpacks a message shaped like those the outbound methods build. Opcode 1 and -4 return null,
   // as does any opcode not listed, while the replies of isOpen and getSize come back boxed.
   @Override
   public Object apply(Object message) {
      SparseArray arguments = (SparseArray)message;
      // -5 returns the wrapped target, -4 rebinds this proxy to a new handler
      switch(((Integer)arguments.get(0))) {
         // Returns the active target so the receiving side can unwrap this proxy; delegate takes
         // precedence over handler.
         case -5:
            if (this.delegate != null) {
               return this.delegate;
            }

            return this.handler;
         case -4:
            // A null replacement is ignored, so the current target stays in place.
            java.util.function.Function forwardCallback = (java.util.function.Function)arguments.get(1);
            if (forwardCallback != null) {
               this.handler = forwardCallback;
               this.delegate = null;
            }
            break;
         case 1:
            this.reset();
            break;
         case 2:
            return this.isOpen();
         case 3:
            return this.getSize();
         case 4:
            byte[] payload = (byte[])arguments.get(1);
            return this.compressBytes(payload);
         case 5:
            byte[] raw = (byte[])arguments.get(1);
            return this.decompressBytes(raw);
         case 6:
            String text = (String)arguments.get(1);
            return this.readValue(text);
         case 7:
            String key = (String)arguments.get(1);
            return this.writeValue(key);
         case 8:
            String name = (String)arguments.get(1);
            return this.removeValue(name);
         case 9:
            String title = (String)arguments.get(1);
            return this.findValue(title);
      }

      return null;
   }

   // Compares the other object against the wrapped target, preferring handler over delegate. For
   // two proxies over the same target, other.equals(target) runs the other proxy's equals, which
   // calls target.equals on its own target, so they compare equal.
   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         Object target = this.handler != null ? this.handler : this.delegate;
         if (target == null) {
            return this == other;
         }
         return other.equals(target);
      }
   }

   @Override
   public int hashCode() {
      Object target = this.handler != null ? this.handler : (this.delegate != null ? this.delegate : super.hashCode());
      return target.hashCode();
   }

   // On the receiving side, apply expects opcode 9 in slot 0 and the title string in slot 1.
   @Override
   public String findValue(String title) {
      if (this.delegate != null) {
         return this.delegate.findValue(title);
      } else {
         SparseArray arguments = new SparseArray();
         unnamed.ArgPacker.putString(9, arguments, 0, 1, title);
         return (String)this.handler.apply(arguments);
      }
   }

   @Override
   public boolean isOpen() {
      if (this.delegate != null) {
         return this.delegate.isOpen();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 2);
         Object raw = this.handler.apply(arguments);
         // A null reply becomes false instead of throwing while unboxing the Boolean.
         return raw != null ? (Boolean)raw : false;
      }
   }

   @Override
   public int getSize() {
      if (this.delegate != null) {
         return this.delegate.getSize();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 3);
         Object raw = this.handler.apply(arguments);
         // A null reply becomes 0 for the same reason.
         return raw != null ? (Integer)raw : 0;
      }
   }

   @Override
   public byte[] compressBytes(byte[] payload) {
      if (this.delegate != null) {
         return this.delegate.compressBytes(payload);
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 4);
         arguments.put(1, payload);
         // The reply is cast without a null check, so a null reply is returned as null, and
         // anything other than a byte array throws ClassCastException.
         return (byte[])this.handler.apply(arguments);
      }
   }

   @Override
   public void reset() {
      if (this.delegate != null) {
         this.delegate.reset();
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 1);
         // reset has no result, so the handler's reply is discarded.
         this.handler.apply(arguments);
      }
   }

   @Override
   public String readValue(String text) {
      if (this.delegate != null) {
         return this.delegate.readValue(text);
      } else {
         SparseArray arguments = new SparseArray();
         unnamed.ArgPacker.putString(6, arguments, 0, 1, text);
         return (String)this.handler.apply(arguments);
      }
   }

   @Override
   public byte[] decompressBytes(byte[] raw) {
      if (this.delegate != null) {
         return this.delegate.decompressBytes(raw);
      } else {
         SparseArray arguments = new SparseArray();
         arguments.put(0, 5);
         arguments.put(1, raw);
         return (byte[])this.handler.apply(arguments);
      }
   }

   @Override
   public String writeValue(String name) {
      if (this.delegate != null) {
         return this.delegate.writeValue(name);
      } else {
         SparseArray arguments = new SparseArray();
         unnamed.ArgPacker.putString(7, arguments, 0, 1, name);
         return (String)this.handler.apply(arguments);
      }
   }

   @Override
   public String removeValue(String name) {
      if (this.delegate != null) {
         return this.delegate.removeValue(name);
      } else {
         SparseArray arguments = new SparseArray();
         unnamed.ArgPacker.putString(8, arguments, 0, 1, name);
         return (String)this.handler.apply(arguments);
      }
   }
}
