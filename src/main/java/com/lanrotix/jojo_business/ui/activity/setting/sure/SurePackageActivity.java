/*
 * Shows one package order taken from the launching Intent: package name, one line per included
 * item with its quantity, order number, orderer and expiry date. It lets the user confirm the
 * order. The confirm click passes the order number to SurePresenter. onSetSuccess toasts and
 * closes the screen, and onError toasts the message and leaves the screen open.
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
import com.lanrotix.jojo_business.bean.response.SurePackage;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.RxTextTool;

public class SurePackageActivity extends BaseActivity<SurePresenter> implements SureContract.View {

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
    @BindView(R.id.tvPackageName)
    TextView tvPackageName;
    @BindView(R.id.tvPackageInfo)
    TextView tvPackageInfo;
    @BindView(R.id.tvExchangeOrderNo)
    TextView tvExchangeOrderNo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvExchangeTime)
    TextView tvExchangeTime;
    @BindView(R.id.tvUser)
    TextView tvUser;

    /**
     * Set only in initData. The confirm click later reads its order number.
     */
    SurePackage surePackage;


    /**
     * The key "surePackage" must match the key initData reads.
     */
    public static void startActivity(Context context, SurePackage sp) {
        Intent intent = new Intent(context, SurePackageActivity.class);
        intent.putExtra("surePackage", sp);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The extra is required. If it is missing, surePackage is null and the first getter below
        // throws.
        surePackage = (SurePackage) getIntent().getSerializableExtra("surePackage");
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        RxTextTool.getBuilder("套餐名：").append(surePackage.getPackageName()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33)).setBold().into(tvPackageName);
        // This label ends in spaces rather than a fourth character, to pad it to the width of the
        // other labels.
        RxTextTool.getBuilder("券号：  ").append(surePackage.getOrderNo()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33)).setBold().into(tvExchangeOrderNo);
        RxTextTool.getBuilder("下单人：").append(surePackage.getNickname()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33)).setBold().into(tvName);
        // The expiry time arrives as a string. It is parsed to milliseconds and reformatted by
        // getYYMMDDString.
        RxTextTool.getBuilder("有效期：").append(PublicMethod.getYYMMDDString(PublicMethod.string2Milliseconds(surePackage.getExpirationTime()))).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33)).setBold().into(tvExchangeTime);
        // Builds one line per detail entry. An empty details list gives empty text, but getDetails
        // must not return null.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < surePackage.getDetails().size(); i++) {
            // For example, an entry named "Tea" with quantity 2 gives "Tea 2份" followed by a
            // newline. The last line also ends in a newline.
            builder.append(surePackage.getDetails().get(i).getName() + " " + surePackage.getDetails().get(i).getQuantity() + "份\n");
        }
        tvPackageInfo.setText(builder.toString());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_package;
    }

    @OnClick({R.id.img_back, R.id.tvUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tvUser:
                // Uses the package call, not the exchange call. The result returns through
                // onSetSuccess or onError.
                mPresenter.packageUsed(surePackage.getOrderNo());
                break;
        }
    }

    @Override
    public void onSetSuccess() {
        PublicMethod.showMessage(mContext, "确认成功");
        // The screen closes only after a confirmed result.
        finish();
    }

    @Override
    public void onError(int statusCode, String message) {
        // Network failures arrive here with code -1 and the presenter's fixed text.
        PublicMethod.showMessage(mContext,message);
    }
}
