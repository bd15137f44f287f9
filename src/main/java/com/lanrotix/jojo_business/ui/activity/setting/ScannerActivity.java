package com.lanrotix.jojo_business.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.IntegralGood;
import com.lanrotix.jojo_business.bean.response.SurePackage;
import com.lanrotix.jojo_business.ui.activity.setting.sure.SureExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.sure.SurePackageActivity;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.RxBeepTool;
import com.lanrotix.jojo_business.util.scanner.OnRxScanerListener;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 高仿微信二维码扫描界面
 * Decodes camera preview frames one at a time; a voucher QR text is "package:&lt;orderNo&gt;" or
 * "exchange:&lt;orderNo&gt;". Anything else, or a refused lookup, shows its message and scanning
 * goes on.
 */
public class ScannerActivity extends BaseActivity<ScannerPresenter> implements ScannerContract.View,
        OnRxScanerListener, SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "QRCodeReader";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    @BindView(R.id.capture_scan_line)
    ImageView captureScanLine;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout mCropLayout;
    @BindView(R.id.capture_containter)
    RelativeLayout mContainer;

    private Camera camera;
    private Camera.Size previewSize;
    private boolean hasSurface;
    /**
     * True while a frame is being decoded or its code looked up; frames that arrive meanwhile are
     * dropped.
     */
    private boolean decoding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ScannerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void initData() {
        tvTitle.setText("扫一扫");
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        capturePreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        decoding = false;
        camera = Camera.open();
        previewSize = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview(capturePreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            onFail(TAG, e.getMessage());
            return;
        }
        camera.setDisplayOrientation(90);
        camera.startPreview();
    }

    /**
     * An NV21 preview frame of the camera's preview size; decoded off the main thread, the result
     * comes back on it through onSuccess or onFail.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (decoding) return;
        decoding = true;
        Camera.Size size = previewSize;
        Observable.fromCallable(() -> new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)))))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSuccess(TAG, result), e -> onFail(TAG, String.valueOf(e)));
    }

    @Override
    public void onSuccess(String type, Result result) {
        RxBeepTool.playBeep(this, true);
        String text = result.getText();
        int colon = text.indexOf(':');
        String kind = colon < 0 ? "" : text.substring(0, colon);
        String orderNo = text.substring(colon + 1);
        if ("package".equals(kind)) {
            mPresenter.getBuyPackageInfo(orderNo);
        } else if ("exchange".equals(kind)) {
            mPresenter.getIntegralGoodsInfo(orderNo);
        } else {
            onError(-1, "二维码失效");
        }
    }

    /**
     * No code in the frame: the next frame is decoded.
     */
    @Override
    public void onFail(String type, String result) {
        decoding = false;
    }

    @Override
    public void onSetSuccess(SurePackage surePackage) {
        SurePackageActivity.startActivity(mContext, surePackage);
    }

    @Override
    public void onIntegralGoodSuccess(IntegralGood data) {
        SureExchangeActivity.startActivity(mContext, data);
    }

    @Override
    public void onError(int code, String msg) {
        PublicMethod.showMessage(mContext, msg);
        decoding = false;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
