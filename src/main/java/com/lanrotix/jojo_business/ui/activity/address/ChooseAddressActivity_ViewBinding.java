/*
 * Butter Knife binding for ChooseAddressActivity. The constructor finds each bound view by id in
 * the source root, which defaults to the decor view, assigns it to the matching activity field,
 * and routes taps on img_back to onViewClicked. unbind nulls every field, detaches that click
 * listener and can run only once.
 */
package com.lanrotix.jojo_business.ui.activity.address;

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
import com.lanrotix.jojo_business.widget.indexablerv.IndexableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button after the activity fields
   * are cleared.
   */
  private View imgBackView;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup of the back button serves both the imgBack field and the click binding,
    // which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a fast
    // repeated tap does not run onViewClicked twice.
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
    target.tvShowAddress = Utils.findRequiredViewAsType(source, R.id.tvShowAddress, "field 'tvShowAddress'", TextView.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // target becomes null on the first unbind, so any later call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtLeft = null;
    target.tvTitle = null;
    target.txtRight = null;
    target.imgRight = null;
    target.rlHead = null;
    target.tvShowAddress = null;
    target.indexableLayout = null;
    target.refreshLayout = null;

    // The anonymous listener captures target, so removing it releases the listener's hold on the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
