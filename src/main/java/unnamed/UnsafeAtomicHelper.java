/*
 * Uses sun.misc.Unsafe to do atomic field operations for HandlerBase and WaiterNode objects,
 * through field offsets resolved once when the class loads. The CAS methods replace one field
 * value with another. The clear methods keep swapping the current value for a tombstone until one
 * swap succeeds, and return what they replaced. If setup fails, UNSAFE stays null and the offsets
 * stay 0.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends ActivityScopeProvider {
   public static final Unsafe UNSAFE;
   public static final long listenersOffset;
   public static final long valueOffset;
   public static final long waitersOffset;
   public static final long waiterNextOffset;
   public static final long waiterThreadOffset;

   static {
      // Offsets are collected in locals so every final field is assigned exactly once.
      Unsafe unsafe;
      long waiters = 0L;
      long listeners = 0L;
      long value = 0L;
      long waiterThread = 0L;
      long waiterNext = 0L;
      Unsafe resolved = null;
      // getUnsafe is tried first. On a SecurityException the instance is fetched through a
      // privileged action. If that also fails, IllegalStateThrower.fail is called and the block
      // exits with all offsets left at 0.
      initialization: {
         try {
            unsafe = Unsafe.getUnsafe();
         } catch (SecurityException e) {
            try {
               unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeActionFactory(0));
            } catch (PrivilegedActionException e1) {
               IllegalStateThrower.fail("Could not initialize intrinsics", e1.getCause());
               break initialization;
            }
         }

         try {
            waiters = unsafe.objectFieldOffset(HandlerBase.class.getDeclaredField("c"));
            listeners = unsafe.objectFieldOffset(HandlerBase.class.getDeclaredField("b"));
            value = unsafe.objectFieldOffset(HandlerBase.class.getDeclaredField("a"));
            waiterThread = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            waiterNext = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
            // UNSAFE is assigned only after all five offsets resolve, so a non-null UNSAFE means
            // every offset is valid.
            resolved = unsafe;
         } catch (NoSuchFieldException e) {
            // A missing field is only logged; UNSAFE stays null and any offsets not yet resolved
            // stay 0.
            ErrorLogger.log(e);
         }
      }

      waitersOffset = waiters;
      listenersOffset = listeners;
      valueOffset = value;
      waiterThreadOffset = waiterThread;
      waiterNextOffset = waiterNext;
      UNSAFE = resolved;
   }

   @Override
   public final void lazySetNext(WaiterNode waiter, WaiterNode next) {
      // A plain putObject with no CAS.
      UNSAFE.putObject(waiter, waiterNextOffset, next);
   }

   @Override
   public final void lazySetThread(WaiterNode waiter, Thread thread) {
      UNSAFE.putObject(waiter, waiterThreadOffset, thread);
   }

   @Override
   public final boolean casListeners(HandlerBase future, Listener expect, Listener update) {
      while (true) {
         // The loop retries only when the CAS fails while the field still equals expect. It
         // returns false as soon as another value is seen.
         if (UNSAFE.compareAndSwapObject(future, listenersOffset, expect, update)) {
            return true;
         }
         if (UNSAFE.getObject(future, listenersOffset) != expect) {
            return false;
         }
      }
   }

   @Override
   public final boolean casValue(HandlerBase future, Object expect, Object update) {
      while (true) {
         if (UNSAFE.compareAndSwapObject(future, valueOffset, expect, update)) {
            return true;
         }
         if (UNSAFE.getObject(future, valueOffset) != expect) {
            return false;
         }
      }
   }

   @Override
   public final boolean casWaiters(HandlerBase future, WaiterNode expect, WaiterNode update) {
      while (true) {
         if (UNSAFE.compareAndSwapObject(future, waitersOffset, expect, update)) {
            return true;
         }
         if (UNSAFE.getObject(future, waitersOffset) != expect) {
            return false;
         }
      }
   }

   @Override
   public final Listener clearListeners(HandlerBase future) {
      // The loop stops once it reads the tombstone or its swap succeeds. It returns the previous
      // value, which is the tombstone if the field was already cleared.
      Listener tombstone = Listener.TOMBSTONE;
      Listener old;
      do {
         old = future.b;
      } while (tombstone != old && !this.casListeners(future, old, tombstone));

      return old;
   }

   @Override
   public final WaiterNode clearWaiters(HandlerBase future) {
      // Same loop as clearListeners, applied to the field behind waitersOffset.
      WaiterNode tombstone = WaiterNode.TOMBSTONE;
      WaiterNode old;
      do {
         old = future.c;
      } while (tombstone != old && !this.casWaiters(future, old, tombstone));

      return old;
   }
}
