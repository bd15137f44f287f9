/*
 * City entry for the indexable city list. getFieldIndexBy returns the name, so the list groups and
 * sorts cities by that text. The id is what requests send, while parentId and level place the city
 * in the region tree.
 */
package com.lanrotix.jojo_business.bean.response;

import com.lanrotix.jojo_business.widget.indexablerv.IndexableEntity;

/**
 * 城市，在城市列表中按名称首字母分组
 */
public class LocationBean implements IndexableEntity {

    //城市id，请求时作为cityId
    private long id;
    //上级（省）id
    private long parentId;
    //行政级别
    private int level;
    private String name;

    /**
     * No-argument constructor so a JSON parser can create the object and fill it through setters.
     */
    public LocationBean() {
    }

    /**
     * Builds a city directly, e.g. for a fixed default entry, without going through JSON.
     */
    public LocationBean(long id, long parentId, int level, String name) {
        this.id = id;
        this.parentId = parentId;
        this.level = level;
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        // A null name gives the index nothing to group on, so every city needs one.
        return name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
