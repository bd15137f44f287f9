package com.lanrotix.jojo_business.ui.fragment.main.home;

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
import java.util.List;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void getListRequest(int page, boolean showLoading) {
        // Uses the same default city as HomeFragment when no location is stored, so the request
        // always has a cityId.
        LocationBean vo = (LocationBean) UDBHelp.getInstall().getVo(LocationBean.class, LocationBean.class);
        if (vo == null || TextUtils.isEmpty(vo.getName())) {
            vo = new LocationBean(107L, 9L, 2, "上海");
        }
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", C.SIZE);
        params.put("cityId", vo.getId());
        mCompositeSubscription.add(ApiBusFactory.getStoreList(params.getUrlParams())
                .subscribe(new BaseSubscriber<String>(mView, showLoading) {

                    @Override
                    public void onBaseSucceed(LzyResponse<String> t) {
                        // Only statusCode 8201 is handled as data. With any other code the view
                        // gets no rows, but its indicators are still finished.
                        LogUtil.i(this, "xiucai:info:" + t);
                        if (t.statusCode == 8201) {
                            List<StoreListBean> jiuBaResList = JSON.parseArray(t.data, StoreListBean.class);
                            // Page 1 replaces the list and any other page appends to it, so page
                            // numbering must stay 1-based.
                            mView.onSuccessJiuBa(jiuBaResList, page != 1);
                        } else if (page != 1) {
                            // A refused load-more page adds nothing, so the view steps its page
                            // back.
                            mView.onSuccessJiuBa(new ArrayList<>(), true);
                        }
                        mView.onBaseCompleted();
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        // Network errors are logged. A failed load-more page adds nothing, so the
                        // view steps its page back, then stops its indicators.
                        LogUtil.i(this, "xiucai:" + e.toString());
                        if (page != 1) {
                            mView.onSuccessJiuBa(new ArrayList<>(), true);
                        }
                        mView.onBaseCompleted();
                    }
                })
        );
    }
}
