/*
 * Runs the launch screen: a 1.5-second fade-in, then a storage-permission check, then a version
 * check, and finally routing to the guide, login or main screen. Control passes from the
 * animation's end callback into getCheckAppVersion. If permission had to be requested, it passes
 * from the permission result callback instead. The version-check callbacks call redirectTo, which
 * starts the image-server address request without waiting for it. It then picks the next screen
 * from stored preferences and, when saved credentials exist, an automatic login. Every exit goes
 * through the private startActivity helper, which also finishes this activity.
 */
package com.valrivio.seller.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.accessserver.GetImgServerAddressResponse;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.entity.message.client.user.LoginResponse;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnCallBackUpdate;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.NetConfig;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.TasksUtils;
import com.valrivio.seller.utils.Utils;

/**
 * @description:启动界面
 */

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置应用状态
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        // 找控件
        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);

        // 给view添加渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 1);
        // Fades from 80% to full opacity over 1500 ms; the rest of startup waits for this
        // animation to end.
        alphaAnimation.setDuration(1500);
        view.startAnimation(alphaAnimation);

        // 设置监听
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Storage permission is needed before the version check; when it is missing,
                // request code 1 is used and the flow continues in onRequestPermissionsResult
                // instead of here.
                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                    return;
                }
                getCheckAppVersion();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, and that is treated
                // the same as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCheckAppVersion();
                } else {
                    // On denial the user can only acknowledge; confirming closes this screen, and
                    // the empty cancel text with an empty onCancel leaves no other path.
                    DialogUtil.showDialog(this, "提示", "请到设置中开启存储权限！", "", "好的", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            finish();
                        }

                        @Override
                        public void onCancel(View view) {

                        }
                    });
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 检查更新
     */
    private void getCheckAppVersion() {
        // Every outcome except exit continues to redirectTo, so skipping or accepting an update
        // does not block startup.
        UIHelper.getCheckAppVersion(this, new OnCallBackUpdate() {

            @Override
            public void onNoUpdate() {
                redirectTo();
            }

            @Override
            public void onCancle() {
                redirectTo();
            }

            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onConfirm() {
                redirectTo();
            }
        });
    }

    /**
     * 获取图片服务器服务地址 把返回的数据存在内存中
     */
    private void getImgServerAddress() {
        ApiClient.getGetImgServerAddress(new ResultCallback<GetImgServerAddressResponse>() {
            @Override
            public void onSuccess(GetImgServerAddressResponse response) {
                // The address goes into a shared static, so image URLs built elsewhere depend on
                // this call having succeeded.
                NetConfig.REMOTE_IMAGE_URL = response.getImgServiceAddr();
            }

            @Override
            public void onFailure(String errString) {
                // Only a failure message containing this text leads to the upgrade notice; any
                // other failure is ignored and the image address stays as it was.
                if (errString.contains("系统升级中")) {
                    startActivity(SystemUpgradeHintActivity.class);
                }
            }
        });
    }

    /**
     * 跳转APP首页
     */
    private void redirectTo() {
        // 获取图片服务器服务地址
        getImgServerAddress();
        //判断以前是不是注册、进入过
        if (StringUtils.isEmpty((String) TasksUtils.getDataFromSp("SellerSharedKeyVerName"))) {
            // No stored version name routes to the guide screen instead of login.
            startActivity(GuideActivity.class);
            return;
        }
        // The saved login request is read asynchronously; auto-login is tried only when both login
        // name and password-or-token are present, otherwise the login screen opens.
        TasksUtils.getDataFromSpAsyn("SharedKeyLoginRequest", new Callback<LoginRequest>() {
            @Override
            public void onCallback(LoginRequest request) {
                //跳转到主页正常流程是，掌柜历史登陆过，获得了一个token，登陆的时候登陆请求信息(用户名密码)缓存在本地
                if (request != null && !StringUtils.isEmpty(request.getLoginName()) && !StringUtils.isEmpty(request.getPasswordOrToken())) {
                    UIHelper.getLogin(request, new ResultCallback<LoginResponse>() {
                        @Override
                        public void onSuccess(LoginResponse loginResponse) {
                            //如果登陆成功则进入主页
                            startActivity(MainActivity.class);
                        }

                        @Override
                        public void onFailure(String errString) {
                            // A failed auto-login shows the server's message and falls back to
                            // manual login.
                            Utils.showToast(errString);
                            startActivity(LoginActivity.class);
                        }
                    });
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });

    }

    private void startActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        // CLEAR_TOP with NEW_TASK plus the finish() call keep the splash screen out of the back
        // stack, so Back from the next screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
