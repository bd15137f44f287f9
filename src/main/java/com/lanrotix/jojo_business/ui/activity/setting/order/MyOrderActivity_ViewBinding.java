/*
 * Connects MyOrderActivity's view fields to views in its layout and routes clicks on the back
 * image to the activity's no-argument onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the activity. unbind reverses that work: it clears
 * the fields and removes the click listener. It can run only once per binding.
 */
package com.lanrotix.jojo_business.ui.activity.setting.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.view.tab.indicator.FixedIndicatorView;
import com.lanrotix.jojo_business.view.tab.viewpager.SViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * The back view is kept so unbind can detach its click listener after the activity's own field
   * has been nulled.
   */
  private View imgBackView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id produces an
    // exception that points at both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener lets ButterKnife drop rapid repeat clicks before they reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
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

    // Removing the listener breaks the view's reference to the anonymous listener, which holds the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
