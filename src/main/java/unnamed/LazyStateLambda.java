/*
 * A no-argument lambda whose kind picks one of three results tied to owner and scope. Kinds 0 and
 * 1 pass a builder to owner.e.c under the keys "dataBuilder" and "positioner", then read what it
 * leaves in a k25 holder. Kind 1's builder is a kind 2 instance, which computes a position from
 * owner's coordinates.
 */
package unnamed;

public final class LazyStateLambda implements w52 {
    public final int kind;
    public final ei owner;
    public final u76 scope;

    public LazyStateLambda(ei owner, u76 scope, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ei owner = this.owner;
        u76 scope = this.scope;
        switch(kind) {
            case 0: {
                xh dataBuilderKey = owner.f;
                rg builder = new rg(scope, 2);
                k25 holder = new k25();
                owner.e.c("dataBuilder", dataBuilderKey, new zc(holder, 2, builder));
                // Relies on owner.e.c having run the builder through zc so that holder.element is
                // set. If it is still null, qt2.W("result") is called, and the null throw runs
                // only if W returns.
                Object value = holder.element;
                if (value != null) {
                    return (t76)value;
                }

                qt2.W("result");
                throw null;
            }
            case 1: {
                xh positionerKey = owner.g;
                LazyStateLambda positioner = new LazyStateLambda(owner, scope, 2);
                k25 holder = new k25();
                owner.e.c("positioner", positionerKey, new zc(holder, 2, positioner));
                Object value = holder.element;
                if (value != null) {
                    return (w05)value;
                } else {
                    qt2.W("result");
                    throw null;
                }
            }
            default: {
                // When these coordinates return false from o(), they are treated as absent and
                // w05.e is returned instead of a computed position.
                ux2 coordinates = (ux2)owner.c.invoke();
                if (!coordinates.o()) {
                    coordinates = null;
                }

                Object position;
                if (coordinates == null) {
                    position = w05.e;
                } else {
                    position = scope.l(coordinates).i(coordinates.Q(0L));
                }

                return position;
            }
        }
    }
}
