/*
 * Returns freight results as a list of OrderStoreFreightVo entries, stored and returned as the
 * same reference passed to the setter.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.OrderStoreFreightVo;

import java.util.List;

public class FreightResponse extends ResponseMessage {

    private static final long serialVersionUID = 1093989639706378872L;

    private List<OrderStoreFreightVo> freightList;

    public List<OrderStoreFreightVo> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<OrderStoreFreightVo> freightList) {
        this.freightList = freightList;
    }

}
