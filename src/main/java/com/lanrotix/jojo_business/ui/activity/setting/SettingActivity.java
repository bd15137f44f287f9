/*
 * Settings screen: shows the cache size and app version, and opens the password-reset screen.
 * Tapping the cache row clears the cache and then re-reads the size after a one-second loading
 * dialog. Logout first asks for confirmation, then calls ApiBusFactory.logout directly from the
 * activity, since no presenter type is given. That subscription lives in the activity's own
 * CompositeSubscription. A success status leads to reLogin, while other statuses and errors show a
 * toast.
 */
package com.lanrotix.jojo_business.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.SettingUtils;
import com.lanrotix.jojo_business.util.log.LogUtil;
import com.lanrotix.jojo_business.widget.ItemLinearLayout;

import java.text.MessageFormat;
import java.util.HashMap;

import rx.subscriptions.CompositeSubscription;

/**
 * 设置
 *
 */

public class SettingActivity extends BaseActivity {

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
    @BindView(R.id.ilMeOrder)
    ItemLinearLayout ilMeOrder;
    @BindView(R.id.ilMePackage)
    ItemLinearLayout ilMePackage;
    @BindView(R.id.ilMeAbout)
    ItemLinearLayout ilMeAbout;
    @BindView(R.id.tvLogout)
    TextView tvLogout;

    /**
     * Holds the logout request's subscription. The activity owns it because it has no presenter.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Created while the activity is constructed, so its delayed posts run on that thread's looper.
     * This is the main thread, where the view updates below must happen.
     */
    Handler handler = new Handler();


    public static void startActivity(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        imgBack.setImageResource(R.mipmap.jiantou1);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // Reading the size can throw. A failure only leaves the row's right text unset, and the
        // version line below is still filled in.
        try {
            ilMePackage.setRightText(SettingUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // MessageFormat replaces {0} with the version name read from SettingUtils.
        ilMeAbout.setRightText(MessageFormat.format("当前版本: {0}", SettingUtils.getVersionName(mContext)));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.img_back, R.id.ilMeOrder, R.id.ilMePackage, R.id.tvLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ilMeOrder:
                //重置登陆密码
                ResetPswActivity.startResetPswActivity(mContext);
                break;
            case R.id.ilMePackage:
                //清除缓存
                SettingUtils.clearAllCache(this);
                showLoadDialog();
                // The posted lambda hides the dialog before refreshing the text. A failed size
                // read then still leaves the dialog dismissed.
                handler.postDelayed(() -> {
                    dismissLoadDialog();
                    try {
                        ilMePackage.setRightText(SettingUtils.getTotalCacheSize(mContext));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1000);
                break;
            case R.id.tvLogout:
                //退出登录
                mBuilder.setTitle("提示").setMessage("确定退出当前账号吗？您的数据将被清除！").setPositiveButton(getResources().getString(R.string.dialog_submit), (
                                                                                                                                                                       dialog, which) -> {
                    dialog.dismiss();
                    // The logout call is sent with an empty parameter map.
                    mCompositeSubscription
                            .add(ApiBusFactory.logout(new HashMap<>())
                                         .subscribe(new BaseSubscriber<String>(SettingActivity.this) {
                                             @Override
                                             public void onBaseSucceed(LzyResponse<String> o) {
                                                 LogUtil.i(this, "xiucai:info:" + o);
                                                 // Only status 8201 leads to re-login; any other
                                                 // status, and any network error, leaves the user
                                                 // signed in with a message.
                                                 if (o.statusCode == 8201) {
                                                     reLogin();
                                                 } else {
                                                     PublicMethod.showMessage(mContext, o.message);
                                                 }
                                             }

                                             @Override
                                             public void onBaseError(Throwable e) {
                                                 // The exception is only logged. The user sees a
                                                 // generic network message and stays signed in.
                                                 LogUtil.i(this, "xiucai:" + e.toString());
                                                 PublicMethod.showMessage(mContext, "网络异常");
                                             }
                                         }));
                }).setNegativeButton(getResources().getString(R.string.dialog_cancel), (dialog, which) -> dialog.dismiss())
                        .create().show();
                break;

        }
    }
}
