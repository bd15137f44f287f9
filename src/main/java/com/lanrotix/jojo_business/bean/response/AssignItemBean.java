/*
 * One dispatched order as the list shows it: store, booking contact, arrival time, party size,
 * remarks, order number, amount and income. It implements MultiItemEntity, so a multi-type adapter
 * picks the row layout from the status. The status string therefore decides both the displayed
 * state and which layout is used.
 */
package com.lanrotix.jojo_business.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrotix.jojo_business.bean.enumbean.AssignEnum;

/**
 * 派单条目
 */
public class AssignItemBean implements MultiItemEntity {

    private String storeName;
    //confirming / confirm / finish / cancel
    private String status;
    private String reserveName;
    private String reserveMobile;
    /**
     * Kept as the server's string; parsing is left to the display code.
     */
    private String arrivalTime;
    //到店人数
    private int number;
    private String remarks;
    /**
     * Identifier used for actions on this order.
     */
    private String orderNo;
    //订单金额
    private double amount;
    //收益
    private double income;

    /**
     * The layout type follows the status in AssignEnum order: confirming 0, confirm 1, finish 2,
     * cancel 3.
     */
    @Override
    public int getItemType() {
        // valueOf needs an exact, case-sensitive constant name. A status outside AssignEnum throws
        // IllegalArgumentException, and a null status throws NullPointerException during binding.
        // Reordering AssignEnum constants changes every row's layout type.
        return AssignEnum.valueOf(status).ordinal();
    }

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

    public String getReserveName() {
        return reserveName;
    }

    public void setReserveName(String reserveName) {
        this.reserveName = reserveName;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Both money fields are doubles, so values like 0.1 are approximate and need formatting before
     * display.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }
}
