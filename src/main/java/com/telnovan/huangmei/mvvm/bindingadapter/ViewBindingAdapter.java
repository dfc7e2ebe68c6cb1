/*
 * Declares an empty final class with no fields or methods.
 */
package com.telnovan.huangmei.mvvm.bindingadapter;

public final class ViewBindingAdapter {
}
