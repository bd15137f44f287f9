/*
 * Binds HomeFragment's view fields to views found by id in the inflated layout, and routes clicks
 * on the address label and the search bar to onViewClicked. The constructor does every lookup and
 * sets up both listeners. unbind reverses this and may run only once.
 */
package com.lanrotix.jojo_business.ui.fragment.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings that are already released.
   */
  private HomeFragment target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are nulled.
   */
  private View chooseAddressView;

  private View llSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tvChooseAddress, "field 'tvChooseAddress' and method 'onViewClicked'");
    target.tvChooseAddress = Utils.castView(view, R.id.tvChooseAddress, "field 'tvChooseAddress'", TextView.class);
    chooseAddressView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the chosen screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseAddress = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
