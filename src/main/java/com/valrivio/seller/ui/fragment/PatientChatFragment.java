/*
 * Shows two pages, a chat list and a patient list, under a tab strip, and a menu button that
 * fetches a share link for the seller's store and shows it in a QR code dialog.
 * initLazyViewsAndEvents builds the titles, the adapter and the tab strip once; the strip's page
 * listener then restyles whichever tab is selected. The menu click checks the storage-write
 * permission first; when it is missing the click requests it with code 1, and
 * onRequestPermissionsResult resumes the same showQrCodeDialog path on grant. onResume reads and
 * clears the shared TransferRefresh flag to jump to the patient page.
 */
package com.valrivio.seller.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralrelia.common.R;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.share.GetShareContentResponse;
import com.valrivio.seller.logic.store.StoreInfoQrCodeDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseLazyFragment;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者界面
 */
public class PatientChatFragment extends BaseLazyFragment {

    /**
     * Page indexes used by getItem to pick the child fragment and by setCurrentItem; they must
     * match the order in which titles are added in initLazyViewsAndEvents.
     */
    public static final int PATIENT_CHAT = 0;
    public static final int PATIENT_LIST = 1;

    @BindView(R.id.slidingTabs)
    PagerSlidingTabStrip slidingTabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btMenu)
    RelativeLayout btMenu;

    /**
     * Its size is the page count reported by the adapter, so it must hold one entry per case in
     * getItem.
     */
    private List<String> titles;
    private CusPagerAdapter adapter;

    /**
     * Created on the first successful fetch and reused for every later one.
     */
    private StoreInfoQrCodeDialog mStoreInfoQrCodeDialog;


    /**
     * Must run after viewPager has its adapter, because the strip is attached to the pager here;
     * initLazyViewsAndEvents calls it right after setAdapter.
     */
    private void setSlidingTabs() {
        slidingTabs.setViewPager(viewPager);
        slidingTabs.setShowDivider(false);
        slidingTabs.setShowUnderline(false);
        slidingTabs.setIndicatorColorResource(R.color.white);
        slidingTabs.setIndicatorHeight(4);
        slidingTabs.setTextSize(16);
        slidingTabs.setSelectTextSize(18);
        slidingTabs.setTextColor(mContext.getResources().getColor(R.color.color_e6e6e6));
        slidingTabs.setSelectTextColor(mContext.getResources().getColor(R.color.white));
        // Styles tab 0 as selected at start, matching setCurrentItem(PATIENT_CHAT).
        slidingTabs.updateTabTextStyle(0);
        // Only page selection is handled: it restyles the newly selected tab's text; the scroll
        // callbacks are left empty.
        slidingTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                slidingTabs.updateTabTextStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shows a wait dialog, then asks ApiClient for share content of the current store; both
     * callbacks dismiss the wait dialog first, so it closes on success and on failure.
     */
    private void showQrCodeDialog() {
        showWaitDialog();
        ApiClient.getShareContent(ShareType.WechatQrcode, null, null, UserInfo.getInstance().getSellerStoreId(), new ResultCallback<GetShareContentResponse>() {
            @Override
            public void onSuccess(GetShareContentResponse response) {
                dismissWaitDialog();
                // If the host activity is finishing when the response arrives, no dialog is built
                // or shown.
                if (mContext.isFinishing()) {
                    return;
                }
                if (mStoreInfoQrCodeDialog == null) {
                    mStoreInfoQrCodeDialog = new StoreInfoQrCodeDialog(mContext);
                }
                // The dialog is given the share URL from the response.
                mStoreInfoQrCodeDialog.showDialog(response.getShareUrl());
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();
                Utils.showToast(errorMsg);
            }
        });
    }


    public class CusPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;

        public CusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setTitle(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // Requires setTitle to have been called before the pager asks for its count, as
            // initLazyViewsAndEvents does before setAdapter.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StringUtils.noNull(titles.get(position));
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the chat list and 1 the patient list; a new fragment is returned
            // per call. Any other position returns null, which the two-entry title list keeps out
            // of range.
            switch (position) {
                case PATIENT_CHAT:
                    return new ChatListFragment();
                case PATIENT_LIST:
                    return new PatientListFragment();
            }
            return null;
        }
    }

    @Override
    protected void initLazyViewsAndEvents() {

        // Without the permission the click requests it with code 1 and returns; the dialog then
        // opens from onRequestPermissionsResult.
        btMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return;
                }
                showQrCodeDialog();
            }
        });

        // A new list is built on every call, but only the one built while adapter is still null is
        // handed to the adapter.
        titles = new ArrayList<>();
        titles.add("消息");
        titles.add("患者");

        // Guards the pager setup so it runs once per fragment instance.
        if (adapter == null) {
            adapter = new CusPagerAdapter(getChildFragmentManager());
            adapter.setTitle(titles);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(PATIENT_CHAT);
            setSlidingTabs();
        }
    }

    @Override
    protected int getLazyLayoutId() {
        return R.layout.fragment_patient_chat;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the one used by the menu click; every other code is passed to super.
        switch (requestCode) {
            case 1:
                // An empty grantResults counts as denied and shows the storage-permission toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showQrCodeDialog();
                } else {
                    Utils.showToast("请检查存储权限设置");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        // viewPager is null until the lazy views are bound, so an early resume skips the jump. The
        // flag is cleared here, so each time it is set it moves to the patient page only once.
        if (TransferRefresh.getInstance().isNeedRefresh() && viewPager != null) {
            TransferRefresh.getInstance().setNeedRefresh(false);
            viewPager.setCurrentItem(PATIENT_LIST);
        }
        super.onResume();
    }
}
