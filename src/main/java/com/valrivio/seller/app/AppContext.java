/*
 * Application subclass that sets up app-wide services when the process starts. attachBaseContext
 * installs MultiDex before any other code runs, and an instance initializer sets the social-share
 * platform keys when the object is built. onCreate stores the application context in a static
 * field, initialises Hawk storage, logging, the loading layout, offline push and statistics, and
 * registers vendor push in the main process only. It then posts startup tasks, crash reporting and
 * Umeng push setup to run asynchronously.
 */
package com.valrivio.seller.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;

import core.startup.task.StartupInitializer;

import com.ralrelia.common.R;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.CrashHandler;
import com.ralrelia.common.views.emptylayout.LoadingAndRetryManager;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.logic.timchat.utils.Foreground;
import com.valrivio.seller.logic.umeng.UmengNotificationClickHandlerCustom;
import com.valrivio.seller.logic.umeng.UmengService;
import com.huawei.android.pushagent.PushManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushListener;
import com.tencent.TIMOfflinePushNotification;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Locale;

/**
 * 全局应用上下文
 */
public class AppContext extends Application {

    /**
     * Set at the start of onCreate; getAppContext returns null before that.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 初始化错误日志收集
     */
    protected void initCrashReport() {
        // 自己写的错误捕捉器
        CrashHandler.getInstance().init(getApplicationContext());

        // 用第三方进行捕捉错误
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, ahead of onCreate, so classes in secondary dex files can
        // be loaded by the rest of startup.
        MultiDex.install(this);
    }

    {
        // ------微信和朋友圈------
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");//第二参数为AppSecret
        // ------QQ、QQ空间-----
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // ------新浪微博-----
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "http://sns.whalecloud.com/sina2/callback");
    }

    /**
     * 设置全局统一的加载页/空数据/重试页面的样式
     */
    protected void initLoadingLayout() {
        // Assigns a static layout id, so it applies to LoadingAndRetryManager retry pages shown
        // after this call.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.show_error;
    }

    protected void initOfflinePush() {
        // Foreground is initialised in every process, but the offline push listener is registered
        // only in the main process.
        Foreground.init(this);
        if (MsfSdkUtils.isMainProcess(this)) {
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {

                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {
                        KLog.e("离线消息：" + notification.getContent());
                        // Shows the offline message as a system notification with the app icon.
                        notification.doNotify(getApplicationContext(), R.drawable.ic_icon);
                }
            });

        }
    }

    protected void initPush() {
        UMShareAPI.get(this);
        QueuedWork.isUseThreadPool = false;
        Config.isJumptoAppStore = false;

        // Uses the static appContext, which onCreate sets before posting the task that calls this
        // method.
        PushAgent mPushAgent = PushAgent.getInstance(appContext);
        mPushAgent.setDebugMode(false);
        // 通知声音设置
        mPushAgent.setNotificationPlaySound(1);
        // Notification clicks go to the custom handler; the register callbacks below only log the
        // device token or the failure reason.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandlerCustom());
        // 注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                KLog.e("device token: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                KLog.e("register failed: " + s + " " + s1);
            }
        });
        // 设置推送消息后台处理者类
        mPushAgent.setPushIntentServiceClass(UmengService.class);
    }

    public void registerPush() {
        // Lowercasing with Locale.ENGLISH keeps the "xiaomi" and "huawei" checks the same on every
        // device locale.
        String phoneType =Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        UserInfo.getInstance().setPhoneType(phoneType);
        KLog.e("registerPush phoneType " + phoneType);
        // Only Xiaomi and Huawei devices register vendor push here; other manufacturers register
        // none in this method.
        if (phoneType.contains("xiaomi")) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if (phoneType.contains("huawei")) {
            PushManager.requestToken(this);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, because Hawk and the async task below use appContext.
        appContext = getApplicationContext();
        // 初始化本地存储
        Hawk.init(appContext).build();
        KLog.init(false);
        initLoadingLayout();
        initOfflinePush();
        initStatistics(false);
        // Vendor push is registered only in the main process, so other processes of the app do not
        // register again.
        if (MsfSdkUtils.isMainProcess(this)) {
            registerPush();
        }
        // 异步初始化
        Tasks.postAsync(new Runnable() {

            @Override
            public void run() {
                // Runs off the main thread, after onCreate has returned; crash reporting therefore
                // starts after the synchronous setup above.
                StartupInitializer.with(appContext).start();
                initCrashReport();
                initPush();
            }
        });

    }

    /**
     * The debug flag picks the debug or release key and also turns on debug output and automatic
     * exception capture; either way, reports are sent on a 5-minute period.
     */
    protected void initStatistics(boolean debug) {
        StatService.setContext(this);
        StatService.registerActivityLifecycleCallbacks(this);
        StatConfig.setAppKey(this, debug ? "YOUR_MTA_DEBUG_APP_KEY" : "YOUR_MTA_RELEASE_APP_KEY");
        StatConfig.setDebugEnable(debug);
        StatConfig.setAutoExceptionCaught(debug);
        StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD);
        StatConfig.setSendPeriodMinutes(5);
    }



}
