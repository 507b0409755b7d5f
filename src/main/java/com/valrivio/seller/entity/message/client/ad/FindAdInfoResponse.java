/*
 * Response message returning ads grouped in a map from a string key to a list of AdInfoVo.
 */
package com.valrivio.seller.entity.message.client.ad;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.AdInfoVo;

import java.util.List;
import java.util.Map;

/**
 * @Description:广告信息获取结果
 *
 */
public class FindAdInfoResponse extends ResponseMessage {

	private static final long serialVersionUID = 8207150334461907019L;
	
	/**
	 * The map is stored and returned as the same reference, so changes made through it are seen by
	 * every holder.
	 */
	private Map<String,List<AdInfoVo>> adInfos;

	public Map<String, List<AdInfoVo>> getAdInfos() {
		return adInfos;
	}

	public void setAdInfos(Map<String, List<AdInfoVo>> adInfos) {
		this.adInfos = adInfos;
	}
	
	
}
