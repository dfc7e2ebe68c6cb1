/*
 * Gives each thread its own wk1: on first request a k40 bound to the current thread is created,
 * then reused.
 */
package unnamed;

public abstract class sc6 {
   public static final ThreadLocal a = new ThreadLocal();

   public static wk1 a() {
      ThreadLocal holder = sc6.a;
      wk1 loop = (wk1)holder.get();
      if (loop == null) {
         loop = new k40(Thread.currentThread());
         holder.set(loop);
      }

      return loop;
   }
}
