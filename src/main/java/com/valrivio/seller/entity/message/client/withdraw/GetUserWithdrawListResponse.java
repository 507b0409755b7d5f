/*
 * Response message for a user's withdrawals, giving a total record count next to the list of
 * withdrawal entries.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.WithdrawVO;

import java.util.List;

/**
 * 用户提现列表信息返回
 * 
 */
public class GetUserWithdrawListResponse extends ResponseMessage {
    private static final long serialVersionUID = -8382994808372896301L;
    /**
     * Set separately from the list; nothing in this class ties it to withdrawList.size(), so the
     * two can differ.
     */
    private Integer totalCount; // 总记录数
    private List<WithdrawVO> withdrawList; // 提现信息

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<WithdrawVO> getWithdrawList() {
        return withdrawList;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setWithdrawList(List<WithdrawVO> withdrawList) {
        this.withdrawList = withdrawList;
    }
}
