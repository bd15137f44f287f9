/*
 * Requests the address list with an empty parameter map and parses the response's JSON string into
 * LocationBean objects for the view.
 */
package com.lanrotix.jojo_business.ui.activity.address;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.LocationBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;

import java.util.HashMap;

public class ChooseAddressPresenter extends ChooseAddressContract.Presenter {
    @Override
    public void getAddressList(boolean mark) {
        mCompositeSubscription.add(ApiBusFactory.getAddressList(new HashMap<>())
                .subscribe(new BaseSubscriber<String>(null, false) {
                    @Override
                    public void onBaseSucceed(LzyResponse<String> response) {
                        // The list is parsed and delivered only for status code 8201 with non-null
                        // data. onBaseCompleted then runs on every success and also on error, so
                        // the view's refresh always ends.
                        if (response.statusCode == 8201 && response.data != null) {
                            mView.onSuccess(JSON.parseArray(response.data, LocationBean.class));
                        }
                        mView.onBaseCompleted();
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        mView.onBaseCompleted();
                    }
                }));
    }
}
