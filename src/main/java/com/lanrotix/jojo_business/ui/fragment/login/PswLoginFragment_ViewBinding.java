/*
 * Wires PswLoginFragment's annotated fields to views in the inflated layout and routes clicks on
 * the login button and the forgot-password link to onViewClicked. The constructor fills the fields
 * and sets the listeners; unbind clears them again so the fragment no longer holds the view tree.
 */
package com.lanrotix.jojo_business.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;

public class PswLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private PswLoginFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View btnLoginView;

  private View tvForgetPswView;

  @UiThread
  public PswLoginFragment_ViewBinding(final PswLoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent from source or the
    // view has the wrong type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.rlPwdLogin = Utils.findRequiredViewAsType(source, R.id.rl_pwd_login, "field 'rlPwdLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPsw, "field 'tvForgetPsw' and method 'onViewClicked'");
    target.tvForgetPsw = Utils.castView(view, R.id.tvForgetPsw, "field 'tvForgetPsw'", TextView.class);
    tvForgetPswView = view;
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
    PswLoginFragment target = this.target;
    // Calling unbind a second time fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.line2 = null;
    target.etPwd = null;
    target.line3 = null;
    target.rlPwdLogin = null;
    target.btnLogin = null;
    target.tvForgetPsw = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPswView.setOnClickListener(null);
    tvForgetPswView = null;
  }
}
