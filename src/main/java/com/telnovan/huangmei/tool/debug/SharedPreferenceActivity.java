/*
 * Reads every file in the app's shared_prefs folder back through getSharedPreferences and shows
 * them as one selectable, scrolling text. Each file becomes a "[name]" heading, then its entries
 * sorted by key, then a blank line.
 */
package com.telnovan.huangmei.tool.debug;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * Hidden debug screen opened from the search screen: lists every key and value of the app's
 * shared preferences files.
 */
public final class SharedPreferenceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        File dir = new File(getApplicationInfo().dataDir, "shared_prefs");
        // list() returns null when the folder is missing or unreadable; the text then stays empty
        // and the screen shows "(empty)".
        String[] files = dir.list();
        if (files != null) {
            for (String file : files) {
                if (!file.endsWith(".xml")) continue;
                // getSharedPreferences expects the name without ".xml", so settings.xml opens
                // "settings".
                String name = file.substring(0, file.length() - 4);
                text.append("[").append(name).append("]\n");
                SharedPreferences prefs = getSharedPreferences(name, MODE_PRIVATE);
                // Copied into a TreeMap so keys appear in sorted order; each value prints through
                // its toString.
                for (Map.Entry<String, ?> entry : new TreeMap<>(prefs.getAll()).entrySet()) {
                    // One line per entry, as the original screen printed it: "name-------5".
                    text.append(entry.getKey()).append("-------").append(entry.getValue()).append('\n');
                }
                text.append('\n');
            }
        }
        TextView view = new TextView(this);
        // 16 dp converted to pixels: at density 2.0 the padding is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextIsSelectable(true);
        view.setText(text.length() == 0 ? "(empty)" : text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
        setTitle("SharedPreferences");
    }
}
