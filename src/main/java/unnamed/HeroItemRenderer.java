/*
 * Renders a single element of `items` for a list, using a branch chosen by the `index` fixed at
 * construction. On each `invoke` call, the code turns the scope and position arguments into a
 * `dirty` bit set and asks `composer.R` whether to render; if not, it calls `U()` and returns.
 * Otherwise it reads the element at `position`, casts it to the type its branch expects and builds
 * or reuses a click handler that captures `onItemClick`. It then hands the element, a modifier and
 * the handler to a shared item renderer, opening and closing composer groups around the work. The
 * branches fall into four kinds: lists that mix `TTNativeExpressAd` elements with one model type,
 * single-type lists, video lists wrapped in their own layout node, and a string fallback after the
 * switch.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.data.model.FaceMergeTag;
import com.telnovan.huangmei.data.model.FacePattern;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.OperaScore;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.data.model.SearchKeyword;

import java.util.List;

/**
 * Holds one branch selector, one list and one callback, all final, so a single instance can be
 * invoked for any number of positions without its behaviour changing between calls.
 */
public final class HeroItemRenderer implements d62 {
    /**
     * Picks the switch branch in `invoke`: values 0 to 28 select a typed branch, and any other
     * value, negative ones included, runs the string branch placed after the switch.
     */
    public final int index;
    /**
     * Read only through `get(position)` and then cast, so an element of the wrong type throws
     * `ClassCastException`. A position outside the list throws `IndexOutOfBoundsException` under
     * the `List` contract.
     */
    public final List items;
    /**
     * Never called directly here; every branch captures it in a freshly built handler object and
     * also passes it to `composer.f`, so a different callback can cause the handler to be rebuilt.
     */
    public final x52 onItemClick;

    /**
     * The parameter order (`index`, `onItemClick`, `items`) differs from the field order, so
     * callers must pass the callback second and the list third.
     */
    public HeroItemRenderer(int index, x52 onItemClick, List items) {
        this.index = index;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /**
     * Takes four untyped arguments that each branch casts itself: `scopeArg` to `rz2` in cases 0,
     * 1, 4, 5, 11, 16 and 18 and to `s03` everywhere else; `positionArg` to a `Number` index;
     * `composerArg` to `to0` and then `x62`; and `changedArg` to a `Number` bit set. `scopeArg` is
     * used only as the argument of `f` when computing `dirty`. Every path returns `sk6.a`.
     */
    @Override
    public final Object invoke(Object scopeArg, Object positionArg, Object composerArg, Object changedArg) {
        int kind = this.index;
        sk6 unit = sk6.a;
        // `so0.a` is compared by reference with the value returned by `composer.O()`. A match, or
        // a true `inputsChanged`, makes a branch build a new handler and pass it to `k0` instead
        // of reusing the stored one.
        yz4 empty = so0.a;
        List list = this.items;
        x52 callback = this.onItemClick;
        // Each kind renders one type of list item and wires its click callback.
        switch (kind) {
            // Mixed list of ads and `Acc` elements; an element of any other type falls through to
            // an empty group.
            case 0: {
                rz2 rowScope = (rz2) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(rowScope) ? 4 : 2);
                }
                // The `0x30` bits work like the `6` bits but for the position, taking 32 when
                // `d(position)` is true and 16 otherwise.
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                // `0x93` keeps bits 0x80, 0x10, 0x02 and 0x01. Example: `changed` = 146 (0x92)
                // skips both probes, so `dirty & 0x93` = 146 and `shouldRun` is false. With
                // `dirty` = 20, the masked value is 0x10, so `shouldRun` is true.
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                // `R` receives the lowest bit of `dirty` together with `shouldRun`. Only a true
                // result reads the list and renders; a false result calls `U()` and touches
                // nothing in `items`.
                if (composer.R(dirty & 1, shouldRun)) {
                    Object item = list.get(position);
                    composer.a0(-1318194943);
                    // Ads are tested first and get no click handler and no id string:
                    // `onItemClick` is never attached to an ad element, only padding around a
                    // full-width modifier.
                    if (item instanceof TTNativeExpressAd) {
                        composer.a0(-458162001);
                        Assertions.NativeAdItem((TTNativeExpressAd) item, PaddingModifiers.paddingSymmetric(ir5.d(bw3.a, 1.0f), 6.0f, 4.0f), composer, 48);
                        composer.p(false);
                    } else if (item instanceof Acc) {
                        composer.a0(-458151850);
                        Acc acc = (Acc) item;
                        ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                        // The non-short-circuit `|` makes both `f(callback)` and `h(item)` run on
                        // every render, in that order. Replacing it with `||` would skip `h`
                        // whenever `f` returns true.
                        boolean inputsChanged = composer.f(callback) | composer.h(item);
                        Object object = composer.O();
                        if (inputsChanged || object == empty) {
                            // The integer passed last differs per case for this handler class: 0
                            // here, 2 for `Drama`, 4 for `Genre`, 5 for `SearchKeyword`, 7 for
                            // `OperaScore`, 8 for `Organization` and 9 for strings. Keep each
                            // integer with its own case.
                            object = new ItemClickHandler(callback, acc, 0);
                            composer.k0(object);
                        }
                        // The click modifier wraps the item modifier, so the whole item area
                        // carries the handler held in `object`.
                        ew3 clickModifier = ClickableModifiers.clickable(modifier, false, null, (w52) object, 15);
                        String objectId = acc.getObjectId();
                        // The id string is the prefix plus the object id, for example
                        // `"hero_acc_"` + `"42"` gives `"hero_acc_42"`; a null object id passes
                        // null rather than the string `"hero_acc_null"`.
                        TabRowLayout.AccItem(acc, clickModifier, objectId != null ? "hero_acc_" + objectId : null, composer, 0, 0);
                        composer.p(false);
                    } else {
                        composer.a0(-1331850320);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    // Reached only when `R` returned false; the element is not read at all on this
                    // path.
                    composer.U();
                }
                return unit;
            }
            // Same mixed-list layout as case 0, but the non-ad type is `Artist`. It uses
            // `ArtistClickHandler` with 0 and the id prefix `"hero_artist_"`.
            case 1: {
                rz2 rowScope = (rz2) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(rowScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    Object item = list.get(position);
                    composer.a0(582429907);
                    // An ad at any position is drawn with the same padding values as in cases 0, 4
                    // and 16, so changing them here alone makes this list differ from the others.
                    if (item instanceof TTNativeExpressAd) {
                        composer.a0(-1505230196);
                        Assertions.NativeAdItem((TTNativeExpressAd) item, PaddingModifiers.paddingSymmetric(ir5.d(bw3.a, 1.0f), 6.0f, 4.0f), composer, 48);
                        composer.p(false);
                    } else if (item instanceof Artist) {
                        composer.a0(-1505219935);
                        Artist artist = (Artist) item;
                        ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                        boolean inputsChanged = composer.f(callback) | composer.h(item);
                        Object object = composer.O();
                        if (inputsChanged || object == empty) {
                            // Case 3 also builds `ArtistClickHandler`, but with 1, so this handler
                            // differs from the rank-list one only by that integer.
                            object = new ArtistClickHandler(callback, artist, 0);
                            composer.k0(object);
                        }
                        ew3 clickModifier = ClickableModifiers.clickable(modifier, false, null, (w52) object, 15);
                        String objectId = artist.getObjectId();
                        ComposerHelper.ArtistItem(artist, clickModifier, objectId != null ? "hero_artist_" + objectId : null, composer, 0, 0);
                        composer.p(false);
                    } else {
                        composer.a0(558649651);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Single-type list of `ListEntry` elements whose handler is keyed by position, not by
            // element.
            case 2: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    // The cast happens before any group is opened, so a wrong element type throws
                    // before `a0` runs and leaves no group half open.
                    ListEntry listEntry = (ListEntry) list.get(position);
                    composer.a0(704773542);
                    // Precedence reads `f(callback) | (((dirty & 0x70) ^ 0x30) > 32 && d(position)
                    // || (dirty & 0x30) == 32)`. If `dirty` got 32 from the position probe, the
                    // last test is true and the handler is rebuilt. If it got 16, both tests are
                    // false (0x10 ^ 0x30 = 32, not above 32). If `changed` carried 0x40 and the
                    // probe gave 16, the value is 0x50 ^ 0x30 = 96, so `d(position)` is asked
                    // again.
                    boolean inputsChanged = composer.f(callback) | ((dirty & 0x70 ^ 0x30) > 32 && composer.d(position) || (dirty & 0x30) == 32);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        // The handler captures the position and the integer 1 rather than the
                        // element, and the element is not checked with `h`. A different element at
                        // the same position therefore keeps the old handler.
                        object = new IndexedClickHandler(position, 1, callback);
                        composer.k0(object);
                    }
                    ew3 modifier = ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15);
                    GestureMath.EntryItem(listEntry, modifier, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Ranked `Artist` list; the handler goes straight to the item renderer instead of
            // through a click modifier.
            case 3: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    Artist artist = (Artist) list.get(position);
                    composer.a0(-831692753);
                    // Unlike the position-keyed cases, the rebuild test checks the element with
                    // `h`, so replacing the `Artist` at this position rebuilds the handler.
                    boolean inputsChanged = composer.f(callback) | composer.h(artist);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new ArtistClickHandler(callback, artist, 1);
                        composer.k0(object);
                    }
                    // Passes only the position bits of `dirty` down. Example: `dirty` = 0x24
                    // forwards 0x20, and `dirty` = 0x12 forwards 0x10.
                    ItemHelper.ArtistRankItem(artist, position, (w52) object, composer, dirty & 0x70);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Mixed list of ads and `Drama` elements. It uses `ItemClickHandler` with 2 and the
            // prefix `"hero_drama_"`, and `DramaItem` takes one fewer trailing integer than
            // `AccItem`.
            case 4: {
                rz2 rowScope = (rz2) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(rowScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    Object item = list.get(position);
                    composer.a0(-697786693);
                    if (item instanceof TTNativeExpressAd) {
                        composer.a0(254587868);
                        Assertions.NativeAdItem((TTNativeExpressAd) item, PaddingModifiers.paddingSymmetric(ir5.d(bw3.a, 1.0f), 6.0f, 4.0f), composer, 48);
                        composer.p(false);
                    } else if (item instanceof Drama) {
                        composer.a0(254598042);
                        Drama drama = (Drama) item;
                        ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                        boolean inputsChanged = composer.f(callback) | composer.h(item);
                        Object object = composer.O();
                        if (inputsChanged || object == empty) {
                            object = new ItemClickHandler(callback, drama, 2);
                            composer.k0(object);
                        }
                        ew3 clickModifier = ClickableModifiers.clickable(modifier, false, null, (w52) object, 15);
                        String objectId = drama.getObjectId();
                        // A null object id passes null, as in case 0.
                        SelectionFactory.DramaItem(drama, clickModifier, objectId != null ? "hero_drama_" + objectId : null, composer, 0);
                        composer.p(false);
                    } else {
                        composer.a0(-708402365);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `FaceMergeModel` list in an `rz2` scope, using the position-keyed handler with 3.
            case 5: {
                rz2 rowScope = (rz2) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(rowScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    FaceMergeModel faceMergeModel = (FaceMergeModel) list.get(position);
                    composer.a0(741676366);
                    // Same position rebuild test as case 2; the element itself is never passed to
                    // `h`.
                    boolean inputsChanged = (composer.f(callback) | ((dirty & 0x70 ^ 0x30) > 32 && composer.d(position) || (dirty & 0x30) == 32));
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        // Shares the handler class with cases 2, 6, 17, 19, 20 and 23, each with
                        // its own integer (1, 2, 4, 7, 8, 9), and this one uses 3.
                        object = new IndexedClickHandler(position, 3, callback);
                        composer.k0(object);
                    }
                    ew3 modifier = ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15);
                    CoroutineUtils.FaceMergeModelItem(faceMergeModel, modifier, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `FaceMergeTag` list using the position-keyed handler with 2; the layout otherwise
            // matches case 5.
            case 6: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    FaceMergeTag faceMergeTag = (FaceMergeTag) list.get(position);
                    composer.a0(342813625);
                    boolean inputsChanged = (composer.f(callback) | ((dirty & 0x70 ^ 0x30) > 32 && composer.d(position) || (dirty & 0x30) == 32));
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        // Position and integer are captured, so reordering the list changes which
                        // element a stored handler refers to only after a rebuild.
                        object = new IndexedClickHandler(position, 2, callback);
                        composer.k0(object);
                    }
                    ew3 modifier = ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15);
                    MediaHelper.FaceMergeTagItem(faceMergeTag, modifier, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `FacePattern` list. It is identical to case 9 except for its `a0` constant and the
            // handler integer 0 versus 1, so a change to one usually belongs in both.
            case 7: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    FacePattern facePattern = (FacePattern) list.get(position);
                    composer.a0(126520462);
                    // The handler is rebuilt when either the callback or the pattern element
                    // changes, not when only the position does.
                    boolean inputsChanged = composer.f(callback) | composer.h(facePattern);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new PatternClickHandler(callback, facePattern, 0);
                        composer.k0(object);
                    }
                    PatternHelper.FacePatternItem(facePattern, ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15), composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `Opera` list with horizontal padding applied before the click modifier, so the
            // padded area is inside the clickable region.
            case 8: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    Opera opera = (Opera) list.get(position);
                    composer.a0(1770587611);
                    // The padding modifier is built on every render but is not part of the rebuild
                    // test; only the callback and element decide that.
                    ew3 modifier = PaddingModifiers.padding(bw3.a, 5.0f, 0.0f, 2);
                    boolean inputsChanged = composer.f(callback) | composer.h(opera);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new OperaClickHandler(callback, opera, 1);
                        composer.k0(object);
                    }
                    // Passes null for the id string and 4 as the last integer. Case 16 renders the
                    // same item with a `"hero_opera_"` id and 0.
                    AnimatorListenerBase.OperaItem(opera, ClickableModifiers.clickable(modifier, false, null, (w52) object, 15), null, composer, 0, 4);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Second `FacePattern` list; see case 7 for the one difference.
            case 9: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    FacePattern facePattern = (FacePattern) list.get(position);
                    composer.a0(-1736937340);
                    boolean inputsChanged = composer.f(callback) | composer.h(facePattern);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        // The handler integer 1 is what separates this list's clicks from case
                        // 7's.
                        object = new PatternClickHandler(callback, facePattern, 1);
                        composer.k0(object);
                    }
                    PatternHelper.FacePatternItem(facePattern, ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15), composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `FocusNews` list using `FocusNewsClickHandler` with 2 and the shared item modifier.
            case 10: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    FocusNews focusNews = (FocusNews) list.get(position);
                    composer.a0(685170056);
                    ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                    // Both inputs are evaluated because of the non-short-circuit `|`, as in the
                    // other element-keyed cases.
                    boolean inputsChanged = composer.f(callback) | composer.h(focusNews);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new FocusNewsClickHandler(callback, focusNews, 2);
                        composer.k0(object);
                    }
                    // `FocusNewsItem` gets no id string, unlike the `hero_`-prefixed items.
                    AppHelpers.FocusNewsItem(focusNews, ClickableModifiers.clickable(modifier, false, null, (w52) object, 15), composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `Genre` list in an `rz2` scope, using `ItemClickHandler` with 4 and the prefix
            // `"hero_genre_"`.
            case 11: {
                rz2 rowScope = (rz2) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(rowScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    Genre genre = (Genre) list.get(position);
                    composer.a0(-2045097647);
                    ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                    boolean inputsChanged = composer.f(callback) | composer.h(genre);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new ItemClickHandler(callback, genre, 4);
                        composer.k0(object);
                    }
                    ew3 clickModifier = ClickableModifiers.clickable(modifier, false, null, (w52) object, 15);
                    String objectId = genre.getObjectId();
                    // A null object id gives a null id string.
                    CatalogItems.GenreItem(genre, clickModifier, objectId != null ? "hero_genre_" + objectId : null, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `SearchKeyword` list. Its click modifier wraps the bare `bw3.a` rather than the item
            // modifier, so no shared item styling is applied.
            case 12: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    SearchKeyword searchKeyword = (SearchKeyword) list.get(position);
                    composer.a0(735709732);
                    boolean inputsChanged = composer.f(callback) | composer.h(searchKeyword);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        // Reuses `ItemClickHandler` with 5.
                        object = new ItemClickHandler(callback, searchKeyword, 5);
                        composer.k0(object);
                    }
                    ComposeSupport.KeywordItem(searchKeyword, ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15), composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `Opera` rows using `OperaClickHandler` with 2 and the click modifier on the bare
            // base modifier.
            case 13: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    Opera opera = (Opera) list.get(position);
                    composer.a0(1670047052);
                    boolean inputsChanged = composer.f(callback) | composer.h(opera);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new OperaClickHandler(callback, opera, 2);
                        composer.k0(object);
                    }
                    ew3 modifier = ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15);
                    // Passes 0L and 4 as fixed trailing arguments; `items` is not consulted for
                    // them.
                    CatalogItems.OperaRow(opera, modifier, 0L, composer, 0, 4);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `OperaScore` list using `ItemClickHandler` with 7 and the prefix `"hero_score_"`.
            case 14: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    OperaScore operaScore = (OperaScore) list.get(position);
                    composer.a0(37213117);
                    ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                    boolean inputsChanged = composer.f(callback) | composer.h(operaScore);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new ItemClickHandler(callback, operaScore, 7);
                        composer.k0(object);
                    }
                    ew3 clickModifier = ClickableModifiers.clickable(modifier, false, null, (w52) object, 15);
                    String objectId = operaScore.getObjectId();
                    // `ScoreItem` lives in the same helper as `ArtistItem` but takes one fewer
                    // trailing integer.
                    ComposerHelper.ScoreItem(operaScore, clickModifier, objectId != null ? "hero_score_" + objectId : null, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `Opera` covers: the handler goes straight into `OperaCover` with no modifier, so
            // that renderer decides where the click applies.
            case 15: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    Opera opera = (Opera) list.get(position);
                    composer.a0(-661538005);
                    boolean inputsChanged = composer.f(callback) | composer.h(opera);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        // The integer 3 is one of four values (1 to 4) used with
                        // `OperaClickHandler` across cases 8, 13, 15 and 16.
                        object = new OperaClickHandler(callback, opera, 3);
                        composer.k0(object);
                    }
                    AppHelpers.OperaCover(opera, (w52) object, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Mixed list of ads and `Opera` elements, the only mixed case whose non-ad type is
            // `Opera`.
            case 16: {
                rz2 rowScope = (rz2) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(rowScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    Object item = list.get(position);
                    composer.a0(-111864808);
                    if (item instanceof TTNativeExpressAd) {
                        composer.a0(1381867095);
                        Assertions.NativeAdItem((TTNativeExpressAd) item, PaddingModifiers.paddingSymmetric(ir5.d(bw3.a, 1.0f), 6.0f, 4.0f), composer, 48);
                        composer.p(false);
                    } else if (item instanceof Opera) {
                        composer.a0(1381877405);
                        Opera opera = (Opera) item;
                        ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                        boolean inputsChanged = composer.f(callback) | composer.h(item);
                        Object object = composer.O();
                        if (inputsChanged || object == empty) {
                            // `OperaClickHandler` with 4, rebuilt when the callback or element
                            // changes.
                            object = new OperaClickHandler(callback, opera, 4);
                            composer.k0(object);
                        }
                        ew3 clickModifier = ClickableModifiers.clickable(modifier, false, null, (w52) object, 15);
                        String objectId = opera.getObjectId();
                        // The id string is `"hero_opera_"` plus the object id, or null.
                        AnimatorListenerBase.OperaItem(opera, clickModifier, objectId != null ? "hero_opera_" + objectId : null, composer, 0, 0);
                        composer.p(false);
                    } else {
                        // Any element other than an ad or an `Opera` yields an empty group.
                        composer.a0(-131485112);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `ListEntry` list using the position-keyed handler with 4; otherwise the same as case
            // 2.
            case 17: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    ListEntry listEntry = (ListEntry) list.get(position);
                    composer.a0(-1946869659);
                    // The rebuild test follows the worked example in case 2.
                    boolean inputsChanged = composer.f(callback) | ((dirty & 0x70 ^ 0x30) > 32 && composer.d(position) || (dirty & 0x30) == 32);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new IndexedClickHandler(position, 4, callback);
                        composer.k0(object);
                    }
                    GestureMath.EntryItem(listEntry, ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15), composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `Organization` list in an `rz2` scope, using `ItemClickHandler` with 8 and the
            // prefix `"hero_org_"`.
            case 18: {
                rz2 rowScope = (rz2) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(rowScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    Organization organization = (Organization) list.get(position);
                    composer.a0(-1711947256);
                    ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                    boolean inputsChanged = composer.f(callback) | composer.h(organization);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new ItemClickHandler(callback, organization, 8);
                        composer.k0(object);
                    }
                    ew3 clickModifier = ClickableModifiers.clickable(modifier, false, null, (w52) object, 15);
                    String objectId = organization.getObjectId();
                    // A null object id passes null instead of a partial id.
                    CoroutineUtils.OrganizationItem(organization, clickModifier, objectId != null ? "hero_org_" + objectId : null, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `HmShow` list using the position-keyed handler with 7.
            case 19: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    HmShow hmShow = (HmShow) list.get(position);
                    composer.a0(-924729378);
                    boolean inputsChanged = composer.f(callback) | ((dirty & 0x70 ^ 0x30) > 32 && composer.d(position) || (dirty & 0x30) == 32);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new IndexedClickHandler(position, 7, callback);
                        composer.k0(object);
                    }
                    ew3 modifier = ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15);
                    // `ShowItem` receives only the element and the click modifier, with no id
                    // string.
                    ActivityScopeProvider.ShowItem(hmShow, modifier, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Third `ListEntry` list, using the position-keyed handler with 8.
            case 20: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    ListEntry listEntry = (ListEntry) list.get(position);
                    composer.a0(-1718218059);
                    boolean inputsChanged = composer.f(callback) | ((dirty & 0x70 ^ 0x30) > 32 && composer.d(position) || (dirty & 0x30) == 32);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        // Only the captured integer and the `a0` constant separate this branch
                        // from cases 2, 17 and 23.
                        object = new IndexedClickHandler(position, 8, callback);
                        composer.k0(object);
                    }
                    GestureMath.EntryItem(listEntry, ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15), composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 21: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    HmVideo hmVideo = (HmVideo) list.get(position);
                    composer.a0(2132739810);
                    ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                    // The node's values are built before it is opened: a policy from `hg1.b`, a
                    // hash of the composer's `T` and the stored value from `l()`.
                    nj3 layoutPolicy = q70.c(hg1.b, false);
                    // Folds the long into an int by XORing its high and low halves, for example
                    // `0x100000002L` gives 3.
                    int hash = Long.hashCode(composer.T);
                    jl4 savedState = composer.l();
                    ew3 boxModifier = uj5.L(composer, modifier);
                    // Start a layout node, creating it when inserting or reusing the existing one.
                    composer.d0();
                    if (composer.S) {
                        composer.k(oy2.S);
                    } else {
                        composer.n0();
                    }
                    // The three `M` calls, then `L`, then the modifier follow the same order as in
                    // cases 22, 24 and the string branch; keep these sequences in step.
                    ComposerHelper.M(composer, hg1.w, layoutPolicy);
                    ComposerHelper.M(composer, hg1.v, savedState);
                    ComposerHelper.M(composer, hg1.x, Integer.valueOf(hash));
                    ComposerHelper.L(composer);
                    ComposerHelper.M(composer, hg1.u, boxModifier);
                    String objectId = hmVideo.getObjectId();
                    String prefix = objectId != null ? "hero_video_" + objectId : null;
                    // The handler is built inside the node, after its setup, and is passed to the
                    // item rather than turned into a modifier.
                    boolean inputsChanged = composer.f(callback) | composer.h(hmVideo);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new VideoClickHandler(callback, hmVideo, 0);
                        composer.k0(object);
                    }
                    MediaHelper.VideoGridItem(hmVideo, prefix, (w52) object, composer, 0);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `HmVideo` list item inside a layout node, using `VideoClickHandler` with 1 and null
            // as the renderer's second argument.
            case 22: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    HmVideo hmVideo = (HmVideo) list.get(position);
                    composer.a0(-924443481);
                    ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                    nj3 layoutPolicy = q70.c(hg1.b, false);
                    int hash = Long.hashCode(composer.T);
                    jl4 savedState = composer.l();
                    ew3 boxModifier = uj5.L(composer, modifier);
                    // The node is opened after `l()` and `uj5.L` are called, matching case 21's
                    // order.
                    composer.d0();
                    if (composer.S) {
                        composer.k(oy2.S);
                    } else {
                        composer.n0();
                    }
                    ComposerHelper.M(composer, hg1.w, layoutPolicy);
                    ComposerHelper.M(composer, hg1.v, savedState);
                    ComposerHelper.M(composer, hg1.x, Integer.valueOf(hash));
                    ComposerHelper.L(composer);
                    ComposerHelper.M(composer, hg1.u, boxModifier);
                    String objectId = hmVideo.getObjectId();
                    String prefix = objectId != null ? "hero_video_" + objectId : null;
                    boolean inputsChanged = composer.f(callback) | composer.h(hmVideo);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        // Case 24 differs from this branch only by the integer 2 and its `a0`
                        // constant.
                        object = new VideoClickHandler(callback, hmVideo, 1);
                        composer.k0(object);
                    }
                    VideoHelper.VideoListItem(hmVideo, null, prefix, (w52) object, composer, 0);
                    composer.p(true);
                    // Closes the outer group after the node's `p(true)`.
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Fourth `ListEntry` list, using the position-keyed handler with 9.
            case 23: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    ListEntry listEntry = (ListEntry) list.get(position);
                    composer.a0(822233532);
                    boolean inputsChanged = composer.f(callback) | ((dirty & 0x70 ^ 0x30) > 32 && composer.d(position) || (dirty & 0x30) == 32);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new IndexedClickHandler(position, 9, callback);
                        composer.k0(object);
                    }
                    // The click modifier is built inline on the bare base modifier.
                    GestureMath.EntryItem(listEntry, ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15), composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Same layout as case 22 with `VideoClickHandler` 2.
            case 24: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    HmVideo hmVideo = (HmVideo) list.get(position);
                    composer.a0(-1033919684);
                    ew3 modifier = TabRowLayout.itemModifier(bw3.a);
                    nj3 layoutPolicy = q70.c(hg1.b, false);
                    int hash = Long.hashCode(composer.T);
                    jl4 savedState = composer.l();
                    ew3 boxModifier = uj5.L(composer, modifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(oy2.S);
                    } else {
                        composer.n0();
                    }
                    ComposerHelper.M(composer, hg1.w, layoutPolicy);
                    ComposerHelper.M(composer, hg1.v, savedState);
                    ComposerHelper.M(composer, hg1.x, Integer.valueOf(hash));
                    ComposerHelper.L(composer);
                    ComposerHelper.M(composer, hg1.u, boxModifier);
                    String objectId = hmVideo.getObjectId();
                    String prefix = objectId != null ? "hero_video_" + objectId : null;
                    boolean inputsChanged = composer.f(callback) | composer.h(hmVideo);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new VideoClickHandler(callback, hmVideo, 2);
                        composer.k0(object);
                    }
                    // A null object id passes a null prefix.
                    VideoHelper.VideoListItem(hmVideo, null, prefix, (w52) object, composer, 0);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // `HmVideo` cards drawn without a layout node, using `VideoClickHandler` with 5.
            case 25: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    HmVideo hmVideo = (HmVideo) list.get(position);
                    composer.a0(551411851);
                    String objectId = hmVideo.getObjectId();
                    // The prefix is shared with cases 21 to 28 (`"hero_video_"`), so two lists
                    // showing the same video produce the same id string.
                    String prefix = objectId != null ? "hero_video_" + objectId : null;
                    boolean inputsChanged = composer.f(callback) | composer.h(hmVideo);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new VideoClickHandler(callback, hmVideo, 5);
                        composer.k0(object);
                    }
                    Assertions.VideoCard(hmVideo, prefix, (w52) object, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Same as case 25 apart from `VideoClickHandler` 6 and its `a0` constant.
            case 26: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    HmVideo hmVideo = (HmVideo) list.get(position);
                    composer.a0(-582008894);
                    String objectId = hmVideo.getObjectId();
                    String prefix = objectId != null ? "hero_video_" + objectId : null;
                    boolean inputsChanged = composer.f(callback) | composer.h(hmVideo);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new VideoClickHandler(callback, hmVideo, 6);
                        composer.k0(object);
                    }
                    Assertions.VideoCard(hmVideo, prefix, (w52) object, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Same card layout, using `VideoClickHandler` 3; the integers in cases 25 to 28 run 5,
            // 6, 3, 4, not in case order.
            case 27: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    HmVideo hmVideo = (HmVideo) list.get(position);
                    composer.a0(-2001141226);
                    String objectId = hmVideo.getObjectId();
                    String prefix = objectId != null ? "hero_video_" + objectId : null;
                    boolean inputsChanged = composer.f(callback) | composer.h(hmVideo);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new VideoClickHandler(callback, hmVideo, 3);
                        composer.k0(object);
                    }
                    Assertions.VideoCard(hmVideo, prefix, (w52) object, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Same card layout, using `VideoClickHandler` 4.
            case 28: {
                s03 itemScope = (s03) scopeArg;
                int position = ((Number) positionArg).intValue();
                to0 composeScope = (to0) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
                }
                if ((changed & 0x30) == 0) {
                    dirty |= (((x62) composeScope).d(position) ? 32 : 16);
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                x62 composer = (x62) composeScope;
                if (composer.R(dirty & 1, shouldRun)) {
                    HmVideo hmVideo = (HmVideo) list.get(position);
                    composer.a0(903903053);
                    String objectId = hmVideo.getObjectId();
                    String prefix = objectId != null ? "hero_video_" + objectId : null;
                    boolean inputsChanged = composer.f(callback) | composer.h(hmVideo);
                    Object object = composer.O();
                    if (inputsChanged || object == empty) {
                        object = new VideoClickHandler(callback, hmVideo, 4);
                        composer.k0(object);
                    }
                    // All four card cases call `VideoCard` with identical arguments apart from the
                    // handler.
                    Assertions.VideoCard(hmVideo, prefix, (w52) object, composer, 0);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
        // Reached only when `index` matches no case, since every case returns. Elements are cast
        // to `String`, so any other element type throws `ClassCastException`.
        s03 itemScope = (s03) scopeArg;
        int position = ((Number) positionArg).intValue();
        to0 composeScope = (to0) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= (((x62) composeScope).f(itemScope) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            dirty |= (((x62) composeScope).d(position) ? 32 : 16);
        }
        boolean shouldRun = (dirty & 0x93) != 146;
        x62 composer = (x62) composeScope;
        if (composer.R(dirty & 1, shouldRun)) {
            String text = (String) list.get(position);
            composer.a0(1057813880);
            // The string is checked with `f`, as the callback is, where the model cases use `h` on
            // the element.
            boolean inputsChanged = composer.f(callback) | composer.f(text);
            Object object = composer.O();
            if (inputsChanged || object == empty) {
                // `ItemClickHandler` with 9 captures the string itself, so equal texts at
                // different positions get equivalent handlers.
                object = new ItemClickHandler(callback, text, 9);
                composer.k0(object);
            }
            // Unlike the video cases, the click modifier becomes the layout node's modifier, so
            // the handler covers the whole box around the tag.
            ew3 modifier = ClickableModifiers.clickable(bw3.a, false, null, (w52) object, 15);
            nj3 layoutPolicy = q70.c(hg1.b, false);
            // The hash comes from the same long fold as in case 21.
            int hash = Long.hashCode(composer.T);
            jl4 savedState = composer.l();
            ew3 boxModifier = uj5.L(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.k(oy2.S);
            } else {
                composer.n0();
            }
            // The setup sequence is the same as the video-node cases; changing it here alone would
            // make the string branch build its node differently.
            ComposerHelper.M(composer, hg1.w, layoutPolicy);
            ComposerHelper.M(composer, hg1.v, savedState);
            ComposerHelper.M(composer, hg1.x, Integer.valueOf(hash));
            ComposerHelper.L(composer);
            ComposerHelper.M(composer, hg1.u, boxModifier);
            // `TextTag` receives null as its second argument, so the tag gets no extra modifier of
            // its own.
            ActivityScopeProvider.TextTag(text, null, composer, 0);
            composer.p(true);
            composer.p(false);
        } else {
            // On this path neither the string nor the handler is touched.
            composer.U();
        }
        return unit;
    }
}
