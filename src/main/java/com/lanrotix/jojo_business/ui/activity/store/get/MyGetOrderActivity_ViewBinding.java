/*
 * Binds MyGetOrderActivity's header and tab views by id and routes back-image clicks to
 * onViewClicked. Each required lookup throws when its id is missing or its view has the wrong
 * type, so the view tree under the root must hold all eight ids. unbind nulls every bound field,
 * detaches the listener, and works only once.
 */
package com.lanrotix.jojo_business.ui.activity.store.get;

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

public class MyGetOrderActivity_ViewBinding implements Unbinder {
  private MyGetOrderActivity target;

  private View imgBackView;

  @UiThread
  public MyGetOrderActivity_ViewBinding(MyGetOrderActivity target) {
    // Looks ids up from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGetOrderActivity_ViewBinding(final MyGetOrderActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split here so the same view can both fill imgBack and take the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Held only for unbind, which must clear the listener.
    imgBackView = view;
    // Debouncing ignores repeat clicks in quick succession, so one tap backs out once.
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
    // The field name differs from the id main_indicator; the description string uses the field
    // name in errors.
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.main_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGetOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.imgBack = null;
    target.txtLeft = null;
    target.tvTitle = null;
    target.txtRight = null;
    target.imgRight = null;
    target.rlHead = null;
    target.fragmentTabmainIndicator = null;
    target.mainViewPager = null;

    // Detaching the listener releases its reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
