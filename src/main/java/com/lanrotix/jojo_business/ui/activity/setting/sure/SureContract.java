/*
 * Declares the two sides of an order-confirmation screen: the presenter takes an order number to
 * confirm, and the view is told of success or of a status code and message. The attach hook is
 * empty.
 */
package com.lanrotix.jojo_business.ui.activity.setting.sure;

import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

public interface SureContract {
    interface View extends BaseView{
        void onError(int statusCode, String message);
        void onSetSuccess();
    }
    abstract class Presenter extends BasePresenter<View>{
        @Override
        public void onAttached() {

        }
        public abstract void integralGoodsUsed(String orderNo);
        public abstract void packageUsed(String orderNo);
    }
}
