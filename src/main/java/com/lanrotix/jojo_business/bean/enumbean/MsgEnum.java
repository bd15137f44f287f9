/*
 * Maps message type codes to a display label and an icon resource, with three lookups that differ
 * in what they return for an unknown code.
 */
package com.lanrotix.jojo_business.bean.enumbean;

import com.lanrotix.jojo_business.R;

public enum MsgEnum {

    ASSIGN("assign", "接单消息", R.mipmap.ic_launcher),
    INTEGRAL("integral", "兑换消息" ,R.mipmap.ic_launcher),
    PACKAGE("package", "套餐消息", R.mipmap.ic_launcher),
    RESERVESTORE("reservestore", "预约消息", R.mipmap.ic_launcher);

    private String name;
    private String chainName;
    private int resId;

    private MsgEnum(String name, String chainName, int resId) {
        this.name = name;
        this.chainName = chainName;
        this.resId=resId;
    }

    /**
     * Returns the matching icon; unknown codes fall back to the launcher icon, which every
     * constant also uses.
     */
    public static int getStringID(String name) {
        for (MsgEnum dis : MsgEnum.values()) {
            if (dis.getName().equals(name)) {
                return dis.resId;
            }
        }
        return R.mipmap.ic_launcher;
    }

    /**
     * An unmatched or null code yields INTEGRAL rather than null.
     */
    public static MsgEnum getEnumName(String name) {
        for (MsgEnum dis : MsgEnum.values()) {
            if (dis.getName().equals(name)) {
                return dis;
            }
        }
        return INTEGRAL;
    }

    /**
     * Returns null, not an empty string, when no code matches.
     */
    public static String getStringName(String name) {
        for (MsgEnum dis : MsgEnum.values()) {
            if (dis.getName().equals(name)) {
                return dis.chainName;
            }
        }
        return null;
    }
    public String getName() {
        return name;
    }

    /**
     * Setters change the shared constant for the rest of the process, which alters every later
     * lookup.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getChainName() {
        return chainName;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }
}
