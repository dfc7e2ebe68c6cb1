/*
 * Packs many small Compose callbacks into one class: each instance holds a case index and two
 * captured values, and invoke switches on the index, then casts those values and its three
 * arguments to the types that branch needs. Most branches take the composer as the second
 * argument, emit images, text, boxes, rows or columns, and return the unit value. Case 11 instead
 * computes a float from pager state and velocity, cases 13 and 15 build and return a modifier, and
 * case 14 sets a typeface span on a Spannable. Values kept between calls are read with O() and
 * written back with k0() whenever O() yields the so0.a sentinel or an h/f/c check on an input
 * returns true. Branches that emit nodes open and close them in a fixed nested order that must
 * stay balanced.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.widget.ImageView;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Board;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.OperaScore;
import com.telnovan.huangmei.data.model.Organization;

import java.util.List;

/**
 * Each instance is one branch of invoke, fixed at construction; the class can serve lambdas of
 * very different shapes because every argument and captured value is typed Object and cast inside
 * the chosen branch.
 */
public final class ComposeContentLambda implements c62 {
    /**
     * Selects the switch branch in invoke; 0 to 15 pick a dedicated case and any other value,
     * negative ones included, falls to the default video-card branch.
     */
    public final int caseIndex;
    /**
     * First captured value, whose type depends on caseIndex: an Artist for 0, a List for 5, a
     * Spannable for 14. A mismatched type fails with ClassCastException at the cast in that
     * branch.
     */
    public final Object payload;
    /**
     * Second captured value, cast per branch like payload; several branches read it as a String
     * tag that they pass unchanged to AsyncImages.asyncImage.
     */
    public final Object extra;

    /**
     * Argument order is payload, caseIndex, extra, which differs from the field order; swapping
     * payload and extra at a call site still compiles but throws at the first cast inside invoke.
     */
    public ComposeContentLambda(Object payload, int caseIndex, Object extra) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The meaning of each argument depends on the branch: usually first is ignored, second is the
     * composer and third a changed-bits Integer. Case 11 reads three Floats, case 14 reads a span
     * style and two Integer positions, and cases 5 and 12 also use first. In any branch that
     * unboxes third as an int, a null third throws NullPointerException.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Shared constants are read once up front so every branch can use them; empty is the
        // sentinel compared with values from O() to find a slot never written, and unit is what
        // most branches return.
        b80 boxScope = b80.a;
        np0 nodeFactory = oy2.S;
        bw3 companion = bw3.a;
        yz4 empty = so0.a;
        sk6 unit = sk6.a;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (this.caseIndex) {
            case 0:
                {
                    Artist artist = (Artist) payload;
                    String tag = (String) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    // Worked values: changed 16 gives 16 & 0x11 = 16, so shouldCompose is false;
                    // 17 gives 17 and 0 gives 0, both true. Only the exact pattern 16 under the
                    // mask turns it off.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipFlag = changed & 1;
                    x62 composerImpl = (x62) composer;
                    // When R returns false the else path calls U and no image call is made; the
                    // same R/U split guards most branches below.
                    if (composerImpl.R(skipFlag, shouldCompose)) {
                        // The image fills ir5.c and receives the artist name as its third
                        // argument; tag is passed through unchanged.
                        AsyncImages.asyncImage(artist.avatar, ir5.c, artist.getName(), null, false, false, null, 0, 0, tag,
                                composerImpl, 48, 504);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 1:
                {
                    w52 onClick = (w52) payload;
                    ImageView imageView = (ImageView) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        js1 fillMaxSize = ir5.c;
                        // The click handler goes on the outer box's modifier, not on the inner
                        // content later passed to e92.a.
                        ew3 clickableModifier = ClickableModifiers.clickable(fillMaxSize, false, null, onClick, 15);
                        nj3 boxPolicy = q70.c(hg1.b, false);
                        // Order from here on is fixed: key hash and local map are captured before
                        // d0, then k(nodeFactory) runs when S is true or n0 otherwise, then the
                        // ComposeNodeUpdater.set calls and t57.L, then the child content. The
                        // p(true) at the end closes this node, so the two sides must stay paired.
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        jl4 localMap = composerImpl.l();
                        ew3 materialized = uj5.L(composerImpl, clickableModifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        ComposeNodeUpdater.set(composerImpl, hg1.w, boxPolicy);
                        ComposeNodeUpdater.set(composerImpl, hg1.v, localMap);
                        Integer keyHash = compositeKeyHash;
                        ComposeNodeUpdater.set(composerImpl, hg1.x, keyHash);
                        t57.L(composerImpl);
                        ComposeNodeUpdater.set(composerImpl, hg1.u, materialized);
                        // The y3 factory is kept between calls and rebuilt only when h(imageView)
                        // returns true or the slot still holds the sentinel, so a new ImageView
                        // yields a new factory while the same one reuses the stored instance.
                        boolean viewChanged = composerImpl.h(imageView);
                        Object factory = composerImpl.O();
                        if (viewChanged || factory == empty) {
                            factory = new y3(imageView, 6);
                            composerImpl.k0(factory);
                        }
                        // The padding of 220 applies only to the inner content; the outer
                        // clickable box keeps the full ir5.c area.
                        e92.a((x52) factory, PaddingModifiers.padding(fillMaxSize, 0.0F, 0.0F, 0.0F, 220.0F, 7), null, composerImpl, 48, 4);
                        composerImpl.p(true);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 2:
                {
                    Genre genre = (Genre) payload;
                    String tag = (String) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        js1 fillMaxSize = ir5.c;
                        // The image and the name text become two children of this one node, in
                        // that order, before p(true) closes it.
                        nj3 boxPolicy = q70.c(hg1.b, false);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        jl4 localMap = composerImpl.l();
                        ew3 materialized = uj5.L(composerImpl, fillMaxSize);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        ComposeNodeUpdater.set(composerImpl, hg1.w, boxPolicy);
                        ComposeNodeUpdater.set(composerImpl, hg1.v, localMap);
                        Integer keyHash = compositeKeyHash;
                        ComposeNodeUpdater.set(composerImpl, hg1.x, keyHash);
                        t57.L(composerImpl);
                        ComposeNodeUpdater.set(composerImpl, hg1.u, materialized);
                        AsyncImages.asyncImage(genre.getAvatar(), fillMaxSize, null, null, false, false, null, 0, 0, tag, composerImpl,
                                48, 508);
                        // A null genre name is shown as an empty string instead of being passed on
                        // as null; the text is placed through boxScope.a with hg1.j and padded 20
                        // on every side.
                        String name = genre.getName();
                        Texts.text(name == null ? "" : name, PaddingModifiers.paddingAll(boxScope.a(companion, hg1.j), 20.0F), xj0.d, t91.A(36),
                                null, f22.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                                1597824, 0, 262056);
                        composerImpl.p(true);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 3:
                {
                    OperaScore score = (OperaScore) payload;
                    String tag = (String) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        // Only the cover image is emitted; unlike case 0 its third argument is
                        // null rather than a name.
                        AsyncImages.asyncImage(score.getCoverImage(), ir5.c, null, null, false, false, null, 0, 0, tag, composerImpl,
                                48, 508);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 4:
                {
                    x52 content = (x52) payload;
                    ys0 receiver = (ys0) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        // The zs0 is created once for this slot and reused afterwards; clearing
                        // its a collection before content fills it keeps entries from a previous
                        // pass from piling up with the new ones.
                        Object remembered = composerImpl.O();
                        if (remembered == empty) {
                            remembered = new zs0();
                            composerImpl.k0(remembered);
                        }
                        zs0 scope = (zs0) remembered;
                        scope.a.clear();
                        // content must run after the clear and before scope.a(receiver, ...),
                        // since that last call works from what content has just put into the
                        // scope.
                        content.invoke(scope);
                        scope.a(receiver, composerImpl, 0);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 5:
                {
                    List list = (List) payload;
                    b62 callback = (b62) extra;
                    c80 scope = (c80) first;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    // When bits 6 are both clear, the branch asks f(scope) and records 4 for true
                    // or 2 for false before the skip test.
                    if ((changed & 6) == 0) {
                        changed |= ((x62) composer).f(scope) ? 4 : 2;
                    }
                    // Worked values: changed 16 with f false becomes 18, and 18 & 0x13 = 18, so
                    // shouldCompose is false; with f true it becomes 20, giving 16 and true;
                    // changed 0 with f false becomes 2, also true.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        // two columns with 40 of spacing in total
                        float itemWidth = (scope.b() - 40.0F) / 2.0F;
                        // With scope.b() at 400, itemWidth is (400 - 40) / 2 = 180. The checks are
                        // joined with | rather than ||, so h, f and c are all called on every
                        // pass, even after an earlier one has returned true.
                        boolean invalid = composerImpl.h(list) | composerImpl.f(callback) | composerImpl.c(itemWidth);
                        Object content = composerImpl.O();
                        if (invalid || content == empty) {
                            content = new se(list, callback, itemWidth, 1);
                            composerImpl.k0(content);
                        }
                        c92.i(null, null, null, null, null, null, false, null, (x52) content, composerImpl, 0, 511);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 6:
                {
                    jh2 state = (jh2) payload;
                    w52 onClick = (w52) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        // Only the field state.i is passed on, together with onClick, not the
                        // whole jh2.
                        p90.b(state.i, onClick, composerImpl, 0);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 7:
                {
                    Board board = (Board) payload;
                    w52 onClick = (w52) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        // This a0 is closed by p(false) two lines down; in this file every a0 is
                        // matched by a p(false) before its branch returns.
                        composerImpl.a0(1325292355);
                        String title = board.title;
                        // When wz5.n0 accepts the title, the special_topic string resource is
                        // shown in its place; otherwise the board's own title is used as is.
                        String displayTitle = wz5.n0(title) ? t91.M(composerImpl, R.string.special_topic) : title;
                        composerImpl.p(false);
                        p90.j(displayTitle, onClick, PaddingModifiers.padding(bw3.a, 0.0F, 20.0F, 0.0F, 0.0F, 13), null, composerImpl,
                                384, 8);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 8:
                {
                    Integer colorValue = (Integer) payload;
                    String text = (String) extra;
                    to0 composer = (to0) second;
                    // Unlike most branches this one has no R/U skip test and never reads third, so
                    // it builds the row on every call.
                    x62 composerImpl = (x62) composer;
                    xj0 color;
                    // A supplied colour Integer is converted through t91.e and wrapped in xj0;
                    // null leaves color null, which selects the gray_dark resource below.
                    if (colorValue != null) {
                        long argb = t91.e(colorValue.intValue());
                        color = new xj0(argb);
                    } else {
                        color = null;
                    }
                    long background;
                    // The non-null path calls a0 with its own key and closes it at once with
                    // p(false), keeping that path's group calls paired; the null path takes its
                    // colour from gk1.d with the gray_dark resource.
                    if (color == null) {
                        background = gk1.d(composerImpl, 1113495566, R.color.gray_dark, composerImpl, false);
                    } else {
                        composerImpl.a0(1113494512);
                        composerImpl.p(false);
                        background = color.a;
                    }
                    p20 verticalAlignment = hg1.l;
                    // The row spans full width through ir5.d(companion, 1.0F), gets the chosen
                    // background, goes through m90.M with m90.p, and then heightIn with 48 as its
                    // first value.
                    ew3 rowModifier = SizeModifiers.heightIn(m90.M(ComposeNodeUpdater.background(ir5.d(companion, 1.0F), background, a92.d), m90.p), 48.0F,
                            0.0F, 2);
                    ta5 rowPolicy = sa5.a(s95.a, verticalAlignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    jl4 localMap = composerImpl.l();
                    ew3 materialized = uj5.L(composer, rowModifier);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    ComposeNodeUpdater.set(composer, hg1.w, rowPolicy);
                    ComposeNodeUpdater.set(composer, hg1.v, localMap);
                    Integer keyHash = compositeKeyHash;
                    ComposeNodeUpdater.set(composer, hg1.x, keyHash);
                    t57.L(composer);
                    ComposeNodeUpdater.set(composer, hg1.u, materialized);
                    // An element sized by ir5.p(companion, 60) is placed ahead of the text inside
                    // the row.
                    ee.h(composer, ir5.p(companion, 60.0F));
                    Texts.text(text, null, xj0.d, t91.A(15), null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                            null, composer, 24960, 24960, 241642);
                    // Closes the row opened by d0 above; no early return lies between them.
                    composerImpl.p(true);
                    return unit;
                }
            case 9:
                {
                    Organization organization = (Organization) payload;
                    String tag = (String) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        AsyncImages.asyncImage(organization.getCover(), SizeModifiers.height(ir5.d(companion, 1.0F), 300.0F), null, null, false, false,
                                null, 0, 0, tag, composerImpl, 48, 508);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 10:
                {
                    yf4 controller = (yf4) payload;
                    x04 state = (x04) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        an0 firstIcon = SettingsRows.simplifiedChineseLabel;
                        boolean firstChanged = composerImpl.h(controller);
                        Object firstClick = composerImpl.O();
                        if (firstChanged || firstClick == empty) {
                            firstClick = new of4(controller, state, 0);
                            composerImpl.k0(firstClick);
                        }
                        cg.b(firstIcon, (w52) firstClick, null, false, null, null, composerImpl, 6);
                        an0 secondIcon = SettingsRows.traditionalChineseLabel;
                        boolean secondChanged = composerImpl.h(controller);
                        Object secondClick = composerImpl.O();
                        if (secondChanged || secondClick == empty) {
                            secondClick = new of4(controller, state, 1);
                            composerImpl.k0(secondClick);
                        }
                        cg.b(secondIcon, (w52) secondClick, null, false, null, null, composerImpl, 6);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 11:
                {
                    mh4 pagerState = (mh4) payload;
                    vx2 layoutDirection = (vx2) extra;
                    float velocity = (Float) first;
                    float lowerBound = (Float) second;
                    float upperBound = (Float) third;
                    // isForward starts from xz0.P for the velocity and is flipped for a pager
                    // whose orientation is not Vertical and whose layout direction is not Ltr, so
                    // the same swipe counts the other way there.
                    boolean isForward = xz0.P(pagerState, velocity);
                    if (pagerState.k().e != ie4.Vertical && layoutDirection != vx2.Ltr) {
                        if (!isForward) {
                            isForward = true;
                        } else {
                            isForward = false;
                        }
                    }
                    int pageSize = pagerState.k().b;
                    float offsetFraction;
                    // A zero page size would divide by zero, so the fraction is forced to 0
                    // instead.
                    if (pageSize == 0) {
                        offsetFraction = 0.0F;
                    } else {
                        offsetFraction = xz0.q(pagerState) / pageSize;
                    }
                    // Keeps only the part past whole pages, with the sign of offsetFraction: 2.7
                    // gives 0.7 and -1.3 gives -0.3, since the int cast truncates toward zero.
                    float fractionRemainder = offsetFraction - (int) offsetFraction;
                    k61 density = pagerState.n;
                    // 0: below the fling threshold, 1: positive velocity, 2: negative velocity
                    int direction;
                    // The test uses the absolute value, so a velocity of -500 against a
                    // density.b0(400.0F) result of 600 still counts as direction 0.
                    if (Math.abs(velocity) < density.b0(400.0F)) {
                        direction = 0;
                    } else if (velocity > 0.0F) {
                        direction = 1;
                    } else {
                        direction = 2;
                    }
                    // Without a fling the choice depends on position: beyond half a page it moves
                    // to upperBound only when isForward; otherwise the full offsetFraction is
                    // compared with a ratio threshold.
                    if (direction == 0) {
                        if (Math.abs(fractionRemainder) > 0.5F) {
                            if (isForward) {
                                lowerBound = upperBound;
                            }
                        } else {
                            float absFraction = Math.abs(offsetFraction);
                            k61 thresholdDensity = pagerState.n;
                            nh4 defaults = oh4.a;
                            // The threshold is min(b0(56), m() / 2) / m(); with those at 150 and
                            // 1000 it is min(150, 500) / 1000 = 0.15. At or above it, upperBound
                            // is picked when isForward is false; below it, upperBound is picked
                            // unless |lowerBound| is strictly smaller, so a tie picks upperBound.
                            if (absFraction >= Math.abs(Math.min(thresholdDensity.b0(56.0F), pagerState.m() / 2.0F)
                                    / pagerState.m()) ? !isForward
                                    : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                                lowerBound = upperBound;
                            }
                        }
                    } else if (direction != 1) {
                        if (direction != 2) {
                            lowerBound = 0.0F;
                        }
                    } else {
                        // A positive fling at or above the threshold picks upperBound; a negative
                        // one, direction 2, keeps lowerBound.
                        lowerBound = upperBound;
                    }
                    // The chosen bound is boxed to a Float because invoke returns Object.
                    return lowerBound;
                }
            case 12:
                {
                    wa6 fieldState = (wa6) payload;
                    x52 onKeywordChange = (x52) extra;
                    b62 innerTextField = (b62) first;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    // As in case 5, a caller that left bits 6 clear gets them filled, here from
                    // h(innerTextField): 4 when it returns true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= ((x62) composer).h(innerTextField) ? 4 : 2;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int skipFlag = changed & 1;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(skipFlag, shouldCompose)) {
                        p20 verticalAlignment = hg1.l;
                        bw3 modifierCompanion = bw3.a;
                        // The row is full width, painted with the colour from t91.e and a92.d as
                        // the background's third argument, and padded 10 on all sides before being
                        // materialized.
                        ew3 rowModifier = PaddingModifiers.paddingAll(ComposeNodeUpdater.background(ir5.d(modifierCompanion, 1.0F), t91.e(822083583), a92.d), 10.0F);
                        ta5 rowPolicy = sa5.a(s95.a, verticalAlignment, composerImpl, 48);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        jl4 localMap = composerImpl.l();
                        ew3 materialized = uj5.L(composerImpl, rowModifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        lo0 setMeasurePolicy = hg1.w;
                        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                        lo0 setLocalMap = hg1.v;
                        ComposeNodeUpdater.set(composerImpl, setLocalMap, localMap);
                        Integer keyHash = compositeKeyHash;
                        lo0 setKeyHash = hg1.x;
                        ComposeNodeUpdater.set(composerImpl, setKeyHash, keyHash);
                        t57.L(composerImpl);
                        lo0 setModifier = hg1.u;
                        ComposeNodeUpdater.set(composerImpl, setModifier, materialized);
                        // The inner box is materialized from the ez2 weight alone; it holds the
                        // placeholder and the text field, and the clear icon comes after it
                        // closes.
                        ez2 weight = new ez2(1.0F, true);
                        nj3 boxPolicy = q70.c(hg1.b, false);
                        int boxKeyHash = Long.hashCode(composerImpl.T);
                        jl4 boxLocalMap = composerImpl.l();
                        ew3 boxModifier = uj5.L(composerImpl, weight);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                        ComposeNodeUpdater.set(composerImpl, setLocalMap, boxLocalMap);
                        // CompositeKeyHash.set takes the box's key hash and the hg1.x setter in
                        // place of the ComposeNodeUpdater.set and t57.L pair used for the outer
                        // row.
                        CompositeKeyHash.set(boxKeyHash, composerImpl, setKeyHash, composerImpl);
                        ComposeNodeUpdater.set(composerImpl, setModifier, boxModifier);
                        // The placeholder shows only while fieldState.a.b is empty; both paths
                        // call a0, with different keys, so the group closed by p(false) below
                        // exists either way.
                        if (fieldState.a.b.length() == 0) {
                            composerImpl.a0(-461548170);
                            Texts.text(t91.M(composerImpl, R.string.please_input_search_keyword), null,
                                    a92.x(composerImpl, R.color.gray_light), t91.A(15), null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
                        } else {
                            composerImpl.a0(-478023678);
                        }
                        composerImpl.p(false);
                        // The text field gets changed & 0xe, which keeps the 2 or 4 set above;
                        // changed 20, for example, passes 4.
                        innerTextField.invoke(composerImpl, changed & 0xe);
                        // Closes the weighted box; the outer row stays open so the clear icon
                        // lands in it.
                        composerImpl.p(true);
                        // The clear icon is emitted only for non-empty text, inside its own keyed
                        // group that p(false) closes below.
                        if (fieldState.a.b.length() > 0) {
                            composerImpl.a0(-888131173);
                            sh4 closeIcon = z82.H(R$drawable.ic_close_white, 0, composerImpl);
                            long tintColor = t91.e(1725816285);
                            f40 colorFilter = new f40(tintColor, 5);
                            ew3 iconModifier = SizeModifiers.size(PaddingModifiers.padding(modifierCompanion, 4.0F, 0.0F, 0.0F, 0.0F, 14), 40.0F);
                            // The jf2 click handler captures onKeywordChange with index 2 and is
                            // rebuilt only when f(onKeywordChange) returns true or the slot is
                            // empty.
                            boolean callbackChanged = composerImpl.f(onKeywordChange);
                            Object onClear = composerImpl.O();
                            if (callbackChanged || onClear == empty) {
                                onClear = new jf2(onKeywordChange, 2);
                                composerImpl.k0(onClear);
                            }
                            ee.b(closeIcon, "\u6e05\u7a7a\u5173\u952e\u8bcd",
                                    PaddingModifiers.paddingAll(ClickableModifiers.clickable(iconModifier, false, null, (w52) onClear, 15), 8.0F), null, null, 0.0F,
                                    colorFilter, composerImpl, 1572920, 56);
                        } else {
                            composerImpl.a0(-905072580);
                        }
                        composerImpl.p(false);
                        // Closes the outer row opened by the first d0.
                        composerImpl.p(true);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            case 13:
                {
                    w52 valueProvider = (w52) payload;
                    x52 modifierFactory = (x52) extra;
                    to0 composer = (to0) second;
                    x62 composerImpl = (x62) composer;
                    // Returns a modifier instead of unit and has no skip test; it reads only
                    // second among the arguments, and its a0 is closed by p(false) just before
                    // returning.
                    composerImpl.a0(759876635);
                    Object remembered = composerImpl.O();
                    if (remembered == empty) {
                        // Filled only while the slot is empty, so the valueProvider seen on the
                        // first pass is the one passed to tu5.b.
                        remembered = tu5.b(valueProvider);
                        composerImpl.k0(remembered);
                    }
                    oy5 targetState = (oy5) remembered;
                    Object animatableHolder = composerImpl.O();
                    if (animatableHolder == empty) {
                        // The qj is seeded from the state's current b74 value, with zh5.b and a
                        // b74 built from zh5.c as its other inputs; like targetState it is created
                        // once for its slot.
                        b74 initialValue = (b74) targetState.getValue();
                        long packedValue = initialValue.a;
                        ej6 converter = zh5.b;
                        long threshold = zh5.c;
                        b74 visibilityThreshold = new b74(threshold);
                        animatableHolder = new qj(initialValue, converter, visibilityThreshold, 8);
                        composerImpl.k0(animatableHolder);
                    }
                    qj animatable = (qj) animatableHolder;
                    boolean animatableChanged = composerImpl.h(animatable);
                    Object effect = composerImpl.O();
                    // The yh5 effect captures targetState and animatable, is handed to ew.m with
                    // unit, and is rebuilt only when h(animatable) returns true or the slot is
                    // empty.
                    if (animatableChanged || effect == empty) {
                        effect = new yh5(targetState, animatable, null);
                        composerImpl.k0(effect);
                    }
                    ew.m(composerImpl, (b62) effect, unit);
                    bm animatedValue = animatable.c;
                    boolean valueChanged = composerImpl.f(animatedValue);
                    Object provider = composerImpl.O();
                    // The xt0 provider wraps animatable.c and is handed to modifierFactory as a
                    // w52; whatever modifierFactory returns becomes this branch's result.
                    if (valueChanged || provider == empty) {
                        provider = new xt0(animatedValue, 1);
                        composerImpl.k0(provider);
                    }
                    ew3 result = (ew3) modifierFactory.invoke((w52) provider);
                    composerImpl.p(false);
                    return result;
                }
            case 14:
                {
                    Spannable spannable = (Spannable) payload;
                    lg resolver = (lg) extra;
                    uv5 spanStyle = (uv5) first;
                    int start = (Integer) second;
                    int end = (Integer) third;
                    m36 fontFamily = spanStyle.f;
                    f22 weight = spanStyle.c;
                    // Missing style parts fall back before resolution: weight to f22.c, style to
                    // 0, synthesis to 65535.
                    f22 fontWeight = weight == null ? f22.c : weight;
                    d22 style = spanStyle.d;
                    int fontStyle = style != null ? style.a : 0;
                    e22 synthesis = spanStyle.e;
                    int fontSynthesis = synthesis != null ? synthesis.a : 65535;
                    mg resolverState = (mg) resolver.b;
                    // Resolution goes through resolverState.e cast to i12, with family, weight,
                    // style and synthesis in that order.
                    qj6 resolved = ((i12) resolverState.e).b(fontFamily, fontWeight, fontStyle, fontSynthesis);
                    Typeface typeface;
                    if (!(resolved instanceof qj6)) {
                        gr2 previous = resolverState.j;
                        // The new gr2 replaces resolverState.j while holding the previous value,
                        // and its d field supplies the typeface.
                        Object loaded = (resolverState.j = new gr2(resolved, previous)).d;
                        typeface = (Typeface) loaded;
                    } else {
                        Object value = resolved.a;
                        typeface = (Typeface) value;
                    }
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at
                    // either edge is not covered; start and end come straight from the second and
                    // third arguments.
                    spannable.setSpan(new k12(typeface, 1), start, end, 33);
                    return unit;
                }
            case 15:
                {
                    ks3 gestureCallbacks = (ks3) payload;
                    sz3 key = (sz3) extra;
                    to0 composer = (to0) second;
                    x62 composerImpl = (x62) composer;
                    // Like case 13 this returns a modifier, has no skip test, ignores third and
                    // closes its a0 with p(false) right before returning.
                    composerImpl.a0(-102778667);
                    Object remembered = composerImpl.O();
                    if (remembered == empty) {
                        // The ew.E result and the tk5.V(null) holder below are each created once
                        // and reused on every later call.
                        remembered = ew.E(sh1.INSTANCE, composerImpl);
                        composerImpl.k0(remembered);
                    }
                    dv0 scope = (dv0) remembered;
                    Object stateHolder = composerImpl.O();
                    if (stateHolder == empty) {
                        stateHolder = tk5.V(null);
                        composerImpl.k0(stateHolder);
                    }
                    x04 pendingState = (x04) stateHolder;
                    // currentCallbacks comes from tk5.g0 on every pass instead of a stored slot,
                    // and it is one of the inputs that decide whether the handler is rebuilt.
                    x04 currentCallbacks = tk5.g0(gestureCallbacks, composerImpl);
                    boolean keyChanged = composerImpl.f(key);
                    Object disposable = composerImpl.O();
                    // The xz2 built from pendingState and key is passed to ew.d with key, and is
                    // rebuilt when f(key) returns true.
                    if (keyChanged || disposable == empty) {
                        disposable = new xz2(pendingState, 27, key);
                        composerImpl.k0(disposable);
                    }
                    ew.d(key, (x52) disposable, composerImpl);
                    // The non-short-circuit | again calls h and both f checks on every pass; any
                    // true result builds a new t96 from scope, pendingState, key and
                    // currentCallbacks.
                    boolean invalid = composerImpl.h(scope) | composerImpl.f(key) | composerImpl.f(currentCallbacks);
                    Object handler = composerImpl.O();
                    if (invalid || handler == empty) {
                        handler = new t96(scope, pendingState, key, currentCallbacks);
                        composerImpl.k0(handler);
                    }
                    // The stored handler is cast to PointerInputEventHandler, so the value kept in
                    // that slot must implement it or this cast throws.
                    ew3 result = s26.a(companion, key, (PointerInputEventHandler) handler);
                    composerImpl.p(false);
                    return result;
                }
            default:
                {
                    HmVideo video = (HmVideo) payload;
                    String tag = (String) extra;
                    to0 composer = (to0) second;
                    int changed = (Integer) third;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipFlag = changed & 1;
                    x62 composerImpl = (x62) composer;
                    if (composerImpl.R(skipFlag, shouldCompose)) {
                        // A column holding a box, with the cover image and a play icon, and then
                        // the title text; the box's p(true) comes before the title and the
                        // column's after it.
                        sk0 columnPolicy = qk0.a(s95.c, hg1.n, composerImpl, 0);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        jl4 localMap = composerImpl.l();
                        ew3 materialized = uj5.L(composerImpl, companion);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        lo0 setMeasurePolicy = hg1.w;
                        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        lo0 setLocalMap = hg1.v;
                        ComposeNodeUpdater.set(composerImpl, setLocalMap, localMap);
                        Integer keyHash = compositeKeyHash;
                        lo0 setKeyHash = hg1.x;
                        ComposeNodeUpdater.set(composerImpl, setKeyHash, keyHash);
                        t57.L(composerImpl);
                        lo0 setModifier = hg1.u;
                        ComposeNodeUpdater.set(composerImpl, setModifier, materialized);
                        nj3 boxPolicy = q70.c(hg1.b, false);
                        int boxKeyHash = Long.hashCode(composerImpl.T);
                        jl4 boxLocalMap = composerImpl.l();
                        ew3 boxModifier = uj5.L(composerImpl, companion);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                        ComposeNodeUpdater.set(composerImpl, setLocalMap, boxLocalMap);
                        CompositeKeyHash.set(boxKeyHash, composerImpl, setKeyHash, composerImpl);
                        ComposeNodeUpdater.set(composerImpl, setModifier, boxModifier);
                        int displayHeight;
                        // A null video is handled: height falls back to 0, cover and title to
                        // null, and the title is shown as an empty string.
                        if (video != null) {
                            displayHeight = video.getDisplayHeight();
                        } else {
                            displayHeight = 0;
                        }
                        String coverImage = video != null ? video.getCoverImage() : null;
                        ew3 fullWidth = ir5.d(companion, 1.0F);
                        ew3 heightModifier;
                        // Only a positive displayHeight sets the image height, converted by O on
                        // the k61 read through j(pp0.h); 0 or a negative value leaves companion,
                        // so no height is added. Both paths pair a0 with p(false).
                        if (displayHeight > 0) {
                            composerImpl.a0(-133953150);
                            heightModifier = SizeModifiers.height(companion, ((k61) composerImpl.j(pp0.h)).O(displayHeight));
                            composerImpl.p(false);
                        } else {
                            composerImpl.a0(-133735220);
                            composerImpl.p(false);
                            heightModifier = companion;
                        }
                        AsyncImages.asyncImage(coverImage, fullWidth.d(heightModifier), null, null, false, false, null, 0, 0, tag,
                                composerImpl, 0, 508);
                        // The play icon is placed through boxScope.a with hg1.f, padded 10 in one
                        // position and sized 40.
                        ee.b(z82.H(R$drawable.ic_video_play, 0, composerImpl), null,
                                SizeModifiers.size(PaddingModifiers.padding(boxScope.a(companion, hg1.f), 0.0F, 0.0F, 0.0F, 10.0F, 7), 40.0F), null,
                                null, 0.0F, null, composerImpl, 56, 120);
                        composerImpl.p(true);
                        String title;
                        if (video != null) {
                            title = video.getTitle();
                        } else {
                            title = null;
                        }
                        // The title uses the black colour resource, size t91.A(14) and padding 10
                        // on all sides.
                        Texts.text(title == null ? "" : title, PaddingModifiers.paddingAll(companion, 10.0F), a92.x(composerImpl, R.color.black),
                                t91.A(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composerImpl, 24624, 0, 262120);
                        composerImpl.p(true);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
        }
    }
}
