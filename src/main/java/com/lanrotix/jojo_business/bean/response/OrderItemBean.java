/*
 * One reservation order row: store, status, arrival time, booth type, guest range, contact, order
 * number, remarks and user id. Several fields and accessors keep the server's snake_case names,
 * because JSON mapping pairs keys with these property names. Renaming any of them would leave that
 * value null after parsing.
 */
package com.lanrotix.jojo_business.bean.response;

/**
 * 预约订单条目（服务端字段名下划线与驼峰混用）
 */
public class OrderItemBean {

    private String storeName;
    //prepaid / arrived / notarrived / refundfinish / finish ...
    private String status;
    /**
     * Snake case on purpose, since it must match the server's key arrival_time; the same holds for
     * reserve_name, order_no and user_id.
     */
    private String arrival_time;
    //卡座类型
    private String categoryName;
    /**
     * minNum and maxNum bound the guest count the booth allows, e.g. 4 and 8 for a booth seating
     * four to eight people.
     */
    private int minNum;
    private int maxNum;
    private String reserve_name;
    /**
     * Identifier used when this order is acted on, for example to mark arrival.
     */
    private String order_no;
    private String reserveMobile;
    private String remarks;
    /**
     * The ordering user's id, kept apart from reserve_name, which is the contact name on the
     * booking.
     */
    private String user_id;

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

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getReserve_name() {
        return reserve_name;
    }

    public void setReserve_name(String reserve_name) {
        this.reserve_name = reserve_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
