/*
 * Gift order decoded from a scanned code: gift name, order number, buyer nickname and creation
 * time. It is Serializable, so it can travel in an Intent extra to a confirmation screen.
 */
package com.lanrotix.jojo_business.bean.response;

import java.io.Serializable;

/**
 * 扫码得到的礼品兑换订单
 */
public class IntegralGood implements Serializable {

    //礼品名
    private String name;
    /**
     * Order number used to confirm the redemption.
     */
    private String orderNo;
    //下单人
    private String nickname;
    /**
     * Creation time as the server's string; callers parse it if they need a number.
     */
    private String createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
