/*
 * Shows the details of one past withdrawal. The entry arrives as a serialized WithdrawVO extra
 * keyed by this class's name. Its draw number is sent to the server, and the response fills the
 * labels. The wait dialog opened in initViewsAndEvents is closed in either callback.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.WithdrawStatus;
import com.valrivio.seller.entity.message.client.withdraw.GetWithDrawDetailResponse;
import com.valrivio.seller.entity.message.vo.WithdrawVO;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

import java.text.SimpleDateFormat;

/**
 * 兑换明细
 */
public class WithdrawDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_withdraw_name)
    TextView tvWithdrawName;
    @BindView(R.id.tv_trade_money)
    TextView tvTradeMoney;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_trade_time)
    TextView tvTradeTime;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_draw_no)
    TextView tvDrawNo;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    /**
     * Only its draw number is used, as the key for the detail request; it is null when the extra
     * is absent.
     */
    private WithdrawVO withdrawVO;



    private void getWithDrawDetailRequest() {
        // Called only after initViewsAndEvents has found withdrawVO to be non-null.
        ApiClient.getWithDrawDetailRequest(withdrawVO.getDrawNo(), new ResultCallback<GetWithDrawDetailResponse>() {
            @Override
            public void onSuccess(GetWithDrawDetailResponse getWithDrawDetailResponse) {

                dismissWaitDialog();

                // Any exception while filling the labels, such as a null trade time or status, is
                // printed, and the labels not yet reached keep their earlier text.
                try {
                    tvWithdrawName.setText("兑换积分:");
                    // The reason row is shown only for WithdrawStatus.Fail; otherwise it keeps the
                    // visibility set in the layout.
                    if (getWithDrawDetailResponse.getStatus() == WithdrawStatus.Fail) {
                        llReason.setVisibility(View.VISIBLE);
                    }
                    // Amounts arrive in fen and are shown in yuan.
                    tvTradeMoney.setText(Utils.fenToYuan(getWithDrawDetailResponse.getTradeMoney()));
                    tvTradeType.setText(getWithDrawDetailResponse.getTradeType() + "");
                    // Formats the time in the device's default time zone and locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    tvTradeTime.setText(sdf.format(getWithDrawDetailResponse.getTradeTime()) + "");
                    tvDrawNo.setText(getWithDrawDetailResponse.getDrawNo() + "");
                    tvStatue.setText(getWithDrawDetailResponse.getStatus().getMemo() + "");
                    // The response's own memo becomes the reason text, separate from the status
                    // memo shown above.
                    tvReason.setText(getWithDrawDetailResponse.getMemo() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                // Failure only shows the message; the labels keep their layout defaults.
                Utils.showToast(msg);

            }
        });
    }


    @Override
    protected void initViewsAndEvents() {
        withdrawVO = (WithdrawVO) getIntent().getSerializableExtra(WithdrawDetailsActivity.class.getName());
        // Without the extra, nothing is requested and no wait dialog is shown.
        if (withdrawVO != null) {
            showWaitDialog();
            getWithDrawDetailRequest();
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.withdraw_details;
    }

    @Override
    protected String getTitleName() {
        return "兑换明细";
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
}
