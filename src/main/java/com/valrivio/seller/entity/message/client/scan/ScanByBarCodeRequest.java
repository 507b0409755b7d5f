/*
 * Barcode scan request that declares no fields of its own beyond RequestMessage.
 */
package com.valrivio.seller.entity.message.client.scan;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 买家扫物品条形码，返回商品编号（扫物品）请求
 */
public class ScanByBarCodeRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;
}
