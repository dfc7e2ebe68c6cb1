/*
 * Adapter that fills a scrolling marquee with HmAd items, showing each item's title and extra
 * text. Tapping an item opens the ad through BizUtil, increments the readCount field on the object
 * and then records a read through BmobUtilKt.
 */
package com.telnovan.huangmei.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.bmob.BmobUtilKt;
import com.telnovan.huangmei.entity.HmAd;
import com.telnovan.huangmei.utils.BizUtil;
import com.telnovan.huangmei.views.marquee.XMarqueeView;
import com.telnovan.huangmei.views.marquee.XMarqueeViewAdapter;

import java.util.ArrayList;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<HmAd> {

    public MarqueeViewAdapter(ArrayList<HmAd> datas) {
        super(datas);
    }

    @Override
    public void bindView(View container, View itemView, int position) {
        TextView title = (TextView) itemView.findViewById(R.id.tv_hs_title);
        // data is inherited from XMarqueeViewAdapter and holds the list given to the constructor;
        // position indexes it.
        HmAd temp = (HmAd) data.get(position);
        title.setText(temp.getTitle());

        TextView extra = (TextView) itemView.findViewById(R.id.tv_hs_type);
        extra.setText(temp.getExtra());

        // The listener captures this item's HmAd, so each view opens and counts the ad it was last
        // bound to.
        itemView.setOnClickListener(v -> {
            BizUtil.openAd(temp, itemView.getContext());
            temp.increment("readCount");
            BmobUtilKt.incrementReadCount(temp);
        });
    }

    @Override
    public View createView(XMarqueeView container) {
        // Inflated with no parent; the container is used only for its context.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.marqueeview_item, null);
    }
}
