/*
 * Abstract binding for the layout driven by a SecretViewModel. It exposes the layout's button,
 * text fields, image, progress bar, scroll view, web view and toolbar as final fields. It also
 * keeps the view model reference and leaves setViewModel to the concrete subclass.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.gather.SecretViewModel;

public abstract class ActivitySecretBinding extends ViewDataBinding {
  public final Button btnAnalyse;

  public final CardView cvSns;

  public final EditText editSecret;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final LinearLayout descLayout;

  public final ScrollView scrollView;

  public final TextView descText;

  public final TextView snsText;

  public final EditText editOther;

  public final WebView webView;

  protected SecretViewModel viewModel;

  public final Toolbar toolbar;

  /**
   * Each view is stored unchanged. The parameter order differs from the field order (toolbar comes
   * eighth), so callers must pass arguments by position, not by field layout.
   */
  protected ActivitySecretBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAnalyse, CardView cvSns, EditText editSecret, ImageView imageView,
      ProgressBar progressBar, LinearLayout descLayout, ScrollView scrollView, Toolbar toolbar,
      TextView descText, TextView snsText, EditText editOther, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnalyse = btnAnalyse;
    this.cvSns = cvSns;
    this.editSecret = editSecret;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.descLayout = descLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.descText = descText;
    this.snsText = snsText;
    this.editOther = editOther;
    this.webView = webView;
  }

  /**
   * ActivitySecretBindingImpl stores the model, marks it dirty and requests a rebind, so its
   * fields reach the views.
   */
  public abstract void setViewModel(SecretViewModel viewModel);
}
