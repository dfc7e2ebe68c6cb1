/*
 * A two-argument composable lambda that captures layout arguments and, when invoked, forwards all
 * of them to ej0.b together with the supplied composer.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentLambda11 implements b62 {
   public final int kind;
   public final mh4 state;
   public final ArrayList items;
   public final ew3 modifier;
   public final float spacing;
   public final float padding;
   public final w52 content;
   public final c62 alignment;
   public final an0 onStart;
   public final an0 onEnd;

   public ContentLambda11(mh4 state, ArrayList items, ew3 modifier, float spacing, float padding, w52 content, c62 alignment, an0 onStart, an0 onEnd, int flags, int kind) {
      this.kind = kind;
      this.state = state;
      this.items = items;
      this.modifier = modifier;
      this.spacing = spacing;
      this.padding = padding;
      this.content = content;
      this.alignment = alignment;
      this.onStart = onStart;
      this.onEnd = onEnd;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // kind selects a branch, but both branches make the same call, so every kind value behaves
      // alike.
      int kind = this.kind;
      sk6 unit = sk6.a;
      switch(kind) {
      case 0: {
         to0 composer = (to0)composerArg;
         ((Integer)changedArg).intValue();
         int changed = f92.I(114819073);
         ej0.b(this.state, this.items, this.modifier, this.spacing, this.padding, this.content, this.alignment, this.onStart, this.onEnd, composer, changed);
         // sk6.a is the lambda's result.
         return unit;
      }
      default: {
         to0 composer = (to0)composerArg;
         ((Integer)changedArg).intValue();
         int changed = f92.I(114819073);
         ej0.b(this.state, this.items, this.modifier, this.spacing, this.padding, this.content, this.alignment, this.onStart, this.onEnd, composer, changed);
         return unit;
      }
      }
   }
}
