package com.netease.nim.uikit;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Stand-in for the RuntimeRationale of the app's local NIM UIKit copy: before asking again for
 * permissions the user refused, explains which ones are needed and lets the user go on or cancel.
 */
public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        List<String> names = Permission.transformText(context, permissions);
        String message = "需要以下权限才能继续：\n" + TextUtils.join("\n", names);
        new AlertDialog.Builder(context).setCancelable(false).setTitle("提示").setMessage(message)
                .setPositiveButton("继续", (dialog, which) -> executor.execute())
                .setNegativeButton("取消", (dialog, which) -> executor.cancel())
                .show();
    }
}
