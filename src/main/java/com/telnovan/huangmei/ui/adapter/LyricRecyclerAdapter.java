/*
 * RecyclerView adapter that shows one lyric string per item_lyric row. The public lyrics list must
 * be assigned before the adapter is queried, because getItemCount and onBindViewHolder read it
 * directly. LyricView looks up its text view once when the holder is created, so binding only sets
 * text.
 */
package com.telnovan.huangmei.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.R;

import java.util.List;

public class LyricRecyclerAdapter extends RecyclerView.Adapter<LyricRecyclerAdapter.LyricView> {
    public List lyrics;


    @Override
    public void onBindViewHolder(LyricView holder, int position) {

        // Each entry is cast to String, so the list must hold only strings or binding throws
        // ClassCastException.
        String wxx = (String) lyrics.get(position);
        holder.textView.setText(wxx);


    }

    @Override
    public LyricView onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lyric, parent, false);
        LyricView ser = new LyricView(view);
        return ser;
    }

    @Override
    public int getItemCount() {
        return lyrics.size();
    }


    public static class LyricView extends RecyclerView.ViewHolder {
        public TextView textView;


        public LyricView(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_text);

        }
    }


}
