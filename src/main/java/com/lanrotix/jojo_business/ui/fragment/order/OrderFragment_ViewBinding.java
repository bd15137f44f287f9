/*
 * Looks up the list and refresh views by id in the inflated root, assigns them to the fragment's
 * fields, and clears those fields again on unbind so the fragment holds no views after its view is
 * destroyed.
 */
package com.lanrotix.jojo_business.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds OrderFragment's list and its refresh layout; OrderFragment has no click bindings.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind; null marks the bindings as already cleared.
   */
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
