/*
 * Resolves a scanned code through one of two ApiBusFactory calls and hands the parsed result to
 * the view. Each call's subscription joins mCompositeSubscription from the base presenter. Both
 * calls follow the same shape: status 8201 means success and the JSON string in data is parsed
 * with fastjson into the matching bean. Any other status forwards the server's code and message,
 * and transport errors become code -1.
 */
package com.lanrotix.jojo_business.ui.activity.setting;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.IntegralGood;
import com.lanrotix.jojo_business.bean.response.SurePackage;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

/**
 * 高仿微信二维码扫描界面
 *
 */

public class ScannerPresenter extends ScannerContract.Presenter {

    @Override
    public void getIntegralGoodsInfo(String code) {
        mCompositeSubscription.add(ApiBusFactory.getIntegralGoodsInfo(code)
                .subscribe(new BaseSubscriber<String>(mView) {
                    @Override
                    public void onBaseSucceed(LzyResponse<String> o) {
                        LogUtil.i(this, "xiucai:info:" + o);
                        if (o.statusCode == 8201) {
                            // Parses data into IntegralGood only after the status check, so a
                            // failed reply is never parsed.
                            mView.onIntegralGoodSuccess(JSON.parseObject(o.data, IntegralGood.class));
                        } else {
                            mView.onError(o.statusCode, o.message);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        // Every transport failure shows the same fixed text with code -1, whatever
                        // the cause.
                        mView.onError(-1, "二维码失效");
                    }
                }));
    }

    @Override
    public void getBuyPackageInfo(String code) {
        // Same flow as getIntegralGoodsInfo, but the data string is parsed into SurePackage and
        // passed to onSetSuccess.
        mCompositeSubscription.add(ApiBusFactory.getBuyPackageInfo(code)
                .subscribe(new BaseSubscriber<String>(mView) {
                    @Override
                    public void onBaseSucceed(LzyResponse<String> o) {
                        LogUtil.i(this, "xiucai:info:" + o);
                        if (o.statusCode == 8201) {
                            mView.onSetSuccess(JSON.parseObject(o.data, SurePackage.class));
                        } else {
                            mView.onError(o.statusCode, o.message);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        // Uses the same fixed fallback as the other lookup, so the view cannot
                        // tell which request failed.
                        mView.onError(-1, "二维码失效");
                    }
                }));
    }

}
