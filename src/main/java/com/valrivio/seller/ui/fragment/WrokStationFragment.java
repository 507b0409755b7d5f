/*
 * Shows the seller's work-station screen. It has a top banner, income figures, an authentication
 * badge with a reminder bar, and a set of entries that open other screens. Three server calls
 * (store info, income stats, user info) write into the shared UserInfo singleton, and the views
 * are redrawn from that singleton rather than from the responses. The first fetch happens in
 * onResume, because initViewsAndEvents sets a TransferRefresh flag. Pull-to-refresh repeats the
 * calls after a short delay. The QR-code share dialog needs storage permission, and the result of
 * the permission request comes back through onRequestPermissionsResult.
 */
package com.valrivio.seller.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.SystemUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.AdBannerType;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.eventbus.EventRefreshWorkStation;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.share.GetShareContentResponse;
import com.valrivio.seller.entity.message.client.user.SellerStoreInfoResponse;
import com.valrivio.seller.entity.message.client.user.UserInfoResponse;
import com.valrivio.seller.entity.message.client.workstation.WorkStationStatResponse;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.logic.store.StoreInfoQrCodeDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.AuthChooseIdentityActivity;
import com.valrivio.seller.ui.activity.GroupSendSelectUserActivity;
import com.valrivio.seller.ui.activity.HealthCategoryActivity;
import com.valrivio.seller.ui.activity.HotSalesActivity;
import com.valrivio.seller.ui.activity.MicroCourseActivity;
import com.valrivio.seller.ui.activity.MyMoneyActivity;
import com.valrivio.seller.ui.activity.PrizeActivity;
import com.valrivio.seller.ui.activity.RecommendMedicineActivity;
import com.valrivio.seller.ui.activity.SearchActivity;
import com.valrivio.seller.ui.activity.StoreBasicInfoActivity;
import com.valrivio.seller.ui.base.BaseFragment;
import com.valrivio.seller.ui.views.banner.DynamicBanner;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.TasksUtils;
import com.valrivio.seller.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作台
 */
public class WrokStationFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.home_banner)
    DynamicBanner homeBanner;

    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.bt_avatar)
    Button btAvatar;

    @BindView(R.id.tv_todayIncome)
    TextView tvTodayIncome;

    @BindView(R.id.tv_totalIncome)
    TextView tvTotalIncome;

    @BindView(R.id.remind_layout)
    RelativeLayout remindLayout;

    @BindView(R.id.tv_remind)
    TextView tvRemind;

    /**
     * Created on the first successful share-content response and reused for every later one.
     */
    StoreInfoQrCodeDialog mStoreInfoQrCodeDialog;

    /**
     * The layout must contain every id bound by the fields above and listed in the click
     * annotation below.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_station;
    }

    @Override
    protected void initViewsAndEvents() {

        UIHelper.getNewSystemNotice(mContext);
        // Zero delays make the header retract as soon as setRefreshing(false) is called. Load-more
        // is off because this screen only refreshes by pulling down.
        mSwipeToLoadLayout.setLoadMoreCompleteDelayDuration(0);
        mSwipeToLoadLayout.setRefreshCompleteDelayDuration(0);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 800 ms before firing the three requests. Store info and stats call
                // setRefreshing(false) in both callbacks, and user info calls it only on success,
                // so the spinner stops at the first of these to arrive, not when all three finish.
                mSwipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSellerStoreInfo();
                        getWorkStationStat();
                        refreshUserInfo();
                    }
                }, 800);
            }
        });
        // Setting the flag makes the next onResume fetch store info and stats and draw the
        // reminder bar. onResume clears the flag, so later resumes skip the fetch until something
        // sets it again.
        TransferRefresh.getInstance().setNeedRefresh(true);
        // A null auth status means no authentication is on record, so the prompt appears each time
        // this setup runs for such a seller.
        if (UserInfo.getInstance().getSellerAuthStatus() == null) {
            showAuthDialog();
        }
        homeBanner.setIsAutoScroll(true);
        homeBanner.setEnableClick(true);
        // The banner height is half the screen width by integer division: a 1080 px wide screen
        // gives 540, and a 1081 px screen also gives 540.
        homeBanner.initBanner("main.seller.top.banner", AdBannerType.common, ScreenUtils.getScreenWidth(mContext) / 2);

        // Tags crash reports with the login name and user id. Each value is prefixed with a label
        // so the stored key and value can be read on their own.
        CrashReport.putUserData(mContext, "LoginName" + UserInfo.getInstance().getLoginName(), "UserId" + UserInfo.getInstance().getUserId());
        uploadUserDeviceInfo();
    }

    /**
     * The binding class wires every id listed here to this method through a debouncing listener,
     * so rapid repeat taps are filtered before they reach the switch.
     */
    @OnClick({R.id.search_layout, R.id.iv_avatar, R.id.qr_code,
            R.id.my_money_layout,R.id.prize_layout, R.id.micro_course_layout, R.id.recommend_medicine_layout,
            R.id.hot_sales_layout, R.id.group_send_layout, R.id.health_category})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.search_layout:
                // 跳转到搜索界面
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                searchIntent.putExtra("SearchType", 0);
                startActivity(searchIntent);
                break;
            case R.id.iv_avatar:
                // 跳转到基本信息界面
                startActivity(StoreBasicInfoActivity.class);
                break;
            case R.id.qr_code:
                // 展示二维码分享窗，需要存储权限
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                    return;
                }
                showQrCodeDialog();
                break;
            case R.id.my_money_layout:
                // 跳转到我的额度界面
                startActivity(MyMoneyActivity.class);
                break;
            case R.id.prize_layout:
                // 跳转到奖励界面
               startActivity(PrizeActivity.class);
                break;
            case R.id.micro_course_layout:
                // 跳转到微课堂 界面
                startActivity(MicroCourseActivity.class);
                break;
            case R.id.recommend_medicine_layout:
                //跳转到推荐药品界面
                startActivity(RecommendMedicineActivity.class);
                break;
            case R.id.hot_sales_layout:
                //跳转到热销品种界面
                startActivity(HotSalesActivity.class);
                break;
            case R.id.group_send_layout:
                // Only a seller whose status is Success may group-send. A null, Processing or Fail
                // status shows a toast instead.
                if (UserInfo.getInstance().getSellerAuthStatus() != SellerAuthStatus.Success) {
                    Utils.showToast("您还没有通过认证呢");
                    return;
                }
                startActivity(GroupSendSelectUserActivity.class);
                break;
            case R.id.health_category:
                // 跳转到商品分类界面
                startActivity(HealthCategoryActivity.class);
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, is treated the same
                // as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showQrCodeDialog();
                } else {
                    Utils.showToast("请检查存储权限设置");
                }
                break;
            default:
                // Other request codes do not come from this fragment and are passed to the base
                // class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {

        // Income text is redrawn from the cached singleton on every resume, even when no fetch
        // runs.
        setUserMoney(UserInfo.getInstance());
        if (TransferRefresh.getInstance().isNeedRefresh()) {
            TransferRefresh.getInstance().setNeedRefresh(false);
            getSellerStoreInfo();
            getWorkStationStat();
            // Draws from the auth status already held in UserInfo. It does not wait for the two
            // requests above.
            setRemindLayout();
        }
        super.onResume();
    }

    @Override
    public void onStart() {

        super.onStart();
        // Auto-scroll runs only between onStart and onStop, so the banner stops cycling while the
        // fragment is not visible.
        homeBanner.startAutoPlay();
    }

    @Override
    public void onStop() {

        super.onStop();
        homeBanner.stopAutoPlay();
    }

    private void setUserMoney(UserInfo info) {

        // The income values are strings, so Integer.valueOf parses them before Utils.fenToYuan:
        // "1500" becomes 1500. The empty-string prefix turns the result into text for setText.
        tvTodayIncome.setText("" + Utils.fenToYuan(Integer.valueOf(info.getTodayIncome())));
        tvTotalIncome.setText("" + Utils.fenToYuan(Integer.valueOf(info.getTotalIncome())));
    }

    private void getSellerStoreInfo() {

        // Copies the store profile into UserInfo so other screens read the same values, then loads
        // the avatar from the logo URL now held in that singleton.
        ApiClient.getSellerStoreInfo(new ResultCallback<SellerStoreInfoResponse>() {
            @Override
            public void onSuccess(SellerStoreInfoResponse response) {

                mSwipeToLoadLayout.setRefreshing(false);
                UserInfo userInfo = UserInfo.getInstance();
                userInfo.setMemo(response.getMemo());
                userInfo.setRealName(response.getRealName());
                userInfo.setStoreName(response.getStoreName());
                userInfo.setLogoUrl(response.getLogoUrl());
                userInfo.setSlogan(response.getSlogan());
                userInfo.setSellerStoreId(response.getSellerStoreId());
                userInfo.setTelephone(response.getTelephone());
                userInfo.setQq(response.getQq());
                userInfo.setWeixin(response.getWeixin());
                userInfo.setIsOpenMobile(response.getIsOpenMobile());
                userInfo.setIsOpenRealName(response.getIsOpenRealName());
                userInfo.setIsOpenWorkplace(response.getIsOpenWorkplace());
                ImageProxy.getInstance().loadOnceOriginal(mContext, ivAvatar, UserInfo.getInstance().getLogoUrl(), R.drawable.default_avatar);
            }

            @Override
            public void onFailure(String message) {

                // A failure shows the server's message and still stops the refresh spinner.
                Utils.showToast(message);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    private void getWorkStationStat() {

        // Saves four income figures into UserInfo but redraws only the two shown here. The month
        // and withdrawable amounts are just cached.
        ApiClient.getWorkStationStat(UserInfo.getInstance().getUserId(), new ResultCallback<WorkStationStatResponse>() {
            @Override
            public void onSuccess(WorkStationStatResponse response) {

                mSwipeToLoadLayout.setRefreshing(false);
                UserInfo infoStat = UserInfo.getInstance();
                infoStat.setAvailWithdrawAmt(response.getAvailWithdrawAmt());
                infoStat.setTodayIncome(response.getTodayIncome());
                infoStat.setMonthIncome(response.getMonthIncome());
                infoStat.setTotalIncome(response.getTotalIncome());
                setUserMoney(infoStat);
            }

            @Override
            public void onFailure(String message) {

                // A failed stats request stops the spinner quietly and leaves the previous figures
                // on screen.
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    private void refreshUserInfo() {

        // The success callback does not read the response. It redraws the reminder bar from
        // UserInfo and posts EventRefreshWorkStation for any EventBus subscriber.
        UIHelper.refreshUserInfo(new ResultCallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {

                mSwipeToLoadLayout.setRefreshing(false);
                setRemindLayout();
                EventBus.getDefault().post(new EventRefreshWorkStation());
            }

            // Failure does nothing here, so stopping the spinner is left to the other two
            // requests.
            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Maps the auth status to the reminder bar and badge. Null shows a blue bar that opens
     * authentication. Processing hides the bar. Success hides it and labels the badge by seller
     * type. Fail shows a red bar that also opens authentication.
     */
    private void setRemindLayout() {

        UserInfo info = UserInfo.getInstance();
        // Checked before the switch because switching on a null enum throws NullPointerException.
        if (info.getSellerAuthStatus() == null) {
            tvRemind.setText("通过身份认证后，才能体验更多功能！");
            remindLayout.setVisibility(View.VISIBLE);
            remindLayout.setBackgroundColor(getResources().getColor(R.color.remind_blue_color));
            remindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startActivity(AuthChooseIdentityActivity.class);
                }
            });
            btAvatar.setText("未认证");
            btAvatar.setBackgroundResource(R.drawable.bg_remind);
        } else {
            switch (info.getSellerAuthStatus()) {
                case Processing:
                    remindLayout.setVisibility(View.GONE);
                    btAvatar.setText("审核中");
                    btAvatar.setBackgroundResource(R.drawable.bg_remind);
                    break;
                case Success:
                    remindLayout.setVisibility(View.GONE);
                    // If the seller type matches none of the three, the badge keeps whatever text
                    // it already had.
                    if (info.getSellerType() == SellerType.Doctor) {
                        btAvatar.setText("认证医生");
                    } else if (info.getSellerType() == SellerType.Pharmacist) {
                        btAvatar.setText("认证药师");
                    } else if (info.getSellerType() == SellerType.Expert) {
                        btAvatar.setText("医药顾问");
                    }
                    btAvatar.setBackgroundResource(R.drawable.bg_remind);
                    break;
                case Fail:
                    tvRemind.setText("对不起，审核失败了，暂不能兑换积分。");
                    remindLayout.setVisibility(View.VISIBLE);
                    remindLayout.setBackgroundColor(getResources().getColor(R.color.remind_red_color));
                    remindLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            startActivity(AuthChooseIdentityActivity.class);
                        }
                    });
                    btAvatar.setText("审核失败");
                    btAvatar.setBackgroundResource(R.drawable.bg_remind);
                    break;
            }
        }
    }

    private void showAuthDialog() {

        final String content = "通过身份认证才能体验更多功能，是否去认证？";
        // Cancel does nothing, so the prompt shows again the next time initViewsAndEvents runs
        // while the status is still null.
        DialogUtil.showDialog(mContext, "提示", content, "下次", "认证", new OnDialogClickListener() {
            @Override
            public void onConfirm(View v) {
                // 跳转到认证界面
                startActivity(AuthChooseIdentityActivity.class);
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }

    /**
     * 展示二维码分享窗
     */
    private void showQrCodeDialog() {

        // The wait dialog is dismissed in both callbacks, whatever the outcome.
        showWaitDialog();
        // Asks for WechatQrcode share content for the current store id. The two null arguments are
        // passed through unchanged.
        ApiClient.getShareContent(ShareType.WechatQrcode, null, null, UserInfo.getInstance().getSellerStoreId(), new ResultCallback<GetShareContentResponse>() {
            @Override
            public void onSuccess(GetShareContentResponse response) {
                dismissWaitDialog();
                // The host activity may have finished while the request was in flight. Showing a
                // dialog on a finished activity fails, so in that case the response is dropped.
                if (!mContext.isFinishing()) {
                    if (mStoreInfoQrCodeDialog == null) {
                        mStoreInfoQrCodeDialog = new StoreInfoQrCodeDialog(mContext);
                    }
                    mStoreInfoQrCodeDialog.showDialog(response.getShareUrl());
                }
            }

            @Override
            public void onFailure(String message) {

                dismissWaitDialog();
                Utils.showToast(message);
            }
        });
    }

    /**
     * 上传设备信息
     */
    private void uploadUserDeviceInfo() {
        // Builds a fingerprint from user id, device brand, model, OS version and app version name.
        // The upload runs only when this differs from the value stored under SharedKeyDevice, so
        // an unchanged device uploads once.
        final String qq = UserInfo.getInstance().getUserId() + Utils.getDeviceBrand() + Utils.getDeviceModel() + Utils.getSystemVersion() + SystemUtils.getVerName(mContext);
        final String dqq = (String) TasksUtils.getDataFromSp("SharedKeyDevice");
        KLog.e("getDeviceBrand = " + Utils.getDeviceBrand() + " getDeviceModel=" + Utils.getDeviceModel() + " getUniquePsuedoID=" + Utils.getUniquePsuedoID()
                + " getSystemVersion=" + Utils.getSystemVersion() + " getVerName=" + SystemUtils.getVerName(mContext));
        // If nothing is stored and null comes back, equals returns false and the upload runs.
        if (!qq.equals(dqq)) {
            // The pseudo id is sent but is not part of the fingerprint, so a change in it alone
            // does not trigger an upload.
            ApiClient.getUploadUserRequipmentInfo(Utils.getDeviceBrand() + " " + Utils.getDeviceModel(),
                    Utils.getSystemVersion(), Utils.getUniquePsuedoID(), SystemUtils.getVerName(mContext), new ResultCallback<ResponseMessage>() {
                        @Override
                        public void onSuccess(ResponseMessage response) {
                            // The fingerprint is saved only on success, so a failed upload is
                            // retried the next time setup runs.
                            TasksUtils.saveDataToSp("SharedKeyDevice", qq);
                        }

                        @Override
                        public void onFailure(String message) {
                        }
                    });
        }
    }

}
