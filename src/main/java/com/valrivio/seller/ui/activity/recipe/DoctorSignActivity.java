/*
 * Shows the doctor's saved signature image and lets the doctor choose it, delete it or create a
 * new one. On resume, when the TransferRefresh flag is set, getDoctorSign fetches the signature
 * URL and setDoctorSignUI switches between the image panel and the add button, keeping the URL in
 * doctorSignUrl for the menu action. Choosing the signature, by tapping the image or the menu,
 * posts an EventWriteRecipe carrying the URL on the default EventBus and closes the screen.
 * Deleting sends a null URL to the same API call HandWriteSignActivity uses to save one, and the
 * add button opens that activity.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.log.KLog;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.eventbus.EventWriteRecipe;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionAutographResponse;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 医生签名
 */
public class DoctorSignActivity extends BaseActivity {

    /**
     * Last URL passed to setDoctorSignUI; while it is null, the menu action does nothing.
     */
    String doctorSignUrl;
    @BindView(R.id.bt_add_sign)
    Button btAddSign;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tvMenu)
    TextView tvMenu;

    /**
     * 删除医生签名
     */
    private void deleteDoctorSign() {
        showWaitDialog();
        // Passing null as the signature URL is how the delete is requested; on success the screen
        // goes back to the no-signature state without loading again.
        ApiClient.getAddPrescriptionAutograph(null, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage obj) {
                dismissWaitDialog();
                tvMenu.setText("");
                btAddSign.setVisibility(View.VISIBLE);
                rlSign.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * 获取医生签名
     */
    private void getDoctorSign() {
        showWaitDialog();
        ApiClient.getPrescriptionAutograph(new ResultCallback<PrescriptionAutographResponse>() {
            @Override
            public void onSuccess(PrescriptionAutographResponse obj) {
                dismissWaitDialog();
                // The response's URL decides the layout; a null URL leads to the add button, as in
                // setDoctorSignUI's else branch.
                setDoctorSignUI(obj.getAutographUrl());
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();
                Utils.showToast(errorMsg);
                // On failure only the add button is made visible, so the doctor can still create a
                // signature.
                btAddSign.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置医生签名的UI，两种情况：1. 删除签名情况2. 获取签名情况
     * @param signUrl
     */
    private void setDoctorSignUI(String signUrl) {
        // Stored before the null check, so a null result also clears the value the menu action
        // reads.
        doctorSignUrl = signUrl;

        KLog.d("dushi- doctorSignUrl = " + doctorSignUrl);
        if (signUrl != null) {
            btAddSign.setVisibility(View.GONE);
            rlSign.setVisibility(View.VISIBLE);
            tvMenu.setText("使用");
            ImageProxy.getInstance().loadOnceOriginal(this, ivSign, signUrl, 0);
            // Concatenating with an empty string always yields a String, even when the real name
            // is null.
            tvName.setText("" + UserInfo.getInstance().getRealName());
            // Listeners are attached again on each call, so they use the latest URL; tapping the
            // image chooses the signature just as the menu does.
            ivSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    useDoctorSignUrl(signUrl);
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteSignDialog();
                }
            });

        } else {
            tvMenu.setText("");
            btAddSign.setVisibility(View.VISIBLE);
            rlSign.setVisibility(View.GONE);
        }
    }


    /**
     * 弹出删除医生签名的弹窗
     */
    private void showDeleteSignDialog() {
        // The delete request is sent only on confirm; cancel does nothing.
        DialogUtil.showDialog(this, "是否删除此签名？", new OnDialogClickListener() {
            @Override
            public void onConfirm(View view) {
                deleteDoctorSign();
            }

            @Override
            public void onCancel(View view) {
            }
        });
    }






    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "使用";
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "医生签名";
    }


    @Override
    protected OnMenuClickListener getMenuClick() {
        // Reads the field at click time, so the menu uses whatever URL the last load stored.
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                useDoctorSignUrl(doctorSignUrl);
            }
        };
    }

    /**
     * 使用医生签名
     * @param signUrl
     */
    private void useDoctorSignUrl(String signUrl) {
        // Without a signature there is nothing to pass back, so the screen stays open.
        if (signUrl == null) {
            return;
        }
        EventWriteRecipe eventWriteRecipe = new EventWriteRecipe();
        eventWriteRecipe.setSignUrl(signUrl);
        // Posted before finish; any subscriber to EventWriteRecipe receives the URL.
        EventBus.getDefault().post(eventWriteRecipe);
        finish();
    }

    @Override
    protected void initViewsAndEvents() {
        // Setting the flag here makes the first onResume load the signature.
        TransferRefresh.getInstance().setRefreshDoctorSign(true);
        tvMenu.setText("");
        btAddSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HandWriteSignActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        // HandWriteSignActivity also sets this flag after a successful save, so coming back from
        // it loads the new signature; the load starts before super.onResume runs.
        if (TransferRefresh.getInstance().isRefreshDoctorSign()) {
            getDoctorSign();
        }
        super.onResume();
    }
}
