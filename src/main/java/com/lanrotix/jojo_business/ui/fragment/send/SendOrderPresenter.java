/*
 * Turns a tab index into a status filter, fetches dispatched orders page by page, and cancels an
 * order, passing each outcome to the view. Only a response status of 8201 counts as success.
 */
package com.lanrotix.jojo_business.ui.fragment.send;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.AssignItemBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

import java.util.ArrayList;

public class SendOrderPresenter extends SendOrderContract.Presenter {

    @Override
    public void getList(int page, int type, boolean showLoading) {
        String status = "";
        // Index 1 sends two statuses joined by a comma. Any index outside 1 to 3 keeps the initial
        // empty status, the same as index 0.
        switch (type) {
            case 0:
                status = "";
                break;
            case 1:
                status = "confirming,confirm";
                break;
            case 2:
                status = "finish";
                break;
            case 3:
                status = "cancel";
                break;
        }
        // C.SIZE is the page size sent with each request; showLoading goes to the subscriber along
        // with the view.
        mCompositeSubscription.add(ApiBusFactory.getAssignList(status,page,C.SIZE).subscribe(new BaseSubscriber<String>(mView,showLoading) {
            @Override
            public void onBaseSucceed(LzyResponse<String> stringLzyResponse) {
                // 8201 is the only status treated as success. Any other code brings no rows and
                // no error shown, but the indicators still close.
                if (stringLzyResponse.statusCode == 8201) {
                    // page != 1 tells the view whether to append; page 1 replaces the list.
                    mView.addList(JSON.parseArray(stringLzyResponse.data, AssignItemBean.class), page != 1);
                } else if (page != 1) {
                    // A refused load-more page adds nothing, so the view steps its page back.
                    mView.addList(new ArrayList<>(), true);
                }
                mView.onBaseCompleted();
            }

            @Override
            public void onBaseError(Throwable e) {
                LogUtil.i(this,"devtag:"+e.toString());
                // A failed first page leaves the shown rows in place; a failed later page sends an
                // empty list so the view lowers its page.
                if (page != 1) {
                    mView.addList(new ArrayList<>(), true);
                }
                mView.onBaseCompleted();
            }
        }));
    }

    @Override
    public void cancelAssign(String orderNo, int position) {
        mCompositeSubscription.add(ApiBusFactory.cancelAssign(orderNo).subscribe(new BaseSubscriber<String>(mView) {
            @Override
            public void onBaseSucceed(LzyResponse<String> stringLzyResponse) {
                if (stringLzyResponse.statusCode == 8201) {
                    mView.onSuccess(position);
                } else {
                    // A refused cancel passes the server's code and message to the view, while a
                    // thrown error below reports -1 with a fixed text.
                    mView.onError(stringLzyResponse.statusCode, stringLzyResponse.message);
                }
            }

            @Override
            public void onBaseError(Throwable e) {
                LogUtil.i(this,"devtag:"+e.toString());
                mView.onError(-1, "取消订单失败");
            }
        }));
    }
}
