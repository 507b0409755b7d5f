/*
 * Request for a page of delivery addresses, with a Bool flag that asks for the default address.
 * Both fields stay null unless they are set.
 */
package com.valrivio.seller.entity.message.client.address;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

public class AddressListRequest extends RequestMessage {
	
	private static final long serialVersionUID = 6406111540179730519L;
	
    /** 查询默认地址 */
    private Bool queryDefault;

	/** 分页信息 */
	private Page page;

	public Page getPage() {
		return page;
	}

	/**
	 * Returns the Bool enum rather than a primitive, so null means the caller never set it.
	 */
	public Bool getQueryDefault() {
		return queryDefault;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setQueryDefault(Bool queryDefault) {
		this.queryDefault = queryDefault;
	}
	
	
	
}
