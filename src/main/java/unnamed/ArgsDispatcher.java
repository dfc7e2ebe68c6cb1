/*
 * Implements one two-argument function whose body is picked by the integer kind fixed at
 * construction. Kinds 0, 12, 13, 14, 15 and 16 build string keys from a list index and an item,
 * preferring the item's object id and falling back to a hash-based id. Kind 1 returns a category
 * id. Kinds 2 to 11 push one setting onto the view obtained from the first argument. Kinds 17 and
 * 18 join text with ", ". Kind 19, and every value not listed, emits composable content behind the
 * composer's change check. Callers must pass argument types that match the kind, since the
 * branches cast without testing.
 */
package unnamed;

import android.view.View;

import cn.bmob.v3.BmobObject;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Board;
import com.telnovan.huangmei.data.model.Opera;

public final class ArgsDispatcher implements Function2
{
   /**
    * Fixed for the life of the object; any value outside 0 to 28 reaches the default branch.
    */
   public final int kind;

   public ArgsDispatcher(int kind)
   {
      this.kind = kind;
   }

   // The kind chosen at construction selects which two-argument body runs.
   @Override
   public final Object invoke(Object first, Object second)
   {
      int kind = this.kind;
      // Starts at 0 so that the Ltr path sets direction 0, while Rtl sets 1 first; these match
      // Android's LAYOUT_DIRECTION_LTR and LAYOUT_DIRECTION_RTL.
      int direction = 0;
      // Returned by the setter and composable branches; only the unmatched-direction path in kind
      // 5 returns null in its place.
      Unit unit = Unit.INSTANCE;
      switch (kind){
      case 0: {
         int index = (Integer)first;
         // getClass is called only for its null check, so a null item throws before any key is
         // built.
         second.getClass();
         String key;
         // Ad objects get no stable id, so their key comes from the "ad_" prefix, the object's
         // hash and the index.
         if (second instanceof TTNativeExpressAd) {
            key = CommonUtils.formatPair(second.hashCode(), index, "ad_", "_");
         } else if (second instanceof Acc) {
            Acc acc = (Acc) second;
            String cacheKey = acc.getObjectId();
            // When the object id is still null, for example before the item is saved, a fallback
            // id is made from the hash with the "acc_" prefix, and the index is joined to it with
            // "_".
            key = CommonUtils.concatStringIntString(index, cacheKey == null ? ArgPacker.fallbackId(acc.hashCode(), "acc_") : cacheKey, "_");
         } else {
            // Any other item type is keyed by its hash under the "item_" prefix.
            key = CommonUtils.formatPair(second.hashCode(), index, "item_", "_");
         }
         return key;
      }

      case 1: {
         ((Integer)first).intValue();
         CategoryItem item = (CategoryItem)second;
         item.getClass();
         return item.id;
      }

      case 2:
         // Kinds 2 to 11 share one pattern: cast the first argument, fetch its view through
         // asView, pass the second argument to one setter, and return Unit.
         ComposableLayout.asView((Dimensions2)first).setDensity((Density)second);
         return unit;

      case 3:
         ComposableLayout.asView((Dimensions2)first).setLifecycleOwner((LifecycleOwner)second);
         return unit;

      case 4:
         ComposableLayout.asView((Dimensions2)first).setSavedStateRegistryOwner((LayoutProvider)second);
         return unit;

      case 5: {
         View view = ComposableLayout.asView((Dimensions2)first);
         switch ((LayoutDirectionKind)second) {
         case Rtl:
            direction = 1;
            // falls through to apply the direction
         case Ltr:
            view.setLayoutDirection(direction);
            break;
         default:
            // Reached for any direction other than Rtl or Ltr; here the branch returns null rather
            // than Unit.
            Failures.fail();
            unit = null;
            break;
         }
         return unit;
      }

      case 6:
         ComposableLayout.asView((Dimensions2)first).setResetBlock((Function1)second);
         return unit;

      case 7:
         ComposableLayout.asView((Dimensions2)first).setUpdateBlock((Function1)second);
         return unit;

      case 8:
         ComposableLayout.asView((Dimensions2)first).setReleaseBlock((Function1)second);
         return unit;

      // Kinds 9 and 10 call the same setters as kinds 7 and 8.
      case 9:
         ComposableLayout.asView((Dimensions2)first).setUpdateBlock((Function1)second);
         return unit;

      case 10:
         ComposableLayout.asView((Dimensions2)first).setReleaseBlock((Function1)second);
         return unit;

      case 11:
         ComposableLayout.asView((Dimensions2)first).setModifier((Modifier)second);
         return unit;

      case 12: {
         int index = (Integer)first;
         CategoryItem item = (CategoryItem)second;
         item.getClass();
         // Unlike the other key branches, this one joins getId directly with no hash fallback.
         return CommonUtils.concatStringIntString(index, item.getId(), "_");
      }

      case 13: {
         int index = (Integer)first;
         // Follows kind 0 step by step, with Artist in place of Acc and "artist_" as the fallback
         // prefix.
         second.getClass();
         String key;
         if (second instanceof TTNativeExpressAd) {
            key = CommonUtils.formatPair(second.hashCode(), index, "ad_", "_");
         } else if (second instanceof Artist) {
            Artist artist = (Artist) second;
            String cacheKey = artist.getObjectId();
            key = CommonUtils.concatStringIntString(index, cacheKey == null ? ArgPacker.fallbackId(artist.hashCode(), "artist_") : cacheKey, "_");
         } else {
            key = CommonUtils.formatPair(second.hashCode(), index, "item_", "_");
         }
         return key;
      }

      case 14: {
         int index = (Integer)first;
         Opera opera = (Opera)second;
         opera.getClass();
         String objectId = opera.getObjectId();
         // Kinds 14, 15 and 16 differ only in the item type cast and the fallback prefix:
         // "board_opera_", "board_" and "cached_".
         return CommonUtils.concatStringIntString(index, objectId == null ? ArgPacker.fallbackId(opera.hashCode(), "board_opera_") : objectId, "_");
      }

      case 15: {
         int index = (Integer)first;
         BmobObject board = (Board)second;
         board.getClass();
         String objectId = board.getObjectId();
         return CommonUtils.concatStringIntString(index, objectId == null ? ArgPacker.fallbackId(board.hashCode(), "board_") : objectId, "_");
      }

      case 16: {
         int index = (Integer)first;
         Opera opera = (Opera)second;
         opera.getClass();
         String objectId = opera.getObjectId();
         return CommonUtils.concatStringIntString(index, objectId == null ? ArgPacker.fallbackId(opera.hashCode(), "cached_") : objectId, "_");
      }

      case 17: {
         String text = (String)first;
         Token token = (Token)second;
         text.getClass();
         token.getClass();
         // An empty accumulator yields just the token, otherwise a new string is built; for
         // example "a" and token T give "a, T".
         return text.length() == 0 ? token.toString() : (new StringBuilder(text)).append(", ").append(token).toString();
      }

      case 18: {
         StringBuilder sb22 = (StringBuilder)first;
         Segment segment = (Segment)second;
         // The separator is added only once the builder holds two or more characters, so at length
         // 0 or 1 the segment is appended with no leading ", ".
         if (sb22.length() > 1)
            sb22.append(", ");

         // Returns the same builder it was given, so repeated calls keep appending to one buffer.
         return sb22.append(segment);
      }

      case 19: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         // shouldRun is false only when the low two bits equal 2; for example changed 2 gives
         // false, while 0, 1 and 3 give true. That flag and the low bit go to composer.changed,
         // and when it reports nothing to do the whole group is skipped.
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         // Emits text loaded from a string resource; every later argument is a default, apart from
         // the composer.
         if (composer.changed(changed & 1, shouldRun))
            TextComposables.text(ContextRunner.getString(composer, R.string.confirm_delete_downloaded), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         else {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      case 20: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         if (composer.changed(changed & 1, shouldRun))
            TextComposables.text(ContextRunner.getString(composer, R.string.add_acc_tip), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         else {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      case 21: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         // Kinds 21, 22 and 25 emit nothing when the guard passes; they only skip the group
         // otherwise.
         if (!composer.changed(changed & 1, shouldRun)) {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      case 22: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         if (!composer.changed(changed & 1, shouldRun)) {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      case 23: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         if (composer.changed(changed & 1, shouldRun)) {
            ColumnAlignment alignment = Theme.typography;
            // Kind 23 gathers everything the node needs before opening it: a remembered value
            // keyed on the typography, a hash of the composer key, the saved state and a
            // materialized modifier.
            RememberedState policy = RememberUtils.remember(ComposeSupport.CONTEXT, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.key);
            SavedStateMap savedState = composer.getSavedState();
            BaseModifier baseModifier = BaseModifier.Companion;
            Modifier modifier = ModifierUtils.materialize(composer, baseModifier);
            PaddingDefaults.INSTANCE.getClass();
            // startNode must come before createNode or useNode, and the node stays open until
            // endNode below, so the text and icon become its children.
            composer.startNode();
            // While inserting, a new node is built through the constructor; on recomposition the
            // existing node is reused.
            if (composer.inserting)
               composer.createNode(Dimensions2.CONSTRUCTOR);
            else {
               composer.useNode();
            }

            // These sets write onto the node just created or reused, so they must stay between
            // startNode and the child calls.
            ComposerHelper.set(composer, Theme.remembered, policy);
            ComposerHelper.set(composer, Theme.savedState, savedState);
            ComposerHelper.set(composer, Theme.hash, Integer.valueOf(hashCode));
            ComposerHelper.endGroup(composer);
            ComposerHelper.set(composer, Theme.modifier, modifier);
            TextComposables.text("转发图片到微信中然后扫描即可关注", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            // Draws an icon from a drawable, with a modifier padded by 8 and sized to 100.
            IconComposables.drawIconButton(ImageComposables.painter(R$drawable.qrcode_hmm, 0, composer), null, LayoutUtils.sized(Checks.padding(baseModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 100.0F), null, null, 0.0F, null, composer, 440, 120);
            // Closes the node opened at startNode; leaving it out would leave the composer's group
            // structure unbalanced.
            composer.endNode(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      case 24: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         if (composer.changed(changed & 1, shouldRun)) {
            // Kinds 24 and 26 pass literal text with a changed argument of 6, where the
            // resource-based kinds pass 0.
            TextComposables.text("确定删除文件？ ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      case 25: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         if (!composer.changed(changed & 1, shouldRun)) {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      case 26: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         if (composer.changed(changed & 1, shouldRun)) {
            TextComposables.text("剧情简介", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      case 27: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         if (composer.changed(changed & 1, shouldRun))
            TextComposables.text(ContextRunner.getString(composer, R.string.input_feedback_content), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         else {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      case 28: {
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         if (composer.changed(changed & 1, shouldRun))
            TextComposables.text("\ufe0f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         else {
            composer.skipToGroupEnd();
         }

         return unit;
      }

      default: {
         // Handles kind 19 and any other unlisted kind; the resource text is passed through
         // TextHelper.normalize before display.
         ComposeScope scope = (ComposeScope)first;
         int changed = (Integer)second;
         boolean shouldRun = (changed & 3) != 2;
         GroupComposer composer = (GroupComposer)scope;
         if (composer.changed(changed & 1, shouldRun))
            TextComposables.text(TextHelper.normalize(ContextRunner.getString(composer, R.string.face_intro)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
