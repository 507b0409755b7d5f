/*
 * Serializable holder for one map from a string key to a list of AdInfoUnit entries, used as the
 * payload of GetAdInfoResponse.
 */
package com.valrivio.seller.entity.message.client.ad.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Description:广告信息map集合
 *
 */
public class AdInfoMapVo implements Serializable {

	private static final long serialVersionUID = 7878834L;
	
	private Map<String,List<AdInfoUnit>> adInfoMap;

	public Map<String, List<AdInfoUnit>> getAdInfoMap() {
		return adInfoMap;
	}

	public void setAdInfoMap(Map<String, List<AdInfoUnit>> adInfoMap) {
		this.adInfoMap = adInfoMap;
	}
	
}
