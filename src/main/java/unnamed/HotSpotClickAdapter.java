/*
 * Adapts a one-argument function to the bound HotSpotListener receiver. A clicked ad is opened in
 * the listener's host context, its read count is incremented, and the ad is passed to
 * AdPreloader.update.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmAd;

public final class HotSpotClickAdapter extends l62 implements x52 {
    public HotSpotClickAdapter(Object obj) {
        super(1, obj, HotSpotListener.class, "onHotSpotClick", "onHotSpotClick(Lcom/telnovan/huangmei/data/model/HmAd;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((HmAd) obj);
        return sk6.a;
    }

    public final void invoke(HmAd hmAd) {
        // These getClass calls throw NullPointerException up front if the ad or the receiver is
        // null.
        hmAd.getClass();
        HotSpotListener hotSpotListener = (HotSpotListener) this.receiver;
        hotSpotListener.getClass();
        // touches the companion so that it is initialized first
        AdServiceCompanion companion = AdServiceHolder.Companion;
        AdServiceHolder.openAd(hmAd, hotSpotListener.hostContext());
        // The count is bumped only after openAd returns, so a throwing open leaves the count
        // unchanged.
        hmAd.increment("readCount");
        AdPreloader.update(hmAd, null, 3);
    }
}
