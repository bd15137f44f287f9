/*
 * Requests the user's center data with an empty parameter map and reports the result to the view
 * without a loading indicator.
 */
package com.lanrotix.jojo_business.ui.fragment.main.me;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.AppCenterBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class MeFragmentPresenter extends MeFragmentContract.Presenter {
    @Override
    public void getAdviserInfo() {
        Map params = new HashMap<>();
        mCompositeSubscription.add(ApiBusFactory.getAdviserInfo(params)
                .subscribe(new BaseSubscriber<String>(mView, false) {


                    @Override
                    public void onBaseSucceed(LzyResponse<String> t) {
                        LogUtil.i(this, "xiucai:info:" + t);
                        // Only statusCode 8201 counts as success, and its data is parsed as one
                        // AppCenterBean. Any other code passes the server's code and message to
                        // the view.
                        if (t.statusCode == 8201) {
                            AppCenterBean respose = JSON.parseObject(t.data, AppCenterBean.class);
                            mView.onUpdateSuccss(respose);
                        } else {
                            mView.onUpdateError(t.statusCode, t.message);
                        }

                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        // Transport failures report code -1 with a fixed message instead of server
                        // values.
                        mView.onUpdateError(-1, "网络异常");
                    }
                })
        );
    }
}
