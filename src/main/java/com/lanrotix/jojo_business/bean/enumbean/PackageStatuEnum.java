/*
 * Maps package status codes to display labels through a code-to-label lookup.
 */
package com.lanrotix.jojo_business.bean.enumbean;

public enum PackageStatuEnum {
    PREPAID("prepaid", "用户待使用"),
    REFUNDFINISH("refundfinish", "用户已取消"),
    /**
     * Both refund codes share one label, so the label alone cannot tell them apart.
     */
    REFUNDAUTOMATIC("refundautomatic", "用户已取消"),
    NOTUSED("notused", "过时未使用"),
    FINISH("finish", "用户已使用");

    private String statu;
    private String chainName;

    PackageStatuEnum(String statu, String chainName) {
        this.statu = statu;
        this.chainName = chainName;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getChainName() {
        return chainName;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    /**
     * Scans the constants for an exact code match, returning its label or an empty string, also
     * for null.
     */
    public static String getChainNameForStatu(String statu) {
        for (PackageStatuEnum dis : PackageStatuEnum.values()) {
            if (dis.getStatu().equals(statu)) {
                return dis.chainName;
            }
        }
        return "";
    }
}
