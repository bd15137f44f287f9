/*
 * Adds up the sizes of all files below the app's internal and external cache directories, formats
 * the total in binary units, and empties both directories on request. The external cache can be
 * absent, so both paths skip it when getExternalCacheDir returns null. Both measuring and deleting
 * walk the tree recursively through listFiles.
 */
package com.lanrotix.jojo_business.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Settings screen helpers: cache size and clearing, app version.
 */
public class SettingUtils {

    /** Size of the internal and external cache dirs, e.g. "1.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // Null when shared storage is unavailable; in that case only the internal cache counts.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** versionName from the manifest, "" when the package is not found. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null for a non-directory or an unreadable one, which then counts as
        // empty.
        if (files == null) return 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /** Deletes the children of dir (the dir itself stays). */
    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteDir(f);
            // Children are deleted first because File.delete fails on a non-empty directory.
            f.delete();
        }
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 while it can, stopping at TB. For example, 1310720 bytes becomes 1280
        // and then 1.25, giving "1.25MB". Values under 1024 stay in B.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Bytes are shown as whole numbers and larger units with two decimals, rounded half up.
        return new BigDecimal(size).setScale(i == 0 ? 0 : 2, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
