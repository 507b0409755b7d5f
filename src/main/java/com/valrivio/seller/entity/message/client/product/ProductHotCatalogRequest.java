/*
 * Request type with no fields of its own; it carries only what RequestMessage holds.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.RequestMessage;

public class ProductHotCatalogRequest extends RequestMessage {
	private static final long serialVersionUID = -3280996955366114878L;
}
