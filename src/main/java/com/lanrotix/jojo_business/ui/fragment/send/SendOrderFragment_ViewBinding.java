/*
 * Finds the list and refresh views by id in the fragment's inflated root and assigns them to its
 * fields, then nulls those fields on unbind so the fragment keeps no views after its view is
 * destroyed.
 */
package com.lanrotix.jojo_business.ui.fragment.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SendOrderFragment's list and its refresh layout; SendOrderFragment has no click bindings.
 */
public class SendOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind; null here marks the bindings as cleared.
   */
  private SendOrderFragment target;

  @UiThread
  public SendOrderFragment_ViewBinding(SendOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendOrderFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
