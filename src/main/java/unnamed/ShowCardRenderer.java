/*
 * Builds one of twelve UI content blocks, chosen by the integer kind, for a three-argument
 * callback interface c62. Each call to invoke receives a scope object, a composer and a packed
 * change mask. The four stored fields are cast per branch into models such as HmShow, Knowledge,
 * HmPic, HmAd or HmVideo, plus callbacks and cache keys. Every branch follows the same shape:
 * unpack the arguments, test the mask through composer.R, emit nested containers whose d0 openings
 * are each closed by a later p(true), and return sk6.a. The show-card branch is large, so it lives
 * in its own private method.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.HmAd;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Knowledge;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as a single multi-purpose callback: the kind passed to a constructor fixes which branch of
 * invoke runs, and the three Object slots carry that branch's inputs. The slots have no shared
 * type, so each branch casts them to what it needs. Passing the wrong kind for a given set of
 * objects fails with a ClassCastException only when invoke runs, not at construction.
 */
public final class ShowCardRenderer implements c62 {

    /**
     * Branch selector read by invoke. Values 0 to 11 each have a case; any other value, negative
     * ones included, falls through to the default video-card branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind; for example kind 11 treats it as the HmShow, kind 2 as a nullable
     * image URL, and kind 5 as an ArrayList.
     */
    public final Object first;
    /**
     * Second input slot; for most kinds this holds a click or change callback, but kind 11 casts
     * it to qz and kinds 2 and 9 to an ew3 modifier.
     */
    public final Object second;
    /**
     * Third input slot; often a String image key passed through to AsyncImages.asyncImage, or a
     * state or Context object, depending on kind.
     */
    public final Object third;

    /**
     * Stores the slots in the order given; the other constructor takes the same values in a
     * different parameter order and types the second slot as x52.
     */
    public ShowCardRenderer(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Draws the show card for kind 11. The box holds a column whose first child is a row made of
     * an optional avatar and a weighted info column with title, organiser, theater, time and buy
     * button. Recommendation and services text follow below that row inside the column. After the
     * column, the box gets the state badges and the phone icon. The nesting is tracked only by the
     * order of d0 and p(true) calls, so moving a block changes which container it lands in.
     */
    private final Object renderShowCard(Object scopeArg, Object composerArg, Object changedArg) {
        HmShow show = (HmShow) this.first;
        qz host = (qz) this.second;
        // Passed unchanged as the cache key argument to AsyncImages.asyncImage for the avatar.
        String imageKey = (String) this.third;
        tk0 scope = (tk0) scopeArg;
        to0 composerParam = (to0) composerArg;
        // Unboxing the Integer throws NullPointerException if the caller passes null for the mask.
        int changed = (Integer) changedArg;
        // Read up front because both the organiser row and the theater row use this alignment,
        // while the row-level and time rows use hg1.k instead.
        p20 iconRowAlignment = hg1.l;
        scope.getClass();
        // Only bits 0x10 and 0x01 matter here. Example: a mask of 16 gives 16 & 0x11 = 16, so
        // shouldCompose is false; masks of 0, 1 or 17 give 0, 1 or 17, so it is true.
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        x62 composer = (x62) composerParam;
        // All drawing happens only when R accepts the low bit and shouldCompose; otherwise the
        // else branch just calls U and nothing below is emitted.
        if (composer.R(forceFlag, shouldCompose)) {
            // Outer box container; its opening d0 is closed by the last p(true) before the else
            // branch.
            nj3 boxPolicy = q70.c(hg1.b, false);
            // The key is derived from the composer's T field; Long.hashCode folds the 64-bit value
            // to an int, and the same value is written into the node through setKey below.
            int compositeKey = Long.hashCode(composer.T);
            jl4 localMap = composer.l();
            bw3 modifier = bw3.a;
            ew3 boxModifier = uj5.L(composer, modifier);
            mo0.c0.getClass();
            composer.d0();
            boolean inserting = composer.S;
            np0 nodeFactory = oy2.S;
            // Which call runs depends on the composer's S flag read just before; the same S test
            // and k/n0 choice repeats before every container this method opens.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            // These four setters are fetched once and reused for every container in the card,
            // always applied in the order policy, locals, key, modifier.
            lo0 setPolicy = hg1.w;
            ComposeNodeUpdater.set(composer, setPolicy, boxPolicy);
            lo0 setLocals = hg1.v;
            ComposeNodeUpdater.set(composer, setLocals, localMap);
            Integer keyValue = compositeKey;
            lo0 setKey = hg1.x;
            ComposeNodeUpdater.set(composer, setKey, keyValue);
            t57.L(composer);
            lo0 setModifier = hg1.u;
            ComposeNodeUpdater.set(composer, setModifier, boxModifier);
            // The column fills the width (ir5.d with 1.0) and gets 10 units of padding on all
            // sides.
            ew3 columnModifier = PaddingModifiers.paddingAll(ir5.d(modifier, 1.0F), 10.0F);
            jr columnArrangement = s95.c;
            o20 columnAlignment = hg1.n;
            // Column arrangement and alignment are kept in locals because the weighted info column
            // below reuses exactly the same pair.
            sk0 columnPolicy = qk0.a(columnArrangement, columnAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            jl4 columnLocals = composer.l();
            ew3 columnMaterialized = uj5.L(composer, columnModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            ComposeNodeUpdater.set(composer, setPolicy, columnPolicy);
            ComposeNodeUpdater.set(composer, setLocals, columnLocals);
            CompositeKeyHash.set(columnKey, composer, setKey, composer);
            ComposeNodeUpdater.set(composer, setModifier, columnMaterialized);
            // Row holding the avatar and the info column; it is closed by the second of the two
            // back-to-back p(true) calls after the buy button.
            ew3 rowModifier = ir5.d(modifier, 1.0F);
            ir rowArrangement = s95.a;
            p20 rowAlignment = hg1.k;
            ta5 rowPolicy = sa5.a(rowArrangement, rowAlignment, composer, 0);
            int rowKey = Long.hashCode(composer.T);
            jl4 rowLocals = composer.l();
            ew3 rowMaterialized = uj5.L(composer, rowModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            ComposeNodeUpdater.set(composer, setPolicy, rowPolicy);
            ComposeNodeUpdater.set(composer, setLocals, rowLocals);
            CompositeKeyHash.set(rowKey, composer, setKey, composer);
            ComposeNodeUpdater.set(composer, setModifier, rowMaterialized);
            // The avatar is drawn only when wz5.f0 accepts the avatar string against "http" with
            // false; any other avatar leaves the row with just the info column.
            if (wz5.f0(show.getAvatar(), "http", false)) {
                composer.a0(-458875204);
                // The image is sized 100 by 128 after 10 units of outer padding, uses FIT_CENTER
                // scaling, and takes imageKey as its cache key.
                AsyncImages.asyncImage(show.getAvatar(), ir5.m(PaddingModifiers.paddingAll(modifier, 10.0F), 100.0F, 128.0F), null,
                        ImageView.ScaleType.FIT_CENTER, false, false, null, 0, 0, imageKey, composer, 3120, 500);
            } else {
                // The else branch calls a0 with a different number, so the p(false) that follows
                // comes after exactly one a0 call on either path; every optional block in this
                // file keeps that balance.
                composer.a0(-461232258);
            }
            composer.p(false);
            // Weight 1.0 with true lets the info column take the row width left over after the
            // avatar, so the title does not push the image out.
            ez2 weightModifier = new ez2(1.0F, true);
            sk0 infoPolicy = qk0.a(columnArrangement, columnAlignment, composer, 0);
            int infoKey = Long.hashCode(composer.T);
            jl4 infoLocals = composer.l();
            ew3 infoMaterialized = uj5.L(composer, weightModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            ComposeNodeUpdater.set(composer, setPolicy, infoPolicy);
            ComposeNodeUpdater.set(composer, setLocals, infoLocals);
            CompositeKeyHash.set(infoKey, composer, setKey, composer);
            ComposeNodeUpdater.set(composer, setModifier, infoMaterialized);
            // Title at size 16 with f22.f style, padded 10 top and bottom and 30 on one horizontal
            // side; it is emitted whether or not the title is empty.
            Texts.text(show.getTitle(), PaddingModifiers.padding(modifier, 0.0F, 10.0F, 30.0F, 10.0F, 1), 0L, t91.A(16), null, f22.f, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597488, 0, 262060);
            // getOrgName must not return null here, because length() is called directly; an empty
            // name skips the organiser row entirely.
            if (show.getOrgName().length() > 0) {
                composer.a0(777647744);
                // The 48 passed here differs from the 0 used for the outer row; both the organiser
                // and theater rows use it together with iconRowAlignment.
                ta5 orgPolicy = sa5.a(rowArrangement, iconRowAlignment, composer, 48);
                int orgKey = Long.hashCode(composer.T);
                jl4 orgLocals = composer.l();
                ew3 orgMaterialized = uj5.L(composer, modifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                ComposeNodeUpdater.set(composer, setPolicy, orgPolicy);
                ComposeNodeUpdater.set(composer, setLocals, orgLocals);
                CompositeKeyHash.set(orgKey, composer, setKey, composer);
                ComposeNodeUpdater.set(composer, setModifier, orgMaterialized);
                // Flag icon fixed at 12 by 12 with no content description, followed by the name
                // text at size 14 with 5 units of leading padding.
                ee.b(z82.H(R$drawable.ic_flag_gray, 0, composer), null, SizeModifiers.size(modifier, 12.0F), null, null, 0.0F, null,
                        composer, 440, 120);
                Texts.text(show.getOrgName(), PaddingModifiers.padding(modifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), 0L, t91.A(14), null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262124);
                // Closes the organiser row; the p(false) after the else then closes the a0 opened
                // by whichever branch ran.
                composer.p(true);
            } else {
                composer.a0(774245556);
            }
            composer.p(false);
            // Same pattern as the organiser row: an empty theater string skips the whole
            // icon-and-text row.
            if (show.getTheater().length() > 0) {
                composer.a0(778394658);
                // The theater row gets 5 units of top padding so it sits below the organiser line.
                ew3 theaterModifier = PaddingModifiers.padding(modifier, 0.0F, 5.0F, 0.0F, 0.0F, 13);
                ta5 theaterPolicy = sa5.a(rowArrangement, iconRowAlignment, composer, 48);
                int theaterKey = Long.hashCode(composer.T);
                jl4 theaterLocals = composer.l();
                ew3 theaterMaterialized = uj5.L(composer, theaterModifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                ComposeNodeUpdater.set(composer, setPolicy, theaterPolicy);
                ComposeNodeUpdater.set(composer, setLocals, theaterLocals);
                CompositeKeyHash.set(theaterKey, composer, setKey, composer);
                ComposeNodeUpdater.set(composer, setModifier, theaterMaterialized);
                ee.b(z82.H(R$drawable.ic_theater_gray, 0, composer), null, SizeModifiers.size(modifier, 12.0F), null, null, 0.0F,
                        null, composer, 440, 120);
                // The label is i04.o of the opening bracket, the city, the closing bracket plus
                // space, and the theater, so the city is only shown when a theater is present.
                Texts.text(i04.o("[", show.getCity(), "] ", show.getTheater()), PaddingModifiers.padding(modifier, 5.0F, 0.0F, 0.0F, 0.0F, 14),
                        0L, t91.A(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624,
                        0, 262124);
                composer.p(true);
            } else {
                composer.a0(774245556);
            }
            composer.p(false);
            // Unlike the organiser and theater rows, the time row is always emitted, even for an
            // empty time string.
            ew3 timeModifier = PaddingModifiers.padding(modifier, 0.0F, 5.0F, 0.0F, 0.0F, 13);
            ta5 timePolicy = sa5.a(rowArrangement, rowAlignment, composer, 48);
            int timeKey = Long.hashCode(composer.T);
            jl4 timeLocals = composer.l();
            ew3 timeMaterialized = uj5.L(composer, timeModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            ComposeNodeUpdater.set(composer, setPolicy, timePolicy);
            ComposeNodeUpdater.set(composer, setLocals, timeLocals);
            CompositeKeyHash.set(timeKey, composer, setKey, composer);
            ComposeNodeUpdater.set(composer, setModifier, timeMaterialized);
            // The clock icon gets an extra 3 units of top padding inside its 12 by 12 size, and
            // the row uses rowAlignment rather than iconRowAlignment.
            ee.b(z82.H(R$drawable.ic_time, 0, composer), null,
                    SizeModifiers.size(PaddingModifiers.padding(modifier, 0.0F, 3.0F, 0.0F, 0.0F, 13), 12.0F), null, null, 0.0F, null, composer, 440,
                    120);
            Texts.text(show.getTime(), PaddingModifiers.padding(modifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), 0L, t91.A(14), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262124);
            // Closes the time row; the buy button that follows is therefore a sibling of the rows
            // inside the info column.
            composer.p(true);
            int linkLength = show.getLink().length();
            // Sentinel compared against the value read by O; when they match, or when any h check
            // reports true, a new handler is built and stored through k0.
            yz4 emptySlot = so0.a;
            if (linkLength > 0) {
                composer.a0(780142097);
                // Both checks are evaluated with the non-short-circuit | so each runs every time;
                // a change to either host or show triggers the handler rebuild.
                boolean invalid = composer.h(host) | composer.h(show);
                Object onBuy = composer.O();
                if (invalid || onBuy == emptySlot) {
                    // The third argument selects the action: 0 is used for this button and 1 for
                    // the phone icon, both over the same host and show.
                    onBuy = new oo5(host, show, 0);
                    composer.k0(onBuy);
                }
                w52 buyClick = (w52) onBuy;
                // Button fixed at 30 units tall with 2 units of padding all round and a shape from
                // na5.b with 20, coloured from R.color.colorAccent.
                ew3 buttonModifier = SizeModifiers.height(PaddingModifiers.paddingAll(modifier, 2.0F), 30.0F);
                ma5 buttonShape = na5.b(20.0F);
                og4 buttonDefaults = x90.a;
                b92.i(buyClick, buttonModifier, false, buttonShape,
                        x90.a(a92.x(composer, R.color.colorAccent), 0L, composer, 14), null, null, tk5.j(16.0F, 2),
                        m90.i, composer, 817889328, 356);
            } else {
                composer.a0(774245556);
            }
            composer.p(false);
            // Closes the weighted info column; the next p(true) closes the row that held it and
            // the avatar.
            composer.p(true);
            composer.p(true);
            // Recommendation text at size 16 in R.color.green, padded 5 all round plus 5 more
            // horizontally; skipped when empty.
            if (show.getRecommend().length() > 0) {
                composer.a0(-651122739);
                Texts.text(show.getRecommend(), PaddingModifiers.padding(PaddingModifiers.paddingAll(modifier, 5.0F), 5.0F, 0.0F, 2),
                        a92.x(composer, R.color.green), t91.A(16), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 24624, 0, 262120);
            } else {
                composer.a0(-657984806);
            }
            composer.p(false);
            if (show.getServices().length() > 0) {
                composer.a0(-650679997);
                // Services text at size 14 in R.color.gray_dark, wrapped by uc4.k between two
                // literal bracket characters; skipped when empty.
                Texts.text(uc4.k("\u3010", show.getServices(), "\u3011"), PaddingModifiers.padding(PaddingModifiers.paddingAll(modifier, 5.0F), 5.0F, 0.0F, 2),
                        a92.x(composer, R.color.gray_dark), t91.A(14), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 24624, 0, 262120);
            } else {
                composer.a0(-657984806);
            }
            composer.p(false);
            // Closes the main column, so the state badges and phone icon below become children of
            // the outer box.
            composer.p(true);
            // The two state checks are independent ifs; state 2 and state 1 each draw a 100 by 100
            // pu0.a badge with their own text and colour, and any other state draws none.
            if (show.getState() == 2) {
                composer.a0(-1857735455);
                pu0.a("\u5df2\u7ed3\u675f", a92.x(composer, R.color.gray_dark), SizeModifiers.size(modifier, 100.0F), null, 30.0F,
                        30.0F, 0L, 0L, composer, 221574, 200);
            } else {
                composer.a0(-1865488028);
            }
            composer.p(false);
            if (show.getState() == 1) {
                composer.a0(-1857413117);
                pu0.a("\u4eca\u65e5", a92.x(composer, R.color.logo_red), SizeModifiers.size(modifier, 100.0F), null, 30.0F, 30.0F,
                        0L, 0L, composer, 221574, 200);
            } else {
                composer.a0(-1865488028);
            }
            composer.p(false);
            // An empty phone number skips the icon; otherwise a 30 by 30 clickable phone icon is
            // drawn with 16 units of padding inside the box.
            if (show.getPhoneNum().length() > 0) {
                composer.a0(-1857076705);
                sh4 phoneIcon = z82.H(R$drawable.ic_phone, 0, composer);
                q20 centerEnd = hg1.d;
                // Placement inside the box comes from b80.a.a with hg1.d, applied before padding
                // and size.
                ew3 phoneModifier = SizeModifiers.size(PaddingModifiers.paddingAll(b80.a.a(modifier, centerEnd), 16.0F), 30.0F);
                // Same rebuild rule as the buy handler, with action 1 instead of 0.
                boolean invalidPhone = composer.h(host) | composer.h(show);
                Object onCall = composer.O();
                if (invalidPhone || onCall == emptySlot) {
                    onCall = new oo5(host, show, 1);
                    composer.k0(onCall);
                }
                ee.b(phoneIcon, "\u62e8\u6253\u7535\u8bdd", ClickableModifiers.clickable(phoneModifier, false, null, (w52) onCall, 15), null,
                        null, 0.0F, null, composer, 56, 120);
            } else {
                composer.a0(-1865488028);
            }
            composer.p(false);
            // Closes the outer box opened at the start of the method.
            composer.p(true);
        } else {
            composer.U();
        }
        // The same sk6.a value is returned whether or not anything was drawn.
        return sk6.a;
    }

    /**
     * Dispatches on kind. Shared constants such as the base modifier, node factory, empty-slot
     * sentinel and return value are read once before the switch. The three slots are copied into
     * locals so each case can cast them independently.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        b80 boxScope = b80.a;
        np0 nodeFactory = oy2.S;
        bw3 baseModifier = bw3.a;
        yz4 emptySlot = so0.a;
        sk6 unit = sk6.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Always false; the cases written as "cond ? true : defaultFlag" therefore reduce to cond
        // itself.
        boolean defaultFlag = false;
        switch (kind) {
            case 0:
                {
                    // Case 0 draws a knowledge card: a full-size box holding an optional
                    // background image, an optional dark overlay with a quoted text column, an
                    // optional details link, and an optional tags block. Each block is placed
                    // inside the box through boxScope.a with its own hg1 alignment.
                    ki2 rectangle = a92.d;
                    Knowledge knowledge = (Knowledge) first;
                    // onWebClick and onTagsClick are x52 callbacks captured by the q44 handlers
                    // below.
                    x52 onWebClick = (x52) second;
                    x52 onTagsClick = (x52) third;
                    tk0 scope = (tk0) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    o20 startAlignment = hg1.n;
                    jr columnArrangement = s95.c;
                    scope.getClass();
                    // Same mask test as the show card: shouldCompose is false only when bits 0x10
                    // and 0x01 read as exactly 16.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composer = (x62) composerParam;
                    if (composer.R(changed & 1, shouldCompose)) {
                        // ir5.c is used both to materialise the box and to size the background
                        // image and overlay, so all three share one size modifier.
                        js1 fillSize = ir5.c;
                        nj3 boxPolicy = q70.c(hg1.b, false);
                        int compositeKey = Long.hashCode(composer.T);
                        jl4 localMap = composer.l();
                        ew3 boxModifier = uj5.L(composer, fillSize);
                        mo0.c0.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        lo0 setPolicy = hg1.w;
                        ComposeNodeUpdater.set(composer, setPolicy, boxPolicy);
                        lo0 setLocals = hg1.v;
                        ComposeNodeUpdater.set(composer, setLocals, localMap);
                        Integer keyValue = compositeKey;
                        lo0 setKey = hg1.x;
                        ComposeNodeUpdater.set(composer, setKey, keyValue);
                        t57.L(composer);
                        lo0 setModifier = hg1.u;
                        ComposeNodeUpdater.set(composer, setModifier, boxModifier);
                        // The image is emitted only when wz5.n0 rejects the image string; the
                        // content, web link and tags blocks apply the same wz5.n0 test or a length
                        // check.
                        if (!wz5.n0(knowledge.getImage())) {
                            composer.a0(464344634);
                            AsyncImages.asyncImage(knowledge.getImage(), fillSize, null, null, false, false, null, 0, 0, null, composer,
                                    48, 1020);
                        } else {
                            composer.a0(453088596);
                        }
                        composer.p(false);
                        int contentLength = knowledge.getContent().length();
                        bw3 modifier = bw3.a;
                        // Non-empty content adds the semi-transparent overlay and the quote
                        // column; empty content leaves only the image.
                        if (contentLength > 0) {
                            composer.a0(464592789);
                            // The overlay is a q70.a box filled with
                            // R.color.background_50_transparent_black, drawn before the column so
                            // the column sits on top of it.
                            q70.a(ComposeNodeUpdater.background(fillSize, a92.x(composer, R.color.background_50_transparent_black), rectangle),
                                    composer, 0);
                            // The quote column is aligned in the box with hg1.f and fills the
                            // width.
                            ew3 contentModifier = ir5.d(boxScope.a(modifier, hg1.f), 1.0F);
                            sk0 columnPolicy = qk0.a(columnArrangement, startAlignment, composer, 0);
                            int columnKey = Long.hashCode(composer.T);
                            jl4 columnLocals = composer.l();
                            ew3 columnMaterialized = uj5.L(composer, contentModifier);
                            composer.d0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            ComposeNodeUpdater.set(composer, setPolicy, columnPolicy);
                            ComposeNodeUpdater.set(composer, setLocals, columnLocals);
                            CompositeKeyHash.set(columnKey, composer, setKey, composer);
                            ComposeNodeUpdater.set(composer, setModifier, columnMaterialized);
                            sh4 openQuote = z82.H(R$drawable.ic_quotes_0, 0, composer);
                            long openQuoteColor = a92.x(composer, R.color.gray_light);
                            // Both quote marks are tinted by f40 built from R.color.gray_light
                            // with 5, and each is 40 by 40 with 30 units of padding.
                            f40 openTint = new f40(openQuoteColor, 5);
                            ee.b(openQuote, null, SizeModifiers.size(PaddingModifiers.paddingAll(modifier, 30.0F), 40.0F), null, null, 0.0F, openTint,
                                    composer, 440, 56);
                            // Longer quotes use a smaller font
                            long fontSize = knowledge.getContent().length() > 100 ? t91.A(18) : t91.A(21);
                            String content = knowledge.getContent();
                            long white = xj0.d;
                            t91.r(fontSize);
                            // The line height keeps only the bits of fontSize under the mask
                            // 0xff00000000 and 1.2 times mc6.c of fontSize. For example, content
                            // of 150 characters picks t91.A(18), and the factor is applied to
                            // mc6.c of that value.
                            long lineHeight = t91.I(fontSize & 0xff00000000L, mc6.c(fontSize) * 1.2F);
                            // The quote text is white with 50 units of horizontal padding on both
                            // sides.
                            Texts.text(content, PaddingModifiers.padding(modifier, 50.0F, 0.0F, 50.0F, 0.0F, 10), white, fontSize, null, null,
                                    null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 432, 0,
                                    260072);
                            sh4 closeQuote = z82.H(R$drawable.ic_quotes_1, 0, composer);
                            long closeQuoteColor = a92.x(composer, R.color.gray_light);
                            f40 closeTint = new f40(closeQuoteColor, 5);
                            ew3 closeModifier = SizeModifiers.size(PaddingModifiers.paddingAll(modifier, 30.0F), 40.0F);
                            o20 endAlignment = hg1.p;
                            // The closing quote is appended to its modifier with a di2 wrapping
                            // hg1.p, so it is aligned differently from the opening quote inside
                            // the column.
                            ee.b(closeQuote, null, closeModifier.d(new di2(endAlignment)), null, null, 0.0F, closeTint,
                                    composer, 56, 56);
                            composer.p(true);
                        } else {
                            composer.a0(453088596);
                        }
                        composer.p(false);
                        // The details link appears only when wz5.n0 rejects the web URL; it is
                        // white text placed with hg1.d and padded 20.
                        if (!wz5.n0(knowledge.getWebUrl())) {
                            composer.a0(466428578);
                            long white = xj0.d;
                            ew3 linkModifier = PaddingModifiers.paddingAll(boxScope.a(modifier, hg1.d), 20.0F);
                            // A change in onWebClick or knowledge, or the empty-slot sentinel,
                            // rebuilds the q44 handler with action 0.
                            boolean invalid = composer.f(onWebClick) | composer.h(knowledge);
                            Object onOpen = composer.O();
                            if (invalid || onOpen == emptySlot) {
                                onOpen = new q44(onWebClick, knowledge, 0);
                                composer.k0(onOpen);
                            }
                            Texts.text("\u67e5\u770b\u8be6\u60c5", ClickableModifiers.clickable(linkModifier, false, null, (w52) onOpen, 15), white,
                                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390,
                                    0, 262136);
                        } else {
                            composer.a0(453088596);
                        }
                        composer.p(false);
                        // The tags block appears only when wz5.n0 rejects the tags string; it is
                        // placed with hg1.i and made clickable as a whole.
                        if (!wz5.n0(knowledge.getTags())) {
                            composer.a0(466857618);
                            ew3 tagsModifier = PaddingModifiers.padding(ir5.d(boxScope.a(modifier, hg1.i), 1.0F), 30.0F, 0.0F, 30.0F,
                                    10.0F, 2);
                            // Same rebuild rule as the link handler, with action 1 and
                            // onTagsClick.
                            boolean invalid = composer.f(onTagsClick) | composer.h(knowledge);
                            Object onTags = composer.O();
                            if (invalid || onTags == emptySlot) {
                                onTags = new q44(onTagsClick, knowledge, 1);
                                composer.k0(onTags);
                            }
                            ew3 clickableTags = ClickableModifiers.clickable(tagsModifier, false, null, (w52) onTags, 15);
                            sk0 tagsPolicy = qk0.a(columnArrangement, startAlignment, composer, 0);
                            int tagsKey = Long.hashCode(composer.T);
                            jl4 tagsLocals = composer.l();
                            ew3 tagsMaterialized = uj5.L(composer, clickableTags);
                            composer.d0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            ComposeNodeUpdater.set(composer, setPolicy, tagsPolicy);
                            ComposeNodeUpdater.set(composer, setLocals, tagsLocals);
                            CompositeKeyHash.set(tagsKey, composer, setKey, composer);
                            ComposeNodeUpdater.set(composer, setModifier, tagsMaterialized);
                            // A 1-unit-tall, full-width line in R.color.gray_light is drawn above
                            // the tag text.
                            q70.a(ComposeNodeUpdater.background(SizeModifiers.height(ir5.d(modifier, 1.0F), 1.0F), a92.x(composer, R.color.gray_light),
                                    rectangle), composer, 0);
                            String tags = knowledge.getTags();
                            long white = xj0.d;
                            long tagFontSize = t91.A(15);
                            // Tags are white at size 15 with 5 units of padding and a g76 built
                            // with 3.
                            Texts.text(tags, PaddingModifiers.paddingAll(ir5.d(modifier, 1.0F), 5.0F), white, tagFontSize, null, null, null, 0L,
                                    null, new g76(3), 0L, 0, false, 0, 0, null, null, composer, 25008, 0, 261096);
                            composer.p(true);
                        } else {
                            composer.a0(453088596);
                        }
                        composer.p(false);
                        // Closes the outer knowledge box; every inner block above opens and closes
                        // its own a0 or d0 first.
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1:
                {
                    // Case 1 draws three clickable toolbar icons inside a ua5 scope; each callback
                    // is passed straight to the clickable modifier without caching.
                    w52 onSearch = (w52) first;
                    w52 onFavorite = (w52) second;
                    w52 onShare = (w52) third;
                    ua5 scope = (ua5) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composer = (x62) composerParam;
                    if (composer.R(1 & changed, shouldCompose)) {
                        // The search icon's description comes from R.string.search through t91.M,
                        // while the other two icons use literal strings.
                        ee.b(z82.H(R$drawable.ic_search_white, 0, composer), t91.M(composer, R.string.search),
                                ClickableModifiers.clickable(PaddingModifiers.paddingAll(baseModifier, 12.0F), false, null, onSearch, 15), null, null, 0.0F, null,
                                composer, 8, 120);
                        ee.b(z82.H(R$drawable.ic_wishlist, 0, composer), "\u6536\u85cf",
                                ClickableModifiers.clickable(PaddingModifiers.paddingAll(baseModifier, 12.0F), false, null, onFavorite, 15), null, null, 0.0F, null,
                                composer, 56, 120);
                        // This icon applies clickable before padding, while the search and
                        // wishlist icons apply padding first and clickable second.
                        ee.b(z82.H(R$drawable.ic_wechat_white, 0, composer), "\u5fae\u4fe1\u5206\u4eab",
                                PaddingModifiers.paddingAll(ClickableModifiers.clickable(baseModifier, false, null, onShare, 15), 12.0F), null, null, 0.0F, null,
                                composer, 56, 120);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2 shows a remote image or, when the URL is null, the ic_default
                    // drawable, using the same modifier either way.
                    String url = (String) first;
                    ew3 imageModifier = (ew3) second;
                    String imageKey = (String) third;
                    tk0 scope = (tk0) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    x62 composer = (x62) composerParam;
                    if (composer.R(1 & changed, shouldCompose)) {
                        // Only null selects the fallback; an empty URL string still goes to
                        // AsyncImages.asyncImage.
                        if (url != null) {
                            composer.a0(747653878);
                            AsyncImages.asyncImage(url, imageModifier, null, null, false, false, null, 0, 0, imageKey, composer, 432,
                                    504);
                            composer.p(false);
                        } else {
                            composer.a0(747884735);
                            ee.b(z82.H(R$drawable.ic_default, 0, composer), null, imageModifier, null, null, 0.0F,
                                    null, composer, 440, 120);
                            composer.p(false);
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 3:
                {
                    // Case 3 draws a feedback form: a yellow full-width column with a title, a
                    // 200-unit-tall text field bound to feedbackState, and a submit button.
                    Context context = (Context) first;
                    x52 onSubmit = (x52) second;
                    x04 feedbackState = (x04) third;
                    tk0 scope = (tk0) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    x62 composer = (x62) composerParam;
                    if (composer.R(forceFlag, shouldCompose)) {
                        long backgroundColor = a92.x(composer, R.color.yellow);
                        ki2 rectangle = a92.d;
                        bw3 modifier = bw3.a;
                        // The column background uses R.color.yellow with rectangle shape a92.d and
                        // fills the width.
                        ew3 columnModifier = ir5.d(ComposeNodeUpdater.background(modifier, backgroundColor, rectangle), 1.0F);
                        sk0 columnPolicy = qk0.a(s95.c, hg1.n, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        jl4 localMap = composer.l();
                        ew3 materialized = uj5.L(composer, columnModifier);
                        mo0.c0.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        ComposeNodeUpdater.set(composer, hg1.w, columnPolicy);
                        ComposeNodeUpdater.set(composer, hg1.v, localMap);
                        Integer keyValue = compositeKey;
                        ComposeNodeUpdater.set(composer, hg1.x, keyValue);
                        t57.L(composer);
                        ComposeNodeUpdater.set(composer, hg1.u, materialized);
                        String title = t91.M(composer, R.string.submit_feedback);
                        long titleSize = t91.A(28);
                        Texts.text(title, PaddingModifiers.padding(modifier, 20.0F, 20.0F, 0.0F, 0.0F, 12), 0L, titleSize, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262124);
                        // The field text is whatever feedbackState.getValue() returns, cast to
                        // String; a non-String value fails with ClassCastException.
                        String feedback = (String) feedbackState.getValue();
                        ew3 fieldModifier = SizeModifiers.height(ir5.d(PaddingModifiers.padding(modifier, 20.0F, 10.0F, 20.0F, 0.0F, 8), 1.0F), 200.0F);
                        // The change handler is built only on the empty-slot sentinel, with no
                        // other checks, so once stored it keeps referring to the first
                        // feedbackState it captured.
                        Object onValueChange = composer.O();
                        if (onValueChange == emptySlot) {
                            onValueChange = new ii(feedbackState, 13);
                            composer.k0(onValueChange);
                        }
                        on6.h(feedback, (x52) onValueChange, fieldModifier, false, null, on6.j, null, false, null,
                                null, null, false, 0, 0, null, null, composer, 12582960, 0, 8388472);
                        og4 buttonDefaults = x90.a;
                        w90 buttonColors = x90.a(a92.x(composer, R.color.logo_blue), 0L, composer, 14);
                        // The submit button fills the width with 20 units of padding and uses
                        // R.color.logo_blue through x90.a.
                        ew3 buttonModifier = ir5.d(PaddingModifiers.paddingAll(modifier, 20.0F), 1.0F);
                        // A change in context or onSubmit, or the empty slot, rebuilds the k9
                        // handler, which captures context, onSubmit and feedbackState.
                        boolean invalid = composer.h(context) | composer.f(onSubmit);
                        Object onSubmitClick = composer.O();
                        if (invalid || onSubmitClick == emptySlot) {
                            onSubmitClick = new k9(context, 8, onSubmit, feedbackState);
                            composer.k0(onSubmitClick);
                        }
                        b92.i((w52) onSubmitClick, buttonModifier, false, null, buttonColors, null, null, null,
                                on6.k, composer, 805306416, 492);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 4:
                {
                    // Case 4 sizes grid items from the available width and hands list, callback,
                    // size and context to a ye2 content block.
                    List list = (List) first;
                    x52 onItemClick = (x52) second;
                    Context context = (Context) third;
                    c80 constraints = (c80) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    constraints.getClass();
                    // When bits 0x2 and 0x4 are both clear, the mask is filled in with 4 if f
                    // accepts constraints and 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= ((x62) composerParam).f(constraints) ? 4 : 2;
                    }
                    // Example: a mask of 16 becomes 18 when f fails, and 18 & 0x13 = 18, so
                    // shouldCompose is false. When f succeeds it becomes 20, and 20 & 0x13 = 16,
                    // so shouldCompose is true.
                    boolean shouldCompose = (changed & 0x13) != 18 ? true : defaultFlag;
                    int forceFlag = changed & 1;
                    x62 composer = (x62) composerParam;
                    if (composer.R(forceFlag, shouldCompose)) {
                        // The width reduced by 120 is divided into item slots.
                        float availableWidth = constraints.b() - 120.0F;
                        // Wide layouts fit more items per row
                        float divisor = oa1.a(constraints.b(), 600.0F) >= 0 ? 10.0F : 5.5F;
                        oa1 computedSize = new oa1(availableWidth / divisor);
                        oa1 minimumSize = new oa1(40.0F);
                        // compareTo clamps the result to at least 40. For example, a width of 300
                        // with divisor 5.5 yields about 32.7, which becomes 40.
                        oa1 itemSize = computedSize.compareTo(minimumSize) < 0 ? minimumSize : computedSize;
                        boolean invalid = composer.h(list) | composer.f(onItemClick);
                        float itemSizeValue = itemSize.a;
                        // The item size counts as an input through c, so a new width that changes
                        // the size also rebuilds the cached ye2 content.
                        boolean invalidAll = composer.c(itemSizeValue) | invalid | composer.h(context);
                        Object content = composer.O();
                        if (invalidAll || content == emptySlot) {
                            ye2 gridContent = new ye2(list, onItemClick, itemSizeValue, context, 0);
                            composer.k0(gridContent);
                            content = gridContent;
                        }
                        c92.i(null, null, null, null, null, null, false, null, (x52) content, composer, 0, 511);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 5:
                {
                    // Case 5 casts the first slot to ArrayList, not List, so a different List
                    // implementation fails here.
                    ArrayList list = (ArrayList) first;
                    jh2 homeState = (jh2) third;
                    x52 onItemClick = (x52) second;
                    s03 itemScope = (s03) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    x62 composer = (x62) composerParam;
                    if (composer.R(forceFlag, shouldCompose)) {
                        boolean empty = list.isEmpty();
                        bw3 modifier = bw3.a;
                        // Placeholders appear only when the list is empty and homeState.p is true;
                        // an empty list with p false still goes to the list branch with no items.
                        if (empty && homeState.p) {
                            composer.a0(-2128038795);
                            ew3 rowModifier = PaddingModifiers.padding(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14);
                            ta5 rowPolicy = sa5.a(s95.a, hg1.k, composer, 0);
                            int compositeKey = Long.hashCode(composer.T);
                            jl4 localMap = composer.l();
                            ew3 materialized = uj5.L(composer, rowModifier);
                            mo0.c0.getClass();
                            composer.d0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            ComposeNodeUpdater.set(composer, hg1.w, rowPolicy);
                            ComposeNodeUpdater.set(composer, hg1.v, localMap);
                            Integer keyValue = compositeKey;
                            ComposeNodeUpdater.set(composer, hg1.x, keyValue);
                            t57.L(composer);
                            ComposeNodeUpdater.set(composer, hg1.u, materialized);
                            composer.a0(1654796917);
                            // Placeholders while loading
                            for (int placeholderIndex = 0; placeholderIndex < 3; placeholderIndex++) {
                                pr5.i(null, composer, 0);
                            }
                            // The inner p(false) closes the a0 around the loop, p(true) closes the
                            // row, and the final p(false) closes the outer branch a0, keeping the
                            // three openings and closings paired.
                            composer.p(false);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.a0(-2127751704);
                            // The list state from l33.a is passed both to the ms_2 modifier and to
                            // c92.i, so both see the same state.
                            k33 listState = l33.a(composer);
                            og4 contentPadding = tk5.k(8.0F, 0.0F, 8.0F, 0.0F, 10);
                            ew3 listModifier = uj5.q(modifier, new ms_2(listState, 6));
                            boolean invalid = composer.h(list) | composer.f(onItemClick);
                            Object content = composer.O();
                            if (invalid || content == emptySlot) {
                                // The list content i is rebuilt when list or onItemClick changes
                                // or the slot is empty, and captures both.
                                content = new i(list, 25, onItemClick);
                                composer.k0(content);
                            }
                            c92.i(listModifier, listState, contentPadding, null, null, null, false, null,
                                    (x52) content, composer, 384, 504);
                            composer.p(false);
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 6:
                {
                    // Case 6 passes homeState.a, a full-width modifier with 10 units of vertical
                    // padding, and both callbacks to so3.g in one call.
                    jh2 homeState = (jh2) first;
                    x52 onItemClick = (x52) second;
                    w52 onMore = (w52) third;
                    s03 itemScope = (s03) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFlag;
                    int forceFlag = changed & 1;
                    x62 composer = (x62) composerParam;
                    if (composer.R(forceFlag, shouldCompose)) {
                        so3.g(homeState.a, PaddingModifiers.padding(ir5.d(baseModifier, 1.0F), 0.0F, 10.0F, 1), onItemClick, onMore,
                                composer, 48);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 7:
                {
                    // Case 7 builds two ah2 handlers over the same ad, action 0 for click and 1
                    // for close, each cached and rebuilt independently when its own callback or
                    // the ad changes.
                    HmAd ad = (HmAd) first;
                    x52 onAdClick = (x52) second;
                    x52 onAdClose = (x52) third;
                    s03 itemScope = (s03) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    x62 composer = (x62) composerParam;
                    if (composer.R(forceFlag, shouldCompose)) {
                        boolean invalidClick = composer.f(onAdClick) | composer.h(ad);
                        Object clickHandler = composer.O();
                        if (invalidClick || clickHandler == emptySlot) {
                            clickHandler = new ah2(onAdClick, ad, 0);
                            composer.k0(clickHandler);
                        }
                        w52 clickAction = (w52) clickHandler;
                        boolean invalidClose = composer.f(onAdClose) | composer.h(ad);
                        Object closeHandler = composer.O();
                        if (invalidClose || closeHandler == emptySlot) {
                            closeHandler = new ah2(onAdClose, ad, 1);
                            composer.k0(closeHandler);
                        }
                        p90.f(ad, clickAction, (w52) closeHandler, composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 8:
                {
                    // Case 8 draws a picture card whose shape follows the picture's aspect ratio,
                    // with the picture content supplied lazily through a pf2 built with widthPx,
                    // heightPx and imageKey.
                    HmPic pic = (HmPic) first;
                    w52 onClick = (w52) second;
                    String imageKey = (String) third;
                    c80 constraints = (c80) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    constraints.getClass();
                    // Same mask completion and 0x13 test as case 4, with constraints as the
                    // checked input.
                    if ((changed & 6) == 0) {
                        changed |= ((x62) composerParam).f(constraints) ? 4 : 2;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    x62 composer = (x62) composerParam;
                    if (composer.R(forceFlag, shouldCompose)) {
                        // widthPx is the constraint width converted through b0 on the k61 value
                        // read from pp0.h, truncated to an int.
                        int widthPx = (int) ((k61) composer.j(pp0.h)).b0(constraints.b());
                        int width = pic.width;
                        int height;
                        float aspectRatio;
                        // The ratio falls back to 1.0 unless both dimensions are positive.
                        // Example: an 800 by 600 picture gives 1.333, and a widthPx of 1080 gives
                        // a heightPx of (int)(1080 / 1.333) = 810.
                        if (width > 0 && (height = pic.height) > 0) {
                            aspectRatio = (float) width / height;
                        } else {
                            aspectRatio = 1.0F;
                        }
                        int heightPx = aspectRatio > 0.0F ? (int) (widthPx / aspectRatio) : widthPx;
                        ma5 shape = na5.b(4.0F);
                        td0 colors = vj3.q(t91.f(4294506744L), composer, 6);
                        wd0 elevation = vj3.r(1.0F, 62);
                        // The card fills the width, takes its height from the aspect ratio through
                        // ak6.l, and is clickable with onClick; the shape comes from na5.b with 4,
                        // and the colour from t91.f(4294506744L).
                        so3.c(ClickableModifiers.clickable(ak6.l(ir5.d(baseModifier, 1.0F), aspectRatio), false, null, onClick, 15), shape,
                                colors, elevation,
                                pt2.P(1945906412, new pf2(pic, widthPx, heightPx, imageKey, 1), composer), composer,
                                196608, 16);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 9:
                {
                    HmPic pic = (HmPic) first;
                    ew3 imageModifier = (ew3) second;
                    String imageKey = (String) third;
                    tk0 scope = (tk0) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFlag;
                    int forceFlag = changed & 1;
                    x62 composer = (x62) composerParam;
                    if (composer.R(forceFlag, shouldCompose)) {
                        // A null pic passes a null URL to AsyncImages.asyncImage instead of
                        // failing on pic.url.
                        AsyncImages.asyncImage(pic != null ? pic.url : null, imageModifier, null, null, false, false, null, 0, 0,
                                imageKey, composer, 0, 508);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 10:
                {
                    // Case 10 takes the list state from the first slot and the list from the
                    // third, the reverse of the slot order used in case 5.
                    k33 listState = (k33) first;
                    List list = (List) third;
                    x52 onItemClick = (x52) second;
                    s03 itemScope = (s03) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFlag;
                    int forceFlag = changed & 1;
                    x62 composer = (x62) composerParam;
                    if (composer.R(forceFlag, shouldCompose)) {
                        boolean invalid = composer.h(list) | composer.f(onItemClick);
                        Object content = composer.O();
                        if (invalid || content == emptySlot) {
                            // The jt content is rebuilt when the list or callback changes or the
                            // slot is empty, then passed to c92.i with the supplied listState.
                            content = new jt(9, onItemClick, list);
                            composer.k0(content);
                        }
                        c92.i(null, listState, null, null, null, null, false, null, (x52) content, composer, 0, 509);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 11:
                // Kind 11 returns whatever renderShowCard returns, which is always sk6.a.
                return renderShowCard(scopeArg, composerArg, changedArg);
            default:
                {
                    // The default branch draws a video card for any kind not listed, including
                    // negative or out-of-range values. It shows an embedded player in a full-width
                    // box, a centred play or collection icon, an optional album count, and an
                    // optional title below.
                    HmVideo video = (HmVideo) first;
                    String videoSource = (String) second;
                    String videoTag = (String) third;
                    tk0 scope = (tk0) scopeArg;
                    to0 composerParam = (to0) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    x62 composer = (x62) composerParam;
                    if (composer.R(forceFlag, shouldCompose)) {
                        ew3 fillWidth = ir5.d(baseModifier, 1.0F);
                        nj3 boxPolicy = q70.c(hg1.b, false);
                        int compositeKey = Long.hashCode(composer.T);
                        jl4 localMap = composer.l();
                        ew3 boxModifier = uj5.L(composer, fillWidth);
                        mo0.c0.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        ComposeNodeUpdater.set(composer, hg1.w, boxPolicy);
                        ComposeNodeUpdater.set(composer, hg1.v, localMap);
                        Integer keyValue = compositeKey;
                        ComposeNodeUpdater.set(composer, hg1.x, keyValue);
                        t57.L(composer);
                        ComposeNodeUpdater.set(composer, hg1.u, boxModifier);
                        // The player height follows width over height when both are positive, else
                        // 1.6. For example, 1920 by 1080 gives 1.777.
                        ew3 playerModifier = ak6.l(ir5.d(baseModifier, 1.0F),
                                video.getWidth() > 0 && video.getHeight() > 0
                                ? (float) video.getWidth() / video.getHeight() : 1.6F);
                        // The eo6 view factory is created once on the empty slot and never
                        // rebuilt, since it captures no inputs.
                        Object factory = composer.O();
                        if (factory == emptySlot) {
                            factory = new eo6(13);
                            composer.k0(factory);
                        }
                        x52 viewFactory = (x52) factory;
                        // The update block pb6 captures videoSource and videoTag and is rebuilt
                        // when either changes.
                        boolean invalid = composer.f(videoSource) | composer.f(videoTag);
                        Object update = composer.O();
                        if (invalid || update == emptySlot) {
                            update = new pb6(videoSource, 7, videoTag);
                            composer.k0(update);
                        }
                        e92.a(viewFactory, playerModifier, (x52) update, composer, 6, 0);
                        // Type 1 selects the collection icon and any other type selects the large
                        // play icon; either is 50 by 50 with 10 padding, centred with hg1.f.
                        sh4 playIcon = z82.H(
                                video.getType() == 1 ? R$drawable.ic_video_collection : R$drawable.ic_play_big, 0,
                                composer);
                        q20 centerAlignment = hg1.f;
                        ee.b(playIcon, null, PaddingModifiers.paddingAll(SizeModifiers.size(boxScope.a(baseModifier, centerAlignment), 50.0F), 10.0F),
                                null, null, 0.0F, null, composer, 56, 120);
                        // The album count is drawn only for type 1 with a positive album size, as
                        // bold white size-13 text, placed with pt2.K offsets 17 and 15 over the
                        // same centre alignment as the icon.
                        if (video.getType() == 1 && video.getAlbumSize() > 0) {
                            composer.a0(-1051570292);
                            String albumSize = String.valueOf(video.getAlbumSize());
                            long white = xj0.d;
                            long albumFontSize = t91.A(13);
                            f22 bold = f22.f;
                            Texts.text(albumSize, pt2.K(boxScope.a(baseModifier, centerAlignment), 17.0F, 15.0F), white,
                                    albumFontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 1597824, 0, 262056);
                        } else {
                            composer.a0(-1082716054);
                        }
                        composer.p(false);
                        // Closes the video box, so the title that follows sits outside the player
                        // area rather than over it.
                        composer.p(true);
                        // An empty title skips the text; otherwise it appears on a full-width
                        // white background with 8 units of padding in R.color.gray_dark, with 2
                        // passed in both max-lines-style positions.
                        if (video.getTitle().length() > 0) {
                            composer.a0(-1520189921);
                            String title = video.getTitle();
                            long titleColor = a92.x(composer, R.color.gray_dark);
                            Texts.text(title, PaddingModifiers.paddingAll(ComposeNodeUpdater.background(ir5.d(baseModifier, 1.0F), xj0.d, a92.d), 8.0F), titleColor, 0L,
                                    null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 48,
                                    24960, 241656);
                        } else {
                            composer.a0(-1551794576);
                        }
                        composer.p(false);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }

    /**
     * Same fields as the first constructor, but the parameters come in the order first, third,
     * second, kind, and the second slot must be an x52.
     */
    public ShowCardRenderer(Object first, Object third, x52 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
