/*
 * Response message that adds one field, the image server address as a string, to whatever
 * ResponseMessage carries.
 */
package com.valrivio.seller.entity.message.client.accessserver;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * @Description:获取图片服务器相应实体
 *
 */
public class GetImgServerAddressResponse extends ResponseMessage{
	
	/**
	 * Serialization version id; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 5637477398189581349L;
	
	private String imgServiceAddr;

	public String getImgServiceAddr() {
		return imgServiceAddr;
	}

	public void setImgServiceAddr(String imgServiceAddr) {
		this.imgServiceAddr = imgServiceAddr;
	}
	
}
