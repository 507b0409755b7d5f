/*
 * Shows the seller's tags as a list, each with its user count, and lets the user open a tag for
 * editing, long-press it to delete it, or create a new one. Loading happens in onResume, and only
 * when the shared TransferRefresh flag is set. This activity sets that flag in initViewsAndEvents,
 * so the first resume always fetches. Fetch results and delete results both update the same
 * adapter. Whenever the list ends up empty, a ViewStub-based empty view with an add button is
 * shown instead.
 */
package com.valrivio.seller.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import butterknife.BindView;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagAllResponse;
import com.valrivio.seller.entity.message.vo.UserSellerTagVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页面
 */
public class TagListActivity extends BaseActivity {

    /**
     * Empty-state stub. Once inflated, a ViewStub is detached from its parent, so getParent() ==
     * null is used throughout as the "already inflated" test.
     */
    @BindView(R.id.empty_view)
    ViewStub mEmptyView;

    /**
     * Shared by the list helper and by the click and delete handlers, which read items by adapter
     * position.
     */
    private BaseQuickAdapter<UserSellerTagVo, BaseViewHolder> mCommonAdapter;
    private RecyclerViewHelper mRecyclerViewHelper;

    /**
     * 获取所有用户卖家标签数量
     */
    private void getAllUserSellerTag() {
        // Both callbacks dismiss this dialog before doing anything else.
        showWaitDialog();
        ApiClient.getAllUserSellerTagTotal(new ResultCallback<UserSellerTagAllResponse>() {
            @Override
            public void onFailure(String error) {
                dismissWaitDialog();
                Utils.showToast(error);
            }

            @Override
            public void onSuccess(UserSellerTagAllResponse message) {
                dismissWaitDialog();
                // A null tag list and an empty one are treated the same.
                if (message.getTagVoList() == null || message.getTagVoList().isEmpty()) {
                    // Already inflated, so setting the stub's visibility applies to the inflated
                    // layout.
                    if (mEmptyView.getParent() == null) {
                        mEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        // First time the list is empty, the stub is inflated and its add button is
                        // wired.
                        loadEmptyView();
                    }
                } else {
                    // The view is hidden only if it was inflated; an uninflated stub shows nothing
                    // anyway.
                    if (mEmptyView.getParent() == null) {
                        mEmptyView.setVisibility(View.GONE);
                    }
                    // The whole response list goes to the helper in one call, with 1 as its first
                    // argument.
                    mRecyclerViewHelper.onLoadData(1, message.getTagVoList());
                }
            }
        });
    }

    private BaseQuickAdapter<UserSellerTagVo, BaseViewHolder> getCommonAdapter(final List<UserSellerTagVo> dataList) {
        return new BaseQuickAdapter<UserSellerTagVo, BaseViewHolder>(R.layout.item_common_textview, dataList) {
            @Override
            public void convert(BaseViewHolder holder, UserSellerTagVo vo) {
                // Each row reads like "Name(12)": the tag name, then the user total in
                // parentheses.
                holder.setText(R.id.tv_content, StringUtils.noNull(vo.getTagName()) + "(" + StringUtils.noNull(vo.getUserTotal() + ")"));
            }
        };
    }

    /**
     * 删除标签
     *
     * @param position 列表位置
     */
    private void getDeleteUserSellerTagByNo(final int position) {
        // The tag number is taken from whatever item sits at this position when the request
        // starts.
        String tagRelationNo = mCommonAdapter.getItem(position).getTagRelationNo();
        showWaitDialog();
        ApiClient.getDeleteUserSellerTagByNo(tagRelationNo, new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String error) {
                dismissWaitDialog();
                Utils.showToast(error);
            }

            @Override
            public void onSuccess(ResponseMessage message) {
                dismissWaitDialog();
                // On success the row is removed locally at the same position instead of reloading
                // from the server.
                mCommonAdapter.remove(position);
                // Deleting the last tag switches to the empty view, using the same inflate-or-show
                // rule as loading.
                if (mCommonAdapter.getData().isEmpty()) {
                    if (mEmptyView.getParent() == null) {
                        mEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        loadEmptyView();
                    }
                }
            }
        });
    }

    /**
     * 初始化recyclerView
     */
    private void initListHelper() {
        // The adapter starts with an empty list; the data arrives later through
        // getAllUserSellerTag.
        mCommonAdapter = getCommonAdapter(new ArrayList<UserSellerTagVo>());
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a row opens the editor with that row's tag object.
                        TagCreateActivity.start(mContext, mCommonAdapter.getItem(position));
                    }
                })
                .setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        // A long press asks for confirmation first and does not delete straight
                        // away.
                        showDeleteDialog(position);
                        return true;
                    }
                })
                .setComplete();
    }

    /**
     * 显示没有标签
     */
    private void loadEmptyView() {
        // The stub is inflated only on the first call; later calls just attach the click listener
        // again.
        if (mEmptyView.getParent() != null) {
            mEmptyView.inflate();
        }
        ((Button) findViewById(R.id.btn_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TagCreateActivity.class);
            }
        });
    }

    /**
     * 显示删除的对话框
     *
     * @param position 项
     */
    private void showDeleteDialog(final int position) {
        DialogUtil.showDialog(this, "提示", "标签中的患者不会被删除，是否删除标签？", "取消", "删除", new OnDialogClickListener() {
            @Override
            public void onConfirm(View view) {
                // Confirming deletes by the list position captured when the dialog was opened.
                getDeleteUserSellerTagByNo(position);
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    @Override
    protected String getTitleName() {
        return "所有标签";
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                // The top-bar menu action opens tag creation with no tag passed in.
                startActivity(TagCreateActivity.class);
            }
        };
    }

    @Override
    protected int getMenu() {
        // Returns 0 for the menu icon while getMenuText supplies the label.
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "新建";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_layout;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initListHelper();
        // Sets the reload flag so the first onResume fetches the tags.
        TransferRefresh.getInstance().setRefresh(true);
    }

    @Override
    protected void onResume() {
        // The flag is cleared before fetching, so each time it is set causes exactly one reload.
        if (TransferRefresh.getInstance().isRefresh()) {
            TransferRefresh.getInstance().setRefresh(false);
            getAllUserSellerTag();
        }
        super.onResume();
    }
}
