/*
 * One gift redemption row: store, status, gift name, the redeeming user's nickname and id, arrival
 * time and order number. It is a plain bean filled from JSON through its setters, with no logic of
 * its own.
 */
package com.lanrotix.jojo_business.bean.response;

/**
 * 礼品兑换条目
 */
public class ExchangeItemBean {

    private String storeName;
    //reserve 待使用 / used 已使用
    private String status;
    //礼品名
    private String name;
    //用户昵称
    private String nickname;
    /**
     * Kept as the server's string; no parsing here.
     */
    private String arrivalTime;
    /**
     * Identifier used when this redemption is acted on.
     */
    private String orderNo;
    /**
     * The redeeming user's id, distinct from the nickname that is shown.
     */
    private String userId;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
