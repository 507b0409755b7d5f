/*
 * Request message for ad information, carrying a list of FindAdInfo entries that each pair an ad
 * position with its own paging.
 */
package com.valrivio.seller.entity.message.client.ad;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.ad.entity.FindAdInfo;

import java.util.List;

/**
 * @Description:广告信息获取
 *
 */
public class FindAdInfoRequest extends RequestMessage {

	private static final long serialVersionUID = 4502728474797878546L;
	
	
	/**
	 * Null until setInfos is called; the caller's list is stored as given, not copied.
	 */
	private List<FindAdInfo> infos;

	public List<FindAdInfo> getInfos() {
		return infos;
	}


	public void setInfos(List<FindAdInfo> infos) {
		this.infos = infos;
	}


	
	
	
}
