/*
 * Searches the users the seller follows by the text typed into a search box and shows the matches
 * in a paged swipe-to-load list. Each text change posts mRunnable 200 ms later. The runnable
 * resets to page 1, clears the adapter and calls getAttentionUserList with the trimmed key.
 * Pull-to-refresh and load-more reuse the stored key with pageIndex, and the response callback
 * feeds SwipeToLoadHelper and shows or hides the list. Rows expand to show call and recommend
 * actions, and calling goes through a runtime CALL_PHONE permission request whose result is
 * handled in onRequestPermissionsResult.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.utils.HandlerUtils;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.SystemUtils;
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
 * Description: 我的顾客搜索页面
 */
public class MyCustomerSearchActivity extends BaseActivity {

    /**
     * Tapping it closes the soft keyboard and finishes the activity.
     */
    @ViewInject(R.id.tvCancel)
    private TextView tvCancel;

    @ViewInject(R.id.ivSearchDelete)
    ImageView ivSearchDelete;

    @ViewInject(R.id.etSearch)
    EditText etSearch;

    @ViewInject(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Connects the swipe layout, the list view and the adapter, and reports refresh and load-more
     * gestures back to this activity.
     */
    SwipeToLoadHelper mSwipeToLoadHelper;
    CommonAdapter<UserVo> mCommonAdapter;
    /**
     * Arrow of the row that is expanded now, kept so it can be turned back when another row opens
     * or the list refreshes; null when no row was opened by a tap.
     */
    ImageView ivArrowsHistory;
    /**
     * One-based page used by the next request. The runnable and refresh set it to 1, load-more
     * raises it, and a failed request lowers it again, but never below 1.
     */
    int pageIndex = 1;
    /**
     * Trimmed text of the last search. Refresh and load-more reuse it instead of reading the box
     * again, so paging stays on the same query.
     */
    String mSearchKey;
    /**
     * Request code that onRequestPermissionsResult matches to know the CALL_PHONE request came
     * from here.
     */
    public static final int REQUEST_PHONE = 1;
    /**
     * Row whose call button was tapped last. The permission result comes back later, so the number
     * is read from here.
     */
    UserVo tempUserVo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer_search;
    }

    @Override
    protected void initViewsAndEvents() {

        initSearchView();
        initListHelper(this);
    }

    private void initSearchView() {

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.closeSoftInput(MyCustomerSearchActivity.this);
                MyCustomerSearchActivity.this.finish();
            }
        });

        ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        etSearch.setHint("搜索用户");
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text hides the list at once. The runnable is still
                // posted, and it clears the adapter and skips the request.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                } else {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                }
                HandlerUtils.postDelayed(mRunnable, 200);
            }
        });

    }

    private void initListHelper(Context context) {

        // Starts with an empty list, and search results are loaded into it through the helper.
        mCommonAdapter = (CommonAdapter<UserVo>) getCommonAdapter(new ArrayList<UserVo>());
        mSwipeToLoadHelper = new SwipeToLoadHelper(context);
        mSwipeToLoadHelper.setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout));
        mSwipeToLoadHelper.setAbsListView((ListView) findViewById(R.id.swipe_target));
        mSwipeToLoadHelper.setCommonAdapter(mCommonAdapter);
        mSwipeToLoadHelper.setOnRefreshAndLoadMoreListener(new OnRefreshAndLoadMoreListener() {
            public void onRefresh() {
                if (ivArrowsHistory != null) {
                    ViewAnimUtils.rotate180(false, ivArrowsHistory);
                    ivArrowsHistory = null;
                }
                pageIndex = 1;
                getAttentionUserList(mSearchKey);
            }

            public void onLoadMore() {
                // pageIndex is advanced before the request and is rolled back in onFailure, so a
                // failed load-more asks for the same page again next time.
                pageIndex++;
                getAttentionUserList(mSearchKey);
            }
        });
        mSwipeToLoadLayout.setBackgroundResource(R.color.main_bg);
        // Stays hidden until a request brings back a page with at least one user.
        mSwipeToLoadLayout.setVisibility(View.GONE);
    }

    private CommonAdapter<UserVo> getCommonAdapter(final List<UserVo> list) {

        // The 80 dp height of the expanded panel, turned into pixels once per adapter rather than
        // on every bind.
        final int dip2pix = ScreenUtils.dip2pix(this, 80f);
        return new CommonAdapter<UserVo>(this, list, R.layout.activity_my_customer_item) {
            @Override
            public void convert(final ViewHolder holder, final UserVo vo) {

                CircleImageView ivHead = holder.getView(R.id.ivHead);
                ImageProxy.getInstance().loadListOriginal(mContext, ivHead, vo.getAvator(), R.drawable.personal_login_photo);
                holder.setText(R.id.tvNickName, StringUtils.noNull(vo.getNickName()));
                holder.setText(R.id.tvLoginName, StringUtils.noNull(vo.getMobile()));

                final ImageView ivArrows = holder.getView(R.id.ivArrows);
                final RelativeLayout moreLayout = holder.getView(R.id.rlItemMore);
                // The expanded state is kept in each UserVo, so a reused row view is set from its
                // data on every bind. A row expands over 300 ms to the 80 dp height or collapses
                // to 0.
                if (vo.isExpand())
                    ViewAnimUtils.expand(moreLayout, 300, dip2pix);
                else
                    ViewAnimUtils.collapse(moreLayout, 300, 0);

                holder.setOnClickListener(R.id.rlItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tap flips this row's state and turns its arrow to match.
                        if (vo.isExpand()) {
                            vo.setIsExpand(false);
                            ViewAnimUtils.rotate180(false, ivArrows);
                            ivArrowsHistory = null;
                        } else {
                            vo.setIsExpand(true);
                            ViewAnimUtils.rotate180(true, ivArrows);
                            // This call turns back the previous arrow and clears ivArrowsHistory,
                            // so it has to run before the field is set to this row's arrow.
                            setCloseAnother(holder.getRealPosition());
                            ivArrowsHistory = ivArrows;
                        }
                        // Rebinds the rows so that convert runs expand or collapse for every
                        // changed flag.
                        notifyDataSetChanged();
                    }
                });

                holder.setOnClickListener(R.id.llCall, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With no number there is nothing to dial, so it shows a toast instead.
                        if (StringUtils.isEmpty(vo.getMobile())) {
                            ToastUtils.show(mContext, "无效的号码");
                        } else {
                            // Stored before the permission request because the result arrives
                            // asynchronously in onRequestPermissionsResult.
                            tempUserVo = vo;
                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MyCustomerSearchActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        REQUEST_PHONE);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                        .parse("tel:" + StringUtils.noNull(vo.getMobile())));
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
                holder.setOnClickListener(R.id.llRecommend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Recommending is allowed only once seller authentication has succeeded.
                        // It passes this user's number and a flag to the recipe list.
                        if (UserInfo.getInstance().getSellerAuthStatus() == SellerAuthStatus.Success) {
                            Intent intent = new Intent(mContext, RecipeListActivity.class);
                            intent.putExtra("mRecommendBuyerNo",vo.getUserNo());
                            intent.putExtra("isRecommendCustomer",true);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(MyCustomerSearchActivity.this, "请耐心等待认证通过");
                        }
                    }
                });
            }
        };
    }

    /**
     * Keeps at most one other row expanded. It turns back the arrow saved in ivArrowsHistory and
     * clears the flag of every expanded row except curPosition. For example, if row 3 is open and
     * row 1 is tapped, row 1 is already marked expanded, row 3's arrow is turned back and its flag
     * is set false, and row 1 keeps true.
     */
    final void setCloseAnother(int curPosition) {

        if (ivArrowsHistory != null) {
            ViewAnimUtils.rotate180(false, ivArrowsHistory);
            ivArrowsHistory = null;
        }

        int cnt = mCommonAdapter.getCount();
        for (int i = 0; i < cnt; i++) {
            UserVo vo = mCommonAdapter.getItem(i);
            if (vo.isExpand() && (i != curPosition)) {
                vo.setIsExpand(false);
            }
        }
    }

    /**
     * Runs 200 ms after a text change and starts a fresh search from page 1 with the box's current
     * trimmed text.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            // Emptied before the request so that results of the new key never mix with rows from
            // an earlier key.
            mCommonAdapter.clearAll();
            mSearchKey = etSearch.getText().toString().trim();
            if (!StringUtils.isEmpty(mSearchKey)) {
                getAttentionUserList(mSearchKey);
            }
        }
    };

    /**
     * Requests one page for searchKey, using the current pageIndex, from the followed-user list.
     */
    final void getAttentionUserList(String searchKey) {

        ApiClient.getAttentionUserList(pageIndex, searchKey, new ResultCallback<GetAttentionUserListResponse>() {

            @Override
            public void onSuccess(GetAttentionUserListResponse response) {
                // Ends the refresh or load-more indicator first, then hands the page number and
                // users to the helper.
                mSwipeToLoadHelper.onLoadComplete();
                mSwipeToLoadHelper.onLoadData(false, pageIndex, response.getUserList());
                // The list stays hidden when the first page comes back empty. An empty load-more
                // page leaves the rows that were already shown visible.
                if (response != null && response.getUserList() != null && !response.getUserList().isEmpty()) {
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                } else if (pageIndex == 1) {
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.show(MyCustomerSearchActivity.this, errorMsg);
                // For example, a failed request for page 3 sets pageIndex back to 2, and a failed
                // page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSwipeToLoadHelper.onLoadComplete();
            }
        });
    }

    /**
     * Hooks for BaseActivity. This screen turns off the back button and has no title and no menu,
     * with the cancel text acting as the way out.
     */
    @Override
    protected boolean canBack() {
        return false;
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE:
                // A non-empty result whose first entry is granted counts as permission given. The
                // check runs again before ACTION_CALL is started with the saved row's number.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.checkSelfPermission(MyCustomerSearchActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                .parse("tel:" + StringUtils.noNull(tempUserVo.getMobile())));
                        mContext.startActivity(intent);
                    }
                } else {
                    // When permission is refused, the saved row's number is copied to the
                    // clipboard as plain text so the user can still dial it by hand.
                    ToastUtils.show(mContext, "由于没有拨号权限，号码已复制！");
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", StringUtils.noNull(tempUserVo.getMobile()));
                    clipboard.setPrimaryClip(clip);
                }

                break;

            default:
                break;
        }
    }
}
