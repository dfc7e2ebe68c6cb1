/*
 * Emits a 56-high, full-width row inside a box: a clickable back drawable, the title, and
 * optionally a link icon and a share icon, each with its own callback. invoke first merges into
 * the change bits whether the callback argument changed. When nothing changed and the composer
 * permits it, the body is skipped through U(). Otherwise it opens a box node and a row node and
 * closes each with p(true). The box modifier comes from a remembered lu object, which is rebuilt
 * only when the callback or the token changes.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;

public final class BackLinkComposable implements c62 {
    public final String title;
    public final boolean showLinkBar;
    public final boolean showShareButton;
    public final w52 onBack;
    public final w52 onLinkClick;
    public final w52 onShareClick;
    /**
     * Captured into the remembered lu object and checked with composer.e, so a new token forces
     * that object to be rebuilt.
     */
    public final long token;

    public BackLinkComposable(long token, w52 onBack, String title, boolean showLinkBar, w52 onLinkClick, boolean showShareButton, w52 onShareClick) {
        this.token = token;
        this.onBack = onBack;
        this.title = title;
        this.showLinkBar = showLinkBar;
        this.onLinkClick = onLinkClick;
        this.showShareButton = showShareButton;
        this.onShareClick = onShareClick;
    }

    @Override
    public final Object invoke(Object callbackArg, Object composerArg, Object changedArg) {
        w52 callback = (w52) callbackArg;
        to0 scope = (to0) composerArg;
        int changed = (Integer) changedArg;
        // Low bits of 0 mean the caller left the callback's status unknown, so the composer
        // compares it: 4 if it changed, 2 if not. For example, changed 0 with a new callback
        // becomes 4.
        if ((changed & 6) == 0) {
            changed |= ((x62) scope).h(callback) ? 4 : 2;
        }
        // The mask keeps bits 1, 2 and 16; it equals 18 only when bit 16 is set and the callback
        // is reported unchanged (2). For example, changed 18 gives shouldCompose false, and
        // composer.R then decides with the skip bit.
        boolean shouldCompose = (changed & 0x13) != 18;
        int skipFlag = changed & 1;
        x62 composer = (x62) scope;
        if (composer.R(skipFlag, shouldCompose)) {
            js1 fillModifier = ir5.c;
            boolean callbackChanged = (changed & 0xe) == 4;
            long token = this.token;
            boolean invalid = callbackChanged | composer.e(token);
            Object remembered = composer.O();
            // Builds a new object when the callback or token changed, or when the slot still holds
            // the so0.a marker; k0 stores it for later passes.
            if (invalid || remembered == so0.a) {
                remembered = new lu(callback, token, 3);
                composer.k0(remembered);
            }
            ew3 boxModifier = t57.w(fillModifier, (x52) remembered);
            nj3 boxPolicy = q70.c(hg1.b, false);
            int boxHash = Long.hashCode(composer.T);
            jl4 boxLocals = composer.l();
            ew3 boxMaterialized = uj5.L(composer, boxModifier);
            composer.d0();
            boolean inserting = composer.S;
            np0 nodeFactory = oy2.S;
            // While S is set, a fresh node is created from nodeFactory; otherwise n0 reuses the
            // node already in place.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            lo0 setMeasurePolicy = hg1.w;
            ComposeNodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            lo0 setLocals = hg1.v;
            ComposeNodeUpdater.set(composer, setLocals, boxLocals);
            Integer boxHashValue = boxHash;
            lo0 setHash = hg1.x;
            ComposeNodeUpdater.set(composer, setHash, boxHashValue);
            t57.L(composer);
            lo0 setModifier = hg1.u;
            ComposeNodeUpdater.set(composer, setModifier, boxMaterialized);
            p20 verticalAlignment = hg1.l;
            bw3 modifier = bw3.a;
            // Full width at fraction 1.0, with m90.M applied, and a height of 56.
            ew3 rowModifier = SizeModifiers.height(m90.M(ir5.d(modifier, 1.0F), m90.p), 56.0F);
            ta5 rowPolicy = sa5.a(s95.a, verticalAlignment, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            jl4 rowLocals = composer.l();
            ew3 rowMaterialized = uj5.L(composer, rowModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            ComposeNodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            ComposeNodeUpdater.set(composer, setLocals, rowLocals);
            CompositeKeyHash.set(rowHash, composer, setHash, composer);
            ComposeNodeUpdater.set(composer, setModifier, rowMaterialized);
            // The back drawable and the back string resource are passed with a modifier that pads
            // 12 on all sides and is clickable with onBack.
            ee.b(z82.H(R$drawable.ic_back, 0, composer), t91.M(composer, R.string.back), ClickableModifiers.clickable(PaddingModifiers.paddingAll(modifier, 12.0F), false, null, onBack, 15),
                    null, null, 0.0F, null, composer, 8, 120);
            long color = xj0.d;
            long textSize = t91.A(18);
            f22 fontWeight = f22.f;
            ez2 weight = new ez2(1.0F, true);
            Texts.text(this.title, weight, color, textSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0,
                    262056);
            // Each optional icon gets its own group key; the else branch opens a group under a
            // different, empty key, so the p(false) after the if/else always has a group to close.
            if (this.showLinkBar) {
                composer.a0(1219863096);
                sh4 linkIcon = z82.H(R$drawable.ic_link, 0, composer);
                f40 tint = new f40(color, 5);
                // Padding and size are applied before clickable here, whereas the share icon below
                // applies clickable first and then padding and size.
                ee.b(linkIcon, "\u5b98\u7f51",
                        ClickableModifiers.clickable(SizeModifiers.size(PaddingModifiers.padding(modifier, 10.0F, 0.0F, 10.0F, 0.0F, 10), 30.0F), false, null, onLinkClick, 15), null, null,
                        0.0F, tint, composer, 1572920, 56);
            } else {
                composer.a0(1204410464);
            }
            composer.p(false);
            if (this.showShareButton) {
                composer.a0(1220452809);
                sh4 shareIcon = z82.H(R$drawable.ic_wechat_share, 0, composer);
                f40 tint = new f40(color, 5);
                ee.b(shareIcon, "\u5fae\u4fe1\u5206\u4eab",
                        SizeModifiers.size(PaddingModifiers.padding(ClickableModifiers.clickable(modifier, false, null, onShareClick, 15), 10.0F, 0.0F, 10.0F, 0.0F, 10), 30.0F), null, null,
                        0.0F, tint, composer, 1572920, 56);
            } else {
                composer.a0(1204410464);
            }
            composer.p(false);
            // These two calls close the row node and then the box node, in the reverse of the
            // order they were opened.
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        return sk6.a;
    }
}
