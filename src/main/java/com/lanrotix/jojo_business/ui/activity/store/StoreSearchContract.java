/*
 * Declares the store search view callbacks and a presenter base with an empty attach hook, whose
 * one abstract method loads a page of results by keyword.
 */
package com.lanrotix.jojo_business.ui.activity.store;

import com.lanrotix.jojo_business.bean.response.StoreListBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

import java.util.List;

public interface StoreSearchContract {

    interface View extends BaseView {

        void onBaseCompleted();

        void onSuccessJiuBa(List<StoreListBean> list, boolean isLoadMore);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        /**
         * StoreSearchPresenter treats any page other than 1 as a load-more.
         */
        public abstract void getListRequest(String searchWd, int page, boolean tip);
    }
}
