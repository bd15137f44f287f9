/*
 * Maps order status codes to a display label, with a linear lookup from code to label.
 */
package com.lanrotix.jojo_business.bean.enumbean;

public enum OrderStatuEnum {
    PREPAID("prepaid", "用户待到店"),
    ARRIVED("arrived", "用户已到店"),
    NOTARRIVED("notarrived", "用户未到店"),
    REFUNDFINISH("refundfinish", "用户已取消"),
    FINISH("finish", "已完成");

    private String statu;
    private String chainName;

    OrderStatuEnum(String statu, String chainName) {
        this.statu = statu;
        this.chainName = chainName;
    }

    public String getStatu() {
        return statu;
    }

    /**
     * Setters mutate the single enum instance, so a change affects every later lookup.
     */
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
     * Returns the label for an exact, case-sensitive match, or an empty string for unknown or null
     * codes; for example "arrived" yields the ARRIVED label.
     */
    public static String getChainNameForStatu(String statu) {
        for (OrderStatuEnum dis : OrderStatuEnum.values()) {
            if (dis.getStatu().equals(statu)) {
                return dis.chainName;
            }
        }
        return "";
    }
}
