/*
 * Collects a customer's name, phone, party size, arrival time and remark for one store and hands
 * them to a confirmation dialog. initData reads the StoreListBean from the intent and fills the
 * store header, and initEdit sets the input limits. onViewClicked handles three things: the back
 * button, the time picker that sets arrivalTime, and the send button. The send button checks the
 * fields in a fixed order before calling showSureDialog. The screen finishes when an
 * AssignSuccessEvent arrives.
 */
package com.lanrotix.jojo_business.ui.activity.sendorder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanrotix.jojo_business.ImageManager;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.event.AssignSuccessEvent;
import com.lanrotix.jojo_business.bean.event.BaseEvent;
import com.lanrotix.jojo_business.bean.response.StoreListBean;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.DeviceUtil;
import com.lanrotix.jojo_business.util.MaxNumFilter;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.RxKeyboardTool;
import com.lanrotix.jojo_business.util.RxTextTool;
import com.lanrotix.jojo_business.view.dialog.SendStoreOrderDialog;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendStoreOrderActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvTitleInfo)
    TextView tvTitleInfo;
    @BindView(R.id.tvReturn)
    TextView tvReturn;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etSum)
    EditText etSum;
    @BindView(R.id.tvChooseTime)
    TextView tvChooseTime;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvSendOrder)
    TextView tvSendOrder;
    /**
     * Rebuilt on each tap of the time field.
     */
    TimePickerView pvStartTime;
    StoreListBean storeListBean;
    /**
     * Null until a valid time is picked, and sending is refused while it is null; it holds the
     * picker's minute-level text plus ":00".
     */
    String arrivalTime;
    SendStoreOrderDialog dialog;

    public static void startSendStoreOrderActivity(Context context, StoreListBean storeListBean) {
        Intent intent = new Intent(context, SendStoreOrderActivity.class);
        // The key must match the one read in initData; the bean travels as a Serializable extra.
        intent.putExtra("storeListBean", storeListBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        storeListBean = (StoreListBean) getIntent().getSerializableExtra("storeListBean");
        initEdit();
        tvTitle.setText("下单");
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Only the first image parsed from the logo field is shown, by its thumbnail URL, with
        // default_picture as the placeholder.
        ImageManager.getImageLoader().loadImage(mContext,
                PublicMethod.getImageListForImages(storeListBean.getLogo()).get(0).getThumbnailUrl(), ivPic, R.drawable.default_picture);
        tvStoreName.setText(storeListBean.getStoreName());
        tvAddress.setText(storeListBean.getAddress());
        // Return proportion is a fraction shown as a whole percent, truncated: 0.155 gives
        // "返现15%". The decimal is moved exactly, so 0.29 gives 29, not the 28.99... of a product.
        tvReturn.setText(MessageFormat.format("返现{0}%", BigDecimal.valueOf(storeListBean.getReturnProportion()).movePointRight(2).intValue()));

        // Builds one text with a red asterisk followed by the grey prompt.
        RxTextTool.getBuilder("*")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_ff5151))
                .append("请完善顾客的信息").setForegroundColor(ContextCompat.getColor(mContext, R.color.color_A7A4B3))
                .into(tvTitleInfo);
    }

    private void initEdit() {
        PublicMethod.setEditTextRight(etName);
        // setFilters replaces any earlier filters on a field. The limits passed are 20 for the
        // name, 11 for the phone and 40 for the remark; the party size field gets no filter.
        etName.setFilters(new InputFilter[]{new MaxNumFilter(20)});
        PublicMethod.setEditTextRight(etTel);
        etTel.setFilters(new InputFilter[]{new MaxNumFilter(11)});
        PublicMethod.setEditTextRight(etSum);
        PublicMethod.setEditTextRight(etRemark);
        etRemark.setFilters(new InputFilter[]{new MaxNumFilter(40)});
    }

    @OnClick({R.id.img_back, R.id.tvChooseTime, R.id.tvSendOrder})
    public void onViewClicked(View view) {
        // Both calendars start at the current time; the start calendar is the picker's lower bound
        // and its initial selection.
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; this value caps the picker's range.
        endCalendar.set(2100, 0, 1);
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tvChooseTime:
                // Hides the keyboard first so it does not cover the picker.
                RxKeyboardTool.hideSoftInput(mContext);
                // The type flags turn on the year, month, day, hour and minute columns and turn
                // off seconds.
                pvStartTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
                    // A time earlier than now shows a message and leaves both the label and
                    // arrivalTime as they were.
                    if (PublicMethod.string2Milliseconds(PublicMethod.getYMDHMSDate(date))
                            - System.currentTimeMillis() < 0) {
                        PublicMethod.showMessage(mContext, "选中时间不能早于当前时间");
                    } else {
                        tvChooseTime.setText(PublicMethod.getYMDHMDate(date));
                        // Seconds are appended as ":00" because the picker has no seconds column.
                        arrivalTime = PublicMethod.getYMDHMDate(date) + ":00";
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setRangDate(startCalendar, endCalendar)
                        .setDate(startCalendar)
                        .build();
                pvStartTime.show();
                break;
            case R.id.tvSendOrder:
                // The checks run in this order: name, phone, party size, time, then phone format.
                // The first failure shows its message and returns without opening the dialog.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    PublicMethod.showMessage(mContext, "请填写顾客名字");
                    return;
                }
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    PublicMethod.showMessage(mContext, "请填写顾客联系方式");
                    return;
                }
                if (TextUtils.isEmpty(etSum.getText().toString().trim())) {
                    PublicMethod.showMessage(mContext, "请填写顾客到店人数");
                    return;
                }
                // arrivalTime, not the label text, decides whether a time has been chosen.
                if (arrivalTime == null) {
                    PublicMethod.showMessage(mContext, "请选择到店时间");
                    return;
                }
                // The format check runs only after all the emptiness checks pass.
                if (!PublicMethod.isPhoneNumberValid(etTel.getText().toString().trim())) {
                    PublicMethod.showMessage(mContext, "请正确填写顾客联系方式");
                    return;
                }
                showSureDialog();

                break;
            default:
                break;

        }
    }

    /**
     * Sticky delivery also passes on an AssignSuccessEvent that was posted before this screen
     * subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(BaseEvent event) {
        // Other BaseEvent types are ignored here.
        if (event instanceof AssignSuccessEvent) {
            finish();
        }

    }

    private void showSureDialog() {
        // The fields are trimmed again here, so the dialog gets the same values the checks saw.
        dialog = new SendStoreOrderDialog(mContext, R.style.cartdialog,
                storeListBean.getStoreId(), storeListBean.getStoreName(), etName.getText().toString().trim(),
                etTel.getText().toString().trim(), etSum.getText().toString().trim(),
                arrivalTime, etRemark.getText().toString().trim());

        Window window = dialog.getWindow();
        // Together, these two settings mean neither a touch outside nor the back key closes the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The dialog is shown before its window attributes change; the size below is applied to
        // the window while it is showing.
        dialog.show();
        // 设置窗口尺寸与位置
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a screen 1080 pixels wide gives a dialog width of 810.
        params.width = (int) (DeviceUtil.getDeviceSize(mContext).x * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // dimAmount runs from 0 (no dimming) to 1 (full); 0.6 darkens the screen behind the dialog
        // by that share.
        params.dimAmount = 0.6f;
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_store_order;
    }
}
