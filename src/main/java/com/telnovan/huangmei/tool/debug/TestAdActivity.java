package com.telnovan.huangmei.tool.debug;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hidden debug screen opened from the search screen for checking ads. The ad SDKs are plain
 * stand-ins here that never fill, so it only says so.
 */
public final class TestAdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText("广告测试：无广告填充");
        setContentView(view);
        setTitle("TestAd");
    }
}
