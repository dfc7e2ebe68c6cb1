/*
 * A two-argument composable lambda whose tag picks one of four bodies. Tags 0, 2 and 3 hand the
 * knowledge list and onDismiss to p90.b, f92.e or c92.j. Tag 1 emits a column holding a clickable
 * close icon that calls onDismiss. Below the icon comes an inner column with one m90.g entry per
 * Knowledge, in list order.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Knowledge;

import java.util.Iterator;
import java.util.List;

public final class KnowledgeListLambda implements b62 {
   // Selects which composable call this shared lambda performs.
   public final int tag;
   public final List knowledgeList;
   public final w52 onDismiss;

   /**
    * This constructor always sets tag 1, the close-icon body.
    */
   public KnowledgeListLambda(w52 onDismiss, List knowledgeList) {
      this.tag = 1;
      this.onDismiss = onDismiss;
      this.knowledgeList = knowledgeList;
   }

   public KnowledgeListLambda(List knowledgeList, w52 onDismiss, int flags, int tag) {
      this.tag = tag;
      this.knowledgeList = knowledgeList;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.tag) {
      case 0: {
         to0 scope = (to0)composerArg;
         ((Integer)changedArg).intValue();
         p90.b(this.knowledgeList, this.onDismiss, scope, f92.I(1));
         return sk6.a;
      }
      case 1: {
         to0 scope = (to0)composerArg;
         int changed = (Integer)changedArg;
         boolean shouldCompose;
         // shouldCompose is false only when the low two bits of changed equal 2. If composer.R
         // then returns false, the body is skipped and composer.U() runs instead.
         if ((changed & 3) != 2) {
            shouldCompose = true;
         } else {
            shouldCompose = false;
         }

         x62 composer = (x62)scope;
         if (composer.R(changed & 1, shouldCompose)) {
            long backgroundColor = xj0.d;
            ma5 shape = na5.b(10.0F);
            bw3 baseModifier = bw3.a;
            ew3 boxModifier = ComposeNodeUpdater.background(baseModifier, backgroundColor, shape);
            jr arrangement = s95.c;
            o20 horizontalAlignment = hg1.n;
            // The measure policy, key hash, locals and materialized modifier are all read before
            // the node starts, then stored on it below.
            sk0 measurePolicy = qk0.a(arrangement, horizontalAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            jl4 locals = composer.l();
            ew3 materializedModifier = uj5.L(composer, boxModifier);
            mo0.c0.getClass();
            composer.d0();
            np0 nodeFactory = oy2.S;
            // S decides between creating a node with nodeFactory and calling n0(); the inner
            // column repeats the same choice.
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.n0();
            }

            lo0 setMeasurePolicy = hg1.w;
            ComposeNodeUpdater.set(composer, setMeasurePolicy, measurePolicy);
            lo0 setLocals = hg1.v;
            ComposeNodeUpdater.set(composer, setLocals, locals);
            Integer boxedKeyHash = keyHash;
            lo0 setKeyHash = hg1.x;
            ComposeNodeUpdater.set(composer, setKeyHash, boxedKeyHash);
            t57.L(composer);
            lo0 setModifier = hg1.u;
            ComposeNodeUpdater.set(composer, setModifier, materializedModifier);
            sh4 closeIcon = z82.H(R$drawable.ic_close_round, 0, composer);
            long tint = a92.x(composer, R.color.colorPrimary);
            f40 tintFilter = new f40(tint, 5);
            o20 closeAlignment = hg1.p;
            // The close icon is tinted with colorPrimary and sized 57. It is clickable with
            // onDismiss and padded by 10 inside that area, and the string passed second is its
            // description text.
            ee.b(closeIcon, "关闭", PaddingModifiers.paddingAll(ClickableModifiers.clickable(SizeModifiers.size(new di2(closeAlignment), 57.0F), false, null, this.onDismiss, 15), 10.0F), null, null, 0.0F, tintFilter, composer, 56, 56);
            // The inner column's modifier is heightIn with bounds 0 and 420, wrapped by vj3.X with
            // vj3.N(composer), then given padding with 10 as its last value.
            ew3 scrollModifier = PaddingModifiers.padding(vj3.X(SizeModifiers.heightIn(baseModifier, 0.0F, 420.0F, 1), vj3.N(composer), false, 14), 0.0F, 0.0F, 0.0F, 10.0F, 7);
            sk0 columnPolicy = qk0.a(arrangement, horizontalAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            jl4 columnLocals = composer.l();
            ew3 columnModifier = uj5.L(composer, scrollModifier);
            composer.d0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.n0();
            }

            ComposeNodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeNodeUpdater.set(composer, setLocals, columnLocals);
            CompositeKeyHash.set(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeUpdater.set(composer, setModifier, columnModifier);
            // The group opened here is closed by the p(false) after the loop.
            composer.a0(556326036);
            Iterator iterator = this.knowledgeList.iterator();

            while(iterator.hasNext()) {
               m90.g((Knowledge)iterator.next(), null, composer, 0);
            }

            // These three closing calls pair, in reverse order, with the a0 group and the two node
            // starts above; dropping or reordering one breaks that pairing.
            composer.p(false);
            composer.p(true);
            composer.p(true);
         } else {
            composer.U();
         }

         return sk6.a;
      }
      case 2: {
         to0 scope = (to0)composerArg;
         ((Integer)changedArg).intValue();
         f92.e(this.knowledgeList, this.onDismiss, scope, f92.I(1));
         return sk6.a;
      }
      default: {
         to0 scope = (to0)composerArg;
         ((Integer)changedArg).intValue();
         c92.j(this.knowledgeList, this.onDismiss, scope, f92.I(1));
         return sk6.a;
      }
      }
   }
}
