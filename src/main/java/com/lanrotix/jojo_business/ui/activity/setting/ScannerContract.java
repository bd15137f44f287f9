/*
 * Pairs a presenter offering two lookups keyed by a scanned code with the view callbacks that
 * receive the results. ScannerPresenter sends getIntegralGoodsInfo results to
 * onIntegralGoodSuccess and getBuyPackageInfo results to onSetSuccess, with failures from either
 * going to onError.
 */
package com.lanrotix.jojo_business.ui.activity.setting;

import com.lanrotix.jojo_business.bean.response.IntegralGood;
import com.lanrotix.jojo_business.bean.response.SurePackage;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

/**
 * 高仿微信二维码扫描界面
 *
 */

public interface ScannerContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getIntegralGoodsInfo(String code);

        public abstract void getBuyPackageInfo(String code);

        @Override
        public void onAttached() {
        }
    }

    interface View extends BaseView {

        void onSetSuccess(SurePackage surePackage);

        void onError(int code, String msg);

        void onIntegralGoodSuccess(IntegralGood data);
    }
}
