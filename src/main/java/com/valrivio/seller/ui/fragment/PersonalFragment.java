/*
 * Builds the personal page: sets the title and app version once, refreshes the auth hint, recipe
 * row and cache size on every resume, and routes all its buttons through one onClick switch. Most
 * buttons just open an activity; the auth row opens one of two screens depending on whether
 * UserInfo has an auth status. Logout asks for confirmation, logs the chat session out, opens the
 * login screen and closes every other activity. Clear cache confirms through an action sheet, then
 * rereads the cache size into its label.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.cache.CacheUtils;
import com.ralrelia.common.utils.SystemUtils;
import com.ralrelia.common.views.ActionSheet;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.logic.timchat.TIMChatHelper;
import com.valrivio.seller.ui.activity.AuthChooseIdentityActivity;
import com.valrivio.seller.ui.activity.AuthPersonalInfoActivity;
import com.valrivio.seller.ui.activity.FeedbackActivity;
import com.valrivio.seller.ui.activity.LoginActivity;
import com.valrivio.seller.ui.activity.ManagePwdActivity;
import com.valrivio.seller.ui.activity.MessageCenterActivity;
import com.valrivio.seller.ui.activity.MyMoneyActivity;
import com.valrivio.seller.ui.activity.PricacySettingActivity;
import com.valrivio.seller.ui.activity.StoreBasicInfoActivity;
import com.valrivio.seller.ui.activity.WebBrowerActivity;
import com.valrivio.seller.ui.activity.recipe.MyRecipeActivity;
import com.valrivio.seller.ui.base.BaseFragment;
import com.valrivio.seller.utils.DialogUtil;

/**
 * 我的
 */
public class PersonalFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCacheSize)
    TextView tvCacheSize;
    @BindView(R.id.tvVerName)
    TextView tvVerName;
    /**
     * Visible only while the seller has no auth status.
     */
    @BindView(R.id.tvGoAuth)
    TextView tvGoAuth;
    /**
     * Both bound as a field for its visibility and used as a click target.
     */
    @BindView(R.id.btMyRecipe)
    RelativeLayout btMyRecipe;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("我的");

        // For a version name such as "2.1" the label reads "版本 v2.1".
        String version = "版本 v" + SystemUtils.getVerName(mContext);
        tvVerName.setText(version);
    }

    /**
     * The ids listed here must match the cases below; each listed id reaches this method through
     * the binding class.
     */
    @OnClick({R.id.btLogout, R.id.btStoreBasicInfo, R.id.btAuth, R.id.btMyRecipe, R.id.btMyMoney, R.id.btFeedback, R.id.btMessageCenter,
            R.id.btManagePwd, R.id.btClearCache, R.id.btPrivacySetting, R.id.btServiceAgreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btLogout:  //退出当前账户
                DialogUtil.showDialog(mContext, "是否退出当前账户", new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        // The chat session is logged out first; LoginActivity is started before
                        // finishAllActivityExcept so that the call keeps it while closing the
                        // rest.
                        TIMChatHelper.getInstance().setTimLogOut();

                        startActivity(LoginActivity.class);
                        ActivityManager.getAppManager().finishAllActivityExcept(LoginActivity.class);
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });
                break;
            case R.id.btStoreBasicInfo:  //门店基础信息
                startActivity(StoreBasicInfoActivity.class);
                break;
            case R.id.btAuth: //认证信息
                // A null status opens the identity-choice screen; any non-null status opens the
                // personal-info screen.
                if (UserInfo.getInstance().getSellerAuthStatus() == null) {
                    startActivity(AuthChooseIdentityActivity.class);
                } else {
                    startActivity(AuthPersonalInfoActivity.class);
                }

                break;
            case R.id.btMyRecipe:  //我的处方
                startActivity(MyRecipeActivity.class);
                break;
            case R.id.btMyMoney:  //我的资产
                startActivity(MyMoneyActivity.class);
                break;
            case R.id.btFeedback:  //意见反馈
                startActivity(FeedbackActivity.class);
                break;
            case R.id.btMessageCenter:  //消息中心
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.btManagePwd:
                startActivity(ManagePwdActivity.class);
                break;
            case R.id.btClearCache: //清除缓存
                // Casts mContext to FragmentActivity to get its fragment manager, so the host must
                // be one.
                ActionSheet.createBuilder(mContext, ((FragmentActivity) mContext).getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("清除缓存")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                CacheUtils.clearCache(mContext);
                                setCacheSize();
                            }
                        }).show();
                break;
            case R.id.btPrivacySetting: //隐私设置
                startActivity(PricacySettingActivity.class);
                break;
            case R.id.btServiceAgreement: //服务协议
                // The page address is passed to the web activity under the key "WebUrl".
                Intent intent = new Intent(getActivity(), WebBrowerActivity.class);
                intent.putExtra("WebUrl", "http://res.example//htm/service_agreement.html");
                startActivity(intent);

        }
    }

    @Override
    public void onResume() {
        // Done on every resume, so changes to the auth status or prescription flag made in other
        // screens show when returning here.
        tvGoAuth.setVisibility(UserInfo.getInstance().getSellerAuthStatus() == null ? View.VISIBLE : View.GONE);
        // Bool.TRUE is an enum constant, so == compares identity.
        btMyRecipe.setVisibility(UserInfo.getInstance().getIsPrescriptionDoc() == Bool.TRUE ? View.VISIBLE : View.GONE);
        setCacheSize();

        super.onResume();
    }

    /**
     * Any exception from reading the size is printed and the label keeps its previous text.
     */
    private void setCacheSize() {
        try {
            tvCacheSize.setText(CacheUtils.getCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
