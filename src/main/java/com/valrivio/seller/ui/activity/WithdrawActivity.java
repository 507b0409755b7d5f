/*
 * Lets the user request a withdrawal of their available balance to a chosen channel. Picking a
 * spinner entry sets channelType, shows or hides the account row, enables or disables the confirm
 * button, and may fetch the last used account. The confirm click checks the inputs, converts the
 * typed amount to fen and opens a password dialog. Finishing the password entry submits the
 * request. On success, the cached balance is lowered, the account is recorded, refresh flags are
 * set and the completion screen opens; channelType and accountVo are the state these steps share.
 */
package com.valrivio.seller.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.SystemUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.DrawChannelType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.withdraw.GetHisWithdrawAccountResponse;
import com.valrivio.seller.entity.message.vo.WithdrawAccountVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * 兑换申请
 */
public class WithdrawActivity extends BaseActivity {

    /**
     * The view fields below are filled by WithdrawActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.sp_pay_type)
    Spinner spPayType;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;

    /**
     * Spinner labels; onItemSelected switches on the position of each entry, so reordering them
     * changes which channel each position selects.
     */
    private String[] mItems = {"请选择", "支付宝", "银联"};

    /**
     * Null until a supported entry is picked, and reset to null when position 0 is chosen; onClick
     * refuses to continue while it is null.
     */
    private DrawChannelType channelType;
    /**
     * First record from the last account lookup; once it holds an account, choosing the Alipay
     * entry again does not query the server.
     */
    private WithdrawAccountVo accountVo;

    /**
     * 提现提交
     *
     * @param channelType
     * @param realName
     * @param account
     * @param bankNo
     */
    private void getWithdrawPwd(final DrawChannelType channelType, final String realName, final String account,
                                final String bankNo, final int drawMoney, String pwd) {
        // The wait dialog is dismissed in both callbacks, so every outcome of the request closes
        // it.
        showWaitDialog();
        ApiClient.withdraw(channelType, realName, account, bankNo, drawMoney, pwd, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage responseMessage) {

                dismissWaitDialog();

                // 提现成功后，可用提现金额也要相应的做变更
                UserInfo userInfo = UserInfo.getInstance();
                // Only the locally cached balance is lowered, by the amount in fen; for example,
                // 10000 available and 2550 drawn leaves 7450 in UserInfo.
                userInfo.setAvailWithdrawAmt(userInfo.getAvailWithdrawAmt() - drawMoney);

                // 提现成功后，重新保存账户信息
                getRecordWithdrawAccount(channelType, realName, account, bankNo);

                // 标记需要刷新
                TransferRefresh.getInstance().setRefreshMyMoney(true);
                // Sets flags on the shared TransferRefresh object; whichever code reads them
                // decides whether to reload.
                TransferRefresh.getInstance().setRefreshWorkStation(true);

                Intent intent = new Intent(WithdrawActivity.this, WithdrawCompleteActivity.class);
                intent.putExtra("WithdrawMoney", "¥" + Utils.fenToYuan(drawMoney));
                // The enum name is sent so WithdrawCompleteActivity can rebuild it with valueOf;
                // these key strings, including "WithdrawDtail", must match the ones read there.
                intent.putExtra("ChannelType", channelType.name());
                // The detail extra carries the account for Alipay or the card number for UnionPay;
                // any other channel sends no detail extra.
                if (channelType == DrawChannelType.Alipay) {
                    intent.putExtra("WithdrawDtail", account);
                } else if (channelType == DrawChannelType.UnionPay) {
                    intent.putExtra("WithdrawDtail", bankNo);
                }
                startActivity(intent);
                // Ends this form once the completion screen is started, so the form is not left
                // behind it.
                finish();

            }

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                // On failure the form stays open with its inputs, so the user can retry from the
                // confirm button.
                Utils.showToast(msg, 2000);
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        // The available amount is kept in fen and shown in yuan through Utils.fenToYuan.
        tvWithdrawMoney.setText(Utils.fenToYuan(UserInfo.getInstance().getAvailWithdrawAmt()));

        etRealName.setText("" + UserInfo.getInstance().getRealName());
        // The name comes from the stored user profile and cannot be edited, so onClick reads this
        // same value back.
        etRealName.setEnabled(false);
        setSpinnerAdapter();
    }


    private void getHisWithdrawAccount(final DrawChannelType channelType) {
        // Failures are ignored; the account field is simply left for the user to fill in.
        ApiClient.getHisWithdrawAccount(channelType, new ResultCallback<GetHisWithdrawAccountResponse>() {

            @Override
            public void onSuccess(GetHisWithdrawAccountResponse responseMessage) {

                // Only the first record of the returned list is used; an empty list leaves
                // accountVo and the field unchanged.
                if (!responseMessage.getVoList().isEmpty()) {
                    accountVo = responseMessage.getVoList().get(0);

                    if (accountVo == null) {
                        return;
                    }

                    // Only the Alipay channel fills a field; the other branches do nothing.
                    if (channelType == DrawChannelType.Alipay) {
                        etAlipayAccount.setText(StringUtils.noNull(accountVo.getAccount()));
                    } else if (channelType == DrawChannelType.UnionPay) {
                    } else {
                    }
                    //将光标移到最右边
                    ViewUtils.setEditTextToRight(etRealName);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 保存账户
     *
     * @param channelType
     * @param realName
     * @param account
     * @param bankNo
     */
    private void getRecordWithdrawAccount(final DrawChannelType channelType, final String realName, final String account, final String bankNo) {
        // The result is discarded either way; a failed save does not undo or report anything about
        // the completed withdrawal.
        ApiClient.getRecordWithdrawAccount(channelType, realName, account, bankNo, new ResultCallback<ResponseMessage>() {

            @Override
            public void onSuccess(ResponseMessage responseMessage) {
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 金额按照保留两位小数截取
     *
     * @param money
     * @return
     */
    private int getWithdrawMoney(String money) {
        // Padding with zeros, then cutting two places after the point, truncates rather than
        // rounds: "12.3" becomes "12.3000", then "12.30", and "12.345" becomes "12.34". Input
        // without a point is left as it is.
        if (money.contains(".")) {
            money += "000";
            money = money.substring(0, money.indexOf(".") + 3);
        }

        KLog.d("money1 = " + money);
        // Text that is not a number, such as "1.2.3" (cut to "1.2."), throws
        // NumberFormatException, which onClick catches.
        float withdrawMoney = Float.parseFloat(money);
        KLog.d("money2 = " + withdrawMoney);
        // The conversion to fen is done by Utils.yuanToFen on the float value.
        return Utils.yuanToFen(withdrawMoney);
    }

    private void showPwdDialog(final DrawChannelType channelType, final String realName, final String account,
                               final String bankNo, final int drawMoney) {

        // Taps outside the dialog do not close it, so it normally closes when the password is
        // completed.
        final Dialog waitDialog = new Dialog(this, R.style.FullHeightDialog);
        waitDialog.setContentView(R.layout.dialog_input_pwd);
        waitDialog.setCanceledOnTouchOutside(false);
        Window window = waitDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dims the screen behind the dialog; the dim amount only takes effect once FLAG_DIM_BEHIND
        // is added below.
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // This is the dialog's own amount label, looked up in the dialog window, not the activity
        // field of the same name.
        TextView tvWithdrawMoney = (TextView) window.findViewById(R.id.tv_withdraw_money);
        tvWithdrawMoney.setText("¥" + Utils.fenToYuan(drawMoney));
        final GridPasswordView pswView = (GridPasswordView) window.findViewById(R.id.gp_input_pwd);
        // Focus and the soft keyboard are requested right away, so the password can be typed
        // without tapping.
        pswView.requestFocus();
        SystemUtils.showInputMethod(this);

        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(final String psw) {
                // Waits half a second after the last digit, then closes the dialog and submits
                // with the entered password.
                pswView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (waitDialog != null) {
                            waitDialog.dismiss();
                        }
                        getWithdrawPwd(channelType, realName, account, bankNo, drawMoney, psw.toString());

                    }

                }, 500);

            }

        });

        waitDialog.show();
    }

    //下拉菜单
    private void setSpinnerAdapter() {
        //创建一个数组适配器
        ArrayAdapter mAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mItems);
        //设置下拉菜单风格
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //下拉菜单添加数据
        spPayType.setAdapter(mAdapter);
        //下拉菜单弹出的内容选项触屏事件处理
        spPayType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position maps to one entry of mItems.
                switch (position) {
                    case 0:
                        channelType = null;
                        llAlipay.setVisibility(View.GONE);
                        tvTips.setVisibility(View.GONE);
                        // The confirm button is enabled only for position 1.
                        btConfirm.setEnabled(false);
                        break;
                    case 1:
                        channelType = DrawChannelType.Alipay;
                        llAlipay.setVisibility(View.VISIBLE);
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText("手续费0.5%(最低1元)，由支付宝收取");
                        btConfirm.setEnabled(true);
                        //请求的支付宝账号信息
                        if (accountVo == null || accountVo.getAccount() == null) {
                            // The lookup runs only when no account is cached, so switching back to
                            // this entry keeps whatever the user has typed.
                            getHisWithdrawAccount(channelType);
                        }
                        break;
                    case 2:
                        channelType = DrawChannelType.UnionPay;
                        llAlipay.setVisibility(View.GONE);
                        tvTips.setVisibility(View.GONE);
                        tvTips.setText("手续费0.5%(最低1元)，由银联收取");
                        // UnionPay can be selected, but the button stays disabled and a toast says
                        // it is not supported; onClick also rejects it.
                        btConfirm.setEnabled(false);
                        Utils.showToast("对不起，暂不支持兑换到银联");
                        break;
                }
                // Closes the soft keyboard after any selection.
                SystemUtils.closeSoftInput(WithdrawActivity.this);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {

        // Checks run in this order: amount present, channel chosen and not UnionPay, then name and
        // account present; the first failure shows a toast and stops.
        if (view.getId() == R.id.bt_confirm) {
            String realName = etRealName.getText().toString().trim();
            String account = etAlipayAccount.getText().toString().trim();
            String money = etWithdrawMoney.getText().toString().trim();

            if (StringUtils.isEmpty(money)) {
                Utils.showToast("请输入兑换金额");
                return;
            }

            if (channelType == null) {
                Utils.showToast("请选择兑换账户");
                return;
            } else if (channelType == DrawChannelType.UnionPay) {
                Utils.showToast("对不起，暂不支持兑换到银联");
                return;
            } else {
                if (StringUtils.isEmpty(realName)) {
                    Utils.showToast("请输入支付宝认证姓名");
                    return;
                }
                if (StringUtils.isEmpty(account)) {
                    Utils.showToast("请输入支付宝账号");
                    return;
                }
            }
            try {
                // 兑换金额 单位是分
                int withdrawMoney = getWithdrawMoney(money);

                // The amount in fen must be above zero and not above the cached balance; for
                // example, "0.001" is cut to "0.00" before conversion, so it is refused here.
                if (withdrawMoney <= UserInfo.getInstance().getAvailWithdrawAmt() && withdrawMoney > 0) {
                    // 是否有支付密码
                    if (UserInfo.getInstance().getHasWithdrawPwd() == Bool.TRUE) {
                        // The bank number is sent empty because only the Alipay path reaches this
                        // point.
                        showPwdDialog(channelType, realName, account, "", withdrawMoney);
                    } else {
                        Utils.showToast("请先设置支付密码");
                        // Without a payment password set, the user is sent to PayPwdSetActivity
                        // and no request is made.
                        startActivity(PayPwdSetActivity.class);
                    }
                } else {
                    Utils.showToast("请输入正确的兑换金额");
                }
            } catch (NumberFormatException e) {
                // Amounts that cannot be parsed end up here and get the same message as amounts
                // out of range.
                e.printStackTrace();
                Utils.showToast("请输入正确的兑换金额");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that the view binding class searches; it must contain every id looked up there,
        // or binding throws.
        return R.layout.withdraw_empty_balance;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "兑换申请";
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
