/*
 * Loads one page of stores for a keyword in the user's saved city and reports it back to the view.
 * It reads the stored location, falling back to a fixed default city, builds the query parameters,
 * and subscribes to the store list request. Every reply, success or error, ends with
 * onBaseCompleted so the view can stop its loading indicators.
 */
package com.lanrotix.jojo_business.ui.activity.store;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.LocationBean;
import com.lanrotix.jojo_business.bean.response.StoreListBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.network.RequestParams;
import com.lanrotix.jojo_business.util.UDBHelp;
import com.lanrotix.jojo_business.util.log.LogUtil;

import java.util.ArrayList;

public class StoreSearchPresenter extends StoreSearchContract.Presenter {
    @Override
    public void getListRequest(String searchWd, final int page, boolean tip) {
        UDBHelp udbHelp = UDBHelp.getInstall();
        LocationBean locationBean = (LocationBean) udbHelp.getVo(LocationBean.class, LocationBean.class);
        // A missing location and one with an empty name both fall back to the default.
        if (locationBean == null || TextUtils.isEmpty(locationBean.getName())) {
            locationBean = new LocationBean(107L, 9L, 2, "上海");
        }
        RequestParams params = new RequestParams();
        // Page counts from 1; the page size comes from C.SIZE.
        params.put("page", page);
        params.put("pageSize", C.SIZE);
        params.put("keyword", searchWd);
        params.put("cityId", locationBean.getId());
        // The subscription is added to the presenter's composite subscription, which holds it
        // alongside its others.
        mCompositeSubscription.add(ApiBusFactory.getStoreList(params.getUrlParams())
                .subscribe(new BaseSubscriber<String>(mView,tip) {
                    @Override
                    public void onBaseSucceed(LzyResponse<String> info) {
                        LogUtil.i(this, "xiucai:info:" + info);
                        // Only statusCode 8201 is parsed into rows; any other code yields none.
                        if (info.statusCode == 8201) {
                            // page is captured as final, so page != 1 marks the reply as a
                            // load-more: page 1 replaces the list, page 2 appends to it.
                            mView.onSuccessJiuBa(JSON.parseArray(info.data, StoreListBean.class), page != 1);
                        } else if (page != 1) {
                            // A refused load-more page adds nothing, so the view steps its page
                            // back.
                            mView.onSuccessJiuBa(new ArrayList<>(), true);
                        }
                        mView.onBaseCompleted();
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        // Errors log and end the loading state, so the list keeps its current
                        // rows; a failed load-more page steps the view's page back.
                        LogUtil.i(this, "xiucai:" + e.toString());
                        if (page != 1) {
                            mView.onSuccessJiuBa(new ArrayList<>(), true);
                        }
                        mView.onBaseCompleted();
                    }
                }));
    }
}
