/*
 * Shows the seller's customers as a paged list with pull-to-refresh and load-more, which
 * SwipeToLoadHelper drives. initViewsAndEvents builds the adapter and helper; refresh resets
 * pageIndex to 1 and load-more raises it, and both call getAttentionUserList, whose reply goes
 * back to the helper with that page number. Tapping a row expands its call and recommend panel,
 * and only one row stays open, tracked through each UserVo's expand flag and the ivArrowsHistory
 * arrow. The call action stores the row in tempUserVo before asking for CALL_PHONE, so
 * onRequestPermissionsResult can dial that number or copy it.
 */
package com.valrivio.seller.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.utils.ViewAnimUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.entity.message.client.user.GetAttentionUserListResponse;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnRefreshAndLoadMoreListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.views.swipetoloadlayout.SwipeToLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户
 */
public class MyCustomerActivity extends BaseActivity {

    /**
     * Holds the swipe layout, the list view and the adapter; every loaded page is handed to it
     * through onLoadData.
     */
    SwipeToLoadHelper mSwipeToLoadHelper;
    private CommonAdapter<UserVo> mCommonAdapter;

    /**
     * Number of the page last requested, starting at 1; refresh, load-more and the request
     * callbacks all read or change it.
     */
    int pageIndex = 1;
    /**
     * Arrow of the row that is currently expanded, or null when none is; it is rotated back when
     * another row opens or the list refreshes.
     */
    ImageView ivArrowsHistory;
    /**
     * Row whose call button was pressed last; the permission callback reads its number, so it must
     * be set before the request is made.
     */
    UserVo tempUserVo;
    /**
     * Request code that onRequestPermissionsResult matches to know the reply is for the call
     * permission.
     */
    public static final int REQUEST_PHONE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void initViewsAndEvents() {

        initListHelper(this);
    }

    @Override
    protected boolean canBack() {
        return true;
    }


    @Override
    protected String getTitleName() {
        return "我的客户";
    }

    @Override
    protected int getMenu() {
        // Search icon for the navigation bar; its click is handled by the listener from
        // getMenuClick.
        return R.drawable.navbar_search_selector;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                startActivity(MyCustomerSearchActivity.class);
            }
        };
    }

    // 初始化列表
    private void initListHelper(Context context) {

        // The adapter starts empty; rows only arrive once the helper receives a loaded page.
        mCommonAdapter = getCommonAdapter(new ArrayList<UserVo>());
        mSwipeToLoadHelper = new SwipeToLoadHelper(context);
        mSwipeToLoadHelper.setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout));
        mSwipeToLoadHelper.setAbsListView((ListView) findViewById(R.id.swipe_target));
        mSwipeToLoadHelper.setCommonAdapter(mCommonAdapter);
        mSwipeToLoadHelper.setOnRefreshAndLoadMoreListener(new OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Turns the open row's arrow back before reloading, because the list starts over
                // from page 1.
                if (ivArrowsHistory != null) {
                    ViewAnimUtils.rotate180(false, ivArrowsHistory);
                    ivArrowsHistory = null;
                }
                pageIndex = 1;
                getAttentionUserList();
            }

            @Override
            public void onLoadMore() {
                // Moves on to the next page before the request so the reply is stored as that
                // page; a failed request lowers it again.
                pageIndex++;
                getAttentionUserList();
            }
        });
        mSwipeToLoadHelper.autoRefresh();

    }

    private CommonAdapter<UserVo> getCommonAdapter(List<UserVo> list) {

        // Height of the opened panel, 80 dp in pixels; at a density of 2 this gives 160 px.
        final int maxHeight = ScreenUtils.dip2pix(this, 80);

        return new CommonAdapter<UserVo>(this, list, R.layout.activity_my_customer_item) {
            @Override
            public void convert(final ViewHolder holder, final UserVo vo) {

                CircleImageView ivHead = holder.getView(R.id.ivHead);

                ImageProxy.getInstance().loadListOriginal(mContext,ivHead,vo.getAvator(),R.drawable.personal_login_photo);
                holder.setText(R.id.tvNickName, StringUtils.noNull(vo.getNickName()));
                holder.setText(R.id.tvLoginName, StringUtils.noNull(vo.getMobile()));

                final ImageView ivArrows = holder.getView(R.id.ivArrows);
                RelativeLayout rlItemMore = holder.getView(R.id.rlItemMore);

                // The open state is kept on the UserVo rather than the view, so a recycled row
                // view gets the right panel height each time it is bound.
                if (vo.isExpand()) {
                    ViewAnimUtils.expand(rlItemMore, 300, maxHeight);
                } else {
                    ViewAnimUtils.collapse(rlItemMore, 300, 0);
                }

                holder.setOnClickListener(R.id.rlItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opening a row first marks it open, then setCloseAnother closes the
                        // others and rotates the old arrow back, and only then is this arrow
                        // stored; storing it earlier would let setCloseAnother rotate and clear
                        // it.
                        if (vo.isExpand()) {
                            vo.setIsExpand(false);
                            ViewAnimUtils.rotate180(false, ivArrows);
                            ivArrowsHistory = null;
                        } else {
                            vo.setIsExpand(true);
                            ViewAnimUtils.rotate180(true, ivArrows);
                            setCloseAnother(holder.getRealPosition());
                            ivArrowsHistory = ivArrows;
                        }

                        // Rebinds every visible row so convert expands or collapses each panel to
                        // match the flags just changed.
                        notifyDataSetChanged();
                    }
                });


                holder.setOnClickListener(R.id.llCall, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty number only shows a toast and never starts a call.
                        if (StringUtils.isEmpty(vo.getMobile())) {
                            ToastUtils.show(mContext, "无效的号码");
                        } else {
                            // Saved here because the permission reply arrives later in a separate
                            // callback that has no other way to know the row.
                            tempUserVo = vo;
                            if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MyCustomerActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE);
                            } else {
                                // ACTION_CALL dials at once rather than opening the dialer, which
                                // is why CALL_PHONE must be granted first.
                                mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + StringUtils.noNull(vo.getMobile()))));
                            }
                        }

                    }
                });

                holder.setOnClickListener(R.id.llRecommend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Recommending is allowed only once the seller's authentication has
                        // succeeded; the buyer number and a flag tell RecipeListActivity it was
                        // opened for a recommendation.
                        if(UserInfo.getInstance().getSellerAuthStatus() == SellerAuthStatus.Success){
                            Intent intent = new Intent(mContext, RecipeListActivity.class);
                            intent.putExtra("mRecommendBuyerNo", vo.getUserNo());
                            intent.putExtra("isRecommendCustomer", true);
                            startActivity(intent);
                        }else{
                            ToastUtils.show(MyCustomerActivity.this, "请耐心等待认证通过");
                        }
                    }
                });

            }
        };
    }

    // 关闭上一个展开的列表
    final void setCloseAnother(int position) {

        // Rotates the previously open row's arrow back; redrawing the rows is left to the caller's
        // notifyDataSetChanged.
        if (ivArrowsHistory != null) {
            ViewAnimUtils.rotate180(false, ivArrowsHistory);
            ivArrowsHistory = null;
        }

        int count = mCommonAdapter.getCount();
        // Clears the flag on every open item except position; with row 2 open and row 4 tapped,
        // row 4 is already marked, so only row 2 is closed.
        for (int i = 0; i < count; i++) {
            UserVo item = mCommonAdapter.getItem(i);
            if (item.isExpand() && i != position) {
                item.setIsExpand(false);
            }
        }

    }


    // 查询关注的用户
    final void getAttentionUserList() {

        ApiClient.getAttentionUserList(pageIndex, "", new ResultCallback<GetAttentionUserListResponse>() {
            @Override
            public void onSuccess(GetAttentionUserListResponse response) {
                mSwipeToLoadHelper.onLoadComplete();
                // The page number goes along with the list so the helper knows which page the rows
                // belong to.
                mSwipeToLoadHelper.onLoadData(pageIndex, response.getUserList());
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(MyCustomerActivity.this, message);
                // The page that failed is requested again by the next load-more.
                if (pageIndex > 1) {
                    // A load-more that raised the page from 2 to 3 and then failed brings it back
                    // to 2, while page 1 is never lowered.
                    pageIndex--;
                }
                mSwipeToLoadHelper.onLoadComplete();
                mSwipeToLoadHelper.showError(message);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the call permission request is handled; other request codes are ignored.
        switch (requestCode){
            case REQUEST_PHONE:
                // When granted, the permission is checked again before dialing; a denial or an
                // empty result instead copies the saved number to the clipboard with a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
                        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + StringUtils.noNull(tempUserVo.getMobile()))));
                    }

                }else{
                    ToastUtils.show(mContext, "由于没有拨号权限，号码已复制！");
                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", StringUtils.noNull(tempUserVo.getMobile()));
                    myClipboard.setPrimaryClip(clip);
                }
                break;
        }
    }
}
