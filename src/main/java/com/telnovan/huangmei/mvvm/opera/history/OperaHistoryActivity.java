/*
 * Screen that lists previously viewed operas and has a menu action that clears the saved history
 * after confirmation. onCreate creates the view model and registers this activity as its
 * Loadingable callback. It then attaches an adapter that reads the view model's items and loads
 * the cached history. Clearing runs from the dialog through onClearConfirmed to clearHistory,
 * which calls back into refresh.
 */
package com.telnovan.huangmei.mvvm.opera.history;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.databinding.ActivityOperaHistoryBinding;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.mvvm.news.Loadingable;
import com.telnovan.huangmei.utils.ToastUtil;

public class OperaHistoryActivity extends BaseActivity implements Loadingable {

    private OperaHistoryAdapter adapter;
    private ActivityOperaHistoryBinding binding;

    private OperaHistoryViewModel viewModel;

    /**
     * clearHistory already calls refresh through the callback, so the list is notified there as
     * well as here.
     */
    private void onClearConfirmed(DialogInterface dialog, int which) {
        viewModel.clearHistory();
        adapter.notifyDataSetChanged();
    }

    /**
     * Plain launcher that puts no extras on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OperaHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoadingView() {
    }

    public void showClearDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.clear_all_history)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), null).setPositiveButton(getString(R.string.confirm), (dialog, which) -> onClearConfirmed(dialog, which))
                .show();
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(ctx, R.color.colorPrimary));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opera_history);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("欣赏唱段历史");
        viewModel = new OperaHistoryViewModel();
        // The callback must be set before any clearHistory call, because clearHistory invokes it
        // without a null check.
        viewModel.setLoadingCallback(this);
        viewModel.context = this;

        adapter = new OperaHistoryAdapter(this, viewModel);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        binding.recyclerView.setAdapter(adapter);
        // Items are added synchronously before the first layout pass, so the adapter set above
        // shows them without a notify call.
        viewModel.loadHistory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_opera_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than clear, including the up arrow enabled in onCreate, closes the
        // screen.
        if (item.getItemId() != R.id.action_clear_history) {
            finish();
        } else {
            showClearDialog();
        }
        return true;
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
        // When the list is empty, for example right after clearing, a no-history toast is shown.
        if (viewModel.items.size() == 0) {
            ToastUtil.show(mContext, getString(R.string.no_history));
            View noData = findViewById(R.id.view_no_data);
            noData.setVisibility(View.GONE);
        }
    }
}
