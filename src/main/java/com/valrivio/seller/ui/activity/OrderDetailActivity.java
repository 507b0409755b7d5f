/*
 * Shows one order from a SellerTradeOrderVo extra; nothing is fetched from the network and nothing
 * can be edited.
 */
package com.valrivio.seller.ui.activity;

import android.widget.TextView;

import com.ralrelia.common.inject.annotation.ViewInject;

import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.SellerTradeOrderVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

/**
 * 订单详情：显示全部订单中点中的订单(附加项名为本类名的SellerTradeOrderVo)。
 */
public class OrderDetailActivity extends BaseActivity {

    @ViewInject(R.id.tvOrderNo)
    TextView tvOrderNo;
    @ViewInject(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @ViewInject(R.id.tvProductTotal)
    TextView tvProductTotal;
    @ViewInject(R.id.tvTotalrMoney)
    TextView tvTotalrMoney;
    @ViewInject(R.id.tvCommission)
    TextView tvCommission;
    @ViewInject(R.id.tvCreateTime)
    TextView tvCreateTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected String getTitleName() {
        return "订单详情";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The extra is required, because a missing order makes the first getter throw
        // NullPointerException. The key is getName, the package-qualified class name, so callers
        // must use exactly that key.
        SellerTradeOrderVo order = (SellerTradeOrderVo) getIntent().getSerializableExtra(OrderDetailActivity.class.getName());
        tvOrderNo.setText("订单编号：" + order.getOrderNo());
        // A null status shows empty text instead of throwing.
        tvOrderStatus.setText(order.getOrderStatus() == null ? "" : order.getOrderStatus().getMemo());
        tvProductTotal.setText("共" + order.getProductTotal() + "件");
        // Total and commission both pass through Utils.fenToYuan and get a ￥ prefix.
        tvTotalrMoney.setText("合计：￥" + Utils.fenToYuan(order.getTotalMoney()));
        tvCommission.setText("奖励：￥" + Utils.fenToYuan(order.getCommission()));
        // Concatenating with "" makes any value printable; a null value appears as the text null.
        tvCreateTime.setText("" + order.getCreateTime());
    }
}
