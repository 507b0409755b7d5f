/*
 * Supplies the four pages of the main screen's ViewPager. The fragment for each page is chosen by
 * comparing the position with MainActivity's page constants.
 */
package com.valrivio.seller.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.fragment.DiscoveryFrament;
import com.valrivio.seller.ui.fragment.PatientChatFragment;
import com.valrivio.seller.ui.fragment.PersonalFragment;
import com.valrivio.seller.ui.fragment.WrokStationFragment;

/**
 * 主页的四个Tab页：工作站、消息、发现、个人中心
 */
public class MainAdapter extends FragmentPagerAdapter {

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment on each call. FragmentPagerAdapter only asks for one when that
        // page's fragment is not already held by the FragmentManager.
        switch (position) {
            case MainActivity.MAIN_MESSAGE:
                return new PatientChatFragment();
            case MainActivity.MAIN_DISCOVERY:
                return new DiscoveryFrament();
            case MainActivity.MAIN_PERSONAL:
                return new PersonalFragment();
            // Any position that matches none of the three constants, the workstation page
            // included, gets a WrokStationFragment.
            default:
                return new WrokStationFragment();
        }
    }

    @Override
    public int getCount() {
        // Must agree with the number of pages the MainActivity constants address.
        return 4;
    }
}
