/*
 * Shows the seller's saved bank cards in a list filled from the server, lets a long press delete a
 * card, and puts an add button in the list footer. The list field backs the adapter and is changed
 * in place, then the adapter is notified. A refresh flag held by TransferRefresh decides whether
 * onResume reloads the cards. Setup sets that flag, so the first resume always loads. Adding a
 * card runs in order: footer click, password check, password dialog, server check of the entered
 * password, then the add screen opens.
 */
package com.valrivio.seller.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.InjectUtils;
import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.utils.SystemUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.withdraw.BankCardListResponse;
import com.valrivio.seller.entity.message.vo.BankCardVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.DialogUtil;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBankActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener {
    private RelativeLayout btAddBank;
    @ViewInject(R.id.lvBank)
    private ListView mListView;
    private View mFooter;
    /**
     * Backing list handed to the adapter. It is only cleared, filled or trimmed in place and never
     * replaced, so the adapter keeps seeing the same object.
     */
    List<BankCardVo> mBankCardVos;
    CommonAdapter<BankCardVo> mCommonAdapter;
    /**
     * Maps the bank code sent by the server to a logo drawable. It is filled once in
     * initViewsAndEvents.
     */
    Map<String, Integer> bankCardImg = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected void initViewsAndEvents() {
        // The add button lives in this inflated footer, so it is looked up on the footer view
        // rather than the activity.
        mFooter = ViewUtils.inflateView(this,R.layout.activity_my_bank_footer);
        InjectUtils.inject(mFooter);
        bankCardImg.put("ABC", R.drawable.bank_icon_abc);
        bankCardImg.put("BOC", R.drawable.bank_icon_boc);
        bankCardImg.put("BOCOM", R.drawable.bank_icon_bocom);
        bankCardImg.put("ICBC", R.drawable.bank_icon_icbc);
        bankCardImg.put("CMB", R.drawable.bank_icon_cmb);
        bankCardImg.put("CMBC", R.drawable.bank_icon_cmbc);
        bankCardImg.put("CCB", R.drawable.bank_icon_ccb);
        bankCardImg.put("CEB", R.drawable.bank_icon_ceb);
        bankCardImg.put("CIB", R.drawable.bank_icon_cib);
        bankCardImg.put("CNCB", R.drawable.bank_icon_cncb);
        bankCardImg.put("GDB", R.drawable.bank_icon_gdb);
        bankCardImg.put("SPDB", R.drawable.bank_icon_spdb);
        bankCardImg.put("HXB", R.drawable.bank_icon_hxb);
        bankCardImg.put("PSBC", R.drawable.bank_icon_psbc);
        bankCardImg.put("PAB", R.drawable.bank_icon_pab);
        bankCardImg.put("BOS", R.drawable.bank_icon_bos);
        btAddBank = (RelativeLayout) mFooter.findViewById(R.id.btAddBank);
        btAddBank.setOnClickListener(this);
        mBankCardVos = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<BankCardVo>(this, mBankCardVos, R.layout.activity_my_bank_item) {
            @Override
            public void convert(ViewHolder holder, final BankCardVo vo) {
                ImageView ivBankLogo = (ImageView) holder.getView(R.id.ivBankLogo);
                TextView tvBankName = (TextView) holder.getView(R.id.tvBankName);
                TextView tvBankCardType = (TextView) holder.getView(R.id.tvBankCardType);
                TextView tvBankCardNo = (TextView) holder.getView(R.id.tvBankCardNo);
                tvBankName.setText("" + vo.getBankName());
                tvBankCardType.setText("" + vo.getBankCardType());
                tvBankCardNo.setText("" + vo.getBankCardNo());
                // A bank code that is missing from the map, or null, gives a null lookup. The logo
                // then falls back to resource 0, so no image is shown. For example, a code not
                // among the sixteen keys shows a blank logo.
                Integer logo = bankCardImg.get(vo.getBankCode());
                ivBankLogo.setImageResource(logo != null ? logo : 0);
            }
        };
        // The footer is added before setAdapter, because older Android list views reject footers
        // added after an adapter is set.
        mListView.addFooterView(mFooter);
        mListView.setAdapter(mCommonAdapter);
        mListView.setOnItemLongClickListener(this);
        // Raising the flag here makes the first onResume fetch the card list.
        TransferRefresh.getInstance().setRefreshMyBank(true);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "我的银行卡";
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btAddBank:
                // A card can only be added after a withdrawal password exists, and that password
                // is asked for in the dialog.
                if(UserInfo.getInstance().getHasWithdrawPwd()== Bool.TRUE){
                    showPwdDialog();
                }else{
                    ToastUtils.show(this,"请先设置支付密码");
                    // If no password is set yet, the user is sent to set one first, and no card is
                    // added on this tap.
                    startActivity(PayPwdSetActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // The flag is cleared before loading, so each time it is raised gives only one reload.
        // Other screens can raise it to force a refresh on the next resume.
        if(TransferRefresh.getInstance().isRefreshMyBank()){
            TransferRefresh.getInstance().setRefreshMyBank(false);
            sellerBankCardList();
        }
        super.onResume();
    }

    private void sellerBankCardList() {
        showWaitDialog();
        ApiClient.sellerBankCardList(new ResultCallback<BankCardListResponse>() {
            @Override
            public void onSuccess(BankCardListResponse message) {
                dismissWaitDialog();
                // A null response or an empty list leaves the cards already shown untouched. The
                // list is replaced only when the server returns at least one card.
                if (message != null && message.getBankCardList() != null && !message.getBankCardList().isEmpty()) {
                    mBankCardVos.clear();
                    mBankCardVos.addAll(message.getBankCardList());
                    mCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
            }
        });
    }


    /**
     * The card leaves the local list only after the server confirms the delete. Removal uses the
     * same object taken from the adapter, so the row that was pressed is the one that disappears.
     */
    final void deleteBankCard(final BankCardVo vo) {
        showWaitDialog();
        ApiClient.deleteBankCard(vo.getId(), vo.getBankCardNo(), new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage message) {
                dismissWaitDialog();
                ToastUtils.show(MyBankActivity.this, "删除成功！");
                mBankCardVos.remove(vo);
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
                ToastUtils.show(MyBankActivity.this, errorMessage);
            }
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the list view, and the item's bank name is put into the confirm
        // prompt.
        final BankCardVo item = mCommonAdapter.getItem(position);
        DialogUtil.showDialog(this, "是否删除" + item.getBankName() + "？", new OnDialogClickListener() {
            @Override
            public void onConfirm(View v) {
               deleteBankCard(item);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        // Returning false leaves the long-press event unconsumed.
        return false;
    }
    private void showPwdDialog() {
        // A modal password dialog that stays open on outside touches. Its window sets dimAmount to
        // 0.4 and adds FLAG_DIM_BEHIND, which dims the screen behind it.
        final Dialog dialog = new Dialog(this, R.style.wait_dialog);
        dialog.setContentView(R.layout.activity_pay_password_dialog);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tvWithdrawMoney = (TextView) dialogWindow.findViewById(R.id.tvWithdrawMoney);
        // The amount label in the shared password layout is not used when adding a card. INVISIBLE
        // hides it but keeps its space in the layout.
        tvWithdrawMoney.setVisibility(View.INVISIBLE);
        GridPasswordView pswView = (GridPasswordView) dialogWindow.findViewById(R.id.pswView);
        // The password grid takes focus and the soft keyboard opens, so typing can start at once.
        pswView.requestFocus();
        SystemUtils.showInputMethod(this);
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {}
            @Override
            public void onInputFinish(String psw) {
                // The dialog closes as soon as the grid is full, before the server answers. A
                // wrong password therefore means tapping add again.
                if (dialog != null) dialog.dismiss();
                getValidWithdrawPwd(psw.toString());
            }
        });
        dialog.show();
    }

    /**
     * Sends the entered password to the server for checking. On success the add-card screen opens,
     * and on failure the server's message is shown as a toast. No wait dialog is shown during this
     * call.
     */
    final void getValidWithdrawPwd(String withdrawPwd) {
        ApiClient.getValidWithdrawPwd(withdrawPwd, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage response) {
               startActivity(AddBankActivity.class);
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils.show(MyBankActivity.this, errorMessage);
            }
        });
    }
}
