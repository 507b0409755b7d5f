/*
 * Request message naming, by buyer number, the buyer whose personal file is to be fetched.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 获取个人档案信息请求
 *
 */
public class GetPersnoalFileRequest extends RequestMessage{
    private static final long serialVersionUID = -327326530351927504L;
    private Long buyerNo; //用户编号
	public Long getBuyerNo() {
		return buyerNo;
	}
	public void setBuyerNo(Long buyerNo) {
		this.buyerNo = buyerNo;
	}
}
