/*
 * Fetches app update info through ApiBusFactory and forwards it to the main view. The subscription
 * is added to mCompositeSubscription, which is held by the base presenter.
 */
package com.lanrotix.jojo_business.ui.activity;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.VersionBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

import java.util.HashMap;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void getAppUpdate(HashMap<String, String> params) {
        mCompositeSubscription.add(ApiBusFactory.getAppUpdate(params)
                .subscribe(new BaseSubscriber<VersionBean>(mView, false) {
                    @Override
                    public void onBaseSucceed(LzyResponse<VersionBean> response) {
                        LogUtil.i(this, "xiucai:info:" + response);
                        // Only status code 8201 forwards response.data to checkAppUpdate. Any
                        // other code is logged and dropped, and onBaseError does nothing with a
                        // failure.
                        if (response.statusCode == 8201) {
                            mView.checkAppUpdate(response.data);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {

                    }
                }));
    }
}
