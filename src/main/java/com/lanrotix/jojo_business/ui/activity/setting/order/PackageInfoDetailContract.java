/*
 * Pairs the package-detail screen with its presenter: getDetail leads to setDetail on success and
 * to onBaseCompleted whenever a request ends.
 */
package com.lanrotix.jojo_business.ui.activity.setting.order;

import com.lanrotix.jojo_business.bean.response.StorePackageDetailBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

public interface PackageInfoDetailContract {

    interface View extends BaseView {

        void onBaseCompleted();

        void setDetail(StorePackageDetailBean data);
    }

    abstract class Presenter extends BasePresenter<PackageInfoDetailContract.View> {
        /**
         * isLoading is passed through to the request subscriber: true for the first load, false
         * for a pull-to-refresh.
         */
        public abstract void getDetail(int storePackageId, boolean isLoading);

        @Override
        public void onAttached() {

        }
    }
}
