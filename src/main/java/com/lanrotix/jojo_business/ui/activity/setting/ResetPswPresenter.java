/*
 * Sends the new password through ApiBusFactory.setPassword and turns the reply into a view
 * callback. The subscription is added to mCompositeSubscription, which belongs to the base
 * presenter.
 */
package com.lanrotix.jojo_business.ui.activity.setting;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

/**
 * 重置登陆密码
 *
 */

public class ResetPswPresenter extends ResetPswContract.Presenter {


    @Override
    public void setPassword(String pass) {
        mCompositeSubscription.add(ApiBusFactory.setPassword(pass)
                .subscribe(new BaseSubscriber<String>(mView) {
                    @Override
                    public void onBaseSucceed(LzyResponse<String> o) {
                        LogUtil.i(this, "xiucai:info:" + o);
                        // Only status 8201 counts as success. Any other status forwards the
                        // server's code and message.
                        if (o.statusCode == 8201) {
                            mView.onSetSuccess();
                        } else {
                            mView.onError(o.statusCode, o.message);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        // A transport failure becomes code -1 with fixed text, so the view never
                        // sees the cause.
                        mView.onError(-1, "修改失败");
                    }
                }));

    }
}
