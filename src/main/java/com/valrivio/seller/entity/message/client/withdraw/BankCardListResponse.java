/*
 * Response holding the seller's bound bank cards as a list of BankCardVo. The getter returns the
 * stored list reference, which is null if none was set.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.BankCardVo;
import java.util.List;

/**
 * 银行卡列表响应
 */
public class BankCardListResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private List<BankCardVo> bankCardList;

    public List<BankCardVo> getBankCardList() {
        return bankCardList;
    }
}
