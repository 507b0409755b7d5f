/*
 * Shows the result of a submitted withdrawal from the extras WithdrawActivity puts in its intent:
 * a channel label, the account or card detail, and the formatted amount. The confirm button only
 * closes the screen.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.DrawChannelType;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.ui.base.BaseActivity;

/**
 * 兑换完成
 */
public class WithdrawCompleteActivity extends BaseActivity {

    @BindView(R.id.tv_withdraw_name)
    TextView tvWithdrawName;
    @BindView(R.id.tv_withdraw_detail)
    TextView tvWithdrawDetail;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;

    @Override
    protected void initViewsAndEvents() {
        // valueOf throws if the ChannelType extra is missing or is not a DrawChannelType name, so
        // the launching intent must carry it.
        DrawChannelType channel = DrawChannelType.valueOf(getIntent().getStringExtra("ChannelType"));
        // Every channel other than Alipay is shown with the savings-card label.
        if (channel == DrawChannelType.Alipay) {
            tvWithdrawName.setText("支付宝");
        } else {
            tvWithdrawName.setText("储蓄卡");
        }

        // Both texts pass through StringUtils.noNull before display, in case the extras are
        // absent.
        tvWithdrawDetail.setText(StringUtils.noNull(getIntent().getStringExtra("WithdrawDtail")));
        tvWithdrawMoney.setText(StringUtils.noNull(getIntent().getStringExtra("WithdrawMoney")));
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {

        if (view.getId() == R.id.bt_confirm) {
            finish();
        }

    }

    @Override
    protected boolean canBack() {

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.withdraw_ok;
    }

    @Override
    protected String getTitleName() {
        return "兑换完成";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }
}
