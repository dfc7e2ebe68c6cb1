/*
 * Mutable tag holding display text, a field value, an order and a checked flag. The main
 * constructor rejects null text or field. The second constructor fills in defaults for order and
 * checked according to its mask before delegating.
 */
package com.telnovan.huangmei.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FaceMergeTag {

    private String text, field;

    private int order;
    private boolean isChecked;

    public FaceMergeTag(String text, String field, int order, boolean isChecked) {
        // getClass throws NullPointerException on null, so a null text or field fails at
        // construction. The setters do not check for null.
        text.getClass();
        field.getClass();
        this.text = text;
        this.field = field;
        this.order = order;
        this.isChecked = isChecked;
    }

    // Default-argument form: mask bit 4 resets order to 0, bit 8 resets isChecked to false
    public FaceMergeTag(String text, String field, int order, boolean isChecked, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 12 with order 5 and checked true gives order 0 and unchecked. Mask 0
        // keeps both values as passed.
        this(text, field, (defaultsMask & 4) != 0 ? 0 : order, (defaultsMask & 8) != 0 ? false : isChecked);
    }

    public final String getField() {
        return field;
    }

    public final int getOrder() {
        return order;
    }

    public final String getText() {
        return text;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setField(String field) {
        this.field = field;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
