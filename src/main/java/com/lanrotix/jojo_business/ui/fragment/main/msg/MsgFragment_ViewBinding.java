/*
 * Wires MsgFragment's layout: nine views are found and stored in fields, and five click targets,
 * the scanner icon and four category rows, get debouncing listeners that call onViewClicked with
 * the clicked view. unbind() nulls the fields, then clears and drops the five kept views, and it
 * can run only once.
 */
package com.lanrotix.jojo_business.ui.fragment.main.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MsgFragment's views and routes the scanner entry and the four category rows to
 * onViewClicked; unbind() undoes it.
 */
public class MsgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null as its already-cleared mark.
   */
  private MsgFragment target;

  /**
   * The clicked views are kept so unbind() can detach their listeners.
   */
  private View imgRightView;

  private View llAssignView;

  private View llIntegralView;

  private View llPackageView;

  private View llReservestoreView;

  /**
   * target is final so the listeners can capture it; every one of them forwards to the same
   * onViewClicked.
   */
  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    // rlHead is declared as a plain View, so no cast is needed after the lookup.
    target.rlHead = Utils.findRequiredView(source, R.id.rlHead, "field 'rlHead'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The id is img_right while the field is imgRight; the message text uses the field name, so a
    // missing view is reported by it.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    // Debouncing drops a repeat click in the same short window, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count labels have no click handler, so each is found and cast in one step.
    target.tvAssignNum = Utils.findRequiredViewAsType(source, R.id.tvAssignNum, "field 'tvAssignNum'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tvIntegralNum, "field 'tvIntegralNum'", TextView.class);
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tvPackageNum, "field 'tvPackageNum'", TextView.class);
    target.tvReservestoreNum = Utils.findRequiredViewAsType(source, R.id.tvReservestoreNum, "field 'tvReservestoreNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The list and refresh layout are bound here; MsgFragment sets their adapter and listeners in
    // initData.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The category rows are click targets only, with no field.
    view = Utils.findRequiredView(source, R.id.llAssign, "method 'onViewClicked'");
    llAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llIntegral, "method 'onViewClicked'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPackage, "method 'onViewClicked'");
    llPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReservestore, "method 'onViewClicked'");
    llReservestoreView = view;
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
    MsgFragment target = this.target;
    // A second unbind() throws here rather than touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views; the listener reset
    // below covers the other direction.
    target.rlHead = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvAssignNum = null;
    target.tvIntegralNum = null;
    target.tvPackageNum = null;
    target.tvReservestoreNum = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners hold the fragment through target, so they are detached to drop that reference.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    // The category rows have no fields, so the kept views are the only way to reach their
    // listeners here.
    llAssignView.setOnClickListener(null);
    llAssignView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llPackageView.setOnClickListener(null);
    llPackageView = null;
    llReservestoreView.setOnClickListener(null);
    llReservestoreView = null;
  }
}
