/*
 * A clickable text span that opens a web page built from its urls list.
 */
package com.telnovan.huangmei.framework;

import android.text.style.ClickableSpan;
import android.view.View;

import java.util.LinkedList;

import unnamed.WebLauncher;

public class MyURLSpan extends ClickableSpan {
    public LinkedList urls;
    @Override
    public void onClick(View widget) {
        String currentUrl = new String();
        // With exactly one entry, that entry opens alone. Otherwise the first two entries are
        // joined with a newline, and any further entries are ignored.
        if (urls.size() == 1) {
            currentUrl = (String) urls.get(0);
        } else {
            currentUrl = (String) urls.get(0) + "\n" + (String) urls.get(1);
        }
        WebLauncher.openWebPage(widget.getContext(), currentUrl, null, null, null, null, 124);
    }
}
