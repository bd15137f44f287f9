package com.lanrotix.jojo_business.bean.response;

import java.util.List;

/**
 * 套餐（会员卡）详情：门店、套餐和套餐内容
 */
public class StorePackageDetailBean {

    private StoreInfoBean storeInfo;
    private StorePackageBean storePackage;
    private List<DetailsBean> details;

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public StorePackageBean getStorePackage() {
        return storePackage;
    }

    public void setStorePackage(StorePackageBean storePackage) {
        this.storePackage = storePackage;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class StoreInfoBean {
        private String storeName;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }

    public static class StorePackageBean {
        private String name;
        private double price;
        private double originalPrice;
        //图片，由PublicMethod.getImageListForImages解析
        private String imgs;
        //有效天数
        private int validDay;
        //除外日期
        private String exceptInfo;
        //预约信息
        private String reserveInformation;
        //规则提醒
        private String rules;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public String getExceptInfo() {
            return exceptInfo;
        }

        public void setExceptInfo(String exceptInfo) {
            this.exceptInfo = exceptInfo;
        }

        public String getReserveInformation() {
            return reserveInformation;
        }

        public void setReserveInformation(String reserveInformation) {
            this.reserveInformation = reserveInformation;
        }

        public String getRules() {
            return rules;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }
    }

    public static class DetailsBean {
        private String name;
        private int quantity;
        private double price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
