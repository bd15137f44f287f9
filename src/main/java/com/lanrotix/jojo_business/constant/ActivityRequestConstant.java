/*
 * Holds int codes for activity results, together with string keys, many of them paired by name
 * with a RESPONSE_ code. Each int code here is distinct, so a receiver can switch on the code
 * alone. A new code should avoid the values already taken: 1001, 2001 to 2008, 2010 to 2014, and
 * 2022.
 */
package com.lanrotix.jojo_business.constant;

/**
 * 跳转页面RequestCode
 * 
 */

public class ActivityRequestConstant {

    public static final int RESPONSE_ACTIVITY_SUM = 2004;//总结

    public static final String ACTIVITY_SUM_AWARD = "ACTIVITY_SUM_AWARD";
    public static final int RESPONSE_ACTIVITY_SUM_AWARD = 2005;//总结送单

    /**
     * 2022 lies outside the 2001 to 2014 run that the other 2000-range codes use.
     */
    public static final int RESULT_CHARGE = 2022;//开销
    public static final int RESULT_REMARK = 2006;//备注

    public static final String ACTIVITY_STORE = "ACTIVITY_STORE";
    public static final int RESPONSE_ACTIVITY_STORE = 2013;

    public static final String ACTIVITY_ADVISER = "ACTIVITY_ADVISER";
    public static final int RESPONSE_ACTIVITY_ADVISER = 2014;

    public static final int RESPONSE_DYNAMIC_TOPIC = 2010;//选择话题
    public static final int RESPONSE_DYNAMIC_DELETE = 2012;//删除动态

    /**
     * 地址类型页面
     */
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final int RESPONSE_ACTIVITY_TYPE = 2001;//地址类型
    /**
     * 首页
     */
    public static final String ACTIVITY_MAIN = "ACTIVITY_MAIN";
    public static final int RESPONSE_ACTIVITY_MAIN = 2002;
    /**
     * 详细地址
     */
    public static final String ACTIVITY_ADDRESS_DETAIL = "ACTIVITY_ADDRESS_DETAIL";
    public static final int RESPONSE_ACTIVITY_ADDRESS_DETAIL = 2003;

    public static final String ACTIVITY_REMARK = "ACTIVITY_REMARK";//备注

    /**
     * 会员
     */
    public static final String ACTIVITY_LIMITS = "ACTIVITY_LIMITS";
    public static final String ACTIVITY_WINE = "ACTIVITY_WINE";
    public static final int RESPONSE_ACTIVITY_WINE = 2011;
    /**
     * 购买套餐
     */
    public static final String ACTIVITY_PAY = "ACTIVITY_PAY";
    public static final int RESPONSE_ACTIVITY_PAY = 2007;
    /**
     * 酒吧说明
     */
    public static final String ACTIVITY_ABOUT_BAR = "ACTIVITY_ABOUT_BAR";
    public static final int RESPONSE_ACTIVITY_ABOUT_BAR = 2008;


    public static final String CHARGE = "Charge";//开销
    /**
     * 动态
     */
    public static final int REQUEST_CODE = 1001;

    /**
     * The key's value is the lowercase word position, unlike keys such as DYNAMIC_TOPIC whose
     * value repeats the constant's own name.
     */
    public static final String DYNAMIC_POSITION = "position";//动态index
    public static final String DYNAMIC_TOPIC = "DYNAMIC_TOPIC";//动态话题
}
