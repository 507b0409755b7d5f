/*
 * Offers three identity choices, doctor, pharmacist and expert, each opening its own verification
 * screen. It also shows a failure banner when the user's previous review failed. OnClick is
 * reached through the click listeners set up by the binding class. initViewsAndEvents reads the
 * review status and reason from the UserInfo singleton.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.ui.base.BaseActivity;

public class AuthChooseIdentityActivity extends BaseActivity {

    @BindView(R.id.ll_auth_failed)
    LinearLayout llAuthFailed;
    @BindView(R.id.tv_auth_failed)
    TextView tvAuthFailed;
    @BindView(R.id.ll_line)
    LinearLayout llLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_choose_identity;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "选择身份";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    /**
     * Ids not listed in this switch are ignored; the three ids here are the only ones bound to
     * this method.
     */
    @OnClick({R.id.doctor, R.id.pharmacist, R.id.expert})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.doctor: //医生
                startActivity(AuthDoctorActivity.class);
                break;
            case R.id.pharmacist:  //药师
                startActivity(AuthPharmacistActivity.class);
                break;
            case R.id.expert:  //专家
                startActivity(AuthExpertActivity.class);
                break;
        }
    }

    @Override
    protected void initViewsAndEvents() {

        //审核未通过
        if (UserInfo.getInstance().getSellerAuthStatus() == SellerAuthStatus.Fail) {
            // The failure banner takes the place of ll_line; for any other status both keep their
            // layout defaults.
            llAuthFailed.setVisibility(View.VISIBLE);
            llLine.setVisibility(View.GONE);

            String authFailReason = UserInfo.getInstance().getAuthFailReason();
            // An empty reason falls back to a generic resubmit message; otherwise the stored
            // reason is appended after "原因：".
            if (StringUtils.isEmpty(authFailReason)) {
                tvAuthFailed.setText("对不起，您的审核未通过！请提交正确的资料，重新审核！");
            } else {
                tvAuthFailed.setText("您的审核未通过。原因：" + authFailReason);
            }
        }
    }


}
