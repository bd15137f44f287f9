/*
 * Holds small int codes whose values repeat: 1 and 2 each appear twice, so compare a code only
 * against constants of its own use.
 */
package com.lanrotix.jojo_business.constant;

/**
 * control：APP跳转常量值及标识
 */

public class AppConstant {


    public final static int LOGIN_FAILE_PROBLEM = 1;//登录/token验证失败

    public final static int LOGIN_CODE = 1;
    public final static int BIND_CODE = 2;
    public final static int CODE_RECEIVE_FAILE_PROBLEM = 2;
    public final static int MODIFY_PHONE_PROBLEM = 3;
    public final static int OVERSEAS_PHONE_PROBLEM = 4;
}
