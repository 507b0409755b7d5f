/*
 * Serializable catalog entry with an ad position, an id, a name and two Bool flags. Its getters
 * and setters do no checking. isSubscribe starts as Bool.FALSE, while isFixed starts as null.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.enums.Bool;

import java.io.Serializable;

public class ArticleCatalogVo implements Serializable  {
    private static final long serialVersionUID = 2888256401557146462L;

    private String adPosition;

    private Long id;
    
    private Bool isFixed;

    /**
     * Defaults to FALSE, so a newly built entry reads as not subscribed. Calling
     * setIsSubscribe(null) still replaces that default with null.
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
