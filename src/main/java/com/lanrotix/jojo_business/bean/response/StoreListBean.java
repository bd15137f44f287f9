package com.lanrotix.jojo_business.bean.response;

import java.io.Serializable;

/**
 * 探店列表的门店，作为派单页的参数传递
 */
public class StoreListBean implements Serializable {

    private int storeId;
    private String storeName;
    private String address;
    //图片，由PublicMethod.getImageListForImages解析
    private String logo;
    //返现比例，如0.15
    private double returnProportion;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getReturnProportion() {
        return returnProportion;
    }

    public void setReturnProportion(double returnProportion) {
        this.returnProportion = returnProportion;
    }
}
