/*
 * Carries a delivery address and a list of per-store order entries as input for a freight request;
 * both fields are nullable and stored by reference.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.vo.AddressVo;
import com.valrivio.seller.entity.message.vo.OrderStoreVo;

import java.util.List;

public class FreightRequest extends RequestMessage {
    private static final long serialVersionUID = 2646658815392089188L;

    private AddressVo address;

    /**
     * One OrderStoreVo per entry; the class does not check that the list is non-empty or free of
     * duplicates.
     */
    private List<OrderStoreVo> orderStoreList;

    public AddressVo getAddress() {
        return address;
    }

    public List<OrderStoreVo> getOrderStoreList() {
        return orderStoreList;
    }

    public void setAddress(AddressVo address) {
        this.address = address;
    }

    public void setOrderStoreList(List<OrderStoreVo> orderStoreList) {
        this.orderStoreList = orderStoreList;
    }

}
