/*
 * Bundles many unrelated one-argument callbacks into one x52 implementation, choosing the behavior
 * by the caseIndex fixed when the object is built. invoke switches on that index. Some cases
 * return the shared sk6.a value or a constant. Some build objects from a List holding two numbers
 * or two arrays. Others change the node, registry or layout object passed in, and a few format
 * values as text. Cases 20 and 21 also serve as the offset functions that case 19 builds. Any
 * throwable raised inside a case leaves invoke unwrapped through rethrow.
 */
package unnamed;

import android.app.Application;

import java.util.List;
import java.util.Map;

public final class DispatchFunction3 implements x52 {


    /**
     * Selects the branch in invoke; indices 0 to 28 have their own case and any other value falls
     * through to the default branch.
     */
    public final int caseIndex;

    public DispatchFunction3(int caseIndex) {
        this.caseIndex = caseIndex;

    }

    public DispatchFunction3(int caseIndex, e33 placeholder) {
        // Both arguments are ignored, so instances built this way always run case 7, which returns
        // sk6.a.
        this.caseIndex = 7;

    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.caseIndex) {
                case 0:
                    return sk6.a;
                case 1:
                    // Expects a List whose first two elements are Numbers; each is narrowed with
                    // intValue, and a List with fewer than two elements fails in get.
                    return new ScreenState(((Number) ((List) arg).get(0)).intValue(), ((Number) ((List) arg).get(1)).intValue());
                case 2:
                    return NoOpAction.INSTANCE;
                case 3:
                    return -1;
                case 4:
                    return null;
                case 5:
                    return sk6.a;
                case 6:
                    return new k33(((Number) ((List) arg).get(0)).intValue(), ((Number) ((List) arg).get(1)).intValue());
                case 7:
                    return sk6.a;
                case 8:
                    return sk6.a;
                case 9:
                    // Both elements are cast straight to int[], so a List holding any other type
                    // fails with ClassCastException.
                    return new GridState(((int[]) ((List) arg).get(0)), ((int[]) ((List) arg).get(1)));
                case 10:
                    return sk6.a;
                case 11:
                    return sk6.a;
                case 12:
                    return sk6.a;
                case 13:
                    CacheLogger cacheLogger = LoginRepository.module;
                    return new LoginRepository();
                case 14:
                    sk6 result = sk6.a;
                    final NodeCommand node = (NodeCommand) arg;
                    // Acts only when node.r() holds and target.o is false. If node.a.f() is
                    // non-null, R0() runs and h, i and g are left as they are. Otherwise h and i
                    // are cleared, and then either g is cleared before R0() when there is no
                    // callback, or z0 runs first and the callback is stored into g only
                    // afterwards.
                    if (node.r()) {
                        final LayoutNodeB target = node.b;
                        if (!target.o) {
                            x52 callback = node.a.g();
                            if (node.a.f() != null) {
                                target.R0();
                            } else {
                                if (callback == null) {
                                    target.h = null;
                                    target.i = null;
                                    target.g = null;
                                    target.R0();
                                } else {
                                    target.h = null;
                                    target.i = null;
                                    target.z0(node, 9223372034707292159L, 0L);
                                    target.g = callback;
                                }
                            }
                        }
                    }
                    return result;
                case 15:
                    sk6 result1 = sk6.a;
                    final NodeCommand node2 = (NodeCommand) arg;
                    if (node2.r()) {
                        r04 removed;
                        final NodeKey transition = node2.c;
                        // Nothing happens without a transition key and a registry that holds it. A
                        // removed entry is reported to the owner listener first, then passed to
                        // P0, and only then has b() called on it.
                        if (transition != null) {
                            final LayoutNodeB target2 = node2.b;
                            Registry registry = target2.r;
                            if (registry != null) {
                                removed = (r04) registry.g(transition);
                            } else {
                                removed = null;
                            }
                            if (removed != null) {
                                Listener owner = target2.q;
                                if (owner != null) {
                                    owner.j(transition);
                                }
                                target2.P0(removed);
                                removed.b();
                            }
                        }
                    }

                    return result1;
                case 16:
                    // Joins the Integer argument with the fixed text through StringHelper.concat.
                    return StringHelper.concat((Integer) arg, "mscore_skeleton_");
                case 17:
                    CacheLogger cacheLogger2 = Bundler.f;
                    return new Bundler(0);
                case 18:
                    return sk6.a;
                case 19:
                    // Builds an enter and exit pair that mirror each other. Both sides use
                    // m90.L(1000, 6, null) specs; the enter side slides by the case 20 offset and
                    // is combined through uj1.c, and the exit side slides by the case 21 offset
                    // and is combined through uj1.d.
                    AnimationSpec2 slideInSpec = m90.L(1000, 6, null);
                    DispatchFunction3 slideInOffset = new DispatchFunction3(20);
                    ej6 enterExitTransitionKt = uj1.a;
                    pj1 slideInLambda = new pj1(slideInOffset);
                    sr5 slideIn = new sr5(slideInLambda, slideInSpec);
                    hh6 enterData = new hh6(null, slideIn, null, null, null, 125);
                    ik1 enter = new ik1(enterData).a(uj1.c(m90.L(1000, 6, null), 2));
                    AnimationSpec2 slideOutSpec = m90.L(1000, 6, null);
                    DispatchFunction3 slideOutOffset = new DispatchFunction3(21);
                    qj1 slideOutLambda = new qj1(slideOutOffset);
                    sr5 slideOut = new sr5(slideOutLambda, slideOutSpec);
                    hh6 exitData = new hh6(null, slideOut, null, null, null, 125);
                    xl1 exit = new xl1(exitData).a(uj1.d(m90.L(1000, 6, null), 2));
                    return new rs0(enter, exit);
                case 20:
                    return (Integer) arg;
                case 21:
                    // Negates the offset so the exit moves opposite to the entry: for an argument
                    // of 300, case 20 yields 300 and this case yields -300.
                    return -((Integer) arg).intValue();
                case 22:
                    CacheLogger cacheLogger3 = AppContextHolder.d;
                    Object obj = ((ExtrasMap) arg).get(ku6.d);
                    // getClass() throws NullPointerException when the extras lack the entry, so
                    // the Application cast and the constructor never receive null.
                    obj.getClass();
                    return new AppContextHolder((Application) obj);
                case 23:
                    sk6 result3 = sk6.a;
                    pi5 receiver = (pi5) arg;
                    ni5.l(receiver);
                    return result3;
                case 24:
                    sk6 result4 = sk6.a;
                    pi5 input = (pi5) arg;
                    input.a(mi5.y, sk6.a);
                    return result4;
                case 25:
                    fi4 range = (fi4) arg;
                    String prefix = "[";
                    String postfix = ")";
                    // Hands range.b and range.c to joinPair with an opening bracket, a comma
                    // separator and a closing parenthesis.
                    return StringHelper.joinPair(range.b, range.c, prefix, ", ", postfix);
                case 26:
                    String s3;
                    final Map.Entry<? extends CacheEntry, ? extends Object> entry = (Map.Entry) arg;
                    Object value = entry.getValue();
                    // Byte arrays are written out element by element because String.valueOf on an
                    // array gives only its type and identity hash; the bytes {1, -2} produce "[1,
                    // -2]".
                    if (value instanceof byte[]) {
                        byte[] bytes = (byte[]) value;
                        StringBuilder builder = new StringBuilder();
                        builder.append('[');
                        int length = bytes.length;
                        int count = 0;
                        for (int i = 0; i < length; i++) {
                            byte item = bytes[i];
                            // count reaches 1 on the first element, so the separator goes before
                            // every element except the first.
                            if (++count > 1) {
                                builder.append((CharSequence) ", ");
                            }
                            builder.append((CharSequence) String.valueOf(item));
                        }
                        builder.append(']');
                        s3 = builder.toString();
                    } else {
                        s3 = String.valueOf(entry.getValue());
                    }
                    // Passes the two-space indent, the key's a field, the equals separator and the
                    // value text to concat4.
                    return StringHelper.concat4("  ", entry.getKey().a, " = ", s3);
                case 27:
                    sk6 result5 = sk6.a;
                    g44 holder = (g44) arg;
                    iy2 function0 = holder.a;
                    // A holder with no function is accepted without error and still yields sk6.a.
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return result5;
                case 28:
                    CacheLogger cacheLogger4 = LoadViewModel.f;
                    return new LoadViewModel(0);
                default:
                    sk6 result6 = sk6.a;
                    g54 layout = (g54) arg;
                    Dimensions2 dimensions = layout.u;
                    try {
                        // E1(true) runs only when layout.r() holds; any throwable from the check
                        // or from the call is first handed to the layout's u object through Y.
                        if (layout.r()) {
                            layout.E1(true);
                        }
                        return result6;
                    } catch (Throwable e) {
                        dimensions.Y(e);
                        throw null;
                    }
            }
        } catch (Throwable th) {
            // The leading throw satisfies the compiler's flow analysis; rethrow itself never
            // returns normally.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
