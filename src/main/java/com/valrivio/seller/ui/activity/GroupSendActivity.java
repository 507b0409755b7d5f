/*
 * Lets a seller push one message to a group of patients. Recipients come either from the entries
 * flagged selected in the local patient list or, when a tag is passed in, from a server lookup for
 * that tag. The attachment is a product or recipe passed at start, products picked on a second
 * screen, or only text. initViewsAndEvents picks the recipient source and calls setDefautUI once
 * the list is known. The send button checks the text, ensures the chat login, asks for
 * confirmation and then hands everything to GroupSendHelper, while a shared counter in UserInfo
 * caps and tracks how many pushes were made.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagResponse;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.entity.message.vo.UserSellerTagVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnGroupSendListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.GroupSendHelper;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.logic.timchat.TIMChatHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.LimitTextWatcher;
import com.valrivio.seller.ui.views.QuickPhraseDialog;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>
 * 类描述：用于群推
 * </p>
 */

public class GroupSendActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only through the tag overload of start; when present, recipients load from the server
     * instead of the local list.
     */
    private UserSellerTagVo userSellerTagVo;
    /**
     * Recipients given to GroupSendHelper; filled either at once from the local list or later in
     * the network callback, so it stays null until that callback runs.
     */
    private List<UserVo> selectUserList;
    private List<SellerProductVo> selectMedicineList;//选择的商品列表
    /**
     * Preset attachments from the second start overload; when either is set, setDefautUI disables
     * the medicine picker, so picked products cannot be added on this screen.
     */
    private ProductVo productVo;
    private RecipeVo recipeVo;

    @BindView(R.id.bt_select_user)
    RelativeLayout btSelectUser;
    @BindView(R.id.bt_select_medicine)
    RelativeLayout btSelectMedicine;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;
    @BindView(R.id.tv_select_medicine)
    TextView tvSelectMedicine;
    @BindView(R.id.iv_select_medicine)
    ImageView ivSelectMedicine;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_docotr_entrust)
    EditText etDocotrEntrust;
    @BindView(R.id.tv_limit_count)
    TextView tvLimitCount;
    @BindView(R.id.iv_phrase)
    ImageView ivPhrase;
    @BindView(R.id.bt_send)
    Button btSend;
    /**
     * Created on the first phrase-icon tap and reused afterwards.
     */
    private QuickPhraseDialog quickDialog;
    private GroupSendHelper groupSendHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_send;
    }

    @Override
    protected void initViewsAndEvents() {
        userSellerTagVo = (UserSellerTagVo) getIntent().getSerializableExtra("UserSellerTagVo");
        productVo = (ProductVo) getIntent().getSerializableExtra("ProductVo");
        recipeVo = (RecipeVo) getIntent().getSerializableExtra("RecipeVo");
        // Only one branch runs, and each ends in a single setDefautUI call, immediately or after
        // the request returns.
        if (userSellerTagVo == null) {
            selectUserList = getSelectUserList(PatientListHelper.getInstance().getUserVoList(this));
            setDefautUI(selectUserList);
        } else {
            getOneSellerTagBuyerInfo(userSellerTagVo);
        }

    }

    /**
     * Keeps only entries flagged selected, in list order; e.g. 5 patients with 2 selected give a
     * 2-element list. The loop needs a non-null input list.
     */
    private List<UserVo> getSelectUserList(List<UserVo> userVoList) {
        List<UserVo> userVoList1 = new ArrayList<>();
        for (UserVo userVo : userVoList) {
            if (userVo.isSelected()) userVoList1.add(userVo);
        }
        return userVoList1;
    }

    private void getOneSellerTagBuyerInfo(UserSellerTagVo userSellerTagVo) {
        if (userSellerTagVo == null) return;
        // The wait dialog is closed in both callbacks, so it never stays open after the request
        // ends.
        showWaitDialog();
        ApiClient.getOneSellerTagBuyerInfo(userSellerTagVo.getTagRelationNo(), new ResultCallback<UserSellerTagResponse>() {
            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }

            @Override
            public void onSuccess(UserSellerTagResponse result) {
                dismissWaitDialog();
                // A null list from the server still works, because setDefautUI counts it as zero
                // patients.
                selectUserList = result.getUserList();
                setDefautUI(selectUserList);
            }
        });
    }

    /**
     * Fills the labels once recipients are known and attaches the text watcher; this is the single
     * place the send button label is set.
     */
    private void setDefautUI(List<UserVo> userVoList) {
        if (userVoList == null) userVoList = new ArrayList<>();
        tvSelectNumber.setText("将推送给" + userVoList.size() + "位患者");
        if (productVo != null) {
            tvSelectMedicine.setText("已选择商品(" + productVo.getProductName() + ")");
            ivSelectMedicine.setVisibility(View.GONE);
            btSelectMedicine.setEnabled(false);
        }
        // Checked after the product, so if both presets are given the recipe label is the one
        // shown.
        if (recipeVo != null) {
            tvSelectMedicine.setText("已选择清单(" + recipeVo.getRecipeName() + ")");
            ivSelectMedicine.setVisibility(View.GONE);
            btSelectMedicine.setEnabled(false);
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; on the 5th of March the label reads 3月5日.
        String month = (calendar.get(Calendar.MONTH) + 1) + "";
        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        tvDate.setText(month + "月" + day + "日");

        setSendText();
        // Caps the entry at 200 characters; the callback mirrors the current length into the
        // counter, e.g. 37 characters show 37/200.
        LimitTextWatcher limitTextWatcher = new LimitTextWatcher(etDocotrEntrust, 200);
        limitTextWatcher.setTextChanged(new Callback<CharSequence>() {
            @Override
            public void onCallback(CharSequence data) {
                tvLimitCount.setText(data.length() + "/200");
            }
        });  //设置监听
        etDocotrEntrust.addTextChangedListener(limitTextWatcher);
    }

    @OnClick({R.id.bt_select_medicine, R.id.bt_send, R.id.iv_phrase})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_select_medicine:
                Intent intent = new Intent(this, GroupSendSelectMedicineActivity.class);
                // Passes the current picks, possibly null, to the picker; its reply is read in
                // onActivityResult under request code 1.
                intent.putExtra("SelectMedicineList", (Serializable) selectMedicineList);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_phrase:
                if (quickDialog == null) {
                    quickDialog = new QuickPhraseDialog(this, new Callback<String>() {
                        @Override
                        public void onCallback(String data) {
                            etDocotrEntrust.setText(data);
                            ViewUtils.setEditTextToRight(etDocotrEntrust);
                        }
                    });
                }
                quickDialog.showDialog();
                break;
            case R.id.bt_send:
                // Kept final so the login callback can use it; text of only spaces counts as empty
                // and blocks sending.
                final String msg = etDocotrEntrust.getText().toString().trim();
                if (StringUtils.isEmpty(msg)) {
                    Utils.showToast("请输入医嘱内容");
                    return;
                }
                // Without a chat login, the login runs first and the confirmation only opens when
                // it succeeds; the early return stops the dialog from opening twice.
                if (!UserInfo.getInstance().isLoginTim()) {
                    showWaitDialog();
                    TIMChatHelper.getInstance().getTimLogin(this, new Callback<Boolean>() {
                        @Override
                        public void onCallback(Boolean data) {
                            dismissWaitDialog();
                            if (!data) Utils.showToast("腾讯TIM登录失败，请退出重试");
                            else showSendDialog(msg);
                        }
                    });
                    return;
                }
                showSendDialog(msg);
                break;
        }
    }

    private void showSendDialog(final String msg) {
        DialogUtil.showDialog(this, "确定把以上内容群推给患者？", new OnDialogClickListener() {
            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onConfirm(View view) {
                // The checks run in order and later ones overwrite earlier ones: text alone when
                // nothing is attached, then product, then recipe with text, then picked products.
                // The product constructors take no text, so the typed message is not passed for
                // those cases.
                if (productVo == null && recipeVo == null && (selectMedicineList == null || selectMedicineList.isEmpty()))
                    groupSendHelper = new GroupSendHelper(mContext, selectUserList, msg);
                if (productVo != null)
                    groupSendHelper = new GroupSendHelper(mContext, selectUserList, productVo);
                if (recipeVo != null)
                    groupSendHelper = new GroupSendHelper(mContext, selectUserList, recipeVo, msg);
                if (selectMedicineList != null && !selectMedicineList.isEmpty())
                    groupSendHelper = new GroupSendHelper(mContext, selectUserList, getSelectProductVo());
                showWaitDialog("发送中...", false);
                groupSendHelper.sendGroupMessage(new OnGroupSendListener() {
                    @Override
                    public void onProgress(int num, int totle) {
                        // Shows progress as sent over total, e.g. 3 / 10.
                        if (waitDialog != null) waitDialog.setTips(num + " / " + totle);
                    }

                    @Override
                    public void onSuccess() {
                        // Success is handled after 2000 ms; only then is the wait dialog closed,
                        // the local push counter raised by one and both screens finished.
                        Tasks.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitDialog();
                                Utils.showToast("已成功发送");
                                //更新已推送次数
                                int num = UserInfo.getInstance().getGroupPushLimit().getAreadyByDoctorAdvicerNum();
                                num++;
                                UserInfo.getInstance().getGroupPushLimit().setAreadyByDoctorAdvicerNum(num);
                                clearData();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onFail() {
                        dismissWaitDialog();
                        Utils.showToast("发送失败");
                    }
                });
            }
        });
    }

    //关闭选择患者页面和当前页面
    private void clearData() {
        // Finishes the patient-selection screen through the app's activity stack before closing
        // this one.
        ActivityManager.getAppManager().finishActivity(GroupSendSelectUserActivity.class);
        finish();
    }

    /**
     * Converts each picked product with createProductVo, keeping order; needs a non-null
     * selectMedicineList, which the caller checks first.
     */
    private List<ProductVo> getSelectProductVo() {
        List<ProductVo> productVos = new ArrayList<>();
        for (SellerProductVo sellerProductVo : selectMedicineList) {
            ProductVo productVo = createProductVo(sellerProductVo);
            productVos.add(productVo);
        }
        return productVos;
    }

    /**
     * Copies the display fields from the picked item and stamps the current user's id and store id
     * as seller.
     */
    private ProductVo createProductVo(SellerProductVo sellerProductVo) {
        ProductVo productVo = new ProductVo();
        productVo.setSellerNo(UserInfo.getInstance().getUserId());
        productVo.setSellerStoreId(UserInfo.getInstance().getSellerStoreId());
        productVo.setProductCode(sellerProductVo.getProductCode());
        productVo.setProductImgUrl(sellerProductVo.getProductImgUrl());
        productVo.setProductName(sellerProductVo.getProductName());
        productVo.setProductSalesPrice(sellerProductVo.getProductSalesPrice());
        return productVo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no Intent, in which case the previous selection is kept.
        if (null == data) {
            return;
        }
        // Only result code 1 counts as a selection; 3 picks show 选择商品(3), while an empty or null
        // list shows 选择商品 alone.
        if (resultCode == 1) {
            selectMedicineList = (List<SellerProductVo>) data.getSerializableExtra("SelectMedicineList");//拿到选中的商品详情
            tvSelectMedicine.setText("选择商品" + ((selectMedicineList == null || selectMedicineList.isEmpty()) ? "" : "(" + selectMedicineList.size() + ")"));
        }
    }

    @Override
    protected String getTitleName() {
        return "群推";
    }

    @Override
    protected int getMenu() {
        // No toolbar menu: a zero menu id and no click handler.
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    /**
     * Shows used over total pushes. When the used count reaches or passes the quota, the button is
     * disabled and greyed and the shown count is clamped, e.g. 7 used of 5 shows 5/5, while 2 of 5
     * shows 2/5 and stays enabled.
     */
    public void setSendText() {
        int num_current = UserInfo.getInstance().getGroupPushLimit().getAreadyByDoctorAdvicerNum();
        int num_total = UserInfo.getInstance().getGroupPushLimit().getTotalByDoctorAdviceNum();
        if (num_current >= num_total) {
            btSend.setEnabled(false);
            btSend.setBackgroundColor(getResources().getColor(R.color.gray));
            num_current = num_total;
        }
        btSend.setText("发送(" + num_current + "/" + num_total + ")");
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * Starts the screen for a tag's members; recipients are fetched from the server.
     */
    public static void start(Context context, UserSellerTagVo userSellerTagVo) {
        Intent intent = new Intent(context, GroupSendActivity.class);
        intent.putExtra("UserSellerTagVo", userSellerTagVo);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with a preset product and/or recipe for the locally selected patients;
     * either argument may be null.
     */
    public static void start(Context context, ProductVo productVo, RecipeVo recipeVo) {
        Intent intent = new Intent(context, GroupSendActivity.class);
        intent.putExtra("ProductVo", productVo);
        intent.putExtra("RecipeVo", recipeVo);
        context.startActivity(intent);
    }
}
