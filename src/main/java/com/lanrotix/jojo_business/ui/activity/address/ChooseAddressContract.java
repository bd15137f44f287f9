/*
 * Defines the city picker's view–presenter pair. The presenter loads the address list given a
 * boolean flag. The view receives parsed LocationBean lists through onSuccess and a completion
 * call through onBaseCompleted.
 */
package com.lanrotix.jojo_business.ui.activity.address;

import com.lanrotix.jojo_business.bean.response.LocationBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

import java.util.List;

public interface ChooseAddressContract {

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }


        public abstract void getAddressList(boolean mark);
    }

    interface View extends BaseView {

        void onSuccess(List<LocationBean> dataList);
        void onBaseCompleted();
    }

}
