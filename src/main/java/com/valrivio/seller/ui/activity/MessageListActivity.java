/*
 * Shows a paged, pull-to-refresh list of user messages of one type, named by the intent extra
 * "UserMessageType". initViewsAndEvents reads that type and builds the adapter and
 * RecyclerViewHelper, finishing with autoRefresh on the helper. Refresh resets pageIndex to 1 and
 * load-more advances it. Both then fetch through getFindUserMessage, which hands the page and its
 * number to the helper, or shows an error. A tap on a row leads somewhere that depends on the
 * message type.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.enums.UserMessageType;
import com.valrivio.seller.entity.message.client.message.FindUserMessageResponse;
import com.valrivio.seller.entity.message.vo.UserMessageVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {
    /**
     * Set once from the intent. It picks which messages are requested and what a row tap does.
     */
    private UserMessageType userMessageType;
    private BaseQuickAdapter<UserMessageVo, BaseViewHolder> mCommonAdapter;
    private RecyclerViewHelper mRecyclerViewHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.swipe_content_common;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * A 1-based page number shared by refresh, load-more and the failure path. It is sent to the
     * server and also passed to the helper with each result.
     */
    private int pageIndex = 1;

    @Override
    protected void initViewsAndEvents() {
        // Enum valueOf throws if the extra is missing (NullPointerException) or is not an exact
        // constant name (IllegalArgumentException), so callers must pass a UserMessageType name.
        userMessageType = UserMessageType.valueOf(getIntent().getStringExtra("UserMessageType"));
        initListHelper(this);
    }

    /**
     * Binds title, content and formatted creation time into item_message. noNull keeps a null
     * title or content from reaching setText.
     */
    private BaseQuickAdapter<UserMessageVo, BaseViewHolder> getCommonAdapter(List<UserMessageVo> items) {
        return new BaseQuickAdapter<UserMessageVo, BaseViewHolder>(R.layout.item_message, items) {
            @Override
            public void convert(BaseViewHolder holder, final UserMessageVo buyerMessageVo) {
                holder.setText(R.id.tv_title, StringUtils.noNull(buyerMessageVo.getTitle()));
                holder.setText(R.id.tv_content, StringUtils.noNull(buyerMessageVo.getContent()));
                holder.setText(R.id.tv_date, Utils.dateToStr2(buyerMessageVo.getCreateTime()));
                holder.setOnClickListener(R.id.item_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Product messages open the product details screen, passing relationId as
                        // ProductCode. A relationId of "-1" shows a toast instead of opening
                        // anything.
                        if (userMessageType == UserMessageType.Product) {
                            if (buyerMessageVo.getRelationId().equals("-1")) {
                                ToastUtils.show(mContext, "该商品已下架");
                            } else {
                                Intent intentDetail = new Intent(MessageListActivity.this, MedicineDetailsActivity.class);
                                intentDetail.putExtra("ProductCode", buyerMessageVo.getRelationId());
                                MessageListActivity.this.startActivity(intentDetail);
                            }
                        } else if (userMessageType == UserMessageType.Attention) {
                            // Attention messages set the shared message-refresh flag, then close
                            // every activity except MainActivity, which returns the user there.
                            // Any other type opens AllOrderActivity.
                            TransferRefresh.getInstance().setMessageRefresh(true);
                            ActivityManager.getAppManager().finishAllActivityExcept(MainActivity.class);
                        } else {
                            MessageListActivity.this.startActivity(AllOrderActivity.class);
                        }

                    }
                });

            }
        };
    }

    /**
     * Requests the current pageIndex for the given type. On success the list goes to the helper
     * with the same page number and the empty-state text.
     */
    private void getFindUserMessage(UserMessageType messageType) {
        ApiClient.getFindUserMessage(messageType, pageIndex, new ResultCallback<FindUserMessageResponse>() {
            @Override
            public void onSuccess(FindUserMessageResponse response) {
                mRecyclerViewHelper.onLoadData("暂无消息", pageIndex, response.getMessageList());
            }

            @Override
            public void onFailure(String errorMsg) {
                Utils.showToast(errorMsg);
                // A failed load-more steps pageIndex back, so the next load-more asks for the
                // failed page again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecyclerViewHelper.showError(errorMsg);
            }
        });
    }

    /**
     * The adapter starts with an empty list and is handed to the helper before setComplete.
     * autoRefresh is called only once everything is configured. Example: a refresh sets pageIndex
     * to 1, and two load-mores raise it to 3. If page 3 fails, the failure path drops it back to
     * 2.
     */
    private void initListHelper(Context context) {
        mCommonAdapter = getCommonAdapter(new ArrayList<UserMessageVo>());
        mRecyclerViewHelper = RecyclerViewHelper.init(context)
                .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(context))
                .setRecyclerView(((RecyclerView) findViewById(R.id.swipe_target)))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true).setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageIndex = 1;
                        getFindUserMessage(userMessageType);
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Incremented before the request, so the request asks for the next page
                        // rather than the last one shown.
                        pageIndex++;
                        getFindUserMessage(userMessageType);
                    }
                })
                .setComplete();
        mRecyclerViewHelper.autoRefresh();
    }


    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getTitleName() {
        // Falls back to a fixed title while userMessageType is still null, so no memo is read from
        // a missing type.
        return userMessageType == null ? "消息中心" : userMessageType.getMemo();
    }

}
