/*
 * Response message that wraps one AdInfoMapVo instead of holding the map itself. The AdInfoMapVo's
 * map groups AdInfoUnit lists by a string key.
 */
package com.valrivio.seller.entity.message.client.ad;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.ad.entity.AdInfoMapVo;

/**
 * @Description:广告信息查询结果
 *
 */
public class GetAdInfoResponse extends ResponseMessage {

	private static final long serialVersionUID = 8207150334461907019L;
	
	private AdInfoMapVo adInfoVo;

	public AdInfoMapVo getAdInfoVo() {
		return adInfoVo;
	}

	public void setAdInfoVo(AdInfoMapVo adInfoVo) {
		this.adInfoVo = adInfoVo;
	}

}
