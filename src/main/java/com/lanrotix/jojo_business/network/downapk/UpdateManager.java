/*
 * Shows an update dialog with release notes and, on confirm, hands the apk address to
 * DownLoadService. A forced update (isMust) hides the close icon and blocks back, outside taps and
 * cancel, so only the update button leads on. One shared instance keeps the latest dialog in
 * mAlertDialog, and both loadApk and the close icon dismiss it. ImmersionBar styles the dialog's
 * navigation bar on show and is released on dismiss.
 */
package com.lanrotix.jojo_business.network.downapk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanrotix.jojo_business.DownLoadService;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.util.DeviceUtil;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.gyf.immersionbar.ImmersionBar;

public class UpdateManager {

    private static UpdateManager instance;

    private UpdateManager() {

    }

    /**
     * Lazily creates the shared instance; each call to update replaces the dialog it holds.
     */
    public static UpdateManager getUpdateManager() {
        if (instance == null)
            instance = new UpdateManager();
        return instance;
    }

    private Window mDialogWindow;
    private AlertDialog mAlertDialog;

    public void update(final Activity context, final boolean isMust, String info, final String apkUrl) {
        mAlertDialog = new AlertDialog.Builder(context, R.style.UpdateDialog).create();
        // Pairs with the ImmersionBar.with(context, mAlertDialog) setup at the end, releasing it
        // whenever this dialog closes.
        mAlertDialog.setOnDismissListener(dialogInterface -> {
            ImmersionBar.destroy(context, mAlertDialog);
        });
        mAlertDialog.show();

        View view = LayoutInflater.from(context).inflate(R.layout.update_version_dialog, null);

        TextView tvInfo = view.findViewById(R.id.tvInfo);
        tvInfo.setText(info);
        view.findViewById(R.id.ivDel).setVisibility(isMust ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tvGoUpdate).setOnClickListener(v -> {
            loadApk(context, apkUrl, isMust);
            if (!isMust) {
                PublicMethod.showMessage(context, "后台更新中");
            }
        });
        view.findViewById(R.id.ivDel).setOnClickListener(v -> {
            mAlertDialog.dismiss();
        });

        mDialogWindow = mAlertDialog.getWindow();
        mDialogWindow.setGravity(Gravity.CENTER);
        mAlertDialog.setCancelable(!isMust);
        mAlertDialog.setCanceledOnTouchOutside(!isMust);
        //禁止物理返回键
        if (isMust) {
            // Returning true consumes the back key, both down and up events, so back never closes
            // a forced dialog; other keys pass on.
            mAlertDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }

        mDialogWindow.setWindowAnimations(R.style.MYRightDialog);
        mAlertDialog.setContentView(view);
        // Width is three quarters of the device size's x value, e.g. 1080 gives 810; the height
        // wraps the content.
        mDialogWindow.setLayout((int) (DeviceUtil.getDeviceSize(context).x * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);

        ImmersionBar.with(context, mAlertDialog)
                .navigationBarColor(R.color.colorMain)
                .init();
    }

    private void loadApk(final Context context, final String apkUrl, boolean isForceUpdate) {
        // With no address nothing starts and the dialog stays open; under a forced update it stays
        // on screen.
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }

        context.startService(new Intent(context, DownLoadService.class)
                .putExtra("url", apkUrl)
                .putExtra("isForceUpdate", isForceUpdate)
        );

        // Dismissed only after the service has been asked to start; this also triggers the
        // ImmersionBar release.
        mAlertDialog.dismiss();
    }

}
