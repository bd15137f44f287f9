/*
 * Lists the server endpoint paths the app calls, as plain strings with a leading slash and no
 * host, so each must be joined to a base address before a request. The paths group by their first
 * segment: /login/ and /msg/ for sign-in and verification codes, /assign/ for order assignment,
 * /adviser/ and /adviserMsg/ for the adviser's own data and messages, /screen/ for the city list,
 * and /upload/ for files.
 */
package com.lanrotix.jojo_business.constant;

/**
 * 网络请求API
 * 
 */

public class ApiNameConstant {
    /**
     * The first three constants use upper-case names, while later ones mirror the endpoint's
     * camel-case name, so search by path when looking one up.
     */
    public static final String SEND_SMS_CODE = "/msg/sendVerifyCode";//发送短信
    public static final String LOGIN = "/login/adviserLogin";//登录
    public static final String LOGOUT = "/login/logout";//退出登录

    public static final String getAssignList = "/assign/getAssignList";//舞印可分配订单列表
    public static final String getReceivedList = "/assign/getReceivedList";//舞印已接受订单列表
    public static final String getAddressList = "/screen/getCommonCity";//地址
    public static final String confirmAssign = "/assign/confirmAssign";//舞印确认
    public static final String cancelAssign = "/assign/cancelAssign";
    public static final String getMyAssignInfo = "/assign/getMyAssignInfo";
    public static final String assignOrder = "/assign/assignOrder";
    public static final String getStoreList = "/assign/getStoreList";//获取酒吧/酒局 列表
    public static final String getAdviserInfo = "/adviser/getAdviserInfo";
    public static final String getMessageList = "/adviserMsg/getMessageList";
    public static final String getMessageCount = "/adviserMsg/getMessageCount";
    public static final String getReserveList = "/adviser/getReserveList";
    public static final String setPassword = "/adviser/setPassword";
    /**
     * The constant's name speaks of updates, but the path is /user/getVersion, the only endpoint
     * here under /user/.
     */
    public static final String getAppUpdate = "/user/getVersion";
    public static final String setAdviserInfo = "/adviser/setAdviserInfo";
    public static final String adviserSend = "/adviser/adviserSend";
    public static final String getPackageDetail = "/adviser/getPackageDetail";
    public static final String getPackageList = "/adviser/getPackageList";
    public static final String getBuyPackageInfo = "/adviser/getBuyPackageInfo";
    public static final String packageUsed = "/adviser/packageUsed";
    public static final String getIntegralGoodsList = "/adviser/getIntegralGoodsList";//积分兑换商品列表
    public static final String getIntegralGoodsInfo = "/adviser/getIntegralGoodsInfo";//积分兑换商品详情
    public static final String integralGoodsUsed = "/adviser/integralGoodsUsed";//积分兑换商品驳回
    public static final String userArrived = "/adviser/userArrived";//用户到达

    public static final String UPLOAD_FILES = "/upload/files";//图片上传

}
