/*
 * Names the preference keys that values are saved under, so changing one of these strings leaves
 * data stored under the old key unread. Each key string is distinct, so no two settings overwrite
 * one another.
 */
package com.lanrotix.jojo_business.constant;

/**
 * control 保存于SharePreferences参数
 */

public class SPreferencesConstant {

    public static final String SP_AUTHORIZATION = "authorization";

    public final static String SP_CURRENT_CITY = "currentCity";
    public final static String SP_CURRENT_LONGITUDE = "currentLongitude";
    public final static String SP_CURRENT_LATITUDE = "currentLatitude";
    public final static String SP_LOCATION_STATUS = "locationStatus";
    public final static String LOGIN_STATUS = "isLogin";
    public final static String HOME_BANNER = "homeBanner";
    public final static String HOME_JIUJU = "homeJiuJu";
    public final static String HOME_JIUJU_AA = "homeJiuJuAA";
    public final static String HOME_JIUBAR = "homeJiuBar";

    public final static String SP_CURRENT_STREET = "currentStreet";
    public final static String IS_FIRST = "isFirst";
}
