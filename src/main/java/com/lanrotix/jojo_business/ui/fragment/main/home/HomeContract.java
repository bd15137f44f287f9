/*
 * Pairs a presenter that requests one page of the store list with a view that receives each page
 * and a completion signal.
 */
package com.lanrotix.jojo_business.ui.fragment.main.home;

import com.lanrotix.jojo_business.bean.response.StoreListBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

import java.util.List;

public interface HomeContract {

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void getListRequest(int page, boolean showLoading);

    }

    interface View extends BaseView {
        /**
         * loadMore is true for every page after the first.
         */
        void onSuccessJiuBa(List<StoreListBean> jiuBaResList, boolean loadMore);

        void onBaseCompleted();

    }
}
