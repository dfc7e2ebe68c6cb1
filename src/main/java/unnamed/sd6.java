/*
 * Abstract indexed structure of windows (rd6) and periods (pd6). Subclasses supply the counts o()
 * and h(), fill a caller-provided window or period by index through m and f, and resolve a uid to
 * a period index through b. On top of these, the base class walks window indices under three modes
 * and finds the period after a given one across window boundaries. It also converts a window
 * position into a period uid plus offset, and bases equality and hashing on every window, every
 * period and the traversal order.
 */
package unnamed;

import android.util.Pair;

public abstract class sd6 {
   public static final od6 a = new od6();
   public static final String b;
   public static final String c;
   public static final String d;

   static {
      String utilValue = pn6.a;
      b = Integer.toString(0, 36);
      c = Integer.toString(1, 36);
      d = Integer.toString(2, 36);
   }

   /**
    * In this base version the shuffled flag is ignored: the first index is 0, or -1 when o() is 0.
    */
   public int a(boolean shuffled) {
      boolean empty;
      if (this.p()) {
         empty = true;
      } else {
         empty = false;
      }

      int index;
      if (empty) {
         index = -1;
      } else {
         index = 0;
      }

      return index;
   }

   public abstract int b(Object uid);

   public int c(boolean shuffled) {
      boolean empty;
      if (this.p()) {
         empty = true;
      } else {
         empty = false;
      }

      int index;
      if (empty) {
         index = -1;
      } else {
         int count = this.o();
         index = count - 1;
      }

      return index;
   }

   public final int d(int periodIndex, pd6 period, rd6 window, int mode, boolean shuffled) {
      int windowIndex = this.f(periodIndex, period, false).c;
      // When the window's last period (n) equals periodIndex, the walk moves to the first period
      // (m) of the window e() returns, and -1 there ends it. Example: for a window over periods 3
      // to 5, periodIndex 5 moves on while 4 gives 5.
      if (this.m(windowIndex, window, 0L).n == periodIndex) {
         int nextWindow = this.e(windowIndex, mode, shuffled);
         if (nextWindow == -1) {
            return -1;
         }

         periodIndex = this.m(nextWindow, window, 0L).m;
      } else {
         periodIndex++;
      }

      return periodIndex;
   }

   public int e(int index, int mode, boolean shuffled) {
      // Mode 0 returns -1 past the last index, mode 1 keeps the index, and mode 2 wraps from the
      // last index to the first; any other mode calls a37.t() and yields 0.
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               a37.t();
               index = 0;
            } else if (index == this.c(shuffled)) {
               index = this.a(shuffled);
            } else {
               index++;
            }
         }
      } else if (index == this.c(shuffled)) {
         index = -1;
      } else {
         index++;
      }

      return index;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof sd6) {
            sd6 that = (sd6)other;
            if (that.o() == this.o() && that.h() == this.h()) {
               rd6 window = new rd6();
               pd6 period = new pd6();
               rd6 otherWindow = new rd6();
               pd6 otherPeriod = new pd6();
               for (int i = 0; i < this.o(); i++) {
                  if (!this.m(i, window, 0L).equals(that.m(i, otherWindow, 0L))) {
                     return false;
                  }
               }

               for (int i = 0; i < this.h(); i++) {
                  if (!this.f(i, period, true).equals(that.f(i, otherPeriod, true))) {
                     return false;
                  }
               }

               int index = this.a(true);
               if (index != that.a(true)) {
                  return false;
               }

               int last = this.c(true);
               if (last != that.c(true)) {
                  return false;
               }

               int next;
               // Walks the mode-0 successor chain from the first to the last index and requires
               // both objects to give the same next index at every step.
               for (; index != last; index = next) {
                  next = this.e(index, 0, true);
                  if (next != that.e(index, 0, true)) {
                     return false;
                  }
               }

               return true;
            }
         }

         return false;
      }

      return true;
   }

   public abstract pd6 f(int index, pd6 period, boolean withUid);

   public pd6 g(Object uid, pd6 period) {
      int index = this.b(uid);
      return this.f(index, period, true);
   }

   public abstract int h();

   @Override
   public int hashCode() {
      rd6 window = new rd6();
      pd6 period = new pd6();
      int hash = this.o() + 217;
      for (int i = 0; i < this.o(); i++) {
         hash = hash * 31 + this.m(i, window, 0L).hashCode();
      }

      hash = this.h() + hash * 31;
      for (int i = 0; i < this.h(); i++) {
         hash = hash * 31 + this.f(i, period, true).hashCode();
      }

      // The loop stops when mode 0 returns -1 after the last index, so every index contributes in
      // order.
      for (int index = this.a(true); index != -1; index = this.e(index, 0, true)) {
         hash = hash * 31 + index;
      }

      return hash;
   }

   public final Pair i(rd6 window, pd6 period, int windowIndex, long position) {
      Pair result = this.j(window, period, windowIndex, position, 0L);
      result.getClass();
      return result;
   }

   public final Pair j(rd6 window, pd6 period, int windowIndex, long position, long projection) {
      r37.B(windowIndex, this.o());
      this.m(windowIndex, window, projection);
      // A position of -9223372036854775807 falls back to window.k; if that holds the same value,
      // null is returned, which makes i() throw at its getClass check.
      if (position == -9223372036854775807L) {
         position = window.k;
         if (position == -9223372036854775807L) {
            return null;
         }
      }

      int periodIndex = window.m;
      this.f(periodIndex, period, false);

      while (true) {
         // Starting at the window's first period, advance while the next period within window.n
         // starts at or before position; an exact start match stops early.
         if (periodIndex < window.n && period.e != position) {
            int next = periodIndex + 1;
            if (this.f(next, period, false).e <= position) {
               periodIndex = next;
               continue;
            }
         }

         // Refetch with the uid flag set, since the probe above may have left period filled with
         // the following period's data.
         this.f(periodIndex, period, true);
         long offset = period.e;
         position -= offset;
         long duration = period.d;
         long clamped;
         if (duration != -9223372036854775807L) {
            // The position becomes relative to the period start and is clamped to [0, duration -
            // 1] when a duration is set. Example: starts 0 and 1000 with position 1500 pick the
            // second period with offset 500, and a duration of 400 clamps that to 399.
            clamped = Math.min(position, duration - 1L);
         } else {
            clamped = position;
         }

         position = Math.max(0L, clamped);
         Object uid = period.b;
         uid.getClass();
         return Pair.create(uid, position);
      }
   }

   public int k(int index, int mode, boolean shuffled) {
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               a37.t();
               index = 0;
            } else if (index == this.a(shuffled)) {
               index = this.c(shuffled);
            } else {
               index--;
            }
         }
      } else if (index == this.a(shuffled)) {
         index = -1;
      } else {
         index--;
      }

      return index;
   }

   public abstract Object l(int index);

   public abstract rd6 m(int index, rd6 window, long projection);

   public final void n(int index, rd6 window) {
      this.m(index, window, 0L);
   }

   public abstract int o();

   public final boolean p() {
      boolean empty;
      if (this.o() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }
}
