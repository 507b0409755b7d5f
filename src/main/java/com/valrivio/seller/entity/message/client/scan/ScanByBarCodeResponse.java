/*
 * Barcode scan response; only the inherited code and msg are present.
 */
package com.valrivio.seller.entity.message.client.scan;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 买家扫物品条形码，返回商品编号（扫物品）响应
 */
public class ScanByBarCodeResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;
}
