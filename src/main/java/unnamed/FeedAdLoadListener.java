/*
 * Receives the result of a feed ad load and prepares the returned express ads for the request's
 * item list. Errors and empty results are logged and reported through AdLoadRequest.onFailed. If
 * the activity is finishing or destroyed, or the anchor is missing from the list, every returned
 * ad is destroyed. Otherwise each ad is paired with a target index computed from the configured
 * offsets, and surplus ads are destroyed. Each kept ad gets interaction and dislike callbacks that
 * share one dismiss action, and then render is called on it.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeedAdLoadListener implements TTAdNative.NativeExpressAdListener {
   public final AdLoadRequest loadState;

   public FeedAdLoadListener(AdLoadRequest loadState) {
      this.loadState = loadState;
   }

   @Override
   public final void onError(int code, String message) {
      Object logger = AdLogger.instance;
      StringBuilder text = new StringBuilder();
      text.append("FeedAd load onError: code=");
      text.append(code);
      text.append(", msg=");
      text.append(message);
      DebugLog.log(text.toString());
      // A null message is passed on as an empty string, so this method never hands null to
      // onFailed.
      String reason = message;
      if (message == null) {
         reason = "";
      }

      AdLoadRequest.onFailed(code, reason);
   }

   @Override
   public final void onNativeExpressAdLoad(List ads) {
      if (ads != null && !ads.isEmpty()) {
         Object logger = AdLogger.instance;
         StringBuilder text = new StringBuilder();
         text.append("FeedAd load success: count=");
         text.append(ads.size());
         DebugLog.log(text.toString());
         AdLoadRequest loadState = this.loadState;
         ItemStateList targetList = (ItemStateList) loadState.items;
         FeedAdConfig renderContext = (FeedAdConfig) loadState.config;
         Activity targetActivity = renderContext.activity;
         List adsList = renderContext.positions;
         // The activity check comes first, so ads that arrive after the screen is gone are
         // destroyed instead of rendered.
         if (!targetActivity.isFinishing() && !targetActivity.isDestroyed()) {
            Object anchor = loadState.anchor;
            int adIndex = 0;
            int start;
            if (anchor != null) {
               // With an anchor, offsets count from the anchor's index; without one, they count
               // from 0.
               start = targetList.indexOf(anchor);
               if (start == -1) {
                  Iterator iterator = ads.iterator();
                  while (iterator.hasNext()) {
                     ((TTNativeExpressAd) iterator.next()).destroy();
                  }
                  return;
               }
            } else {
               if (targetList.size() < 0) {
                  Iterator iterator = ads.iterator();
                  while (iterator.hasNext()) {
                     ((TTNativeExpressAd) iterator.next()).destroy();
                  }
                  return;
               }
               start = 0;
            }

            // Positions are offsets from the anchor; only those within range and inside the list are kept.
            ArrayList insertPositions = new ArrayList<>();
            int count = ads.size();
            // Example: start 3, list size 10, maxOffset 8, positions [2, 5, 9] and three ads give
            // targets 5 and 8; offset 9 is dropped because it exceeds maxOffset, so
            // insertPositions is [5, 8]. Ads beyond the length of positions get no slot.
            for (int position = 0; position < count; position++) {
               if (position < adsList.size()) {
                  int offset = ((Number) adsList.get(position)).intValue();
                  if (offset <= loadState.maxOffset) {
                     int target = offset + start;
                     if (target <= targetList.size()) {
                        insertPositions.add(Integer.valueOf(target));
                     }
                  }
               }
            }

            // The kept ads are the first ones in load order, and the i-th kept ad takes the i-th
            // kept position, not the position at its own index; in the example, the third ad is
            // destroyed.
            List adsToUse = ListOps.take(ads, insertPositions.size());
            for (TTNativeExpressAd ad : (List<TTNativeExpressAd>) ListOps.drop(ads, adsToUse.size())) {
               // Each destroy is caught on its own, so one failure does not stop the remaining ads
               // from being destroyed.
               try {
                  ad.destroy();
               } catch (Exception e) {
                  Object errorLogger = AdLogger.instance;
                  DebugLog.log("unusedAd destroy error: " + e.getMessage());
               }
            }

            ItemStateList items = (ItemStateList) loadState.items;
            for (Object adx : adsToUse) {
               int next = adIndex + 1;
               // Guards the running index against int overflow before it is used.
               if (adIndex < 0) {
                  CollectionErrors.throwIndexOverflow();
                  throw null;
               }

               TTNativeExpressAd ad = (TTNativeExpressAd) adx;
               // insertAt is only handed to the interaction listener; this method itself adds
               // nothing to items.
               int insertAt = ((Number) insertPositions.get(adIndex)).intValue();
               // Each ad gets a fresh flag, shared by its dismiss action and its interaction
               // listener; the dislike callback reuses that same dismiss action.
               BooleanHolder isClosed = new BooleanHolder();
               IndexedAction dismissCallback = new IndexedAction(items, ad, isClosed, 9);
               ad.setExpressInteractionListener(new AdInteractionListener(isClosed, ad, insertAt, items, dismissCallback));
               ad.setDislikeCallback(renderContext.activity, new AdDislikeCallback(dismissCallback));
               ad.render();
               adIndex = next;
            }

            Object renderLogger = AdLogger.instance;
            StringBuilder renderText = new StringBuilder();
            renderText.append("loadAdsIntoStateList rendering ");
            renderText.append(adsToUse.size());
            renderText.append(" ads at ");
            renderText.append(insertPositions);
            DebugLog.log(renderText.toString());
            return;
         }

         Iterator iterator = ads.iterator();
         while (iterator.hasNext()) {
            ((TTNativeExpressAd) iterator.next()).destroy();
         }
      } else {
         Object logger = AdLogger.instance;
         StringBuilder text = new StringBuilder();
         text.append("FeedAd load: no ads returned");
         DebugLog.log(text.toString());
         AdLoadRequest.onFailed(-2, "No ads loaded");
      }
   }
}
