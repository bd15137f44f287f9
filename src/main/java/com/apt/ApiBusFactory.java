/*
 * Builds a Retrofit ApiBusService on demand and exposes its calls as static methods that all go
 * through the same scheduler pair. api() caches the service together with the base URL it was
 * built for, and rebuilds both when C.BASE_URL no longer matches. Each wrapper calls api() when it
 * is invoked, so a URL change takes effect on the next call. Every request passes through an
 * OkHttp interceptor that reads the saved login afresh. JSON response bodies go through the nested
 * fastjson converter, which keeps string data as raw text.
 */
package com.apt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.VersionBean;
import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.constant.SPreferencesConstant;
import com.lanrotix.jojo_business.network.ApiBusService;
import com.lanrotix.jojo_business.util.UDBHelp;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static entry to ApiBusService (what the APT would generate): each method calls the same-named
 * service method, subscribed on io and observed on the main thread.
 */
public class ApiBusFactory {

    /**
     * Cached service; null until the first api() call.
     */
    private static ApiBusService service;
    /**
     * Base URL the cached service was built with, compared against C.BASE_URL on every api() call
     * to detect a change.
     */
    private static String serviceUrl;

    /**
     * The service at C.BASE_URL, built on first use and again when C.BASE_URL changes.
     */
    private static synchronized ApiBusService api() {
        // Both fields are read and written only inside this synchronized method, so two threads
        // cannot build two services at once. The check uses equals, not identity, so setting
        // C.BASE_URL to an equal string keeps the cached service.
        if (service == null || !C.BASE_URL.equals(serviceUrl)) {
            // Recorded before building, so the remembered value and the Retrofit base URL are the
            // same string.
            serviceUrl = C.BASE_URL;
            OkHttpClient client = new OkHttpClient.Builder()
                    // The saved login's token names the user; nothing is added before login.
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // The login is looked up on every request rather than captured when the
                        // client is built, so a later login or logout applies without rebuilding
                        // the service.
                        AppLoginInfo info = (AppLoginInfo) UDBHelp.getInstall().getVo(AppLoginInfo.class, AppLoginInfo.class);
                        if (info != null) {
                            // header() replaces any existing header of that name rather than
                            // adding a second one.
                            request = request.newBuilder().header(SPreferencesConstant.SP_AUTHORIZATION, info.getToken()).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // RxJavaCallAdapterFactory lets the interface methods return Observable, and JSON
            // bodies are parsed by FastJsonConverterFactory below.
            service = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(new FastJsonConverterFactory())
                    .build()
                    .create(ApiBusService.class);
        }
        return service;
    }

    /**
     * The HTTP call runs on the IO scheduler, so it never blocks the caller's thread. Results and
     * errors arrive on the Android main thread, so subscribers can touch views directly.
     */
    private static <T> Observable<T> on(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * As with every wrapper below, nothing is sent until the returned Observable is subscribed,
     * and each subscription issues a new request.
     */
    public static Observable<LzyResponse<String>> sendSmsCode(String phone) {
        return on(api().sendSmsCode(phone));
    }

    /**
     * The returned AppLoginInfo carries the token that the interceptor adds once it has been saved
     * to UDBHelp; until then requests go out without it.
     */
    public static Observable<LzyResponse<AppLoginInfo>> login(String phone, String code, String password) {
        return on(api().login(phone, code, password));
    }

    public static Observable<LzyResponse<String>> logout(Map<String, String> map) {
        return on(api().logout(map));
    }

    public static Observable<LzyResponse<VersionBean>> getAppUpdate(Map<String, String> map) {
        return on(api().getAppUpdate(map));
    }

    public static Observable<LzyResponse<String>> getAdviserInfo(Map<String, String> map) {
        return on(api().getAdviserInfo(map));
    }

    public static Observable<LzyResponse<String>> setAdviserInfo(boolean onLine, String urlLogo, String nickname, String sex, String birthday) {
        return on(api().setAdviserInfo(onLine, urlLogo, nickname, sex, birthday));
    }

    public static Observable<LzyResponse<String>> setPassword(String newPassword) {
        return on(api().setPassword(newPassword));
    }

    public static Observable<LzyResponse<String>> getAssignList(String status, int page, int pageSize) {
        return on(api().getAssignList(status, page, pageSize));
    }

    public static Observable<LzyResponse<String>> getReceivedList(String status, int page, int pageSize) {
        return on(api().getReceivedList(status, page, pageSize));
    }

    public static Observable<LzyResponse<String>> assignOrder(Map<String, String> params) {
        return on(api().assignOrder(params));
    }

    public static Observable<LzyResponse<String>> getAddressList(Map<String, String> map) {
        return on(api().getAddressList(map));
    }

    public static Observable<LzyResponse<String>> cancelAssign(String orderNo) {
        return on(api().cancelAssign(orderNo));
    }

    public static Observable<LzyResponse<String>> confirmAssign(String orderNo) {
        return on(api().confirmAssign(orderNo));
    }

    public static Observable<LzyResponse<String>> getMyAssignInfo(Map<String, String> params) {
        return on(api().getMyAssignInfo(params));
    }

    public static Observable<LzyResponse<String>> updateImages(Map<String, RequestBody> params) {
        return on(api().updateImages(params));
    }

    public static Observable<LzyResponse<String>> getMessageCount(Map<String, String> params) {
        return on(api().getMessageCount(params));
    }

    public static Observable<LzyResponse<String>> getMessageList(String pushType, int page, int pageSize) {
        return on(api().getMessageList(pushType, page, pageSize));
    }

    public static Observable<LzyResponse<String>> getStoreList(Map<String, String> map) {
        return on(api().getStoreList(map));
    }

    public static Observable<LzyResponse<String>> getPackageList(String status, int page, int pageSize) {
        return on(api().getPackageList(status, page, pageSize));
    }

    public static Observable<LzyResponse<String>> getBuyPackageInfo(String orderNo) {
        return on(api().getBuyPackageInfo(orderNo));
    }

    public static Observable<LzyResponse<String>> getIntegralGoodsList(String status, int page, int pageSize) {
        return on(api().getIntegralGoodsList(status, page, pageSize));
    }

    public static Observable<LzyResponse<String>> getIntegralGoodsInfo(String orderNo) {
        return on(api().getIntegralGoodsInfo(orderNo));
    }

    public static Observable<LzyResponse<String>> getReserveList(String status, int page, int pageSize) {
        return on(api().getReserveList(status, page, pageSize));
    }

    public static Observable<LzyResponse<String>> getPackageDetail(int storePackageId) {
        return on(api().getPackageDetail(storePackageId));
    }

    public static Observable<LzyResponse<String>> adviserSend(String recipientUserId, int type, String content, String otherTime) {
        return on(api().adviserSend(recipientUserId, type, content, otherTime));
    }

    public static Observable<LzyResponse<String>> packageUsed(String orderNo) {
        return on(api().packageUsed(orderNo));
    }

    public static Observable<LzyResponse<String>> userArrived(String orderNo) {
        return on(api().userArrived(orderNo));
    }

    public static Observable<LzyResponse<String>> integralGoodsUsed(String orderNo) {
        return on(api().integralGoodsUsed(orderNo));
    }

    /**
     * fastjson body converter. LzyResponse&lt;String&gt; keeps its data as raw JSON text (callers
     * parse it again); any other type is parsed whole.
     */
    static class FastJsonConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // One converter is returned per requested type; the lambda captures that type and
            // picks its branch for each body.
            return body -> {
                // string() reads the whole body into memory and closes it, so the body cannot be
                // read a second time.
                String json = body.string();
                // Only the first type argument is checked. LzyResponse<String> takes this branch,
                // while LzyResponse<VersionBean> or a non-generic type falls through to a full
                // typed parse.
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] == String.class) {
                    JSONObject object = JSON.parseObject(json);
                    LzyResponse<String> response = new LzyResponse<>();
                    // getIntValue yields 0 when statusCode is absent; getString yields null for a
                    // missing key.
                    response.statusCode = object.getIntValue("statusCode");
                    response.message = object.getString("message");
                    // An object or array under data comes back as its JSON text, e.g. data {"a":1}
                    // becomes the string {"a":1}, which callers parse into their own bean.
                    response.data = object.getString("data");
                    return response;
                }
                // Parses into the full declared type, e.g. LzyResponse<AppLoginInfo> gets its data
                // filled as an AppLoginInfo.
                return JSON.parseObject(json, type);
            };
        }
    }
}
