/*
 * A promotion activity entry with its name, its picture URL and a static page URL. Every field has
 * both a getter and a setter, so instances can be built in code as well as read.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 推广活动
 */
public class PromotionVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String staticUrl;
    private String activityName;
    private String activityPicUrl;

    public String getActivityName() {
        return activityName;
    }

    public String getActivityPicUrl() {
        return activityPicUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityPicUrl(String activityPicUrl) {
        this.activityPicUrl = activityPicUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }
}
