/*
 * Wires MeFragment's layout to its fields and click handler. Each view is found by id, cast to the
 * field's type and stored, and the eight clickable ones also get a debouncing listener that
 * forwards the clicked view to onViewClicked. unbind() must run only once; it nulls every field,
 * then clears the listeners and the kept views. The constructor is marked for the UI thread.
 */
package com.lanrotix.jojo_business.ui.fragment.main.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.widget.ItemLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MeFragment's views and routes its eight clicks to onViewClicked; unbind() undoes it.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null here means the bindings were already
   * cleared.
   */
  private MeFragment target;

  /**
   * The clicked views are kept so unbind() can detach their listeners.
   */
  private View imgRightView;

  /**
   * Each kept view matches the field with the same stem and exists only for the listener reset in
   * unbind().
   */
  private View rlCenterView;

  private View ilMeOrderView;

  private View ilMePackageView;

  private View ilMeExchangeView;

  private View ilMeGetView;

  private View ilMeSendView;

  private View ilAboutMeView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id; the text names both the field and the
    // method, so the failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.imgRight, "field 'imgRight' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the field and the clicked view are
    // the same object.
    target.imgRight = Utils.castView(view, R.id.imgRight, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    // Debouncing drops a repeat click in the same short window, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so each is found and cast in one step and no view is kept
    // for it.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tvStatue, "field 'tvStatue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCenter, "field 'rlCenter' and method 'onViewClicked'");
    target.rlCenter = Utils.castView(view, R.id.rlCenter, "field 'rlCenter'", ConstraintLayout.class);
    rlCenterView = view;
    // Same debounced forwarding as for imgRight; rlCenter is the second of the eight click
    // targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    // refreshLayout is bound here but gets no listener from this class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The six ItemLinearLayout rows follow the same find, cast, keep and listen pattern as
    // imgRight, all routed to the same onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.ilMeOrder, "field 'ilMeOrder' and method 'onViewClicked'");
    target.ilMeOrder = Utils.castView(view, R.id.ilMeOrder, "field 'ilMeOrder'", ItemLinearLayout.class);
    ilMeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ilMePackage, "field 'ilMePackage' and method 'onViewClicked'");
    target.ilMePackage = Utils.castView(view, R.id.ilMePackage, "field 'ilMePackage'", ItemLinearLayout.class);
    ilMePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ilMeExchange, "field 'ilMeExchange' and method 'onViewClicked'");
    target.ilMeExchange = Utils.castView(view, R.id.ilMeExchange, "field 'ilMeExchange'", ItemLinearLayout.class);
    ilMeExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ilMeGet, "field 'ilMeGet' and method 'onViewClicked'");
    target.ilMeGet = Utils.castView(view, R.id.ilMeGet, "field 'ilMeGet'", ItemLinearLayout.class);
    ilMeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ilMeSend, "field 'ilMeSend' and method 'onViewClicked'");
    target.ilMeSend = Utils.castView(view, R.id.ilMeSend, "field 'ilMeSend'", ItemLinearLayout.class);
    ilMeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ilAboutMe, "field 'ilAboutMe' and method 'onViewClicked'");
    target.ilAboutMe = Utils.castView(view, R.id.ilAboutMe, "field 'ilAboutMe'", ItemLinearLayout.class);
    ilAboutMeView = view;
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
    MeFragment target = this.target;
    // Calling unbind() twice fails here instead of dereferencing the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the fragment's references to the old view hierarchy.
    target.imgRight = null;
    target.tvName = null;
    target.tvStoreName = null;
    target.tvStatue = null;
    target.rlCenter = null;
    target.ivHead = null;
    target.ivHeadImg = null;
    target.refreshLayout = null;
    target.ilMeOrder = null;
    target.ilMePackage = null;
    target.ilMeExchange = null;
    target.ilMeGet = null;
    target.ilMeSend = null;
    target.ilAboutMe = null;

    // Listeners hold the fragment through target, so they are detached to drop that reference.
    imgRightView.setOnClickListener(null);
    // The kept view is nulled too, so this binding holds no view once unbound.
    imgRightView = null;
    rlCenterView.setOnClickListener(null);
    rlCenterView = null;
    ilMeOrderView.setOnClickListener(null);
    ilMeOrderView = null;
    ilMePackageView.setOnClickListener(null);
    ilMePackageView = null;
    ilMeExchangeView.setOnClickListener(null);
    ilMeExchangeView = null;
    ilMeGetView.setOnClickListener(null);
    ilMeGetView = null;
    ilMeSendView.setOnClickListener(null);
    ilMeSendView = null;
    ilAboutMeView.setOnClickListener(null);
    ilAboutMeView = null;
  }
}
