/*
 * Adviser profile and pending-work counts for the profile screens, filled from JSON through its
 * setters. It is Serializable, so an instance can be passed in an Intent extra or Bundle. The four
 * int counters default to 0 when the server omits them.
 */
package com.lanrotix.jojo_business.bean.response;

import java.io.Serializable;

/**
 * 顾问信息（我的页面、个人中心）
 */
public class AppCenterBean implements Serializable {

    /**
     * Address of the avatar image.
     */
    private String urlLogo;
    //是否接单中
    private boolean onLine;
    /**
     * Display name the adviser edits in the personal center.
     */
    private String nickname;
    //boy / girl
    private String sex;
    /**
     * Kept as the server's string; no date parsing happens in this class.
     */
    private String birthday;
    /**
     * Store the adviser belongs to, shown as plain text.
     */
    private String storeName;
    //待到店预约数
    private int reserveOrderNum;
    //待使用套餐券数
    private int buyPackageNum;
    //待使用礼品数
    private int integralGoodsNum;
    //待确认派单数
    private int confirmingNum;

    public String getUrlLogo() {
        return urlLogo;
    }

    public void setUrlLogo(String urlLogo) {
        this.urlLogo = urlLogo;
    }

    /**
     * Boolean getters use the is-prefix, so JSON mapping by bean property still finds onLine.
     */
    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getReserveOrderNum() {
        return reserveOrderNum;
    }

    public void setReserveOrderNum(int reserveOrderNum) {
        this.reserveOrderNum = reserveOrderNum;
    }

    public int getBuyPackageNum() {
        return buyPackageNum;
    }

    public void setBuyPackageNum(int buyPackageNum) {
        this.buyPackageNum = buyPackageNum;
    }

    public int getIntegralGoodsNum() {
        return integralGoodsNum;
    }

    public void setIntegralGoodsNum(int integralGoodsNum) {
        this.integralGoodsNum = integralGoodsNum;
    }

    public int getConfirmingNum() {
        return confirmingNum;
    }

    public void setConfirmingNum(int confirmingNum) {
        this.confirmingNum = confirmingNum;
    }
}
