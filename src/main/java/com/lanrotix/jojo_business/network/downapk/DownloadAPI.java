/*
 * Downloads a file through ApiBusService.downloadFile on a Retrofit client of its own. That
 * client's OkHttp chain carries a progress interceptor fed by the caller's listener. The stream is
 * written to disk before the caller's subscriber hears of it. Each instance is bound to the one
 * listener given at construction.
 */
package com.lanrotix.jojo_business.network.downapk;

import android.support.annotation.NonNull;

import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.network.ApiBusService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadAPI {

    private static final String TAG = "DownloadAPI";
    // 设置超时时间
    private static final int DEFAULT_TIMEOUT = 15;
    public Retrofit retrofit;

    /**
     * The interceptor is added with addInterceptor, so it sees every response of this client. Only
     * the connect timeout is set, to 15 seconds; read and write timeouts keep OkHttp's defaults.
     */
    public DownloadAPI(DownloadProgressResponseBody.DownloadProgressListener listener) {
        DownloadProgressInterceptor progressInterceptor = new DownloadProgressInterceptor(listener);
        //创建okhttp构造器
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(progressInterceptor)
                .retryOnConnectionFailure(true)//错误重连
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        //创建retrofit构造器
        retrofit = new Retrofit.Builder()
                .baseUrl(C.BASE_URL)
                .client(client)
                //使用RxJavaCallAdapterFactory统一处理线程调度
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    public void downloadAPK(@NonNull String url, File file, Subscriber subscriber) {
        ApiBusService server = retrofit.create(ApiBusService.class);
        server.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(ResponseBody::byteStream)
                //在子线程中执行写入
                .observeOn(Schedulers.computation())
                .doOnNext(inputStream -> DownLoadUtils.writeFile(inputStream, file))
                //在主线程中更新ui
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
