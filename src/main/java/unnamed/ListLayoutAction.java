/*
 * A two-argument callback that passes its captured values and the composer to one of two render
 * calls, chosen by a kind fixed at construction. The List constructor sets kind 0, which calls
 * on6.g; the b24 constructor sets kind 1, which calls a92.h. content, extra and container are
 * stored as Object and cast back in invoke, so their runtime types depend on which constructor
 * built the instance. Both paths pass f92.I(1) as the last argument and return sk6.a.
 */
package unnamed;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public final class ListLayoutAction implements b62 {
    public final int kind;
    public final w52 primaryAction;
    public final w52 secondaryAction;
    public final w52 tertiaryAction;
    public final x52 valueAction;
    public final Object content;
    public final Object extra;
    public final Object container;

    /**
     * In this kind, extra and container hold the x52 handlers handed to a92.h as its sixth and
     * seventh arguments.
     */
    public ListLayoutAction(b24 content, w52 primaryAction, w52 secondaryAction, w52 tertiaryAction, x52 valueAction, x52 extra, x52 container, int i) {
        this.kind = 1;
        this.content = content;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.valueAction = valueAction;
        this.extra = extra;
        this.container = container;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // These casts hold only for instances built by the List constructor; the kind
                // field keeps the two shapes apart.
                List list = (List) this.content;
                ImageView imageView = (ImageView) this.extra;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.container;
                to0 scope = (to0) composerArg;
                on6.g(list, imageView, coordinatorLayout, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.valueAction, scope, f92.I(1));
                return sk6.a;
            }
            default: {
                b24 item = (b24) this.content;
                x52 firstHandler = (x52) this.extra;
                x52 secondHandler = (x52) this.container;
                to0 scope2 = (to0) composerArg;
                // The three w52 actions and valueAction are passed in the same order as in kind 0,
                // between the item and the two extra handlers.
                a92.h(item, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.valueAction, firstHandler, secondHandler, scope2, f92.I(1));
                return sk6.a;
            }
        }
    }

    /**
     * The parameter order differs from the field order: extra is the ImageView and container the
     * CoordinatorLayout, as the kind 0 casts expect.
     */
    public ListLayoutAction(List content, ImageView extra, CoordinatorLayout container, w52 primaryAction, w52 secondaryAction, w52 tertiaryAction, x52 valueAction, int i) {
        this.kind = 0;
        this.content = content;
        this.extra = extra;
        this.container = container;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.valueAction = valueAction;
    }
}
