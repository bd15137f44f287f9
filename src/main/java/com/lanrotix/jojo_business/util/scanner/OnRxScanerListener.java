package com.lanrotix.jojo_business.util.scanner;

import com.google.zxing.Result;

/**
 * Callbacks from the scanner. type is a tag naming the decoder, or the failure source in onFail.
 */
public interface OnRxScanerListener {
        /**
         * 成功的回调
         *
         * @param type   图像解析器的TAG
         * @param result 如果为二维码，就是内容
         */
        void onSuccess(String type, Result result);

        /**
         * 失败的回调
         *
         * @param type   失败的TAG
         * @param result 错误信息
         */
        void onFail(String type, String result);
    }
