/*
 * Response message that mirrors SellerPrivacyRequest field for field: three Bool open flags for
 * mobile, real name and workplace, and a String remark. Because the names match, each getter of
 * one maps to the setter of the same name on the other. Fields that were never set read as null.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.ResponseMessage;

public class SellerPrivacyResponse extends ResponseMessage {

	private static final long serialVersionUID = -6840603689532654076L;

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
