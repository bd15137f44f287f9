/*
 * Sends confirm-use requests for exchange orders and package orders, and reports the result to
 * whichever view is attached. Each method makes its ApiBusFactory call, subscribes a
 * BaseSubscriber built with the view, and adds that subscription to mCompositeSubscription. A
 * delivered response counts as success only when its status code is 8201. Any other code passes
 * the server's code and message to onError. A failed call reports code -1 with a fixed message.
 */
package com.lanrotix.jojo_business.ui.activity.setting.sure;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

public class SurePresenter extends SureContract.Presenter {
    @Override
    public void integralGoodsUsed(String orderNo) {
        // Adding the subscription to mCompositeSubscription groups it with the presenter's other
        // subscriptions.
        mCompositeSubscription.add(
                ApiBusFactory.integralGoodsUsed(orderNo)
                        .subscribe(new BaseSubscriber<String>(mView) {
                            @Override
                            public void onBaseSucceed(LzyResponse<String> info) {
                                LogUtil.i(this, "xiucai:info:" + info);
                                // A delivered response alone does not mean success. For example, a
                                // response with statusCode 8200 goes to onError(8200, message).
                                if (info.statusCode == 8201) {
                                    mView.onSetSuccess();
                                } else {
                                    mView.onError(info.statusCode, info.message);
                                }
                            }

                            @Override
                            public void onBaseError(Throwable e) {
                                // The Throwable is dropped. The view always sees code -1 and this
                                // fixed text.
                                mView.onError(-1, "操作失败");
                            }
                        })
        );
    }

    @Override
    public void packageUsed(String orderNo) {
        mCompositeSubscription.add(
                ApiBusFactory.packageUsed(orderNo)
                        .subscribe(new BaseSubscriber<String>(mView) {
                            @Override
                            public void onBaseSucceed(LzyResponse<String> info) {
                                LogUtil.i(this, "xiucai:info:" + info);
                                // Only 8201 counts as success here too. Any other code goes to
                                // onError with the server's message.
                                if (info.statusCode == 8201) {
                                    mView.onSetSuccess();
                                } else {
                                    mView.onError(info.statusCode, info.message);
                                }
                            }

                            @Override
                            public void onBaseError(Throwable e) {
                                // The error detail is discarded in favour of code -1 and a fixed
                                // message.
                                mView.onError(-1, "操作失败");
                            }
                        })
        );
    }
}
