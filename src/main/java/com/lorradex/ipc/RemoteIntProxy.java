/*
 * Carries four integer operations, two of which return a value, between a local RemoteIntService
 * and a Function handler fed SparseArray messages. When a delegate is held, each method calls it
 * directly. Otherwise the method writes its opcode to slot 0 and its int and boolean arguments to
 * slots 1 onward. apply on the receiving proxy reads them back and calls its own target. Opcodes
 * -5 and -4 expose and replace the wrapped target.
 */
package com.lorradex.ipc;

import android.util.SparseArray;

import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(codes = {0, 1, 1179, 517})
public class RemoteIntProxy implements RemoteIntService, java.util.function.Function {
   public volatile RemoteIntService delegate;
   public volatile java.util.function.Function handler;

   public RemoteIntProxy(RemoteIntService delegate) {
      this.delegate = delegate;
   }

   public RemoteIntProxy(java.util.function.Function handler) {
      this.handler = handler;
   }

   // Slot values are unboxed straight into int and boolean parameters, so a null slot throws
   // NullPointerException. Opcodes 2 and 4 have no result and yield null, like unknown opcodes.
   @Override
   public Object apply(Object message) {
      SparseArray arguments = (SparseArray)message;
      // -5 returns the wrapped target, -4 rebinds this proxy to a new handler
      switch(((Integer)arguments.get(0))) {
         case -5:
            if (this.delegate != null) {
               return this.delegate;
            }

            return this.handler;
         case -4:
            java.util.function.Function forwardCallback = (java.util.function.Function)arguments.get(1);
            if (forwardCallback != null) {
               this.handler = forwardCallback;
               this.delegate = null;
            }
            break;
         case 1:
            // Slot 1 is the first operand and slot 2 the second, matching the order computePair
            // writes base and multiplier.
            return this.computePair((Integer)arguments.get(1), (Integer)arguments.get(2));
         case 2:
            this.notifyPair((Integer)arguments.get(1), (Integer)arguments.get(2), (Boolean)arguments.get(3));
            break;
         case 3:
            return this.checkPair((Integer)arguments.get(1), (Integer)arguments.get(2), (Boolean)arguments.get(3));
         case 4:
            this.notifyOne((Integer)arguments.get(1));
            break;
      }

      return null;
   }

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

   // Case 3 of apply expects pairOne in slot 1, pairTwo in slot 2 and pairFlag in slot 3.
   @Override
   public boolean checkPair(int pairOne, int pairTwo, boolean pairFlag) {
      if (this.delegate != null) {
         return this.delegate.checkPair(pairOne, pairTwo, pairFlag);
      } else {
         SparseArray arguments = new SparseArray();
         unnamed.ArgPacker.putInt(3, arguments, 0, pairOne, 1);
         unnamed.ArgPacker.putBoolean(pairTwo, arguments, 2, pairFlag, 3);
         Object result = this.handler.apply(arguments);
         // A null reply becomes false rather than throwing on unboxing.
         return result != null ? (Boolean)result : false;
      }
   }

   @Override
   public int computePair(int base, int multiplier) {
      if (this.delegate != null) {
         return this.delegate.computePair(base, multiplier);
      } else {
         SparseArray arguments = new SparseArray();
         unnamed.ArgPacker.putInt(1, arguments, 0, base, 1);
         arguments.put(2, multiplier);
         Object result = this.handler.apply(arguments);
         // A null reply becomes 0, so 0 cannot be told apart from no answer.
         return result != null ? (Integer)result : 0;
      }
   }

   @Override
   public void notifyOne(int value) {
      if (this.delegate != null) {
         this.delegate.notifyOne(value);
      } else {
         SparseArray arguments = new SparseArray();
         unnamed.ArgPacker.putInt(4, arguments, 0, value, 1);
         this.handler.apply(arguments);
      }
   }

   // Case 2 of apply reads the same three slots as checkPair but returns nothing.
   @Override
   public void notifyPair(int pairKey, int pairValue, boolean onlyIfEmpty) {
      if (this.delegate != null) {
         this.delegate.notifyPair(pairKey, pairValue, onlyIfEmpty);
      } else {
         SparseArray arguments = new SparseArray();
         unnamed.ArgPacker.putInt(2, arguments, 0, pairKey, 1);
         unnamed.ArgPacker.putBoolean(pairValue, arguments, 2, onlyIfEmpty, 3);
         this.handler.apply(arguments);
      }
   }
}
