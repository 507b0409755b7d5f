/*
 * Shows a ViewPager with three inflated guide layouts. Any page whose layout contains btStart gets
 * a click handler that calls start. start stores the current version name through TasksUtils,
 * opens LoginActivity, and closes the guide.
 */
package com.valrivio.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ralrelia.common.utils.SystemUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.utils.TasksUtils;

/**
 * 首次启动引导页：三页引导图，最后一页"开始"记下当前版本后进入登录
 */
public class GuideActivity extends Activity {

    private static final int[] PAGES = {R.layout.activity_guide_1, R.layout.activity_guide_2, R.layout.activity_guide_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The inflated page view is itself the key object that instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are inflated again each time the pager asks for them, and destroyItem
                // removes them when they leave its range.
                View page = View.inflate(GuideActivity.this, PAGES[position], null);
                View btStart = page.findViewById(R.id.btStart);
                // Only layouts that contain btStart get the handler; the other pages are left as
                // they are.
                if (btStart != null) {
                    btStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            start();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * 记下已看过引导的版本，进入登录
     */
    private void start() {
        // Saves the current version name under "SellerSharedKeyVerName" before leaving.
        TasksUtils.saveDataToSp("SellerSharedKeyVerName", SystemUtils.getVerName(this));
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the guide from the back stack, so Back from the login screen does not
        // return here.
        finish();
    }
}
