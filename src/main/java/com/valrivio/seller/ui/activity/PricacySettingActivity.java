/*
 * Mirrors three privacy flags from the shared UserInfo onto check boxes and saves on every toggle.
 * Each change sends the current state of all three boxes. The server's reply is written back to
 * UserInfo and the boxes are redrawn from it. A failure redraws the boxes from the unchanged
 * UserInfo, which undoes the tap.
 */
package com.valrivio.seller.ui.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.workstation.SellerPrivacyResponse;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

/**
 * 隐私设置: whether the real name, mobile and workplace are shown to patients; each change is
 * saved at once, and a failed save puts the switches back.
 */
public class PricacySettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @ViewInject(R.id.cbRealName)
    CheckBox cbRealName;
    @ViewInject(R.id.cbMobile)
    CheckBox cbMobile;
    @ViewInject(R.id.cbWorkplace)
    CheckBox cbWorkplace;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected String getTitleName() {
        return "隐私设置";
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
        showSetting();
    }

    /**
     * Listeners are removed before setChecked and restored after it. Otherwise redrawing would
     * fire onCheckedChanged and start another save, looping after every response. Flags other than
     * Bool.TRUE, including null, show as unchecked.
     */
    private void showSetting() {
        UserInfo userInfo = UserInfo.getInstance();
        cbRealName.setOnCheckedChangeListener(null);
        cbMobile.setOnCheckedChangeListener(null);
        cbWorkplace.setOnCheckedChangeListener(null);
        cbRealName.setChecked(userInfo.getIsOpenRealName() == Bool.TRUE);
        cbMobile.setChecked(userInfo.getIsOpenMobile() == Bool.TRUE);
        cbWorkplace.setChecked(userInfo.getIsOpenWorkplace() == Bool.TRUE);
        cbRealName.setOnCheckedChangeListener(this);
        cbMobile.setOnCheckedChangeListener(this);
        cbWorkplace.setOnCheckedChangeListener(this);
    }

    /**
     * buttonView and isChecked are ignored because the request is built from all three boxes. For
     * example, with real name on, mobile off and workplace on, tapping mobile sends TRUE, TRUE,
     * TRUE.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        showWaitDialog();
        ApiClient.getUpdateSerllerPrivacy(toBool(cbRealName), toBool(cbMobile), toBool(cbWorkplace),
                new ResultCallback<SellerPrivacyResponse>() {
                    @Override
                    public void onSuccess(SellerPrivacyResponse response) {
                        dismissWaitDialog();
                        UserInfo userInfo = UserInfo.getInstance();
                        userInfo.setIsOpenRealName(response.getIsOpenRealName());
                        userInfo.setIsOpenMobile(response.getIsOpenMobile());
                        userInfo.setIsOpenWorkplace(response.getIsOpenWorkplace());
                        // Redraws from what the server returned, which may differ from what was
                        // sent.
                        showSetting();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissWaitDialog();
                        Utils.showToast(errorMsg);
                        showSetting();
                    }
                });
    }

    /**
     * Maps a box to the Bool the API takes; an unchecked box always gives Bool.FALSE.
     */
    private static Bool toBool(CheckBox checkBox) {
        return checkBox.isChecked() ? Bool.TRUE : Bool.FALSE;
    }
}
