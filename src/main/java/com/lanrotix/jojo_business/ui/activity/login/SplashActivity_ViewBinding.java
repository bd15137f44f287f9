/*
 * Looks up SplashActivity's three bound views by id, either in the window's decor view or in a
 * supplied root. It throws when one is missing or has the wrong type, and nulls the fields on
 * unbind, which may run only once.
 */
package com.lanrotix.jojo_business.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when this lookup fails.
    target.splashIv = Utils.findRequiredViewAsType(source, R.id.splashIv, "field 'splashIv'", ImageView.class);
    target.splashIvNext = Utils.findRequiredViewAsType(source, R.id.splashIvNext, "field 'splashIvNext'", ImageView.class);
    target.relOut = Utils.findRequiredViewAsType(source, R.id.rel_out, "field 'relOut'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Because target is cleared just below, any repeat unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashIv = null;
    target.splashIvNext = null;
    target.relOut = null;
  }
}
