/*
 * Wires SmsLoginFragment's annotated fields to views in the inflated layout and routes clicks on
 * the countdown send button and the login button to onViewClicked. The constructor fills the
 * fields and sets the two listeners. unbind clears every field and listener so the fragment no
 * longer holds the view tree, and it may run only once.
 */
package com.lanrotix.jojo_business.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.view.countdown.CountDownTextView;

public class SmsLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null, which afterwards marks the binding as
   * released.
   */
  private SmsLoginFragment target;

  /**
   * The clickable views are kept so unbind can take their listeners off.
   */
  private View countSendView;

  private View btnLoginView;

  @UiThread
  public SmsLoginFragment_ViewBinding(final SmsLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    // The send button is cast to CountDownTextView; each required lookup throws
    // IllegalStateException if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.count_send, "field 'countSend' and method 'onViewClicked'");
    target.countSend = Utils.castView(view, R.id.count_send, "field 'countSend'", CountDownTextView.class);
    countSendView = view;
    // DebouncingOnClickListener drops a click that comes before it re-enables itself on the main
    // thread, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.rlPwdLogin = Utils.findRequiredViewAsType(source, R.id.rl_pwd_login, "field 'rlPwdLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    SmsLoginFragment target = this.target;
    // A second unbind call fails here rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.countSend = null;
    target.llAccount = null;
    target.line2 = null;
    target.etPwd = null;
    target.line3 = null;
    target.rlPwdLogin = null;
    target.btnLogin = null;

    countSendView.setOnClickListener(null);
    countSendView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
