/*
 * Connects ResetPswActivity's @BindView fields to the views of its layout and sends clicks on
 * img_back and tvReset to its onViewClicked(View). The constructors must run after the layout is
 * set, because every lookup searches under the window's decor view and fails if an id is missing.
 * unbind reverses the work: it nulls every field and detaches both listeners, and it may be called
 * only once.
 */
package com.lanrotix.jojo_business.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrotix.jojo_business.R;

/**
 * 重置登陆密码
 *
 */
public class ResetPswActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared.
   */
  private ResetPswActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the target's
   * own fields are nulled.
   */
  private View imgBackView;
  private View tvResetView;

  @UiThread
  public ResetPswActivity_ViewBinding(ResetPswActivity target) {
    // Uses the decor view as the search root, so any view in the window can be found once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one step.
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvPsw = Utils.findRequiredViewAsType(source, R.id.tvPsw, "field 'tvPsw'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.tvRePsw = Utils.findRequiredViewAsType(source, R.id.tvRePsw, "field 'tvRePsw'", TextView.class);
    target.etRePsw = Utils.findRequiredViewAsType(source, R.id.etRePsw, "field 'etRePsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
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
    ResetPswActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtLeft = null;
    target.tvTitle = null;
    target.txtRight = null;
    target.imgRight = null;
    target.rlHead = null;
    target.tvPsw = null;
    target.etPsw = null;
    target.tvRePsw = null;
    target.etRePsw = null;
    target.tvReset = null;

    // The listeners are removed so the views no longer hold anonymous classes that capture the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
