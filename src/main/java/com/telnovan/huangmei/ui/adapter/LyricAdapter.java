/*
 * Shows each list entry's toString() in an item_lyric row, reusing the recycled view when one is
 * passed in.
 */
package com.telnovan.huangmei.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.framework.XAdapter;
import com.telnovan.huangmei.utils.ViewHolder;

public class LyricAdapter extends XAdapter {
	public TextView lyricView;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lyric, parent, false);
		}
		lyricView= ViewHolder.getOrFindView(convertView, R.id.tv_text);
		// A null entry skips setText, so the row keeps whatever text its view already had, either
		// from the layout or from a previous binding.
		if(dataList.get(position)!=null){
			lyricView.setText(dataList.get(position).toString());
		}

		return convertView;
	}

	protected LyricAdapter() {
		super(null, null);
	}
}
