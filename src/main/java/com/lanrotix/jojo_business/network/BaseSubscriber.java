/*
 * Base RxJava subscriber for LzyResponse calls that ties each request to an optional BaseView.
 * Before the request it checks the connection. It shows a loading dialog while the request runs
 * and hides it on any outcome. A statusCode of 1401 goes to reLogin; any other response goes to
 * onBaseSucceed. Subclasses supply onBaseSucceed and onBaseError, and may override the onBaseStart
 * and onBaseCompleted hooks. Every view call is guarded, so baseView may be null.
 */
package com.lanrotix.jojo_business.network;

import com.lanrotix.jojo_business.App;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.ui.base.BaseView;
import com.lanrotix.jojo_business.util.DeviceUtil;

import rx.Subscriber;

/**
 * 主要是对公共事件进行一些处理 包括错误拦截和登录失效等
 */

public abstract class BaseSubscriber<T> extends Subscriber<LzyResponse<T>> {

    private BaseView baseView;
    /**
     * When false, the loading dialog is neither shown nor dismissed, but the offline error dialog
     * and reLogin still go to the view.
     */
    private boolean isShowDialog = true;

    public BaseSubscriber(BaseView baseView) {
        this.baseView = baseView;
    }

    public BaseSubscriber(BaseView baseView, boolean isShowDialog) {
        this.baseView = baseView;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no connection the request is cut off. The view gets the error dialog with code
        // -100, onCompleted runs and so fires onBaseCompleted, and onBaseStart is never called.
        if (!DeviceUtil.haveNetworkConnection(App.getInstance())) {
            if (baseView != null) {
                baseView.showErrorDialog(-100, "网络连接出了点问题,请检查网络设置吧（00）");
            }
            onCompleted();
            // Unsubscribed before the request is made, so nothing is sent and no answer follows.
            unsubscribe();
            return;
        }
        if (isShowDialog && baseView != null) {
            baseView.showLoadDialog();
        }
        onBaseStart();
    }

    @Override
    public void onCompleted() {
        if (isShowDialog && baseView != null) {
            baseView.dismissLoadDialog();
        }
        onBaseCompleted();
    }

    @Override
    public void onError(Throwable e) {
        if (isShowDialog && baseView != null) {
            baseView.dismissLoadDialog();
        }

        // onBaseCompleted follows onBaseError, so a subclass can keep cleanup for both success and
        // failure in that one hook.
        onBaseError(e);

        //执行结束
        onBaseCompleted();
    }

    @Override
    public void onNext(LzyResponse<T> basicResponse) {
        if (isShowDialog && baseView != null) {
            baseView.dismissLoadDialog();
        }
        //登录已过期
        if (basicResponse.statusCode == 1401 && baseView != null) {
            baseView.reLogin();
        } else {
            // Also reached when statusCode is 1401 but baseView is null, so subclasses can see
            // that code.
            onBaseSucceed(basicResponse);
        }
        onBaseCompleted();
    }

    /**
     * 成功后操作
     *
     * @param basicResponse 返回的结果
     */
    public abstract void onBaseSucceed(LzyResponse<T> basicResponse);

    public void onBaseStart() {
    }

    public void onBaseCompleted() {
    }

    public abstract void onBaseError(Throwable e);
}
