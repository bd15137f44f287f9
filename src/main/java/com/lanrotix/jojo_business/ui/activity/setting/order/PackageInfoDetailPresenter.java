/*
 * Fetches one package's detail as a JSON string and parses it into StorePackageDetailBean when the
 * status code is 8201. It then passes the result to the view with setDetail. The view is told the
 * request is complete on success, on any other status code and on error. The subscription is added
 * to mCompositeSubscription, which holds it together with the presenter's other requests.
 */
package com.lanrotix.jojo_business.ui.activity.setting.order;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.StorePackageDetailBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;

public class PackageInfoDetailPresenter extends PackageInfoDetailContract.Presenter {
    @Override
    public void getDetail(int storePackageId, boolean isLoading) {
        mCompositeSubscription.add(ApiBusFactory.getPackageDetail(storePackageId).subscribe(new BaseSubscriber<String>(mView, isLoading) {

                    @Override
                    public void onBaseSucceed(LzyResponse<String> response) {
                        // Only status 8201 leads to parsing and display. Any other code skips
                        // setDetail but still falls through to onBaseCompleted below.
                        if (response.statusCode == 8201) {
                            mView.setDetail(JSON.parseObject(response.data, StorePackageDetailBean.class));
                        }
                        mView.onBaseCompleted();
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        // Errors also end the refresh, so the pull-down animation never stays
                        // stuck after a failed request.
                        mView.onBaseCompleted();
                    }
                }
        ));

    }
}
