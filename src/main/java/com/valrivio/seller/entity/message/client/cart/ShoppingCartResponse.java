/*
 * Response message carrying the cart contents as a list of ShoppingCartVo; the getter returns the
 * same list object the setter received, so changes through either are shared.
 */
package com.valrivio.seller.entity.message.client.cart;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.ShoppingCartVo;

import java.util.List;

/**
 * 购物车回应
 */
public class ShoppingCartResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    /** 购物车信息 */
    private List<ShoppingCartVo> cartList;

    public List<ShoppingCartVo> getCartList() {
        return cartList;
    }

    public void setCartList(List<ShoppingCartVo> cartList) {
        this.cartList = cartList;
    }
}
