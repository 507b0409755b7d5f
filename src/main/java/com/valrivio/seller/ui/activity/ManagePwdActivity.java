/*
 * Entry menu for the login and payment passwords. The login password row is hidden when a
 * signed-in account did not log in by mobile. The payment row opens either the modify screen or
 * the first-time set screen, depending on whether the user already has a withdrawal password.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.ui.base.BaseActivity;

/**
 * 密码管理
 */
public class ManagePwdActivity extends BaseActivity {

    @BindView(R.id.bt_login_pwd)
    RelativeLayout btLoginPwd;
    @BindView(R.id.iv_login_pwd)
    View ivLoginPwd;

    @Override
    protected void initViewsAndEvents() {
        //若登录方式为非手机登录,登录密码管理项隐藏
        if (UserInfo.getInstance().isLogin()) {
            if (UserInfo.getInstance().getLoginType() != LoginOrRegistType.mobile) {
                btLoginPwd.setVisibility(View.GONE);
                ivLoginPwd.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.bt_pay_pwd, R.id.bt_login_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login_pwd://修改登录密码
                startActivity(LoginPwdModifyActivity.class);
                break;
            case R.id.bt_pay_pwd://修改支付密码
                // Any value other than Bool.TRUE, including null, opens the set-password screen
                // rather than the modify screen.
                if (UserInfo.getInstance().getHasWithdrawPwd() == Bool.TRUE) {
                    startActivity(PayPwdModifyActivity.class);
                } else {
                    startActivity(PayPwdSetActivity.class);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_managepwd;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "密码管理";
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
