/*
 * Composable content for one HmShow, chosen by kind. Kind 0 draws a recommendation block: a medal
 * icon, a label and the show's recommend text. Any other kind draws a card with the avatar, an
 * organization logo over it when one exists, the title and, for free tickets, a green badge. Both
 * branches emit layout nodes by hand through the composer. Each node is opened with d0(), created
 * or reused, given its measure policy, locals, key hash and modifier, then filled and closed with
 * p(true). Optional parts sit in groups opened with a0 and closed with p(false).
 */
package unnamed;

import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.Organization;

public final class ShowContent implements c62 {
    public final int kind;
    public final HmShow show;

    public ShowContent(HmShow hmShow, int i) {
        this.kind = i;
        this.show = hmShow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        sk6 unit = sk6.a;
        np0 nodeFactory = oy2.S;
        HmShow hmShow = this.show;
        switch (kind) {
            case 0: {
                tk0 scope = (tk0) obj;
                to0 composeScope = (to0) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                // Example: an intValue of 16 gives 16 & 17 = 16, so z is false, while 17 or 0
                // makes z true. R receives the low bit together with z, and when R returns false,
                // U() is called and nothing is drawn.
                boolean z = (intValue & 17) != 16;
                x62 composer = (x62) composeScope;
                if (composer.R(intValue & 1, z)) {
                    bw3 modifier = bw3.a;
                    ew3 paddedModifier = PaddingModifiers.paddingAll(modifier, 10.0f);
                    sk0 columnPolicy = qk0.a(s95.c, hg1.n, composer, 0);
                    // The composite key hash is taken from composer.T before the node opens and is
                    // later written into the node through setKey.
                    int columnKey = Long.hashCode(composer.T);
                    jl4 columnLocals = composer.l();
                    ew3 columnModifier = uj5.L(composer, paddedModifier);
                    mo0.c0.getClass();
                    composer.d0();
                    // S selects between k(nodeFactory) and n0(); the setters below run in both
                    // cases.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    // The four setters are held in locals because the row opened below applies the
                    // same four to its own node.
                    lo0 setPolicy = hg1.w;
                    ComposeNodeUpdater.set(composer, setPolicy, columnPolicy);
                    lo0 setLocals = hg1.v;
                    ComposeNodeUpdater.set(composer, setLocals, columnLocals);
                    Integer columnKeyValue = columnKey;
                    lo0 setKey = hg1.x;
                    ComposeNodeUpdater.set(composer, setKey, columnKeyValue);
                    t57.L(composer);
                    lo0 setModifier = hg1.u;
                    ComposeNodeUpdater.set(composer, setModifier, columnModifier);
                    p20 verticalAlignment = hg1.l;
                    // The row uses hg1.l for vertical alignment and holds the 30-unit medal image
                    // followed by the label.
                    ta5 rowPolicy = sa5.a(s95.a, verticalAlignment, composer, 48);
                    int rowKey = Long.hashCode(composer.T);
                    jl4 rowLocals = composer.l();
                    ew3 rowModifier = uj5.L(composer, modifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    ComposeNodeUpdater.set(composer, setPolicy, rowPolicy);
                    ComposeNodeUpdater.set(composer, setLocals, rowLocals);
                    CompositeKeyHash.set(rowKey, composer, setKey, composer);
                    ComposeNodeUpdater.set(composer, setModifier, rowModifier);
                    ee.b(z82.H(R$drawable.ic_medal, 0, composer), null, SizeModifiers.size(modifier, 30.0f), null, null, 0.0f, null, composer, 440, 120);
                    long labelColor = a92.x(composer, R.color.gray_dark);
                    long labelSize = t91.A(18);
                    // The label is padded through PaddingModifiers.padding with 5.0f, and its
                    // color is read from R.color.gray_dark.
                    Texts.text("黄梅迷推荐:", PaddingModifiers.padding(modifier, 5.0f, 0.0f, 0.0f, 0.0f, 14), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262120);
                    // Closes the row, so the recommend text that follows becomes a direct child of
                    // the column.
                    composer.p(true);
                    String recommend = hmShow.getRecommend();
                    long recommendSize = t91.A(16);
                    // The recommend text uses its own padding and is stretched across the width
                    // with ir5.d(..., 1.0f).
                    Texts.text(recommend, ir5.d(PaddingModifiers.padding(modifier, 35.0f, 5.0f, 0.0f, 0.0f, 12), 1.0f), 0L, recommendSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262124);
                    // Closes the column, so both d0() calls in this branch are now balanced.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                tk0 scope = (tk0) obj;
                to0 composeScope = (to0) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean z = (intValue & 17) != 16;
                int skipFlag = intValue & 1;
                x62 composer = (x62) composeScope;
                if (composer.R(skipFlag, z)) {
                    // Three nodes are nested here: an outer box aligned with hg1.b, a full-width
                    // column, and an inner box that stacks the avatar and the logo.
                    q20 alignment = hg1.b;
                    nj3 outerPolicy = q70.c(alignment, false);
                    int outerKey = Long.hashCode(composer.T);
                    jl4 outerLocals = composer.l();
                    bw3 modifier = bw3.a;
                    ew3 outerModifier = uj5.L(composer, modifier);
                    mo0.c0.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    lo0 setPolicy = hg1.w;
                    ComposeNodeUpdater.set(composer, setPolicy, outerPolicy);
                    lo0 setLocals = hg1.v;
                    ComposeNodeUpdater.set(composer, setLocals, outerLocals);
                    Integer outerKeyValue = outerKey;
                    lo0 setKey = hg1.x;
                    ComposeNodeUpdater.set(composer, setKey, outerKeyValue);
                    t57.L(composer);
                    lo0 setModifier = hg1.u;
                    ComposeNodeUpdater.set(composer, setModifier, outerModifier);
                    ew3 fillWidth = ir5.d(modifier, 1.0f);
                    sk0 columnPolicy = qk0.a(s95.c, hg1.n, composer, 0);
                    int columnKey = Long.hashCode(composer.T);
                    jl4 columnLocals = composer.l();
                    ew3 columnModifier = uj5.L(composer, fillWidth);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    ComposeNodeUpdater.set(composer, setPolicy, columnPolicy);
                    ComposeNodeUpdater.set(composer, setLocals, columnLocals);
                    CompositeKeyHash.set(columnKey, composer, setKey, composer);
                    ComposeNodeUpdater.set(composer, setModifier, columnModifier);
                    nj3 imagePolicy = q70.c(alignment, false);
                    int imageKey = Long.hashCode(composer.T);
                    jl4 imageLocals = composer.l();
                    ew3 imageModifier = uj5.L(composer, modifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    ComposeNodeUpdater.set(composer, setPolicy, imagePolicy);
                    ComposeNodeUpdater.set(composer, setLocals, imageLocals);
                    CompositeKeyHash.set(imageKey, composer, setKey, composer);
                    ComposeNodeUpdater.set(composer, setModifier, imageModifier);
                    // A null show passes null to asyncImage, and the image box is sized 150 by 180
                    // through ir5.m.
                    AsyncImages.asyncImage(hmShow != null ? hmShow.getAvatar() : null, ir5.m(modifier, 150.0f, 180.0f), null, null, false, false, null, 0, 0, null, composer, 48, 1020);
                    Organization organization;
                    String logoImg;
                    // logoImg becomes null for a null show, a null organization, a null logo or an
                    // empty string, so only a non-empty logo is drawn.
                    if (hmShow == null || (organization = hmShow.getOrganization()) == null
                            || (logoImg = organization.getLogoImg()) == null || logoImg.length() <= 0) {
                        logoImg = null;
                    }
                    // Each branch opens a group with its own key, and the p(false) after the if
                    // closes whichever group was opened, so logo and no-logo content stay in
                    // separately keyed groups.
                    if (logoImg == null) {
                        composer.a0(1955780684);
                    } else {
                        composer.a0(1955780685);
                        q20 logoAlignment = hg1.h;
                        // The logo is aligned with hg1.h inside the image box, padded by 3, sized
                        // 30 and scaled with CENTER_INSIDE, so the whole image fits within that
                        // square.
                        AsyncImages.asyncImage(logoImg, SizeModifiers.size(PaddingModifiers.paddingAll(b80.a.a(modifier, logoAlignment), 3.0f), 30.0f), null, ImageView.ScaleType.CENTER_INSIDE, false, false, null, 0, 0, null, composer, 3072, 1012);
                    }
                    composer.p(false);
                    // Closes the image box, so the title and badge go into the column.
                    composer.p(true);
                    String title = hmShow != null ? hmShow.getTitle() : null;
                    // A missing show or missing title is shown as an empty string, so Texts.text
                    // never receives null.
                    if (title == null) {
                        title = "";
                    }
                    String str = title;
                    o20 horizontalAlignment = hg1.o;
                    Texts.text(str, PaddingModifiers.padding(new di2(horizontalAlignment), 0.0f, 10.0f, 0.0f, 10.0f, 5), 0L, t91.A(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262124);
                    composer.p(true);
                    // The badge is drawn only when qt2.j reports that ticketInfo matches "免费"; a
                    // null show passes null to that check.
                    if (qt2.j(hmShow != null ? hmShow.getTicketInfo() : null, "免费")) {
                        composer.a0(1178711304);
                        pu0.a("免费", a92.x(composer, R.color.green), SizeModifiers.size(modifier, 60.0f), null, 0.0f, 0.0f, 0L, 0L, composer, 390, 248);
                    } else {
                        composer.a0(1176087123);
                    }
                    composer.p(false);
                    // Closes the outer box, the last of the three nodes opened in this branch.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
