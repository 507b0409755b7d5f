/*
 * Serializable catalog entry with the same five fields, defaults and accessors as
 * ArticleCatalogVo, and the same serialVersionUID. The two classes share no common type, so moving
 * data between them means copying field by field.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.enums.Bool;

import java.io.Serializable;

public class MCourseArticleCatalogVo implements Serializable  {
    private static final long serialVersionUID = 2888256401557146462L;

    private String adPosition;

    private Long id;
    
    private Bool isFixed;

    /**
     * Defaults to FALSE, so a new entry reads as not subscribed. isFixed has no default and reads
     * null until set.
     */
    private Bool isSubscribe = Bool.FALSE;

    private String name;

    public String getAdPosition() {
        return adPosition;
    }

    public Long getId() {
        return id;
    }

    public Bool getIsFixed() {
        return isFixed;
    }

    public Bool getIsSubscribe() {
        return isSubscribe;
    }

    public String getName() {
        return name;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFixed(Bool isFixed) {
        this.isFixed = isFixed;
    }

    public void setIsSubscribe(Bool isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setName(String name) {
        this.name = name;
    }
}
