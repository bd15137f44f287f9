/*
 * Sends the received-dispatch list and confirm requests and turns each reply into calls on the
 * view. Each subscription goes into mCompositeSubscription, so detach() cancels any request still
 * running when the screen goes away. The page number of each request travels in the callback
 * closure, which decides between replacing and appending and whether an empty page must be
 * reported.
 */
package com.lanrotix.jojo_business.ui.fragment.get;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.enumbean.AssignEnum;
import com.lanrotix.jojo_business.bean.response.AssignItemBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

import java.util.ArrayList;

public class GetOrderPresenter extends GetOrderContract.Presenter {

    @Override
    public void getList(int page, int type, boolean showLoading) {
        // Tab 0 sends an empty filter; tabs 1 to 4 are confirming, confirm, finish and cancel.
        String status = type == 0 ? "" : AssignEnum.values()[type - 1].getStatu();
        mCompositeSubscription.add(ApiBusFactory.getReceivedList(status, page, C.SIZE).subscribe(new BaseSubscriber<String>(mView, showLoading) {
            @Override
            public void onBaseSucceed(LzyResponse<String> stringLzyResponse) {
                // The page checked here is the one this request was sent with, captured by the
                // callback, not the fragment's current page.
                if (stringLzyResponse.statusCode == 8201) {
                    mView.addList(JSON.parseArray(stringLzyResponse.data, AssignItemBean.class), page != 1);
                } else if (page != 1) {
                    // A refused load-more page adds nothing, so the view steps its page back.
                    mView.addList(new ArrayList<>(), true);
                }
                // Called on every reply, so the refresh layout stops its indicator whatever the
                // outcome.
                mView.onBaseCompleted();
            }

            @Override
            public void onBaseError(Throwable e) {
                LogUtil.i(this, "devtag:" + e.toString());
                // A failed first page leaves the shown rows as they were; a failed later page is
                // reported as empty so the view's page counter goes back.
                if (page != 1) {
                    mView.addList(new ArrayList<>(), true);
                }
                mView.onBaseCompleted();
            }
        }));
    }

    @Override
    public void confirmAssign(String orderNo, int position) {
        mCompositeSubscription.add(ApiBusFactory.confirmAssign(orderNo).subscribe(new BaseSubscriber<String>(mView) {
            @Override
            public void onBaseSucceed(LzyResponse<String> stringLzyResponse) {
                if (stringLzyResponse.statusCode == 8201) {
                    mView.onSuccess(position);
                } else {
                    mView.onError(stringLzyResponse.statusCode, stringLzyResponse.message);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                LogUtil.i(this, "devtag:" + e.toString());
                mView.onError(-1, "确认接单失败");
            }
        }));
    }
}
