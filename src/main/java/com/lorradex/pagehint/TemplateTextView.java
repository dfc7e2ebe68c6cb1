/*
 * Renders page-position text from one of four templates that setProperty stores under keys text1
 * to text4. updatePageText picks a template, fills its ${remain}, ${index} and ${count}
 * placeholders, and passes the result to showText. showText sets the text and resizes the node to
 * the measured text width. The template for a given case must be set before updatePageText reaches
 * it.
 */
package com.lorradex.pagehint;

import android.content.Context;
import android.view.Gravity;

import com.lorradex.ai.TintableNode;
import com.lorradex.ai.UGTextView;
import com.lorradex.meta.ClassMetadata;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogger;

@ClassMetadata(value = {0, 1, 71, 23})
public class TemplateTextView extends TintableNode {
    public String defaultTemplate;
    public String firstTemplate;
    public String nextTemplate;
    public String flaggedTemplate;
    public String renderedText;

    public TemplateTextView(Context context) {
        super(context);
    }

    @Override
    public void setup() {
        super.setup();
        showText(initialText);
        ((UGTextView) contentView).setGravity(Gravity.CENTER);
    }

    public void showText(String text) {
        ((UGTextView) contentView).setText(text);
        try {
            float width = ((UGTextView) contentView).getPaint().measureText(text);
            if (width >= 0) {
                // The measured float width is truncated to whole pixels, so 120.7 becomes 120.
                setContentWidth((int) width);
            }
        } catch (Throwable ignored) {
        }
    }

    public void updatePageText(int remaining, int currentPage, int totalPages, boolean flagged, boolean preserveBreak) {
        JSONObject data = new JSONObject();
        boolean isFirst;
        try {
            data.put("remain", remaining);
            data.put("index", currentPage);
            data.put("count", totalPages);
            // Only page 1 counts as the first page, so page 0 or any later page uses nextTemplate.
            isFirst = currentPage == 1;
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return;
        }

        String template;
        // flagged is checked before preserveBreak, so when both are true the first or next
        // template is used and flaggedTemplate is skipped.
        if (flagged) {
            template = isFirst ? firstTemplate : nextTemplate;
        } else if (preserveBreak) {
            template = flaggedTemplate;
        } else {
            template = defaultTemplate;
        }

        // Replace each ${key} placeholder with the matching value from data
        Matcher matcher = Pattern.compile("\\$\\{([^}]+)\\}").matcher(template);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            // A key missing from data becomes an empty string. quoteReplacement keeps any $ or \
            // in a value literal. For example, "${index}/${count}" with page 2 of 5 renders as
            // "2/5".
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(data.optString(matcher.group(1), "")));
        }
        matcher.appendTail(buffer);
        showText(renderedText = buffer.toString());
    }

    @Override
    public void setProperty(String key, String value) {
        super.setProperty(key, value);
        // Any other key is handled only by the parent class.
        switch (key) {
            case "text1":
                defaultTemplate = value;
                break;
            case "text2":
                flaggedTemplate = value;
                break;
            case "text3":
                firstTemplate = value;
                break;
            case "text4":
                nextTemplate = value;
                break;
        }
    }
}
