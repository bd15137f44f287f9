/*
 * One message row: creation time, title and body text. It is a plain bean filled from JSON through
 * its setters.
 */
package com.lanrotix.jojo_business.bean.response;

/**
 * 消息条目
 */
public class MsgDataBean {

    /**
     * The server's time string, left unparsed here.
     */
    private String createTime;
    private String title;
    private String information;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }
}
