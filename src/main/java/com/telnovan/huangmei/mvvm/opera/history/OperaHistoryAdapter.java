/*
 * RecyclerView adapter that renders the history view model's items with the item_opera_simple row
 * layout. onCreateViewHolder inflates a data-bound row. onBindViewHolder hands the row the
 * OperaViewModel at that position, loads the avatar and sets a click that opens the opera with a
 * shared-element transition. The list is read live from the view model, so any change to it needs
 * a notify call.
 */
package com.telnovan.huangmei.mvvm.opera.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.databinding.ItemOperaSimpleBinding;
import com.telnovan.huangmei.framework.BindingViewHolder;
import com.telnovan.huangmei.framework.ImageLoaderKt;
import com.telnovan.huangmei.mvvm.opera.OperaViewModel;
import com.telnovan.huangmei.ui.OperaActivity;

public class OperaHistoryAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private LayoutInflater inflater;

    private OperaHistoryViewModel viewModel;

    public OperaHistoryAdapter(Context context, OperaHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // items is a raw list, so this cast relies on addItems storing only OperaViewModel
        // instances.
        OperaViewModel item = (OperaViewModel) viewModel.items.get(position);
        holder.getBinding().setVariable(3, item);
        ImageView img = holder.getBinding().getRoot().findViewById(R.id.civ_avatar);

        ImageLoaderKt.loadImage(img, item.opera.avatar, R.drawable.ic_logo_gray);
        // A new listener is set on each bind and captures this position's item, so recycled rows
        // open the right opera.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast holds because every holder is inflated from item_opera_simple.
                View transitView = ((ItemOperaSimpleBinding) holder.getBinding()).transitionView;
                OperaActivity.startWithTransition(transitView.getContext(), item.opera, transitView);
            }
        });
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_opera_simple, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return viewModel.items.size();
    }

}
