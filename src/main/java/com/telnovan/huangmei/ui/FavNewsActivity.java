/*
 * Shows the user's saved favourites as a list that is rebuilt from Paper storage on every resume.
 * Before showing them, it moves any older News favourites stored under "fav_news" into the WebInfo
 * list stored under "fav_fav_info", then empties the old key. Tapping a row opens that entry's url
 * and title through WebViewPresenter. When no favourites remain, the list is hidden and the
 * no-data layout is shown instead.
 */
package com.telnovan.huangmei.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.News;
import com.telnovan.huangmei.entity.WebInfo;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.framework.WebViewPresenter;
import com.telnovan.huangmei.ui.adapter.FavWebInfoAdapter;

import io.paperdb.Paper;

import java.util.ArrayList;

public class FavNewsActivity extends BaseActivity {

    public Toolbar toolbar;
    public ListView favNewsList;
    public FavWebInfoAdapter favAdapter;
    /**
     * Raw list read from the "fav_news" key; it is non-empty only while older News favourites are
     * still waiting to be moved.
     */
    public ArrayList favNews;
    public LinearLayout noDataLayout;
    //新闻转化为WebInfo对象
    public ArrayList favWebInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_news);
        toolbar = findViewById(R.id.toolbar);
        favNewsList = findViewById(R.id.lv_fav_news);
        noDataLayout = findViewById(R.id.ll_no_data);
        setSupportActionBar(toolbar);
        this.setTitle("我的收藏");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The listener is set once here, but it reads favWebInfos when tapped, so it always sees
        // the list loaded by the most recent onResume.
        favNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes favWebInfos directly because the adapter set in onResume is
                // built from that same list.
                WebViewPresenter.open
                        (mContext, ((WebInfo) favWebInfos.get(position)).url, ((WebInfo) favWebInfos.get(position)).title);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled in onCreate, closes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading here rather than in onCreate picks up favourites that changed while another
        // screen was in front; the empty list is the default when the key is absent.
        favWebInfos = Paper.book().read("fav_fav_info", new ArrayList());

        favNews = Paper.book().read("fav_news", new ArrayList());
        //将旧的新闻收藏数据转化为WebInfo并存储
        if (favNews.size() > 0) {
            // The merged list is written before the old key is emptied, and emptying it stops the
            // same News entries from being appended again on the next resume.
            favWebInfos.addAll(convertNewsToWebInfo(favNews));
            Paper.book().write("fav_fav_info", favWebInfos);
            Paper.book().write("fav_news", new ArrayList());
        }

        if (favWebInfos.size() > 0) {
            favAdapter = new FavWebInfoAdapter(mContext, favWebInfos);
            favNewsList.setAdapter(favAdapter);
            favNewsList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            // The list is hidden here and shown again, with the empty layout hidden, on a later
            // resume once favourites exist.
            favNewsList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new list, copying matching fields and renaming datetime to dateTime and img_url to
     * image; entries that are not News are skipped, so a list of three with one foreign object
     * yields two WebInfos.
     */
    public final ArrayList convertNewsToWebInfo(ArrayList aNews) {
        ArrayList webInfos = new ArrayList();
        for (Object o : aNews) {
            if (o instanceof News) {
                News temp = (News) o;
                WebInfo info = new WebInfo();
                info.title = temp.title;
                info.id = temp.id;
                info.dateTime = temp.datetime;
                info.abstractX = temp.abstractX;
                info.image = temp.img_url;
                info.url = temp.url;
                webInfos.add(info);
            }
        }

        return webInfos;
    }
}
