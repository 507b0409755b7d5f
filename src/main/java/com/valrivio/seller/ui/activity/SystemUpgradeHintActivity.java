/*
 * A plain Activity, not a BaseActivity, with no toolbar and no logic; it only sets the upgrade
 * hint layout.
 */
package com.valrivio.seller.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrivio.seller.R;

/**
 * 系统升级提示页：服务器升级中时由启动页打开，只显示提示
 */
public class SystemUpgradeHintActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_upgrade_hint);
    }
}
