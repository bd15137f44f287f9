/*
 * Static wrappers over android.util.Log for the v, d, i, w and e levels, each gated by one global
 * switch. Every level has three overloads: content alone uses the global tag, an explicit tag is
 * passed through, and an object supplies its class name as the tag. init copies a LogConfiguration
 * into the static fields.
 */
package com.lanrotix.jojo_business.util.log;

import android.util.Log;

/**
 * log日志追踪工具
 */
public class LogUtil {


    /**
     * Until init runs, the tag is "fct" and logging is on, which differ from LogConfiguration's
     * defaults.
     */
    private static String TAG= "fct";
    private static boolean mIsShowLog = true;

    /**
     * 获取类单一名称
     *
     * @param obj me
     * @return simple name
     */
    public static final String T(Object obj) {
        // Returns the simple name, while the Object overloads below tag with the fully qualified
        // name from getName.
        return obj.getClass().getSimpleName();
    }

    public static void init(LogConfiguration logConfiguration) {
        mIsShowLog = logConfiguration.isShowLog;
        TAG = logConfiguration.logTag;
    }


    public static void v(String content) {
        v(TAG, content);
    }

    public static void v(String tag, String content) {
        if (mIsShowLog) {
            Log.v(tag, formNull(content));
        }
    }

    public static void v(Object object, String content) {
        v(object.getClass().getName(), content);
    }

    public static void d(String content) {
        d(TAG, content);
    }

    public static void d(String tag, String content) {
        if (mIsShowLog) {
            Log.d(tag, formNull(content));
        }
    }

    public static void d(Object object, String content) {
        d(object.getClass().getName(), content);
    }


    public static void i(String content) {
        i(TAG, content);
    }

    public static void i(String tag, String content) {
        if (mIsShowLog) {
            Log.i(tag, formNull(content));
        }
    }

    public static void i(Object object, String content) {
        i(object.getClass().getName(), content);
    }

    public static void w(String content) {
        w(TAG, content);
    }

    public static void w(String tag, String content) {
        if (mIsShowLog) {
            Log.w(tag, formNull(content));
        }
    }

    public static void w(Object object, String content) {
        w(object.getClass().getName(), content);
    }


    public static void e(String content) {
        e(TAG, content);
    }

    public static void e(String tag, String content) {
        if (mIsShowLog) {
            Log.e(tag, formNull(content));
        }
    }

    public static void e(Object object, String content) {
        e(object.getClass().getName(), content);
    }


    private static String formNull(String content) {
        // Null content is logged as the text "null".
        return content == null ? "null" : content;
    }

}
