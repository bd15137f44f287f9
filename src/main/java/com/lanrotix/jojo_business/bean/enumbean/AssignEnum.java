/*
 * Maps assignment status codes to two display labels, each found by a linear search over the
 * constants.
 */
package com.lanrotix.jojo_business.bean.enumbean;

public enum AssignEnum {
    confirming("confirming", "已派单","待确认"),
    confirm("confirm", "已派单","已确认"),
    finish("finish", "已完成","已完成"),
    cancel("cancel", "已取消","已取消");

    private String statu;
    private String chainName;
    /**
     * The second label differs from chainName only for confirming and confirm; finish and cancel
     * repeat the same text in both.
     */
    private String chainName2;


    AssignEnum(String statu, String chainName,String chainName2) {
        this.statu = statu;
        this.chainName = chainName;
        this.chainName2=chainName2;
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
     * Returns the chainName of the constant whose code equals statu, or an empty string when none
     * matches, including for null.
     */
    public static String getChainNameForStatu(String statu) {
        for (AssignEnum dis : AssignEnum.values()) {
            if (dis.getStatu().equals(statu)) {
                return dis.chainName;
            }
        }
        return "";
    }
    /**
     * Same search, returning chainName2 instead.
     */
    public static String getChainNameForStatu2(String statu) {
        for (AssignEnum dis : AssignEnum.values()) {
            if (dis.getStatu().equals(statu)) {
                return dis.chainName2;
            }
        }
        return "";
    }

}
