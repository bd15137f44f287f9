/*
 * Fetches one message page and reports it to the view. The response body is a JSON string. On
 * status code 8201, its "data" member is parsed into MsgDataBean rows and passed on, and any page
 * other than 1 counts as load-more. Other status codes and errors send an empty load-more list for
 * pages past 1, so the view steps its page back. Every outcome ends with onBaseCompleted.
 */
package com.lanrotix.jojo_business.ui.activity.msg.head;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.event.UpdateListEvent;
import com.lanrotix.jojo_business.bean.response.MsgDataBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MsgListPresenter extends MsgListContract.Presenter {

    @Override
    public void getList(int pageNo,String push_id,final boolean showLoading) {
        // Each request is added to the presenter's shared subscription set; the page size is
        // C.SIZE.
        mCompositeSubscription.add(ApiBusFactory.getMessageList(push_id,pageNo, C.SIZE)
                .subscribe(new BaseSubscriber<String>(mView, showLoading) {

                    @Override
                    public void onBaseSucceed(LzyResponse<String> tLzyResponse) {
                        if (tLzyResponse.statusCode == 8201) {
                            // The body is a JSON object whose "data" member holds the array of
                            // rows as a string.
                            JSONObject jsonObject=JSONObject.parseObject(tLzyResponse.data);
                            List<MsgDataBean> storeListBeens = JSON.parseArray(
                                    jsonObject.getString("data")
                                    , MsgDataBean.class);
                            // For example, pageNo 2 gives loadMore true, so its rows are appended.
                            mView.addList(storeListBeens,pageNo!=1);
                            // An UpdateListEvent is posted for every accepted page, including
                            // later pages.
                            EventBus.getDefault().post(new UpdateListEvent());
                        } else if (pageNo != 1) {
                            // A refused load-more page adds nothing, so the view steps its page
                            // back.
                            mView.addList(new ArrayList<>(), true);
                        }
                        mView.onBaseCompleted();
                    }

                    @Override
                    public void onBaseError(Throwable e) {
                        // Errors are logged and a failed load-more page steps the view's page
                        // back; onBaseCompleted still stops the refresh spinners.
                        LogUtil.i(this,"xiucai:"+e.toString());
                        if (pageNo != 1) {
                            mView.addList(new ArrayList<>(), true);
                        }
                        mView.onBaseCompleted();
                    }

                }));
    }

}
