/*
 * Home screen that hosts the tab pager, starts the chat session and keeps the message tab badge
 * current. Setup registers the activity as the static instance and with EventBus, closes every
 * other activity and logs into chat. After login it loads the patient list, and the wait dialog
 * closes only when that list callback returns. Back needs two presses within two seconds and then
 * backgrounds the task instead of finishing it. onDestroy clears the static references,
 * unregisters from EventBus and clears the chat helper.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.log.KLog;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.eventbus.EventRefreshChat;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.logic.timchat.TIMChatHelper;
import com.valrivio.seller.ui.adapter.MainAdapter;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    ViewPager mViewPager;
    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    private long mExitTime = 0;

    public static final int MAIN_WORK_STATION = 0;
    public static final int MAIN_MESSAGE = 1;
    public static final int MAIN_DISCOVERY = 2;
    public static final int MAIN_PERSONAL = 3;

    public static final String TYPE_MCOURSE = "mcourse";
    public static final String TYPE_FIND = "find";

    public static AlphaTabsIndicator mTabsIndicator;

    /**
     * 当前主页，未打开或已销毁时为null
     */
    private static MainActivity instance;

    /**
     * Null before initView runs and after onDestroy, so callers must check it.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    private void initView() {
        instance = this;
        ActivityManager.getAppManager().finishAllActivityExcept(MainActivity.class); // 干掉除了自己外所有界面
        EventBus.getDefault().register(this);
        showWaitDialog();
        TIMChatHelper.getInstance().initTim(mContext);
        // The patient list is fetched only inside the login callback, and neither Boolean result
        // is checked before moving on.
        TIMChatHelper.getInstance().getTimLogin(mContext, new Callback<Boolean>() {
            @Override
            public void onCallback(Boolean obj) {
                TIMChatHelper.getInstance().getUnreadMsgCount();
                // 拉取患者列表
                PatientListHelper.getInstance().initPatientList(MainActivity.this, new Callback<Boolean>() {
                    @Override
                    public void onCallback(Boolean obj) {
                        dismissWaitDialog();
                    }
                });
            }
        });


        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabsIndicator = (AlphaTabsIndicator) findViewById(R.id.alphaIndicator);

        mTabsIndicator.setViewPager(mViewPager);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.KEYCODE_BACK
                && e.getAction() == KeyEvent.ACTION_DOWN
                && e.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            // Example: presses at 8500 ms and 10000 ms are 1500 ms apart, so the second one
            // backgrounds the app. A gap of 4100 ms would only show the hint again.
            if ((currentTime - mExitTime) > 2000) {
                Utils.showToast(R.string.str_main_exit);
                mExitTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
                // While backgrounding, the pager is put back on the first tab so the app reopens
                // on the work station page.
                if (mViewPager.getCurrentItem() != MAIN_WORK_STATION) {
                    if (mTabsIndicator != null) {
                        mTabsIndicator.setTabCurrenItem(0);
                    }
                }
            }
            // Consuming the press keeps the base class from finishing this activity.
            return true;
        }
        return super.dispatchKeyEvent(e);
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected void restartApp() {
        startActivity(SplashActivity.class);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected String getTitleName() {
        return null;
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
    protected void onDestroy() {
        super.onDestroy();
        mTabsIndicator = null;
        // A newer MainActivity may already have replaced instance, so the field is cleared only if
        // it still points here.
        if (instance == this) {
            instance = null;
        }
        EventBus.getDefault().unregister(this);
        TIMChatHelper.getInstance().clear();
    }

    @Subscribe
    public void onEvent(EventRefreshChat msg) {
        if (msg != null && mTabsIndicator != null) {
            mTabsIndicator.a(1).a(msg.getMsgNum());
            KLog.e("onEvent msgNum = " + msg.getMsgNum());
        }
    }


    @Override
    protected void initViewsAndEvents() {
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mTabsIndicator == null) {
            return;
        }
        // A pending message refresh switches to the message tab (index 1) on resume.
        if (TransferRefresh.getInstance().isMessageRefresh()) {
            mTabsIndicator.setTabCurrenItem(1);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int what = intent.getIntExtra("key_home_action", 0);
        // Only a key_home_action of 1 restarts through the splash screen; a missing or other value
        // does nothing.
        if (what == 1) {
            restartApp();
        }
    }
}
