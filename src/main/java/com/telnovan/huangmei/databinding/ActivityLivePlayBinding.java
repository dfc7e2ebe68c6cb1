/*
 * Holds the live play screen's views that have ids: comment input and submit button, comment panel
 * and list, refresh layout, player containers, danmu switch, toolbar and schedule text. It also
 * keeps a VideoPlayViewModel reference. A concrete subclass fills the final fields once through
 * the constructor.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.mvvm.video.VideoPlayViewModel;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

public abstract class ActivityLivePlayBinding extends ViewDataBinding {
  public final Button commentSubmitButton;

  public final EditText commentEditText;

  public final LinearLayout commentPanel;

  public final LinearLayout playerContainer;

  public final RelativeLayout playerLayout;

  public final RecyclerView commentRecycler;

  public final XSwipeRefreshLayout swipeRefresh;

  public final SwitchCompat danmuSwitch;

  public final Toolbar toolbar;

  public final TextView scheduleText;

  /**
   * The subclass's setViewModel assigns this field; it stays null until that call.
   */
  public VideoPlayViewModel mViewModel;

  /**
   * Parameters come in a fixed order that a subclass must match when it casts its bindings array:
   * button, edit text, panel, container, player layout, list, refresh layout, switch, toolbar and
   * text.
   */
  public ActivityLivePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commentSubmitButton, EditText commentEditText, LinearLayout commentPanel,
      LinearLayout playerContainer, RelativeLayout playerLayout, RecyclerView commentRecycler,
      XSwipeRefreshLayout swipeRefresh, SwitchCompat danmuSwitch, Toolbar toolbar,
      TextView scheduleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentSubmitButton = commentSubmitButton;
    this.commentEditText = commentEditText;
    this.commentPanel = commentPanel;
    this.playerContainer = playerContainer;
    this.playerLayout = playerLayout;
    this.commentRecycler = commentRecycler;
    this.swipeRefresh = swipeRefresh;
    this.danmuSwitch = danmuSwitch;
    this.toolbar = toolbar;
    this.scheduleText = scheduleText;
  }
}
