/*
 * Binds SendStoreOrderActivity to its layout. The constructor finds each view by id and casts it
 * into the matching activity field. It gives the back image, the time field and the send button
 * debounced click listeners, and all three call onViewClicked with the clicked view. The three
 * clickable views are also kept in fields so that unbind can detach their listeners. unbind clears
 * every field and listener, and it throws if the binding was already cleared.
 */
package com.lanrotix.jojo_business.ui.activity.sendorder;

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

public class SendStoreOrderActivity_ViewBinding implements Unbinder {
  private SendStoreOrderActivity target;

  private View imgBackView;

  private View chooseTimeView;

  private View sendOrderView;

  @UiThread
  public SendStoreOrderActivity_ViewBinding(SendStoreOrderActivity target) {
    // When only an activity is given, its window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendStoreOrderActivity_ViewBinding(final SendStoreOrderActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with this message if the id is absent or if castView finds a view
    // of another type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's switch tell the three clickable views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // tvSend is bound as a field but gets no listener here.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tvTitleInfo, "field 'tvTitleInfo'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tvReturn, "field 'tvReturn'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
    target.etSum = Utils.findRequiredViewAsType(source, R.id.etSum, "field 'etSum'", EditText.class);
    // tvChooseTime is both a bound field and a click source, so it goes through findRequiredView
    // and castView instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tvChooseTime, "field 'tvChooseTime' and method 'onViewClicked'");
    target.tvChooseTime = Utils.castView(view, R.id.tvChooseTime, "field 'tvChooseTime'", TextView.class);
    chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSendOrder, "field 'tvSendOrder' and method 'onViewClicked'");
    target.tvSendOrder = Utils.castView(view, R.id.tvSendOrder, "field 'tvSendOrder'", TextView.class);
    sendOrderView = view;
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
    SendStoreOrderActivity target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind fails at the check above instead of
    // reusing stale views.
    this.target = null;

    target.imgBack = null;
    target.txtLeft = null;
    target.tvTitle = null;
    target.txtRight = null;
    target.imgRight = null;
    target.rlHead = null;
    target.ivPic = null;
    target.tvStoreName = null;
    target.tvAddress = null;
    target.tvSend = null;
    target.tvTitleInfo = null;
    target.tvReturn = null;
    target.etName = null;
    target.etTel = null;
    target.etSum = null;
    target.tvChooseTime = null;
    target.etRemark = null;
    target.tvSendOrder = null;

    // Listeners are removed through the kept views, not through the activity fields, which are
    // already null at this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    sendOrderView.setOnClickListener(null);
    sendOrderView = null;
  }
}
