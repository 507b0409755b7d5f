/*
 * Runs the screen where a seller writes a prescription for one patient and pushes it to that
 * patient. start passes the patient, or brings a running instance forward. initViewsAndEvents
 * registers for EventBus and loads the patient's case, and setHeaderUI fills the header, wires
 * every button and creates the drug list adapter. Drug lines and the doctor's signature arrive
 * later as EventWriteRecipe events. Saving goes from the input checks and a confirm dialog to
 * SaveRecipePictureDialogTwo, which yields a picture URL. getAddPrescription then stores the
 * prescription through ApiClient, and sendRecipeToUser sends an instant message to the patient and
 * closes the screen.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.eventbus.EventWriteRecipe;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCaseResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCaseVo;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionDetailVo;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionProductResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.recipe.SaveRecipePictureDialogTwo;
import com.valrivio.seller.logic.timchat.entity.CallMessage;
import com.valrivio.seller.logic.timchat.entity.CallType;
import com.valrivio.seller.logic.timchat.entity.Message;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.linearlistview.LinearListView;
import com.valrivio.seller.ui.views.QuickPhraseDialog;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecipeWriteActivity extends BaseActivity {

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "记录";
    }

    @Override
    protected String getTitleName() {
        return "开处方";
    }

    /**
     * Set to true by start and to null in onDestroy, never to false here, so readers elsewhere see
     * three states.
     */
    public static Boolean isWriteRecipe;

    /**
     * If ActivityManager already holds an instance, the intent only reorders it to the front and
     * carries no UserVo, so that instance keeps the patient it was opened with. Otherwise the
     * patient travels as the "UserVo" extra that initViewsAndEvents reads.
     */
    public static void start(Context context, UserVo mUserVo) {
        isWriteRecipe = true;
        Intent intent = new Intent(context, RecipeWriteActivity.class);
        if (ActivityManager.getAppManager().getActivity(RecipeWriteActivity.class) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            intent.putExtra("UserVo", mUserVo);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press (repeat count 0) is intercepted. Returning
        // true consumes it, so the confirm dialog, not the default back handling, decides whether
        // the screen closes; other keys and events go to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            finishActivityTips();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                // The menu entry labelled by getMenuText opens the seller's prescription records
                // for the same patient.
                MyRecipeActivity.start(mContext, userVo);
            }
        };
    }

    private void finishActivityTips() {
        DialogUtil.showDialog(mContext, "是否取消对患者开处方？", new OnDialogClickListener() {
            @Override
            public void onConfirm(View v) {
                finish();
            }

            @Override
            public void onCancel(View v) {
            }
        });
    }

    @Override
    protected void setOnClickBack() {
        // The toolbar back button goes through the same confirmation as the hardware back key.
        finishActivityTips();
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_allergy)
    TextView tvAllergy;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.sb_memo)
    SwitchButton sbMemo;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.et_diagnosis)
    EditText etDiagnosis;
    @BindView(R.id.bt_add_recipe)
    TextView btAddRecipe;
    @BindView(R.id.bt_add_sign)
    Button btAddSign;
    @BindView(R.id.iv_doctor_sign)
    ImageView ivDoctorSign;
    @BindView(R.id.iv_delete_sign)
    ImageView ivDeleteSign;
    @BindView(R.id.ll_doctor_sign)
    LinearLayout llDoctorSign;
    @BindView(R.id.bt_save_send)
    Button btSaveSend;
    @BindView(R.id.recipeListView)
    LinearListView recipeListView;
    @BindView(R.id.iv_phrase)
    ImageView ivPhrase;

    private UserVo userVo;
    /**
     * Created only in setHeaderUI, so it exists once the case request has succeeded. onEvent, the
     * save checks and getAddPrescription all read it.
     */
    CommonAdapter<PrescriptionDetailVo> mCommonAdapter;
    /**
     * Non-null only while a signature is attached: set by onEvent, cleared by the delete icon, and
     * required before saving.
     */
    String doctorSignUrl;

    private QuickPhraseDialog quickDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe_write;
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        userVo = (UserVo) getIntent().getSerializableExtra("UserVo");
        if (userVo == null) {
            Utils.showToast("用户信息不全，请重试");
            finish();
            return;
        }
        // The adapter and all click handlers are set up only after this request succeeds; on
        // failure the header stays blank and only a toast is shown.
        getPrescriptionCase(userVo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isWriteRecipe = null;
    }

    /**
     * Either field of the event may be set. A sign URL replaces any earlier signature and swaps
     * the add button for the signature image. A PrescriptionDetailVo is appended as one more row,
     * so the same drug sent twice appears twice.
     */
    @Subscribe
    public void onEvent(EventWriteRecipe eventWriteRecipe) {
        if (eventWriteRecipe != null) {
            if (eventWriteRecipe.getSignUrl() != null) {
                doctorSignUrl = eventWriteRecipe.getSignUrl();
                btAddSign.setVisibility(View.GONE);
                llDoctorSign.setVisibility(View.VISIBLE);
                ImageProxy.getInstance().loadOnceOriginal(this, ivDoctorSign, doctorSignUrl, 0);
            }
            if (eventWriteRecipe.getPrescriptionDetailVo() != null) {
                mCommonAdapter.add(eventWriteRecipe.getPrescriptionDetailVo());
                KLog.d("mCommonAdapter getPrescriptionDetailVo = " + JsonUtils.toJson(eventWriteRecipe.getPrescriptionDetailVo()));
                KLog.d("mCommonAdapter getCount = " + mCommonAdapter.getCount());
                Utils.showToast("成功添加" + eventWriteRecipe.getPrescriptionDetailVo().getProductName());
            }
        }
    }

    private void getPrescriptionCase(UserVo userVo) {
        if (userVo == null) {
            return;
        }
        showWaitDialog();
        // The request sends the patient's user number, the logged-in seller's id, and the
        // prescription name and mobile stored on the UserVo.
        ApiClient.getPrescriptionCase(userVo.getUserNo(), UserInfo.getInstance().getUserId(),
                userVo.getRecipeUserName(), userVo.getRecipeUserMobile(), new ResultCallback<PrescriptionCaseResponse>() {
                    @Override
                    public void onFailure(String error) {
                        dismissWaitDialog();
                        Utils.showToast(error);
                    }

                    @Override
                    public void onSuccess(PrescriptionCaseResponse prescriptionCaseVoResult) {
                        dismissWaitDialog();
                        setHeaderUI(prescriptionCaseVoResult.getPrescriptionCase());
                    }
                });
    }

    private void setHeaderUI(final PrescriptionCaseVo prescriptionCaseVo) {
        if (prescriptionCaseVo == null) {
            return;
        }
        tvName.setText(StringUtils.noNull(prescriptionCaseVo.getName()));
        // Only sex 2 moves the picked marker to the female icon; any other value or null leaves
        // the layout's default markers.
        if (prescriptionCaseVo.getSex() != null && prescriptionCaseVo.getSex() == 2) {
            ivMale.setImageResource(R.drawable.shape_unpicked);
            ivFemale.setImageResource(R.drawable.shape_picked);
        }
        tvPhone.setText(StringUtils.noNull(prescriptionCaseVo.getMobile()));
        // Concatenating with "" turns the computed age into the text shown.
        tvAge.setText(Utils.getAgeFromBirthTime(prescriptionCaseVo.getBirthDate()) + "");
        tvMarry.setText(StringUtils.noNull(prescriptionCaseVo.getMarriage()));
        // The allergy memo is shown only when drug equals 1; null or any other value shows the
        // fixed text instead.
        if (prescriptionCaseVo.getDrug() != null && prescriptionCaseVo.getDrug() == 1) {
            tvAllergy.setText(StringUtils.noNull(prescriptionCaseVo.getDrugMemo()));
        } else {
            tvAllergy.setText("无");
        }
        //开关初始化
        sbMemo.setCheckedImmediately(false);
        // The listener is attached after the switch is set to off, so that initial set does not
        // fire it. Turning the switch on fills the memo with a preset reason, and turning it off
        // clears it, so the saved memo is empty whenever the switch is off.
        sbMemo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etMemo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                etMemo.setText(isChecked ? "处方超量原因：慢病用药，老年人常用药" : "");
            }
        });
        ivPhrase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phrase dialog is built on first tap and reused, and a chosen phrase replaces
                // the whole diagnosis text.
                if (quickDialog == null) {
                    quickDialog = new QuickPhraseDialog(mContext, new Callback<String>() {
                        @Override
                        public void onCallback(String value) {
                            etDiagnosis.setText(value);
                            ViewUtils.setEditTextToRight(etDiagnosis);
                        }
                    });
                }
                quickDialog.showDialog();
            }
        });
        tvAddress.setText(StringUtils.noNull(prescriptionCaseVo.getAddress()));
        btAddRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchRecipeActivity.class);
            }
        });
        btAddSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DoctorSignActivity.class);
            }
        });
        ivDeleteSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorSignUrl = null;
                btAddSign.setVisibility(View.VISIBLE);
                llDoctorSign.setVisibility(View.GONE);
            }
        });
        btSaveSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed and made final so the dialog callbacks below can capture
                // them.
                final String diagnosis = etDiagnosis.getText().toString().trim();
                final String memo = etMemo.getText().toString().trim();
                // The checks run in this order, and the first failure shows its toast and stops: a
                // non-empty diagnosis, then at least one drug row, then a signature.
                if (StringUtils.isEmpty(diagnosis)) {
                    Utils.showToast("请输入诊断结果");
                    return;
                }
                if (mCommonAdapter.isEmpty()) {
                    Utils.showToast("请添加处方功能");
                    return;
                }
                if (doctorSignUrl == null) {
                    Utils.showToast("请设置签名");
                    return;
                }

                DialogUtil.showDialog(mContext, "是否保存处方并推送给患者？", new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View v) {

                        // The picture dialog receives the case, memo, diagnosis, signature URL and
                        // current rows. A non-null callback value is used as the picture URL for
                        // the save request, while null ends the attempt with a toast and hides the
                        // wait dialog.
                        new SaveRecipePictureDialogTwo(mContext).showDialog(prescriptionCaseVo, memo, diagnosis, doctorSignUrl, mCommonAdapter.getDatas(), new Callback<String>() {
                            @Override
                            public void onCallback(String value) {
                                if (value != null) {
                                    getAddPrescription(prescriptionCaseVo.getCaseNo(), diagnosis, value);
                                } else {
                                    Utils.showToast("保存失败，请重试");
                                    dismissWaitDialog();
                                }
                            }
                        });
                        // The wait dialog stays up until the save request fails, the message send
                        // finishes, or the picture step returns null.
                        showWaitDialog();

                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });
            }
        });
        //处方列表
        mCommonAdapter = getCommonAdapter(new ArrayList<PrescriptionDetailVo>());
        // The list starts empty each time setHeaderUI runs, and rows come only from onEvent.
        recipeListView.setAdapter(mCommonAdapter);
    }

    private String getDosageDay(String dosageDay) {
        // Maps "每月" to "月" and "每周" to "周", and anything else to "日". For example, a dosage time
        // of 3 with "每周" renders as "3次/周" in the row.
        if (dosageDay.equals("每月")) return "月";
        else if (dosageDay.equals("每周")) return "周";
        return "日";
    }

    private CommonAdapter<PrescriptionDetailVo> getCommonAdapter(List<PrescriptionDetailVo> dataList) {
        // Each row is rendered from a PrescriptionDetailVo using item_result_list, and its delete
        // icon asks for confirmation before removing the row.
        return new CommonAdapter<PrescriptionDetailVo>(RecipeWriteActivity.this, dataList, R.layout.item_result_list) {
            @Override
            public void convert(final ViewHolder holder, final PrescriptionDetailVo itemResponse) {
                // Rows are numbered from 1: the item at position 0 starts with "1、", followed by
                // product name and spec; null name or spec shows as empty.
                holder.setText(R.id.tv_drug_name, (String)(holder.getRealPosition()+1+"、"+ StringUtils.noNull(itemResponse.getProductName())+"　/　"+StringUtils.noNull(itemResponse.getProductSpec())));
                holder.setText(R.id.tv_drug_amount, (String)(" x " + itemResponse.getAmount()));
                holder.setText(R.id.tv_drug_sig, (String)("Sig:"+ itemResponse.getUsageTime()+"，"+itemResponse.getUsageType()));
                holder.setText(R.id.tv_drug_information, itemResponse.getDosageTime()+"次/"+getDosageDay(itemResponse.getDosageDay()));
                holder.setText(R.id.tv_drug_units, (String) ("每次"+ itemResponse.getDosageAmount()+ itemResponse.getDosageUnit()));
                // The memo view is hidden when the memo is empty, but its text is still set, so a
                // later row reusing the view shows the new value.
                holder.setVisible(R.id.tv_drug_memo, StringUtils.isEmpty(itemResponse.getMemo()) ? false : true);
                holder.setText(R.id.tv_drug_memo, (String) ("备注："+ itemResponse.getMemo()));
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showDialog(RecipeWriteActivity.this, "是否删除该处方功能？", new OnDialogClickListener() {
                            @Override
                            public void onConfirm(View v) {
                                // The position is read when the user confirms, not when the row
                                // was bound, so it matches the list as it is at that moment.
                                mCommonAdapter.remove(holder.getRealPosition());
                            }

                            @Override
                            public void onCancel(View v) {

                            }
                        });

                    }
                });
            }
        };
    }

    /**
     * Despite the parameter name, the caller passes the case number from the loaded
     * PrescriptionCaseVo. The row list is taken from the adapter at call time, and the wait dialog
     * stays up after success until sendRecipeToUser finishes.
     */
    final void getAddPrescription(Long customerNo, String diagnosis, String pictureUrl) {
        PrescriptionVo prescriptionVo = new PrescriptionVo();
        prescriptionVo.setCaseNo(customerNo);
        prescriptionVo.setPictureUrl(pictureUrl);
        prescriptionVo.setDiagnosis(diagnosis);
        prescriptionVo.setSellerName(UserInfo.getInstance().getRealName());
        ApiClient.getAddPrescription(prescriptionVo, mCommonAdapter.getDatas(), new ResultCallback<PrescriptionProductResponse>() {
            @Override
            public void onFailure(String error) {
                dismissWaitDialog();
                Utils.showToast(error);
            }

            @Override
            public void onSuccess(PrescriptionProductResponse prescriptionCaseVoResult) {
                Utils.showToast("成功保存并推送给患者");
                // The prescription is already stored at this point, so a failed notice in
                // sendRecipeToUser leaves it saved and keeps the screen open.
                sendRecipeToUser();
            }
        });
    }

    private void sendRecipeToUser() {
        if (userVo == null) {
            return;
        }
        CallType callType = new CallType();
        // call message type for a prescription notice
        callType.setType(16);
        Message msg = new CallMessage(callType);
        TIMConversation c = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C, userVo.getUserNo() + "");
        c.sendMessage(msg.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                dismissWaitDialog();
                Utils.showToast("通知失败，请重试");
            }

            @Override
            public void onSuccess(TIMMessage message) {
                dismissWaitDialog();
                // After a successful send, MessageEvent is notified again with null, and then the
                // screen closes.
                MessageEvent.getInstance().onNewMessage(null);
                finish();
            }
        });
        // The outgoing message is published to MessageEvent right after sendMessage is called,
        // before its result is known.
        MessageEvent.getInstance().onNewMessage(msg.getMessage());
    }

}
