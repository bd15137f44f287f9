/*
 * Sends login and SMS-code requests through ApiBusFactory and turns each reply into a View
 * callback. Each subscription goes into mCompositeSubscription, which the presenter shares across
 * calls. A reply whose statusCode is 8201 counts as success; any other status goes to onLoginError
 * with the server's message. A failure before a reply arrives reports -1 with a fixed text.
 */
package com.lanrotix.jojo_business.ui.fragment.login;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

public class LoginFragmentPresenter extends LoginFragmentContract.Presenter{

    @Override
    public void login(String account, String pwd,String smscode) {
        // The arguments go to ApiBusFactory.login as account, smscode, pwd, which is not the order
        // this method receives them in.
        mCompositeSubscription.add(ApiBusFactory.login(account,smscode,pwd)
                .subscribe(new BaseSubscriber<AppLoginInfo>(mView) {
                    @Override
                    public void onBaseSucceed(LzyResponse<AppLoginInfo> info) {
                        LogUtil.i(this,"xiucai:info:"+info);
                        if(info.statusCode == 8201){
                            mView.onLoginSuccess(info.data);
                        }else{
                            mView.onLoginError(info.statusCode,info.message);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        mView.onLoginError(-1,"登录失败，未知错误");
                    }
                })
        );
    }

    @Override
    public void sendSms(String account) {
        mCompositeSubscription.add(ApiBusFactory.sendSmsCode(account)
                .subscribe(new BaseSubscriber<String>(mView) {
                    @Override
                    public void onBaseSucceed(LzyResponse<String>  info) {
                        LogUtil.i(this,"xiucai:info:"+info);
                        if(info.statusCode == 8201){
                            mView.onSendSmsCodeSuccess();
                        }else{
                            // A failed code send also reports through onLoginError, since the View
                            // has no separate send-error callback.
                            mView.onLoginError(info.statusCode,info.message);
                        }
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        mView.onLoginError(-1,"发送失败");
                        LogUtil.i(this,"xiucai:"+e.toString());
                    }
                })
        );
    }
}
