/*
 * Keeps the application context in a static field for getInstance, which returns null until
 * onCreate has run. On the main thread it sets up logging, preferences, leak detection and the
 * retry layout, in that order. Crash reporting and Umeng analytics and push setup are handed to a
 * background task, so they may finish after the first screen starts.
 */
package com.valrivio.seller.base;

import android.app.Application;
import android.content.Context;

import com.ralrelia.common.tasks.BackgroundWork;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.CrashHandler;
import com.ralrelia.common.utils.LogUtils;
import com.ralrelia.common.utils.SharedPreferencesUtils;
import com.ralrelia.common.views.emptylayout.LoadingAndRetryManager;
import com.valrivio.seller.R;
import com.valrivio.seller.logic.umeng.UmengNotificationClickHandlerCustom;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class AppContext extends Application {

    /**
     * 上下文
     */
    private static Context context;

    /**
     * 获取上下文
     */
    public static Context getInstance() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化Context
        context = getApplicationContext();
        //初始化LOG
        LogUtils.init(false);
        //初始化SharedPreferences
        SharedPreferencesUtils.config(this);
        LeakCanary.install(this);
        //初始化LoadingAndRetryManager
        initEmptyLayout();
        //后台执行耗时操作
        Tasks.executeInBackground(context, new BackgroundWork<Boolean>() {
            @Override
            public Boolean doInBackground() throws Exception {
                //初始化Crash
                initCrash();

                //初始化Umeng
                initUmeng();
                // The Boolean result is null and nothing in this code reads it.
                return null;
            }
        }, null);

    }

    /**
     * 初始化Loading与Retry
     */
    protected void initEmptyLayout() {
        // This is a static field on the library class, so it sets the retry layout for every
        // LoadingAndRetryManager created after this point.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.show_error;
    }


    /**
     * 初始化Crash
     */
    protected void initCrash() {
        CrashHandler.getInstance().init(getApplicationContext());
        // The literal never contains "debug", so this branch is always taken and the Bugly report
        // is always initialised.
        if (!"2.3.0".contains("debug")) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    /**
     * 初始化Umeng
     */
    protected void initUmeng() {
        //统计
        MobclickAgent.setDebugMode(false);
        // Automatic activity duration tracking is off because BaseActivity reports each page
        // itself with onPageStart and onPageEnd under its title name.
        MobclickAgent.openActivityDurationTrack(false);

        //推送
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDebugMode(false);
        // Taps on push notifications are routed to the custom handler instead of the default
        // behaviour.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandlerCustom());
        mPushAgent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String deviceToken) {
                // The device token is logged at error level once push registration succeeds.
                LogUtils.e("PushAgent deviceToken = " + deviceToken);
            }
        });

    }

}
