/*
 * Pairs the message-list view with its presenter: the view receives lists and a completion signal,
 * and the presenter fetches pages by number and category key.
 */
package com.lanrotix.jojo_business.ui.activity.msg.head;

import com.lanrotix.jojo_business.bean.response.MsgDataBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;

import java.util.List;

public interface MsgListContract {
    interface View extends BaseView {
        void onBaseCompleted();

        void addList(List<MsgDataBean> storeListBeen,boolean loadMore);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        public abstract void getList(int pageNo,String push_id,final boolean showLoading);
    }
}
