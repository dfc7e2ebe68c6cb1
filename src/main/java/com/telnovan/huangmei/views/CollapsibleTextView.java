/*
 * Shows a block of text that folds to collapsedLines lines, with a toggle label to expand or
 * collapse it. setText marks the view for a new line-count check. The next onLayout compares the
 * text's line count with collapsedLines and either hides the toggle or posts InnerRunnable, which
 * switches between collapsed and expanded. A click on the text or the toggle re-arms the same
 * check, so each switch happens through a layout pass.
 */
package com.telnovan.huangmei.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnovan.huangmei.R;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    private final TextView descView;
    private final TextView toggleView;
    // 默认收缩行数
    private static int collapsedLines = 20;
    // 全文伸缩状态： 0,无需展开折叠 1,需要展开 2，需要折叠
    private int expandState;

    private final String collapseText = getContext().getString(R.string.collapse);
    private final String expandText =  getContext().getString(R.string.expand);
    /**
     * This guard makes the line-count check run once per setText or click, not on every layout
     * pass.
     */
    private boolean needsLayout;

    // 设置文字时，重新布局
    public final void setText(CharSequence text, TextView.BufferType type) {
        this.descView.setText(text, type);
        // Starting at state 2 makes the first posted InnerRunnable collapse the text.
        this.expandState = 2;
        this.needsLayout = false;
        requestLayout();
    }

    public final void setTextContentWithLines(CharSequence text, TextView.BufferType type, int lineCount) {
        this.collapsedLines = lineCount;
        setText(text, type);
    }

    // 展开和折叠的点击响应
    public void onClick(View view) {
        this.needsLayout = false;
        requestLayout();
    }

    // 判断是否需要展开折叠
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!needsLayout) {
            needsLayout = true;
            // 获取行数
            int lineCount = descView.getLineCount();
            if (lineCount > collapsedLines) { // 当文字行数大于配置收缩行数时
                // 先收缩
                post(new InnerRunnable());
            } else {
                expandState = 0;
                toggleView.setVisibility(View.GONE);
                descView.setMaxLines(collapsedLines);
            }
        }
    }

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.collapsible_textview, this);
        view.setPadding(0,-1,0,0);
        descView = (TextView)view.findViewById(R.id.desc_tv);
        toggleView = (TextView)view.findViewById(R.id.desc_op_tv);
        descView.setOnClickListener(this);
        toggleView.setOnClickListener(this);
    }

    private class InnerRunnable  implements Runnable {

        @Override
        public void run() {
            // State 2 collapses to collapsedLines and offers expand; state 1 lifts the limit and
            // offers collapse. State 0 changes nothing.
            if (expandState == 2) {
                descView.setMaxLines(collapsedLines);
                toggleView.setVisibility(View.VISIBLE);
                toggleView.setText(expandText);
                expandState = 1;
            } else if (expandState == 1) {
                descView.setMaxLines(Integer.MAX_VALUE);
                toggleView.setVisibility(View.VISIBLE);
                toggleView.setText(collapseText);
                expandState =2;
            }
        }
    }

}
