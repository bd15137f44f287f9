/*
 * Binds the exchange screen by hand. The constructor looks up each required view under a root view
 * and stores it in the activity's fields. It routes back-arrow and confirm clicks to onViewClicked
 * through debounced listeners. unbind undoes this once: it nulls the fields and detaches the
 * listeners, and a second call throws.
 */
package com.lanrotix.jojo_business.ui.activity.setting.sure;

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

public class SureExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind sets it to null, and that null marks the binding as cleared.
   */
  private SureExchangeActivity target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners. The confirm view has
   * no field in the activity, so this reference is the only one held for it.
   */
  private View imgBackView;
  private View tvUserView;

  @UiThread
  public SureExchangeActivity_ViewBinding(SureExchangeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureExchangeActivity_ViewBinding(final SureExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id. It never leaves a null field behind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it forwards the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvExchangeName = Utils.findRequiredViewAsType(source, R.id.tvExchangeName, "field 'tvExchangeName'", TextView.class);
    target.tvExchangeOrderNo = Utils.findRequiredViewAsType(source, R.id.tvExchangeOrderNo, "field 'tvExchangeOrderNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tvExchangeTime, "field 'tvExchangeTime'", TextView.class);
    // Only a click listener is attached here. Unlike the back arrow, nothing is written to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvUser, "method 'onViewClicked'");
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SureExchangeActivity target = this.target;
    // Makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.imgBack = null;
    target.txtLeft = null;
    target.tvTitle = null;
    target.txtRight = null;
    target.imgRight = null;
    target.rlHead = null;
    target.tvExchangeName = null;
    target.tvExchangeOrderNo = null;
    target.tvName = null;
    target.tvExchangeTime = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
  }
}
