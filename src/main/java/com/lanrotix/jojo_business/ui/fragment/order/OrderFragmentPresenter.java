/*
 * Turns the fragments' tab and page numbers into API requests and routes the responses back to the
 * view. Each list method maps the tab type to a status filter and requests one page of C.SIZE
 * items. It parses info.data as a JSON array only when statusCode is 8201, and passes page != 1 as
 * the load-more flag. Each action method sends an order number, then either hands the row position
 * to the matching success callback or calls onError, with the server's code and message or with -1
 * on a transport error. Every subscription is added to mCompositeSubscription.
 */
package com.lanrotix.jojo_business.ui.fragment.order;

import com.alibaba.fastjson.JSON;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.ExchangeItemBean;
import com.lanrotix.jojo_business.bean.response.OrderItemBean;
import com.lanrotix.jojo_business.bean.response.PackageItemBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;

import java.util.ArrayList;

public class OrderFragmentPresenter extends OrderFragmentContract.Presenter {

    @Override
    public void getPackageList(int page, int type, boolean isShow) {
        // Any type outside 0 to 4 leaves the filter as an empty string.
        String status = "";
        switch (type){
            case 0:
                status = "PREPAID,REFUNDFINISH,REFUNDAUTOMATIC,FINISH,NOTUSED";
                break;
            case 1:
                status = "PREPAID";
                break;
            case 2:
                status = "NOTUSED";
                break;
            case 3:
                status = "FINISH";
                break;
            case 4:
                status = "REFUNDFINISH,REFUNDAUTOMATIC";
                break;
        }
        mCompositeSubscription.add(ApiBusFactory.getPackageList(status, page, C.SIZE).subscribe(new BaseSubscriber<String>(mView, isShow) {
            @Override
            public void onBaseSucceed(LzyResponse<String> info) {
                if(info.statusCode == 8201){
                    // page != 1 makes the view append; page 1 replaces the rows.
                    mView.addList(JSON.parseArray(info.data, PackageItemBean.class), page != 1);
                }else if(page != 1){
                    // A refused load-more page adds nothing, so the view steps its page back.
                    mView.addList(new ArrayList<>(), true);
                }
                // Called on every response so the view's refresh and load-more indicators stop.
                mView.onBaseCompleted();
            }

            @Override
            public void onBaseError(Throwable t) {
                LogUtil.i(this, "dev:"+t.toString());
                // On network errors the view gets no onError here, unlike the action calls; a
                // failed load-more page adds nothing, so the view steps its page back.
                if(page != 1){
                    mView.addList(new ArrayList<>(), true);
                }
                mView.onBaseCompleted();
            }
        }));
    }

    @Override
    public void packageUsed(String orderNo, int position) {
        // This uses the subscriber constructor without isShow, unlike the list loads.
        mCompositeSubscription.add(ApiBusFactory.packageUsed(orderNo).subscribe(new BaseSubscriber<String>(mView) {
            @Override
            public void onBaseSucceed(LzyResponse<String> info) {
                LogUtil.i(this, "dev:info:"+info);
                if(info.statusCode == 8201){
                    mView.onSetSuccess(position);
                }else{
                    // The server's own code and message are passed to the view for display.
                    mView.onError(info.statusCode, info.message);
                }
            }

            @Override
            public void onBaseError(Throwable t) {
                // -1 marks a failure that has no server response to report.
                mView.onError(-1, "操作失败");
            }
        }));
    }

    @Override
    public void integralGoodsUsed(String orderNo, int position) {
        mCompositeSubscription.add(ApiBusFactory.integralGoodsUsed(orderNo).subscribe(new BaseSubscriber<String>(mView) {
            @Override
            public void onBaseSucceed(LzyResponse<String> info) {
                LogUtil.i(this, "dev:info:"+info);
                if(info.statusCode == 8201){
                    mView.onSetExchangeSuccess(position);
                }else{
                    mView.onError(info.statusCode, info.message);
                }
            }

            @Override
            public void onBaseError(Throwable t) {
                mView.onError(-1, "操作失败");
            }
        }));
    }

    @Override
    public void getExchangeList(int page, int type, boolean isShow) {
        // Type 0, and any type other than 1 or 2, sends an empty status.
        String status = "";
        switch (type){
            case 0:
                status = "";
                break;
            case 1:
                status = "reserve";
                break;
            case 2:
                status = "used";
                break;
        }
        mCompositeSubscription.add(ApiBusFactory.getIntegralGoodsList(status, page, C.SIZE).subscribe(new BaseSubscriber<String>(mView, isShow) {
            @Override
            public void onBaseSucceed(LzyResponse<String> info) {
                if(info.statusCode == 8201){
                    mView.addExchangeList(JSON.parseArray(info.data, ExchangeItemBean.class), page != 1);
                }else if(page != 1){
                    mView.addExchangeList(new ArrayList<>(), true);
                }
                mView.onBaseCompleted();
            }

            @Override
            public void onBaseError(Throwable t) {
                LogUtil.i(this, "dev:"+t.toString());
                if(page != 1){
                    mView.addExchangeList(new ArrayList<>(), true);
                }
                mView.onBaseCompleted();
            }
        }));
    }

    @Override
    public void getOrderList(int page, int type, boolean isShow) {
        // Types 0 to 4 map to order status lists; any other type sends an empty filter.
        String status = "";
        switch (type){
            case 0:
                status = "PREPAID,NOTARRIVED,ARRIVED,REFUNDFINISH,FINISH";
                break;
            case 1:
                status = "PREPAID";
                break;
            case 2:
                status = "ARRIVED";
                break;
            case 3:
                status = "NOTARRIVED";
                break;
            case 4:
                status = "REFUNDFINISH,FINISH";
                break;
        }
        mCompositeSubscription.add(ApiBusFactory.getReserveList(status, page, C.SIZE).subscribe(new BaseSubscriber<String>(mView, isShow) {
            @Override
            public void onBaseSucceed(LzyResponse<String> info) {
                if(info.statusCode == 8201){
                    mView.addOrderList(JSON.parseArray(info.data, OrderItemBean.class), page != 1);
                }else if(page != 1){
                    mView.addOrderList(new ArrayList<>(), true);
                }
                mView.onBaseCompleted();
            }

            @Override
            public void onBaseError(Throwable t) {
                LogUtil.i(this, "dev:"+t.toString());
                if(page != 1){
                    mView.addOrderList(new ArrayList<>(), true);
                }
                mView.onBaseCompleted();
            }
        }));
    }

    @Override
    public void userArrived(String orderNo, int position) {
        // Only statusCode 8201 leads to onUserArrivedSuccess; any other code is shown through
        // onError.
        mCompositeSubscription.add(ApiBusFactory.userArrived(orderNo).subscribe(new BaseSubscriber<String>(mView) {
            @Override
            public void onBaseSucceed(LzyResponse<String> info) {
                LogUtil.i(this, "dev:info:"+info);
                if(info.statusCode == 8201){
                    mView.onUserArrivedSuccess(position);
                }else{
                    mView.onError(info.statusCode, info.message);
                }
            }

            @Override
            public void onBaseError(Throwable t) {
                mView.onError(-1, "操作失败");
            }
        }));
    }
}
