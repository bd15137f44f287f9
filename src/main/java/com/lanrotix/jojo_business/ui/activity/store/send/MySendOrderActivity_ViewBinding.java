/*
 * Connects MySendOrderActivity's annotated fields and back-button click to the views in its
 * layout. The constructor looks up every view by id and fails at once if one is missing or has the
 * wrong type, so a layout change must keep all these ids. unbind reverses the work: it clears each
 * field and the click listener, and may be called only once.
 */
package com.lanrotix.jojo_business.ui.activity.store.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.view.tab.indicator.FixedIndicatorView;
import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

public class MySendOrderActivity_ViewBinding implements Unbinder {
  private MySendOrderActivity target;

  private View imgBackView;

  @UiThread
  public MySendOrderActivity_ViewBinding(MySendOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySendOrderActivity_ViewBinding(final MySendOrderActivity target, View source) {
    this.target = target;

    View view;
    // img_back is bound to a field and also given a click handler, so its view is kept in
    // imgBackView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first is handled, then
    // forwards to onViewClicked, which goes back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.main_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", SViewPager.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tvSumSendMoney = Utils.findRequiredViewAsType(source, R.id.tvSumSendMoney, "field 'tvSumSendMoney'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvSumGetMoney = Utils.findRequiredViewAsType(source, R.id.tvSumGetMoney, "field 'tvSumGetMoney'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySendOrderActivity target = this.target;
    // A second call finds target already null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtLeft = null;
    target.tvTitle = null;
    target.txtRight = null;
    target.imgRight = null;
    target.rlHead = null;
    target.fragmentTabmainIndicator = null;
    target.mainViewPager = null;
    target.tvSum = null;
    target.ll1 = null;
    target.tvSumSendMoney = null;
    target.ll2 = null;
    target.tvSumGetMoney = null;
    target.ll3 = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
