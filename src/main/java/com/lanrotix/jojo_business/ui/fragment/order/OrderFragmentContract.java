/*
 * Defines how the order-list fragments and their presenter talk to each other: three list loads
 * and three per-order actions on the presenter side, each answered by a matching View callback.
 */
package com.lanrotix.jojo_business.ui.fragment.order;

import com.lanrotix.jojo_business.bean.response.ExchangeItemBean;
import com.lanrotix.jojo_business.bean.response.OrderItemBean;
import com.lanrotix.jojo_business.bean.response.PackageItemBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

import java.util.List;

public interface OrderFragmentContract {
    interface View extends BaseView {
        /**
         * In each list callback, loadMore false means replace the rows and true means append them.
         */
        void addList(List<PackageItemBean> items, boolean loadMore);
        void addOrderList(List<OrderItemBean> items, boolean loadMore);
        void addExchangeList(List<ExchangeItemBean> items, boolean loadMore);
        /**
         * The presenter calls this after every list request, whether it worked or not, so the view
         * can stop its indicators.
         */
        void onBaseCompleted();
        void onError(int statusCode, String msg);
        /**
         * The success callbacks receive the adapter position that was passed to the matching
         * action call.
         */
        void onSetSuccess(int position);
        void onSetExchangeSuccess(int position);
        void onUserArrivedSuccess(int position);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * type is a tab index that the presenter maps to a status filter; isShow is handed to the
         * subscriber.
         */
        public abstract void getPackageList(int page, int type, boolean isShow);
        public abstract void getExchangeList(int page, int type, boolean isShow);
        public abstract void getOrderList(int page, int type, boolean isShow);
        public abstract void packageUsed(String orderNo, int position);
        public abstract void integralGoodsUsed(String orderNo, int position);
        public abstract void userArrived(String orderNo, int position);

        /**
         * Nothing happens on attach; loading starts when a view calls one of the get methods.
         */
        @Override
        public void onAttached() {

        }
    }
}
