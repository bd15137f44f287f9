/*
 * Wires the settings screen's views into SettingActivity's fields through ButterKnife and later
 * releases them. The constructor looks up each view by id under a root view and casts it into the
 * matching activity field. For the back arrow, order, package and logout views it also keeps a
 * reference and routes their clicks to the activity's single onViewClicked handler. unbind
 * reverses all of this exactly once: it clears the fields and detaches the four listeners, and a
 * second call fails.
 */
package com.lanrotix.jojo_business.ui.activity.setting;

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
import com.lanrotix.jojo_business.widget.ItemLinearLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null means the binding has already been
   * released.
   */
  private SettingActivity target;

  /**
   * This and the next three view fields exist only so unbind can remove the click listener from
   * the same view it was set on.
   */
  private View imgBackView;

  private View ilMeOrderView;

  private View ilMePackageView;

  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // reaches onViewClicked once. All four listeners share that one handler, which must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ilMeOrder, "field 'ilMeOrder' and method 'onViewClicked'");
    target.ilMeOrder = Utils.castView(view, R.id.ilMeOrder, "field 'ilMeOrder'", ItemLinearLayout.class);
    ilMeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ilMePackage, "field 'ilMePackage' and method 'onViewClicked'");
    target.ilMePackage = Utils.castView(view, R.id.ilMePackage, "field 'ilMePackage'", ItemLinearLayout.class);
    ilMePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ilMeAbout is bound as a field only, and no click listener is set on it here.
    target.ilMeAbout = Utils.findRequiredViewAsType(source, R.id.ilMeAbout, "field 'ilMeAbout'", ItemLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind fails at this check instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtLeft = null;
    target.tvTitle = null;
    target.txtRight = null;
    target.imgRight = null;
    target.rlHead = null;
    target.ilMeOrder = null;
    target.ilMePackage = null;
    target.ilMeAbout = null;
    target.tvLogout = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity along
    // with the view references.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ilMeOrderView.setOnClickListener(null);
    ilMeOrderView = null;
    ilMePackageView.setOnClickListener(null);
    ilMePackageView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
