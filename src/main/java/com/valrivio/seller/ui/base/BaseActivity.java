/*
 * Base for the app's activities. On create it reopens the main screen if the app status says the
 * process was killed. Otherwise it restores the saved user and transfer singletons, sets up the
 * status bar and registers with the activity manager. It then inflates and injects the subclass
 * layout and fills an optional title bar. Resume and pause report the page to Umeng under the
 * title name, and destroy cancels requests tagged with the activity's class. It also owns the wait
 * dialog that BaseFragment reaches through the host activity.
 */
package com.valrivio.seller.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.InjectUtils;
import com.ralrelia.common.utils.HandlerUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.OkHttpRequestor;
import com.valrivio.seller.logic.appstatus.AppStatusConstant;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.ui.views.WaitDialog;
import com.valrivio.seller.ui.views.systembar.StatusBarManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends FragmentActivity {

    private RelativeLayout btBack;
    private RelativeLayout btMenu;
    public TextView tvTitle;
    public TextView tvMenu;
    private ImageView ivMenu;

    protected WaitDialog waitDialog;
    public Activity mContext;

    //页面初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // 应用被系统回收后重新打开时从启动页重新开始
        if (AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED) {
            restartApp();
            return;
        }

        //内存重启恢复
        restoreInstanceState(savedInstanceState);

        //状态栏和导航栏的颜色
        StatusBarManager.initStatusBar(this);

        //加入任务
        ActivityManager.getAppManager().addActivity(this);

        //Umeng统计 App 启动活跃
        HandlerUtils.postAsync(new Runnable() {
            @Override
            public void run() {
                PushAgent.getInstance(BaseActivity.this).onAppStart();
            }
        });

        // A layout id of 0 skips inflation, injection and title bar setup, leaving content to the
        // subclass. The content is set and injected before initViewsAndEvents, and the title bar
        // is filled after it, so the title and menu getters can rely on fields set during init.
        if (getLayoutId() != 0) {
            //填充页面
            View rootView = ViewUtils.inflateView(this, getLayoutId());
            //填充完成通知
            setContentView(rootView);
            //注入填充的页面
            InjectUtils.inject(this, rootView);
            //初始化View及Event
            initViewsAndEvents();
            //设置标题栏
            View titleView = rootView.findViewById(R.id.titlebar);
            if (titleView != null) {
                setTitleBar(titleView);
            }
        }

    }

    /**
     * 获取页面资源ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化页面View及Event
     */
    protected abstract void initViewsAndEvents();

    /**
     * 设置标题
     */
    protected abstract String getTitleName();

    /**
     * 获取菜单图片
     */
    protected abstract int getMenu();

    /**
     * 获取菜单文字
     */
    protected String getMenuText() {
        return null;
    }

    /**
     * 获取菜单点击
     */
    protected abstract OnMenuClickListener getMenuClick();

    /**
     * 是否显示返回键
     */
    protected abstract boolean canBack();

    /**
     * 保存当前状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both singletons are stored in the bundle so that restoreInstanceState, called from
        // onCreate and onRestoreInstanceState, can put them back after the process is recreated.
        outState.putSerializable("UserInfo", UserInfo.getInstance());
        outState.putSerializable("TransferRefresh", TransferRefresh.getInstance());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //恢复页面状态
        restoreInstanceState(savedInstanceState);
    }

    /**
     * 恢复当前状态
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            UserInfo.setInstance((UserInfo) savedInstanceState.getSerializable("UserInfo"));
            TransferRefresh.setInstance((TransferRefresh) savedInstanceState.getSerializable("TransferRefresh"));
        }
    }

    /**
     * 设置标题栏
     */
    private void setTitleBar(View titleView) {
        btBack = (RelativeLayout) titleView.findViewById(R.id.btBack);
        if (btBack != null) {
            if (canBack()) {
                btBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back goes through setOnClickBack, so a subclass can override what back
                        // does; by default it finishes.
                        setOnClickBack();
                    }
                });
            } else {
                btBack.setVisibility(View.GONE);
            }
        }

        String titleName = getTitleName();
        if (!StringUtils.isEmpty(titleName)) {
            tvTitle = (TextView) titleView.findViewById(R.id.tvTitle);
            if (tvTitle != null) {
                tvTitle.setText(titleName);
            }
        }

        String menuName = getMenuText();
        // An image menu takes priority. Example: if getMenu returns a drawable id and getMenuText
        // returns "Save", only the image is shown.
        if (getMenu() != 0 || !StringUtils.isEmpty(menuName)) {
            if (getMenu() != 0) {
                //菜单为图片
                ivMenu = (ImageView) titleView.findViewById(R.id.ivMenu);
                ivMenu.setBackgroundResource(getMenu());
            } else {
                //菜单为文字
                tvMenu = (TextView) titleView.findViewById(R.id.tvMenu);
                tvMenu.setText(menuName);
            }

            btMenu = (RelativeLayout) titleView.findViewById(R.id.btMenu);
            btMenu.setVisibility(View.VISIBLE);
            btMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMenuClick().onMenuClick(v);
                }
            });

        }
    }

    /**
     * 标题栏---返回键事件
     */
    protected void setOnClickBack() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title name is the Umeng page name in both onResume and onPause, so it should return
        // the same value across both calls.
        MobclickAgent.onPageStart(getTitleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTitleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        //从任务中删除
        ActivityManager.getAppManager().finishActivity(this);
        //取消网络请求
        OkHttpRequestor.getInstance().cancleRequest(getClass());
        // Requests are cancelled before the activity is torn down: only this screen's own, so the
        // screen below, which resumes first, still gets its data.
        super.onDestroy();
    }

    //使用默认配置，字体大小不随系统设置变化
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // The whole configuration, not just the font scale, is reset to defaults on every call, so
        // each resource lookup through this activity uses the default font scale.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by Calligraphy so that inflated views in this activity get
        // its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    /**
     * 重新启动应用：回到主页，由主页转到启动页
     */
    protected void restartApp() {
        // 按类名打开主页，基类不依赖主页的类
        Intent intent = new Intent().setClassName(this, "com.valrivio.seller.ui.activity.MainActivity");
        // The extra tells the main screen that this is a restart, so it can go on to the launch
        // screen.
        intent.putExtra(AppStatusConstant.KEY_HOME_ACTION, AppStatusConstant.ACTION_RESTART_APP);
        startActivity(intent);
        // This instance is finished so the killed-state screen does not remain in the back stack.
        finish();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showWaitDialog() {
        // The dialog is created lazily on first use and then reused, so tips and cancelable
        // settings persist between shows.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    public void showWaitDialog(String tips, boolean cancelable) {
        showWaitDialog();
        waitDialog.setTips(tips);
        waitDialog.setCancelable(cancelable);
    }

    public void dismissWaitDialog() {
        // Dismissal is posted, and the showing and finishing checks are made when the runnable
        // runs, not when it is posted.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (waitDialog != null && waitDialog.isShowing() && !isFinishing()) {
                    waitDialog.dismiss();
                }
            }
        });
    }

    public boolean isShowingWaitDialog() {
        return waitDialog != null && waitDialog.isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // If no dialog has been created yet, the listener is dropped rather than saved for later.
        if (waitDialog != null) {
            waitDialog.setOnDismissListener(listener);
        }
    }

}
