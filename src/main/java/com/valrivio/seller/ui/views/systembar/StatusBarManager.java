/*
 * Colors the status bar of an Activity. On API 19 and above it first makes the window's status bar
 * translucent, then enables a SystemBarTintManager tint in the given color, so the color shows in
 * the status bar area. The one-argument overload reads a fixed color resource and hands it to the
 * two-argument one.
 */
package com.valrivio.seller.ui.views.systembar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarManager {
    /**
     * 设置状态栏颜色
     * @param activity
     */
    public static void initStatusBar(Activity activity, int resColor) {

        // FLAG_TRANSLUCENT_STATUS exists only from KITKAT (API 19), so older devices skip this
        // step and only the tint manager runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(activity, true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(resColor);
    }

    @TargetApi(19)
    private static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Passing on=false clears just this bit and leaves every other window flag as it was.
        final int status_flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= status_flag;
        } else {
            winParams.flags &= ~status_flag;
        }
        win.setAttributes(winParams);
    }

    public static void initStatusBar(Activity activity) {
        initStatusBar(activity, activity.getResources().getColor(2131099839));
    }
}
