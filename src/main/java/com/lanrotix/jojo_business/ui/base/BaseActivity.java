package com.lanrotix.jojo_business.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lanrotix.jojo_business.bean.event.BaseEvent;
import com.lanrotix.jojo_business.ui.activity.login.LoginActivity;
import com.lanrotix.jojo_business.ui.activity.login.LogoutHelper;
import com.lanrotix.jojo_business.widget.dialog.CommPrompDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of all activities: sets getLayoutId's layout, binds the views, makes the presenter from the
 * type argument (none for a raw subclass), registers with EventBus, then calls initData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;
    protected AppCompatActivity mContext;
    protected ImmersionBar immersionBar;
    //共用的提示框
    protected CommPrompDialog.Builder mBuilder;
    private Unbinder unbinder;
    private ProgressDialog loadDialog;

    protected abstract int getLayoutId();

    /**
     * Runs once the views are bound and mPresenter is attached.
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        immersionBar = ImmersionBar.with(this);
        mBuilder = new CommPrompDialog.Builder(this);
        mPresenter = BasePresenter.attachNew(this);
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Subclasses override it (with @Subscribe again) to receive events; EventBus needs one
     * subscriber method in the class hierarchy to register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {
    }

    @Override
    public void showErrorDialog(int code, String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确定", null).show();
    }

    @Override
    public void showLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setMessage("加载中...");
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    @Override
    public void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Logs out locally and opens the login page on a fresh task, so no logged-in page stays
     * behind it.
     */
    @Override
    public void reLogin() {
        LogoutHelper.logout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadDialog();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
