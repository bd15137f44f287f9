/*
 * Server reply to the update check. The update flag says whether a newer build exists, forceUpdate
 * whether it must be installed, remark the text to show, and url where the APK is fetched.
 */
package com.lanrotix.jojo_business.bean;

/**
 * 版本更新信息
 */
public class VersionBean {

    //是否有新版本
    private boolean update;
    //是否强制更新
    private boolean forceUpdate;
    //更新说明
    private String remark;
    //安装包地址
    private String url;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    /**
     * Meaningful only when isUpdate() is true.
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
