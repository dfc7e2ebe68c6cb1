/*
 * A single Function2 whose behavior is chosen by kind, with each branch reading or writing the
 * shared ResultHolder. Kinds 0, 2 and 3 are composable bodies: they call composer.U when
 * composer.R declines to run, and otherwise cache a callback in the composer on the first run and
 * render with it. Kind 1 locates the centre of the overlap between two rectangles as a fraction of
 * the second rectangle's extent and stores that in state. Any other kind reads a float out of a
 * LongBox and passes it to the function held in state.
 */
package unnamed;

public final class DispatchingFunction2 implements Function2 {

    public final int kind;
    public final ResultHolder state;

    public DispatchingFunction2(ResultHolder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                ComposeScope scope = (ComposeScope) arg1;
                int $dirty = (Integer) arg2;
                // shouldRun is false only when the low two bits of $dirty equal 2, e.g. $dirty 6
                // (binary 110) gives false while 7 gives true; R receives it together with bit 0.
                boolean shouldRun = ($dirty & 3) != 2;
                int $changed = 1 & $dirty;
                Composer composer = (Composer) scope;
                if (!composer.R($changed, shouldRun)) {
                    composer.U();
                } else {
                    // When O yields so0.a, a new IndexedCallback is created and handed to k0;
                    // otherwise the value O returned is reused, so the same callback serves later
                    // runs.
                    Object objectchanged = composer.O();
                    if (objectchanged == so0.a) {
                        objectchanged = new IndexedCallback(10);
                        composer.k0(objectchanged);
                    }
                    Function1 function1 = (Function1) objectchanged;

                    androidx.compose.ui.window.d.b(ei5.a(bw3.a, false, function1), (Function2) state.getValue(), composer, 0);
                }
                return Unit.a;
            }
            case 1: {
                os2 full = (os2) arg1;
                os2 fg = (os2) arg2;

                // Fields a, b, c and d of each os2 are used as left, top, right and bottom.
                int fgLeft = fg.a, fgTop = fg.b, fgRight = fg.c, fgBottom = fg.d;
                int fullLeft = full.a, fullTop = full.b, fullRight = full.c, fullBottom = full.d;

                float x;
                float y = 1.0F;

                // With no horizontal overlap, x is 0 when fg starts at or past full's right edge
                // and 1 when it ends at or before full's left edge, and a zero fg.d() also gives 0
                // to avoid dividing by zero. Example: full 0..100 and fg 50..150 with fg.d()
                // returning 100 overlap on 50..100, whose centre 75 gives x = (75 - 50) / 100 =
                // 0.25.
                if (fgLeft < fullRight) {
                    if (fgRight <= fullLeft) {
                        x = 1.0F;
                    } else if (fg.d() != 0) {
                        int intersectLeft = Math.max(fullLeft, fgLeft);
                        int intersectCenter = (Math.min(fullRight, fgRight) + intersectLeft) / 2;
                        x = (float) (intersectCenter - fgLeft) / fg.d();
                    } else {
                        x = 0.0F;
                    }
                } else {
                    x = 0.0F;
                }

                // y follows the same rule with fg.b() as divisor, except that fg ending at or
                // above full's top leaves y at its starting value of 1; the centre uses integer
                // division, so odd sums round toward zero.
                if (fgTop < fullBottom) {
                    if (fgBottom > fullTop) {
                        if (fg.b() != 0) {
                            int intersectTop = Math.max(fullTop, fgTop);
                            int intersectCenter = (Math.min(fullBottom, fgBottom) + intersectTop) / 2;
                            y = (float) (intersectCenter - fgTop) / fg.b();
                        } else {
                            y = 0.0F;
                        }
                    }
                } else {
                    y = 0.0F;
                }

                state.setValue(new qg6(pt2.n(x, y)));
                return Unit.a;
            }
            case 2: {
                ComposeScope scope = (ComposeScope) arg1;
                int $dirty = (Integer) arg2;
                boolean shouldRun = ($dirty & 3) != 2;
                int $changed = 1 & $dirty;
                Composer composer = (Composer) scope;
                if (!composer.R($changed, shouldRun)) {
                    composer.U();
                } else {
                    // The text is read from state on every run that passes R, while only the
                    // ValueSetter is cached in the composer.
                    String text = (String) state.getValue();
                    Object objectD = composer.O();
                    if (objectD == so0.a) {
                        ValueSetter valueSetter = new ValueSetter(state, 21);
                        objectD = valueSetter;
                        composer.k0(objectD);
                    }
                    Function1 function1 = (Function1) objectD;
                    on6.h(text, function1, null, false, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 48, 12582912, 8257532);
                }
                return Unit.a;
            }
            case 3: {
                ComposeScope scope = (ComposeScope) arg1;
                int $dirty = (Integer) arg2;
                boolean shouldRun = ($dirty & 3) != 2;
                int $changed = 1 & $dirty;
                Composer composer = (Composer) scope;
                if (!composer.R($changed, shouldRun)) {
                    composer.U();
                } else {
                    Object objectchanged = composer.O();
                    if (objectchanged == so0.a) {
                        StateAction action = new StateAction(state, 20);
                        objectchanged = action;
                        composer.k0(objectchanged);
                    }
                    Function0 function0 = (Function0) objectchanged;
                    TabRowLayout.render(function0, null, false, null, null, null, CoroutineUtils.defaultContent, composer, 805306374);
                }
                return Unit.a;
            }
            default: {
                var item = (SelectionItem) arg1;
                var vec = (LongBox) arg2;
                // getClass throws NullPointerException for a null item before consume runs.
                item.getClass();
                item.consume();

                // 低 32 位保存的是 float 的位模式
                var col = Float.intBitsToFloat((int) (vec.value & 0xffffffffL));
                ((Function1) state.getValue()).invoke(col);

                return Unit.a;
            }
        }
    }
}
