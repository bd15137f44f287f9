package com.lanrotix.jojo_business.ui.base;

/**
 * What every screen offers its presenter and BaseSubscriber: error dialog, loading dialog and
 * the way back to login when the server answers 1401.
 */
public interface BaseView {

    //显示错误提示
    void showErrorDialog(int code, String msg);

    //显示加载框
    void showLoadDialog();

    //关闭加载框
    void dismissLoadDialog();

    //登录失效，重新登录
    void reLogin();
}
