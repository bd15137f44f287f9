/*
 * Shows one exchange order taken from the launching Intent: item name, order number, orderer
 * nickname and creation date. It lets the user confirm that order. The confirm click passes the
 * order number to SurePresenter. The presenter answers asynchronously through onSetSuccess, which
 * toasts and closes the screen, or through onError, which toasts the message and leaves the screen
 * open for another try.
 */
package com.lanrotix.jojo_business.ui.activity.setting.sure;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.IntegralGood;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.RxTextTool;

public class SureExchangeActivity extends BaseActivity<SurePresenter> implements SureContract.View {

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

    @BindView(R.id.tvExchangeName)
    TextView tvExchangeName;
    @BindView(R.id.tvExchangeOrderNo)
    TextView tvExchangeOrderNo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvExchangeTime)
    TextView tvExchangeTime;

    /**
     * Set only in initData from the Intent extra. The confirm click reads its order number later,
     * so initData must have run first.
     */
    IntegralGood integralGood;

    /**
     * The extra key "integralGood" must match the key initData reads. The order travels as a
     * Serializable extra.
     */
    public static void startActivity(Context context,IntegralGood integralGood) {
        Intent intent = new Intent(context, SureExchangeActivity.class);
        intent.putExtra("integralGood",integralGood);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        // The extra is required. Without it, integralGood is null and the first getter call below
        // throws.
        integralGood= (IntegralGood) getIntent().getSerializableExtra("integralGood");
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        // Each row is a fixed label followed by a value. The colour and bold calls come after the
        // value is appended, so they style that value.
        RxTextTool.getBuilder("兑换品：").append(integralGood.getName()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33)).setBold().into(tvExchangeName);
        RxTextTool.getBuilder("兑换号：").append(integralGood.getOrderNo()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33)).setBold().into(tvExchangeOrderNo);
        RxTextTool.getBuilder("下单人：").append(integralGood.getNickname()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33)).setBold().into(tvName);
        // The creation time arrives as a string. It is parsed to milliseconds and then reformatted
        // by getYYMMDDString before display.
        RxTextTool.getBuilder("预约日：").append(PublicMethod.getYYMMDDString(PublicMethod.string2Milliseconds(integralGood.getCreateTime()))).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33)).setBold().into(tvExchangeTime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_exchange;
    }

    /**
     * A single handler for both bound views, told apart by id.
     */
    @OnClick({R.id.img_back, R.id.tvUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tvUser:
                // Only the order number is sent. The result arrives later through onSetSuccess or
                // onError.
                mPresenter.integralGoodsUsed(integralGood.getOrderNo());
                break;
        }
    }

    @Override
    public void onSetSuccess() {
        PublicMethod.showMessage(mContext,"确认成功");
        // The screen closes only after a confirmed result. On error it stays open.
        finish();
    }

    @Override
    public void onError(int statusCode, String message) {
        // Shows the message as given. A network failure arrives here with the presenter's fixed
        // text and code -1.
        PublicMethod.showMessage(mContext,message);
    }
}
