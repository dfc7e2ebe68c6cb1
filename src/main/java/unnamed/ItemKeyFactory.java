/*
 * One class serves many unrelated two-argument callbacks, chosen by the kind fixed at
 * construction. invoke casts both arguments to the types that kind expects, so pairing a kind with
 * the wrong arguments throws ClassCastException. The key-building kinds take an Integer index and
 * a model, prefer the model's object id, and fall back to a hash, title, text or URL when that id
 * is null or, for some kinds, when wz5.n0 returns true for it.
 */
package unnamed;

import cn.bmob.v3.BmobObject;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.data.model.FacePattern;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.HmNews;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.HomeEntrance;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.SearchKeyword;

import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Two-argument lambdas selected by {@link #kind}: layout node setters (0-3), coroutine context
 * folding (4-7), cancelling a pending data store update (8), saving a state as a list (9) and
 * building list item keys (10 and up).
 */
public final class ItemKeyFactory implements b62 {
    public final int kind;

    public ItemKeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object targetKey, Object targetDefault) {
        sk6 unit = sk6.a;
        String key = null;
        switch (kind) {
            case 0: {
                mo0 node = (mo0) targetKey;
                ew3 value = (ew3) targetDefault;
                ((oy2) node).d0(value);
                return unit;
            }
            case 1: {
                mo0 node = (mo0) targetKey;
                mp0 locals = (mp0) targetDefault;
                oy2 layoutNode = (oy2) node;
                // The locals object is kept on the node and then read three times through ak6.H,
                // keyed by pp0.h, pp0.n and pp0.t.
                layoutNode.B = locals;
                b54 chain = layoutNode.F;
                yf1 firstLocal = pp0.h;
                jl4 localMap = (jl4) locals;
                layoutNode.Z((k61) ak6.H(localMap, firstLocal));
                yf1 directionLocal = pp0.n;
                vx2 direction = (vx2) ak6.H(localMap, directionLocal);
                // Only a changed value under pp0.n triggers the invalidation calls and the Q pass
                // below; an equal value skips all of them.
                if (layoutNode.z != direction) {
                    layoutNode.z = direction;
                    layoutNode.E();
                    oy2 parent = layoutNode.u();
                    // The parent gets C when present; a node without a parent invalidates its
                    // owner instead, and only when that owner is non-null.
                    if (parent != null) {
                        parent.C();
                    } else {
                        jf4 owner = layoutNode.n;
                        if (owner != null) {
                            ((od) owner).invalidate();
                        }
                    }
                    layoutNode.D();
                    // Follows the chain from g through each f link to its end, calling Q on every
                    // entry.
                    for (dw3 entry = (dw3) chain.g; entry != null; entry = entry.f) {
                        entry.Q();
                    }
                }
                layoutNode.e0((vt6) ak6.H(localMap, pp0.t));
                // Notify every node in the chain that carries the 0x8000 flag.
                dw3 head = (dw3) chain.g;
                // The outer loop runs only while the current head's d field has bit 0x8000, and
                // returns as soon as a visited entry's d lacks it.
                if ((head.d & 0x8000) != 0) {
                    for (; head != null; head = head.f) {
                        if ((head.c & 0x8000) != 0) {
                            dw3 current = head;
                            b14 pending = null;
                            // Walks entries with a work list: a kp0 entry acts on its a field, a
                            // t51 entry carrying the bit descends into its p children, and the
                            // next entry is taken from pending by yi3.L.
                            while (current != null) {
                                if (current instanceof kp0) {
                                    dw3 consumer = current.a;
                                    // A consumer whose n flag is set is passed to h54.c at once;
                                    // otherwise only its j flag is set.
                                    if (consumer.n) {
                                        h54.c(consumer);
                                    } else {
                                        consumer.j = true;
                                    }
                                } else if ((current.c & 0x8000) != 0 && current instanceof t51) {
                                    dw3 child = ((t51) current).p;
                                    int count = 0;
                                    for (; child != null; child = child.f) {
                                        if ((child.c & 0x8000) != 0) {
                                            // A single matching child is followed directly, with
                                            // no allocation. For children A and B that both match,
                                            // A becomes current, then B creates pending with room
                                            // for 16, A is pushed and current cleared, then B is
                                            // pushed.
                                            if (++count == 1) {
                                                current = child;
                                            } else {
                                                if (pending == null) {
                                                    pending = new b14(new dw3[16]);
                                                }
                                                if (current != null) {
                                                    pending.b(current);
                                                    current = null;
                                                }
                                                pending.b(child);
                                            }
                                        }
                                    }
                                    // With exactly one match the walk continues on that child
                                    // without consulting pending.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = yi3.L(pending);
                            }
                        }
                        if ((head.d & 0x8000) == 0) {
                            return unit;
                        }
                    }
                }
                return unit;
            }
            case 2: {
                mo0 node = (mo0) targetKey;
                nj3 value = (nj3) targetDefault;
                ((oy2) node).c0(value);
                return unit;
            }
            // Accepts both arguments and does nothing.
            case 3:
                return unit;
            case 4: {
                tu0 accumulated = (tu0) targetKey;
                ru0 element = (ru0) targetDefault;
                tu0 result = element;
                // Any element with the same key is removed first, so the new element replaces it
                // instead of appearing twice.
                tu0 removed = accumulated.minusKey(element.getKey());
                sh1 empty = sh1.INSTANCE;
                // When removal leaves sh1.INSTANCE, the element alone is returned.
                if (removed != empty) {
                    // Keep the interceptor element last.
                    c57 interceptorKey = c57.f;
                    vu0 interceptor = (vu0) removed.get(interceptorKey);
                    if (interceptor == null) {
                        result = new fl0(removed, element);
                    } else {
                        tu0 rest = removed.minusKey(interceptorKey);
                        if (rest == empty) {
                            result = new fl0(element, interceptor);
                        } else {
                            result = new fl0(new fl0(rest, element), interceptor);
                        }
                    }
                }
                return result;
            }
            case 5: {
                // Returns the first argument as a Boolean and ignores the second.
                boolean value = (Boolean) targetKey;
                return value;
            }
            // Kinds 6 and 7 behave the same: the element is added to the context with plus.
            case 6:
                return ((tu0) targetKey).plus((ru0) targetDefault);
            case 7:
                return ((tu0) targetKey).plus((ru0) targetDefault);
            case 8: {
                it3 message = (it3) targetKey;
                Throwable error = (Throwable) targetDefault;
                // When no error is given, a CancellationException stands in as the cause, and an
                // im0 wrapping that cause is passed to Q on the message's b field.
                gv2 ack = message.b;
                Throwable cause = error == null
                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                        : error;
                ack.Q(new im0(cause, false));
                return unit;
            }
            case 9: {
                // The first argument is ignored; the array holds, in this order, the g value of
                // state.d.c, d92.r applied to the g value of state.d.d with bounds -0.5F and 0.5F,
                // and state.l().
                Object[] values = new Object[3];
                w31 state = (w31) targetDefault;
                values[0] = ((xi4) state.d.c).g();
                values[1] = d92.r(((wi4) state.d.d).g(), -0.5F, 0.5F);
                values[2] = state.l();
                return xz0.S(values);
            }
            case 10: {
                int index = (Integer) targetKey;
                int hashCode;
                String prefix;
                // Ads and other items are keyed by hashCode with the prefix ad_ or item_; a Drama
                // prefers its object id and otherwise uses drama_ plus its hash.
                if (targetDefault instanceof TTNativeExpressAd) {
                    hashCode = targetDefault.hashCode();
                    prefix = "ad_";
                } else {
                    if (targetDefault instanceof Drama) {
                        String objectId = ((Drama) targetDefault).getObjectId();
                        return KeyConcat.indexed(index,
                                objectId == null ? TextConcat.withPrefix(targetDefault.hashCode(), "drama_") : objectId,
                                "_");
                    }
                    hashCode = targetDefault.hashCode();
                    prefix = "item_";
                }
                return KeyConcat.hashed(hashCode, index, prefix, "_");
            }
            case 11: {
                int index = (Integer) targetKey;
                FaceMergeModel model = (FaceMergeModel) targetDefault;
                // The model id and index are joined by an underscore, so id 7 at index 2 gives
                // "7_2".
                return model.modelId + "_" + index;
            }
            case 12: {
                int index = (Integer) targetKey;
                Opera opera = (Opera) targetDefault;
                // A null object id falls back to opera_ plus the hash; the index is still joined
                // on.
                String objectId = opera.getObjectId();
                return KeyConcat.indexed(index,
                        objectId == null ? TextConcat.withPrefix(opera.hashCode(), "opera_") : objectId, "_");
            }
            case 13: {
                int index = (Integer) targetKey;
                List list = (List) targetDefault;
                // The list, a comma separator and SingleArgLambda(29) go to qj0.L0, and that
                // result is keyed with the index.
                return KeyConcat.indexed(index, qj0.L0(list, ",", null, null, new SingleArgLambda(29), 30), "_");
            }
            case 14: {
                int index = (Integer) targetKey;
                BmobObject object = (FacePattern) targetDefault;
                String objectId = object.getObjectId();
                return KeyConcat.indexed(index,
                        objectId == null ? TextConcat.withPrefix(object.hashCode(), "related_") : objectId, "_");
            }
            // Kinds 14 and 15 are identical and use related_ for a null id; kind 16 differs only
            // in using fp_.
            case 15: {
                int index = (Integer) targetKey;
                BmobObject object = (FacePattern) targetDefault;
                String objectId = object.getObjectId();
                return KeyConcat.indexed(index,
                        objectId == null ? TextConcat.withPrefix(object.hashCode(), "related_") : objectId, "_");
            }
            case 16: {
                int index = (Integer) targetKey;
                BmobObject object = (FacePattern) targetDefault;
                String objectId = object.getObjectId();
                return KeyConcat.indexed(index,
                        objectId == null ? TextConcat.withPrefix(object.hashCode(), "fp_") : objectId, "_");
            }
            case 17:
                return qt2.j(targetKey, targetDefault);
            case 18: {
                int index = (Integer) targetKey;
                BmobObject object = (FocusNews) targetDefault;
                String objectId = object.getObjectId();
                return KeyConcat.indexed(index,
                        objectId == null ? TextConcat.withPrefix(object.hashCode(), "news_") : objectId, "_");
            }
            // Kinds 18 and 19 cast the same type and differ only in the fallback prefix, news_
            // versus focus_.
            case 19: {
                int index = (Integer) targetKey;
                BmobObject object = (FocusNews) targetDefault;
                String objectId = object.getObjectId();
                return KeyConcat.indexed(index,
                        objectId == null ? TextConcat.withPrefix(object.hashCode(), "focus_") : objectId, "_");
            }
            case 20: {
                int index = (Integer) targetKey;
                BmobObject object = (Genre) targetDefault;
                String objectId = object.getObjectId();
                return KeyConcat.indexed(index,
                        objectId == null ? TextConcat.withPrefix(object.hashCode(), "genre_") : objectId, "_");
            }
            case 21: {
                int index = (Integer) targetKey;
                Opera opera = (Opera) targetDefault;
                String objectId = opera.getObjectId();
                // With a null id the fallback is title, underscore and avatar, so items sharing
                // both values rely on the index to differ.
                return KeyConcat.indexed(index,
                        objectId == null ? UrlBuilder.concat(opera.getTitle(), "_", opera.avatar) : objectId, "_");
            }
            case 22: {
                int index = (Integer) targetKey;
                SearchKeyword keyword = (SearchKeyword) targetDefault;
                String objectId = keyword.getObjectId();
                // The index goes last, so a null id with text "abc" at index 3 gives "abc_3".
                return (objectId == null ? keyword.text : objectId) + "_" + index;
            }
            case 23: {
                int index = (Integer) targetKey;
                HmVideo video = (HmVideo) targetDefault;
                String objectId = video.getObjectId();
                return (objectId == null ? video.getUrl() : objectId) + "_" + index;
            }
            case 24: {
                int index = (Integer) targetKey;
                HomeEntrance entrance = (HomeEntrance) targetDefault;
                // There is no id check: id 5, target URL "u" and index 0 give "5_u_0".
                return entrance.getId() + "_" + entrance.getTargetUrl() + "_" + index;
            }
            case 25: {
                int index = (Integer) targetKey;
                HmShow show = (HmShow) targetDefault;
                String objectId = show.getObjectId();
                return KeyConcat.indexed(index,
                        objectId == null ? UrlBuilder.concat(show.getTitle(), "_", show.getAvatar()) : objectId, "_");
            }
            case 26: {
                int index = (Integer) targetKey;
                BmobObject object = (HmNews) targetDefault;
                String objectId = object.getObjectId();
                // A non-null id for which wz5.n0 is false is returned alone, without the index;
                // otherwise the key is news_ plus the index, and the id is not used.
                if (objectId != null) {
                    if (!wz5.n0(objectId)) {
                        key = objectId;
                    }
                    if (key != null) {
                        return key;
                    }
                }
                key = TextConcat.withPrefix(index, "news_");
                return key;
            }
            case 27: {
                int index = (Integer) targetKey;
                Artist artist = (Artist) targetDefault;
                String objectId = artist.getObjectId();
                // Only a non-null id for which wz5.n0 is false is used; otherwise name, underscore
                // and avatar stand in, and the index is joined either way.
                if (objectId != null && !wz5.n0(objectId)) {
                    key = objectId;
                }
                return KeyConcat.indexed(index,
                        key == null ? UrlBuilder.concat(artist.getName(), "_", artist.avatar) : key, "_");
            }
            case 28: {
                int index = (Integer) targetKey;
                FaceMergeModel model = (FaceMergeModel) targetDefault;
                String objectId = model.getObjectId();
                // As in kind 26, a usable id is returned alone; otherwise the key is the model
                // URL, an underscore and the index, so "m" at index 4 gives "m_4".
                if (objectId != null) {
                    if (!wz5.n0(objectId)) {
                        key = objectId;
                    }
                    if (key != null) {
                        return key;
                    }
                }
                key = model.modelUrl + "_" + index;
                return key;
            }
            default: {
                // Every other kind, negatives included, treats the arguments as an index and an
                // Opera, like kind 21 but also rejecting ids for which wz5.n0 is true.
                int index = (Integer) targetKey;
                Opera opera = (Opera) targetDefault;
                String objectId = opera.getObjectId();
                if (objectId != null && !wz5.n0(objectId)) {
                    key = objectId;
                }
                return KeyConcat.indexed(index,
                        key == null ? UrlBuilder.concat(opera.getTitle(), "_", opera.avatar) : key, "_");
            }
        }
    }
}
