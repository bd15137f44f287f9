/*
 * Binds the package screen by hand. The constructor looks up each required view under a root view
 * and stores it in the activity's fields. It also routes back-arrow and confirm clicks to
 * onViewClicked through debounced listeners. unbind undoes this once: it nulls every field and
 * detaches both listeners, and a second call throws.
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

public class SurePackageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. A null value here means unbind has already run.
   */
  private SurePackageActivity target;

  /**
   * Kept so unbind can remove the two click listeners even after the activity's fields are
   * cleared.
   */
  private View imgBackView;
  private View tvUserView;

  @UiThread
  public SurePackageActivity_ViewBinding(SurePackageActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurePackageActivity_ViewBinding(final SurePackageActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout has no view with this id. No field is
    // left null by a missing view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls onViewClicked with the
    // clicked view.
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
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tvPackageName, "field 'tvPackageName'", TextView.class);
    target.tvPackageInfo = Utils.findRequiredViewAsType(source, R.id.tvPackageInfo, "field 'tvPackageInfo'", TextView.class);
    target.tvExchangeOrderNo = Utils.findRequiredViewAsType(source, R.id.tvExchangeOrderNo, "field 'tvExchangeOrderNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tvExchangeTime, "field 'tvExchangeTime'", TextView.class);
    // Unlike the exchange binding, the confirm view is stored in the activity's tvUser field as
    // well as getting a listener.
    view = Utils.findRequiredView(source, R.id.tvUser, "field 'tvUser' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView.
    target.tvUser = Utils.castView(view, R.id.tvUser, "field 'tvUser'", TextView.class);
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
    SurePackageActivity target = this.target;
    // Makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the guard.
    this.target = null;

    target.imgBack = null;
    target.txtLeft = null;
    target.tvTitle = null;
    target.txtRight = null;
    target.imgRight = null;
    target.rlHead = null;
    target.tvPackageName = null;
    target.tvPackageInfo = null;
    target.tvExchangeOrderNo = null;
    target.tvName = null;
    target.tvExchangeTime = null;
    // tvUser is nulled here as well, because this screen binds it as a field.
    target.tvUser = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
  }
}
