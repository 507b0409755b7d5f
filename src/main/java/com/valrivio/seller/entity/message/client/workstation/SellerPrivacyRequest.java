/*
 * Request message carrying three Bool switches, for opening the seller's mobile, real name and
 * workplace, plus a free-text remark. No field has a default, so a switch that was never set stays
 * null rather than holding a Bool value. The field set matches SellerPrivacyResponse name for
 * name.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.RequestMessage;

public class SellerPrivacyRequest extends RequestMessage {
	private static final long serialVersionUID = -4475372872607219192L;

	private Bool isOpenMobile;

	private Bool isOpenRealName;

	private Bool isOpenWorkplace;

	private String remark;

	public Bool getIsOpenMobile() {
		return isOpenMobile;
	}

	public Bool getIsOpenRealName() {
		return isOpenRealName;
	}

	public Bool getIsOpenWorkplace() {
		return isOpenWorkplace;
	}

	public String getRemark() {
		return remark;
	}

	public void setIsOpenMobile(Bool isOpenMobile) {
		this.isOpenMobile = isOpenMobile;
	}

	public void setIsOpenRealName(Bool isOpenRealName) {
		this.isOpenRealName = isOpenRealName;
	}

	public void setIsOpenWorkplace(Bool isOpenWorkplace) {
		this.isOpenWorkplace = isOpenWorkplace;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
