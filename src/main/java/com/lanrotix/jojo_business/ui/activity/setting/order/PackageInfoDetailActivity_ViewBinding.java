/*
 * Connects PackageInfoDetailActivity's view fields to views in its layout and routes clicks on the
 * back image and the info text to the activity's onViewClicked. The constructor looks up each
 * required view by id, casts it to the field's declared type and assigns it to the activity. Two
 * views also get debouncing click listeners, and the binding keeps its own references to them.
 * unbind nulls every field on the activity, then detaches both listeners. A second call to unbind
 * throws instead of repeating the work.
 */
package com.lanrotix.jojo_business.ui.activity.setting.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PackageInfoDetailActivity_ViewBinding implements Unbinder {
  private PackageInfoDetailActivity target;

  /**
   * Private copies of the two clickable views let unbind remove their listeners after the
   * activity's fields are cleared.
   */
  private View imgBackView;

  private View tvInfoView;

  @UiThread
  public PackageInfoDetailActivity_ViewBinding(PackageInfoDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageInfoDetailActivity_ViewBinding(final PackageInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view produces an
    // error that mentions both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on its id can tell the back image
        // from the info text.
        target.onViewClicked(p0);
      }
    });
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tvPackageName, "field 'tvPackageName'", TextView.class);
    // The shared local variable is reused for the second clickable view once the first has been
    // stored in imgBackView.
    view = Utils.findRequiredView(source, R.id.tvInfo, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no listeners, so each is looked up and cast in one call, and a
    // missing id or wrong type fails at bind time.
    target.rcyStoreImg = Utils.findRequiredViewAsType(source, R.id.rcyStoreImg, "field 'rcyStoreImg'", RecyclerView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.rcyStorePackage = Utils.findRequiredViewAsType(source, R.id.rcyStorePackage, "field 'rcyStorePackage'", RecyclerView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvStoreRemark = Utils.findRequiredViewAsType(source, R.id.tvStoreRemark, "field 'tvStoreRemark'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.tvValidDay = Utils.findRequiredViewAsType(source, R.id.tvValidDay, "field 'tvValidDay'", TextView.class);
    target.tvExceptInfo = Utils.findRequiredViewAsType(source, R.id.tvExceptInfo, "field 'tvExceptInfo'", TextView.class);
    target.tvReserveInformation = Utils.findRequiredViewAsType(source, R.id.tvReserveInformation, "field 'tvReserveInformation'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageInfoDetailActivity target = this.target;
    // target is set to null below, so this check turns a repeated unbind into an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtLeft = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.tvStoreName = null;
    target.tvPackageName = null;
    target.tvInfo = null;
    target.rcyStoreImg = null;
    target.line4 = null;
    target.rcyStorePackage = null;
    target.tvName2 = null;
    target.tvPrice = null;
    target.tvName3 = null;
    target.tvPrice1 = null;
    target.tvStoreRemark = null;
    target.line = null;
    target.tvValidDay = null;
    target.tvExceptInfo = null;
    target.tvReserveInformation = null;
    target.tvRules = null;
    target.tvHint = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}
