/*
 * Binds one fund detail row, using a single layout for both kinds of item. An item with a non-null
 * title shows only the group title; any other item shows trade type, amount and time.
 */
package com.valrivio.seller.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.SellerFundDetailVo;
import com.valrivio.seller.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 积分明细列表：带标题的项显示分组标题，其余项显示一条明细
 */
public class FoundsDetailsAdapter extends BaseQuickAdapter<SellerFundDetailVo, BaseViewHolder> {

    public FoundsDetailsAdapter(List<SellerFundDetailVo> data) {
        super(R.layout.activity_founds_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerFundDetailVo item) {
        boolean isTitle = item.getTitle() != null;
        // Both visibilities are set on every bind, because a recycled holder may have shown the
        // other kind of row before.
        helper.setVisible(R.id.tv_fund_title, isTitle);
        helper.setVisible(R.id.ll_fund_detail, !isTitle);
        if (isTitle) {
            helper.setText(R.id.tv_fund_title, item.getTitle());
            return;
        }
        helper.setText(R.id.tv_trade_type, item.getTradeType());
        helper.setText(R.id.tv_trade_money, Utils.fenToYuan(item.getTradeMoney()));
        // A null trade time leaves the time text empty.
        helper.setText(R.id.tv_trade_time, item.getTradeTime() == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getTradeTime()));
    }
}
