/*
 * Shows the seller's points: total, estimated and withdrawable amounts, read from the UserInfo
 * singleton and converted with fenToYuan. initViewsAndEvents raises a shared refresh flag. Each
 * onResume redraws from cached UserInfo, and only while the flag is set does it clear the flag and
 * request income details and a version check. A successful income response writes six fields into
 * UserInfo and redraws. The menu opens the points-rules web page, and the buttons open order,
 * statement, withdrawal and exchange screens or an explanatory dialog.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.utils.SystemUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.version.CheckAppVersionResponse;
import com.valrivio.seller.entity.message.client.workstation.MyIncomeDetailResponse;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.NetConfig;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

public class MyMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_avail_withdraw_amt)
    TextView tvAvailWithdrawAmt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_my;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Setting the flag here makes the first onResume fetch fresh figures. Because the flag
        // lives on a shared singleton, setting it elsewhere also causes a fetch on the next
        // onResume.
        TransferRefresh.getInstance().setRefreshMyMoney(true);
    }

    /**
     * A null UserInfo leaves the views unchanged. The three views receive the total, estimated and
     * available-to-withdraw amounts.
     */
    private void setUserMoney(UserInfo userInfo) {
        if (userInfo == null) return;
        tvTotalIncome.setText(Utils.fenToYuan(userInfo.getTotalIncome()));
        tvAccountBalance.setText(Utils.fenToYuan(userInfo.getEstimateIncome()));
        tvAvailWithdrawAmt.setText(Utils.fenToYuan(userInfo.getAvailWithdrawAmt()));
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        // Opens the in-app browser on the rules URL, titled "积分规则".
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                Intent intent = new Intent(MyMoneyActivity.this, WebBrowerActivity.class);
                intent.putExtra("WebUrl", NetConfig.INTEGRAL_RULE_URL);
                intent.putExtra("WebTitle", "积分规则");
                startActivity(intent);
            }
        };
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "规则";
    }

    @Override
    protected String getTitleName() {
        return "我的积分";
    }

    /**
     * Routes taps by view id. tv_gain_point starts WithdrawActivity for a result with request code
     * 1. tv_about_point shows an explanatory dialog whose buttons do nothing beyond closing it.
     */
    @OnClick({R.id.ll_all_order, R.id.ll_stlement_account, R.id.ll_withdraw_list, R.id.tv_gain_point, R.id.tv_about_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_order:
                startActivity(AllOrderActivity.class);
                break;
            case R.id.ll_stlement_account:
                startActivity(FundsDetailsActivity.class);
                break;
            case R.id.ll_withdraw_list:
                startActivity(WithdrawListActivity.class);
                break;
            case R.id.tv_gain_point:
                Intent intent = new Intent(this, WithdrawActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_about_point:
                DialogUtil.showDialog(this, "预估积分", "用户下单后，您得到的服务积分，但这部分积分暂时无法兑换，只要用户无退款申请，待订单整个流程完成后，即可到您的可兑换积分，最快8天，最迟16天。", "", "了解", new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View view) {
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        // Cached values are drawn before any request, so the screen fills immediately on every
        // resume.
        setUserMoney(UserInfo.getInstance());
        if (TransferRefresh.getInstance().isRefreshMyMoney()) {
            // The flag is cleared before the requests, so later resumes do not repeat them. A
            // failed request leaves it cleared, and no retry happens until the flag is set again.
            TransferRefresh.getInstance().setRefreshMyMoney(false);
            getMyIncomeDetail();//获取我的积分详细信息
            getCheckAppVersion();
        }
        super.onResume();

    }

    /**
     * 请求版本信息
     */
    private void getCheckAppVersion() {
        // Sends the installed version code.
        ApiClient.getCheckAppVersion(SystemUtils.getVerCode(mContext), new ResultCallback<CheckAppVersionResponse>() {
            @Override
            public void onSuccess(CheckAppVersionResponse response) {
                // The response is ignored once the activity is finishing.
                if (mContext.isFinishing()) return;
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 获取我的积分详细信息
     */
    private void getMyIncomeDetail() {
        // Uses the current user's id. The singleton is updated before setUserMoney so the redraw
        // and later resumes show the same values.
        ApiClient.getMyIncomeDetail(UserInfo.getInstance().getUserId(), new ResultCallback<MyIncomeDetailResponse>() {
            @Override
            public void onSuccess(MyIncomeDetailResponse response) {
                UserInfo userInfo = UserInfo.getInstance();
                userInfo.setAccountBalance(response.getAccountBalance());
                userInfo.setAvailWithdrawAmt(response.getAvailWithdrawAmt());
                userInfo.setTodayIncome(response.getTodayIncome());
                userInfo.setHasWithdrawAmt(response.getHasWithdrawAmt());
                userInfo.setTotalIncome(response.getTotalIncome());
                userInfo.setEstimateIncome(response.getEstimateIncome());
                setUserMoney(userInfo);
            }

            @Override
            public void onFailure(String errorMsg) {
                Utils.showToast(errorMsg);
            }
        });
    }
}
