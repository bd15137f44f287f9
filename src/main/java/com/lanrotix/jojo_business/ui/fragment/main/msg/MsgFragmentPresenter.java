/*
 * Asks the server for the per-category message counts with an empty parameter map and hands the
 * parsed JSON object to the view. The request is added to mCompositeSubscription so detach()
 * cancels it, and false is passed as the loading flag.
 */
package com.lanrotix.jojo_business.ui.fragment.main.msg;

import com.alibaba.fastjson.JSONObject;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

import java.util.HashMap;

public class MsgFragmentPresenter extends MsgFragmentContract.Presenter {
    @Override
    public void getMessageCount() {
        mCompositeSubscription.add(ApiBusFactory.getMessageCount(new HashMap<>())
                .subscribe(new BaseSubscriber<String>(mView, false) {
                    @Override
                    public void onBaseSucceed(LzyResponse<String> t) {
                        // Any other status code leaves the shown counts as they were.
                        if (t.statusCode == 8201) {
                            mView.onCountSuccess(JSONObject.parseObject(t.data));
                        }
                        // Reached on every reply, so the pull-to-refresh indicator always stops.
                        mView.onBaseCompleted();
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        LogUtil.i(this, "xiucai:" + e.toString());
                        mView.onBaseCompleted();
                    }
                }));
    }
}
