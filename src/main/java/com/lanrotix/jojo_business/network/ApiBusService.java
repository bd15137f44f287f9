/*
 * Declares the app's HTTP endpoints as a Retrofit interface; each method maps one server path to a
 * cold RxJava Observable, so nothing is sent until it is subscribed to. Arguments travel as URL
 * query parameters, even on POST, except updateImages, which sends multipart parts. Answers come
 * wrapped in LzyResponse. Only login and getAppUpdate give the wrapped data a bean type; the other
 * wrapped calls declare it as String. downloadFile takes a full address through @Url and returns
 * the raw ResponseBody with no wrapper; DownloadAPI uses it that way. Paths start with a slash, so
 * Retrofit resolves them from the root of the base URL's host.
 */
package com.lanrotix.jojo_business.network;

import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.VersionBean;
import com.lanrotix.jojo_business.bean.response.AppLoginInfo;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 请求接口 具体的请求接口
 * 具体实现都使用rxjava + retrofit
 */

public interface ApiBusService {

    //获取短信验证码
    @POST("/msg/sendVerifyCode")
    Observable<LzyResponse<String>> sendSmsCode(@Query("phone") String phone);

    // 登录
    @POST("/login/adviserLogin")
    Observable<LzyResponse<AppLoginInfo>> login(@Query("phone") String phone, @Query("code") String code, @Query("password") String password);

    //退出登录
    @POST("/login/logout")
    Observable<LzyResponse<String>> logout(@QueryMap Map<String, String> map);

    //获取版本号
    @GET("/user/getVersion")
    Observable<LzyResponse<VersionBean>> getAppUpdate(@QueryMap Map<String, String> map);

    //获取配置信息
    @GET("/adviser/getAdviserInfo")
    Observable<LzyResponse<String>> getAdviserInfo(@QueryMap Map<String, String> map);

    //更新配置信息
    @POST("/adviser/setAdviserInfo")
    Observable<LzyResponse<String>> setAdviserInfo(@Query("onLine") boolean onLine, @Query("urlLogo") String urlLogo,
                                                   @Query("nickname") String nickname, @Query("sex") String sex, @Query("birthday") String birthday
            );

    //修改密码
    @POST("/adviser/setPassword")
    Observable<LzyResponse<String>> setPassword(@Query("newPassword") String newPassword);

    //队列执行的订单
    @GET("/assign/getAssignList")
    Observable<LzyResponse<String>> getAssignList(@Query("status") String status, @Query("page") int page, @Query("pageSize") int pageSize);

    //查询接收到的订单
    @GET("/assign/getReceivedList")
    Observable<LzyResponse<String>> getReceivedList(@Query("status") String status, @Query("page") int page, @Query("pageSize") int pageSize);

    //指定接单
    @POST("/assign/assignOrder")
    Observable<LzyResponse<String>> assignOrder(@QueryMap Map<String, String> params);

    //获取城市的地址列表
    @GET("/screen/getCommonCity")
    Observable<LzyResponse<String>> getAddressList(@QueryMap Map<String, String> map);

    //放弃接单
    @POST("/assign/cancelAssign")
    Observable<LzyResponse<String>> cancelAssign(@Query("orderNo") String orderNo);

    //确认接单
    @POST("/assign/confirmAssign")
    Observable<LzyResponse<String>> confirmAssign(@Query("orderNo") String orderNo);

    //获取用户已接订单列表
    @GET("/assign/getMyAssignInfo")
    Observable<LzyResponse<String>> getMyAssignInfo(@QueryMap Map<String, String> params);


    //上传图片
    @Multipart
    @POST("/upload/files")
    Observable<LzyResponse<String>> updateImages(@PartMap Map<String, RequestBody> params);

    //获取顾问消息类型类型
    @GET("/adviserMsg/getMessageCount")
    Observable<LzyResponse<String>> getMessageCount(@QueryMap Map<String, String> params);

    //获取消息列表
    @GET("/adviserMsg/getMessageList")
    Observable<LzyResponse<String>> getMessageList(@Query("pushType") String pushType, @Query("page") int page, @Query("pageSize") int pageSize);

    //下载文件
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    //探店列表
    @GET("/assign/getStoreList")
    Observable<LzyResponse<String>> getStoreList(@QueryMap Map<String, String> map);

    //会员卡列表
    @GET("/adviser/getPackageList")
    Observable<LzyResponse<String>> getPackageList(@Query("status") String status, @Query("page") int page, @Query("pageSize") int pageSize
    );

    //购卡订单详情
    @GET("/adviser/getBuyPackageInfo")
    Observable<LzyResponse<String>> getBuyPackageInfo(@Query("orderNo") String orderNo);

    //礼品列表
    @GET("/adviser/getIntegralGoodsList")
    Observable<LzyResponse<String>> getIntegralGoodsList(@Query("status") String status, @Query("page") int page, @Query("pageSize") int pageSize
    );

    //礼品兑换订单详情
    @GET("/adviser/getIntegralGoodsInfo")
    Observable<LzyResponse<String>> getIntegralGoodsInfo(@Query("orderNo") String orderNo);

    //预约列表
    @GET("/adviser/getReserveList")
    Observable<LzyResponse<String>> getReserveList(@Query("status") String status, @Query("page") int page, @Query("pageSize") int pageSize
    );

    //会员卡详情
    @GET("/adviser/getPackageDetail")
    Observable<LzyResponse<String>> getPackageDetail(@Query("storePackageId") int storePackageId);

    /**
     * Posts recipientUserId, the int type, content and otherTime, all as query parameters.
     * Retrofit leaves a null String argument out of the query, so a null otherTime is simply not
     * sent.
     */
    @POST("/adviser/adviserSend")
    Observable<LzyResponse<String>> adviserSend(@Query("recipientUserId") String recipientUserId, @Query("type") int type, @Query("content") String content
            , @Query("otherTime") String otherTime);

    //开卡
    @POST("/adviser/packageUsed")
    Observable<LzyResponse<String>> packageUsed(@Query("orderNo") String orderNo);

    @POST("/adviser/userArrived")
    Observable<LzyResponse<String>> userArrived(@Query("orderNo") String orderNo);

    /**
     * Same shape as userArrived: one orderNo query parameter, with the wrapped answer left as a
     * String.
     */
    @POST("/adviser/integralGoodsUsed")
    Observable<LzyResponse<String>> integralGoodsUsed(@Query("orderNo") String orderNo);

}
