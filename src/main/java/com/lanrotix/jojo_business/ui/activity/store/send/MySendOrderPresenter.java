/*
 * Loads the sent-order totals for MySendOrderActivity. getData sends an empty parameter map to
 * getMyAssignInfo and keeps the subscription in the inherited mCompositeSubscription. A success
 * with status 8201 has its data string parsed as JSON into an AssignInfoBean for the view.
 */
package com.lanrotix.jojo_business.ui.activity.store.send;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.AssignInfoBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class MySendOrderPresenter extends MySendOrderContract.Presenter {
    @Override
    public void getData() {
        Map<String, String> parameters = new HashMap<>();
        mCompositeSubscription.add(
                ApiBusFactory.getMyAssignInfo(parameters)
                        .subscribe(new BaseSubscriber<String>(mView) {
                            @Override
                            public void onBaseSucceed(final LzyResponse<String> response) {
                                // Only this status updates the screen; any other code is dropped
                                // silently here.
                                if (response.statusCode == 8201) {
                                    //派出订单基本信息
                                    mView.setData(JSON.parseObject(response.data, AssignInfoBean.class));
                                }
                            }

                            @Override
                            public void onBaseError(Throwable e) {
                                // Failures are only logged, so the summary keeps whatever it
                                // showed before.
                                LogUtil.i(this, "xiucai:" + e.toString());
                            }
                        })
        );
    }
}
