/*
 * Holds the opera history shown by the history screen, which is read from and deleted in Paper
 * storage under one key. loadHistory wraps cached Opera entries as OperaViewModel items.
 * clearHistory empties both the storage and the list, then asks the registered Loadingable to
 * refresh.
 */
package com.telnovan.huangmei.mvvm.opera.history;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.news.Loadingable;
import com.telnovan.huangmei.mvvm.opera.OperaViewModel;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;

public class OperaHistoryViewModel {
    Context context;
    ObservableArrayList items = new ObservableArrayList();//所有已加载的数据

    private Loadingable loadingCallback;


    OperaHistoryViewModel() {

    }

    private void addItems(ArrayList<Opera> operas) {
        for (Opera opera : operas) {
            OperaViewModel operaViewModel = new OperaViewModel(opera);

            items.add(operaViewModel);
        }
        // Reverses the whole list, so a cache of [A, B, C] is shown as C, B, A.
        if (items.size() > 1) {
            Collections.reverse(items);
        }
    }

    public void clearHistory() {
        Paper.book().delete("opera_history_list_cache");
        items.clear();
        // Requires setLoadingCallback to have been called first; with a null callback this line
        // would throw.
        loadingCallback.refresh();
    }

    void loadHistory() {
        ArrayList<Opera> cachedHistories = Paper.book().read("opera_history_list_cache",new ArrayList<Opera>());
        if (cachedHistories != null && cachedHistories.size() > 0) {
            addItems(cachedHistories);
        }
    }

    void setLoadingCallback(Loadingable loadingCallback) {
        this.loadingCallback = loadingCallback;
    }
}
