/*
 * Request for the ad slot list, carrying a position string and an AdBannerType. Both fields have
 * setters but no getters.
 */
package com.valrivio.seller.entity.message.client.ad;

import com.valrivio.seller.entity.enums.AdBannerType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 获取广告位列表-新接口请求
 */
public class GetAdInfoRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    /**
     * Free-form position key; this class checks no format.
     */
    private String position;
    private AdBannerType adBannerType;

    public void setAdBannerType(AdBannerType adBannerType) {
        this.adBannerType = adBannerType;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
