/*
 * One x52 function object whose kind field picks among six behaviours in invoke; each uses target,
 * handler and value and returns sk6.a. Kinds 0 to 4 draw a shape, lay out a list, consume a
 * clamped animation delta, or place a go4 horizontally. Any other kind, including the 5 set by the
 * ml6 constructor, steps an animator by one frame and reports the change to a callback. The fields
 * are final, so only the objects they point to change between calls.
 */
package unnamed;

import java.util.List;

public final class Dispatcher implements x52 {
   public final int kind;
   public final float value;
   public final Object target;
   public final Object handler;

   /**
    * Fixes kind at 5, which falls through to the default frame-stepping branch of invoke.
    */
   public Dispatcher(ml6 target, float value, x52 handler) {
      this.kind = 5;
      this.target = target;
      this.value = value;
      this.handler = handler;
   }

    public Dispatcher(float value, Object centerOffset, Object motionEvent, int i) {
        this.kind = i;
        this.value = value;
        this.target = centerOffset;
        this.handler = motionEvent;
    }

    public Dispatcher(Object target, Object handler, float v, int kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.value = v;
    }

   @Override
   public final Object invoke(Object input) {
      sk6 unit = sk6.a;
      switch (this.kind) {
      case 0: {
         rf shape = (rf)this.target;
         f40 brush = (f40)this.handler;
         qy2 scope = (qy2)input;
         scope.a();
         qq context = scope.a.b;
         // The value from G is handed to uc4.u in the finally block, so it is always passed back
         // even if the drawing call throws.
         long saved = context.G();
         context.v().h();

         try {
            bb5 transform = (bb5)context.b;
            transform.M(this.value, 0.0F);
            transform.K(0L, 45.0F);
            xd1.m0(scope, shape, brush);
         } finally {
            uc4.u(context, saved);
         }

         return unit;
      }
      case 1: {
         List items = (List)this.target;
         b62 content = (b62)this.handler;
         z23 scope = (z23)input;
         scope.getClass();
         lo0 keyFactory = new lo0(25);
         int size = items.size();
         i5 keys = new i5(keyFactory, 29, items);
         d4 types = new d4(items, 23);
         df2 itemContent = new df2(items, content, this.value);
         scope.c0(size, keys, types, new an0(itemContent, 2039820996, true));
         return unit;
      }
      case 2: {
         h25 consumed = (h25)this.target;
         zd5 limiter = (d03)this.handler;
         zl animation = (zl)input;
         float bound = this.value;
         float current = 0.0F;
         // clamp the animated value to the bound on its side of zero
         if (bound > 0.0F) {
            current = ((Number)animation.e.getValue()).floatValue();
            if (current > bound) {
               current = bound;
            }
         } else if (bound < 0.0F) {
            current = ((Number)animation.e.getValue()).floatValue();
            if (current < bound) {
               current = bound;
            }
         }

         // consumed.element holds the total applied so far, so delta is what remains to reach
         // current, and adding it below makes the total equal current. Example: bound 100,
         // animated value 120 and consumed 70 give current 100 and delta 30; because 100 differs
         // from 120, animation.a() is called.
         float delta = current - consumed.element;
         if (delta != limiter.a(delta) || current != ((Number)animation.e.getValue()).floatValue()) {
            animation.a();
         }

         consumed.element += delta;
         return unit;
      }
      case 3: {
         go4 placeable = (go4)this.target;
         k61 density = (pj3)this.handler;
         fo4 scope = (fo4)input;
         int x = density.r0(this.value);
         fo4.j(scope, placeable, x, 0);
         return unit;
      }
      case 4: {
         go4 placeable = (go4)this.target;
         fd6 state = (fd6)this.handler;
         fo4 scope = (fo4)input;
         qj offset = state.s;
         int x;
         if (offset != null) {
            x = (int)((Number)offset.d()).floatValue();
         } else {
            // Without an offset the float value is truncated toward zero, so 3.7 places at 3.
            x = (int)this.value;
         }

         fo4.l(scope, placeable, x, 0);
         return unit;
      }
      default: {
         ml6 animator = (ml6)this.target;
         x52 onDelta = (x52)this.handler;
         long frameTime = (Long)input;
         long startTime = animator.b;
         // Long.MIN_VALUE marks an animator with no recorded frame; the first frame becomes its
         // start time, so the first elapsed interval is zero.
         if (startTime == Long.MIN_VALUE) {
            animator.b = frameTime;
            startTime = frameTime;
         }

         float current = animator.e;
         dm currentVector = new dm(current);
         dm endVector = ml6.f;
         long playTime;
         // A zero value skips the division and takes the play time from animator.a.b instead.
         if (this.value == 0.0F) {
            playTime = animator.a.b(new dm(current), endVector, animator.c);
         } else {
            playTime = yi3.S((frameTime - startTime) / this.value);
         }

         float next = ((dm)animator.a.u(playTime, currentVector, endVector, animator.c)).a;
         animator.c = (dm)animator.a.j(playTime, currentVector, endVector, animator.c);
         // Storing frameTime here means the next call measures only the interval since this frame,
         // not since the first one.
         animator.b = frameTime;
         // The callback receives old minus new; e moving from 10 to 7 reports 3.
         float delta = animator.e - next;
         animator.e = next;
         onDelta.invoke(delta);
         return unit;
      }
      }
   }
}
