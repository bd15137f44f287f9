/*
 * Displays the signed-in user's profile summary and order counts, and opens related screens on
 * tap. initData fills the avatar and nickname from the stored login info. Each lazy start and each
 * pull-to-refresh then asks the presenter for fresh center data. onUpdateSuccss overwrites the
 * header and item hints and keeps the response in mParseObject, which the personal-center tap
 * needs. onUpdateError ends the refresh and shows the message.
 */
package com.lanrotix.jojo_business.ui.fragment.main.me;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotix.jojo_business.ImageManager;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.AppCenterBean;
import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.ui.activity.msg.SessionHelper;
import com.lanrotix.jojo_business.ui.activity.setting.SettingActivity;
import com.lanrotix.jojo_business.ui.activity.setting.center.PersonCenterActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MePackageActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.get.MyGetOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.send.MySendOrderActivity;
import com.lanrotix.jojo_business.ui.base.BaseFragment;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.UDBHelp;
import com.lanrotix.jojo_business.widget.ItemLinearLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.ninegrid.ImageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MeFragment extends BaseFragment<MeFragmentPresenter> implements MeFragmentContract.View {
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStatue)
    TextView tvStatue;
    @BindView(R.id.rlCenter)
    ConstraintLayout rlCenter;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ilMeOrder)
    ItemLinearLayout ilMeOrder;
    @BindView(R.id.ilMePackage)
    ItemLinearLayout ilMePackage;
    @BindView(R.id.ilMeExchange)
    ItemLinearLayout ilMeExchange;
    @BindView(R.id.ilMeGet)
    ItemLinearLayout ilMeGet;
    @BindView(R.id.ilMeSend)
    ItemLinearLayout ilMeSend;
    @BindView(R.id.ilAboutMe)
    ItemLinearLayout ilAboutMe;

    /**
     * Last successful center response, or null until the first one arrives. It is what the
     * personal-center screen receives.
     */
    AppCenterBean mParseObject;

    @Override
    protected void initData() {
        // Requires stored login info that has user info, and a logo string that yields at least
        // one image, since get(0) is read without a check.
        AppLoginInfo vo = (AppLoginInfo) UDBHelp.getInstall().getVo(AppLoginInfo.class, AppLoginInfo.class);
        List<ImageInfo> imageListForImages = PublicMethod.getImageListForImages(vo.getUserInfo().getUrlLogo());
        ImageManager.getImageLoader().loadRoundImage(mContext, imageListForImages.get(0).getThumbnailUrl(), ivHead);
        tvName.setText(vo.getUserInfo().getNickname());
        // Only pull-to-refresh is enabled; this screen has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mPresenter.getAdviserInfo();
        });
    }

    @Override
    protected void onFragmentStartLazy() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(imgRight)
                .fullScreen(false)
                .init();
        // Center data is requested on every lazy start, as well as on pull-to-refresh.
        mPresenter.getAdviserInfo();
    }

    @Override
    public void onUpdateError(int code, String msg) {
        // Ends the refresh header at once, then shows either the server's message or the
        // presenter's fixed network-error text.
        refreshLayout.finishRefresh();
        PublicMethod.showMessage(mContext, msg);
    }

    @Override
    public void onUpdateSuccss(AppCenterBean respose) {
        // Closes the header after a 200 ms delay. It then replaces the avatar loaded in initData
        // with the response's logo thumbnail, which again needs at least one image.
        refreshLayout.finishRefresh(200);
        mParseObject = respose;
        ImageManager.getImageLoader().loadRoundImage(mContext,
                PublicMethod.getImageListForImages(respose.getUrlLogo()).get(0).getThumbnailUrl(), ivHead);
        tvStoreName.setText(respose.getStoreName());
        tvName.setText(respose.getNickname());
        // isOnLine chooses both the status text and its background drawable, so the two always
        // match.
        tvStatue.setText(respose.isOnLine() ? "接单中" : "休息中");
        tvStatue.setBackground(ContextCompat.getDrawable(mContext, respose.isOnLine() ? R.drawable.shape_online : R.drawable.shape_unonline));
        // Each hint is the count from the response followed by a fixed suffix; for example, 3
        // gives "3个待到店".
        ilMeOrder.setHintRightText(respose.getReserveOrderNum() + "个待到店");
        ilMePackage.setHintRightText(respose.getBuyPackageNum() + "个待使用");
        ilMeExchange.setHintRightText(respose.getIntegralGoodsNum() + "个待使用");
        ilMeGet.setHintRightText(respose.getConfirmingNum() + "个待确认");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @OnClick({R.id.ilAboutMe, R.id.imgRight, R.id.rlCenter, R.id.ilMeOrder, R.id.ilMePackage, R.id.ilMeExchange, R.id.ilMeGet, R.id.ilMeSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Placing default first has no effect on matching. The switch jumps to the matching
            // case whatever the order, and any unlisted id reaches this break.
            default:
                break;
            case R.id.ilAboutMe:
                // Opens a direct chat session with a fixed account id.
                SessionHelper.startP2PSession(mContext, "100001");
                break;
            case R.id.imgRight:
                SettingActivity.startActivity(mContext);
                break;
            case R.id.rlCenter:
                // Nothing opens until center data has loaded, so the next screen never receives
                // null.
                if (mParseObject == null) return;
                PersonCenterActivity.startPersonCenterActivity(mContext, mParseObject);
                break;
            case R.id.ilMeOrder:
                MyOrderActivity.startMyOrderActivity(mContext);
                break;
            case R.id.ilMePackage:
                MePackageActivity.startMePackageActivity(mContext);
                break;
            case R.id.ilMeExchange:
                MyExchangeActivity.startMyExchangeActivity(mContext);
                break;
            case R.id.ilMeGet:
                MyGetOrderActivity.startMyGetOrderActivity(mContext);
                break;
            case R.id.ilMeSend:
                MySendOrderActivity.startMySendOrderActivity(mContext);
                break;
        }
    }
}
