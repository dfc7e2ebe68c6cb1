/*
 * Template listener for one banner. It acts only on events whose data has type "banner_click": it
 * tags the banner view, reports the click to the parent's callback with that view and a null
 * second argument, and closes the banner when the parent's closeOnClick is set. View events are
 * ignored.
 */
package com.lorradex.wk;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.host.HostView;
import com.lorradex.message.ViewMessage;
import com.lorradex.template.TemplateEvent;
import com.lorradex.template.TemplateListener;

@ClassMetadata(
	value = {0, 1, 43, 44}
)
public class UgenBannerClosure1x1 implements TemplateListener {
   public final UgenBannerClosure parent;

   public UgenBannerClosure1x1(UgenBannerClosure parent) {
      this.parent = parent;
   }

   @Override
   public void onEvent(TemplateEvent event, TemplateListener.Result result, TemplateListener.Detail detail) {
      if (event.getData() != null && "banner_click".equals(event.getData().optString("type"))) {
         // The tag is set before the callback runs, so the callback can already read it from the
         // view.
         UgenBanner.getBannerView(this.parent.banner).setTag(2114387594, Boolean.TRUE);
         this.parent.callback.onClick(UgenBanner.getBannerView(this.parent.banner), null);
         //配置了点击关闭时关闭banner
         if (this.parent.closeOnClick) {
            this.parent.banner.close();
         }

      }
   }

   @Override
   public void onViewEvent(HostView view, String name, ViewMessage.Extra extra) {
   }
}
