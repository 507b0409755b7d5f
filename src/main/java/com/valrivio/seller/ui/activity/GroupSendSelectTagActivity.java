/*
 * Lets the user pick a patient tag. With no payload, the tag opens GroupSendActivity; when a
 * product, recipe, article or promotion was passed in, that item is pushed to the users returned
 * for the tag. Each start overload stores its payload as an Intent extra, and initViewsAndEvents
 * reads it back into one of four fields. The tag list loads on resume whenever the shared
 * TransferRefresh flag is set, and an empty list swaps in an empty view built from a ViewStub.
 * Long-press deletes a tag. A confirmed send fetches the tag's users, hands them to
 * GroupSendHelper, bumps the push counters in UserInfo and closes this screen.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import butterknife.BindView;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagAllResponse;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagResponse;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.PromotionVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.UserSellerTagVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnGroupSendListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.GroupSendHelper;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GroupSendSelectTagActivity extends BaseActivity {

    @BindView(R.id.emptyView)
    ViewStub mEmptyView;
    /**
     * The adapter and helper are built once in initListHelper, and later loads and deletions go
     * through these same instances.
     */
    private BaseQuickAdapter<UserSellerTagVo, BaseViewHolder> mCommonAdapter;
    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * Each start overload sets only one of these four payloads. All four being null means plain
     * tag selection, which opens GroupSendActivity instead of sending.
     */
    private ProductVo productVo;
    private RecipeVo recipeVo;
    private ArticleVo articleVo;
    private PromotionVo promotionVo;

    /**
     * Each overload stores its payload under a key string that initViewsAndEvents reads back, so
     * the keys must match on both sides.
     */
    public static void start(Context context, ProductVo productVo) {
        Intent intent = new Intent(context, GroupSendSelectTagActivity.class);
        intent.putExtra("ProductVo", productVo);
        context.startActivity(intent);
    }

    public static void start(Context context, RecipeVo recipeVo) {
        Intent intent = new Intent(context, GroupSendSelectTagActivity.class);
        intent.putExtra("RecipeVo", recipeVo);
        context.startActivity(intent);
    }

    public static void start(Context context, ArticleVo articleVo) {
        Intent intent = new Intent(context, GroupSendSelectTagActivity.class);
        intent.putExtra("ArticleVo", articleVo);
        context.startActivity(intent);
    }

    public static void start(Context context, PromotionVo promotionVo) {
        Intent intent = new Intent(context, GroupSendSelectTagActivity.class);
        intent.putExtra("PromotionVo", promotionVo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_send_select_tag;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "选择群发标签";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "新建";
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                clearSelected();
                startActivity(TagCreateActivity.class);
            }
        };
    }

    @Override
    protected void initViewsAndEvents() {
        // Extras that were not supplied come back null, and the rest of the class uses that to
        // tell which kind of send this is.
        productVo = (ProductVo) getIntent().getSerializableExtra("ProductVo");
        recipeVo = (RecipeVo) getIntent().getSerializableExtra("RecipeVo");
        articleVo = (ArticleVo) getIntent().getSerializableExtra("ArticleVo");
        promotionVo = (PromotionVo) getIntent().getSerializableExtra("PromotionVo");

        initListHelper();
        // Request a tag list load on the next onResume
        TransferRefresh.getInstance().setRefresh(true);
    }

    @Override
    protected void onResume() {
        // Clearing the flag before the request means a later resume will not reload again unless
        // something sets the shared flag back to true.
        if (TransferRefresh.getInstance().isRefresh()) {
            TransferRefresh.getInstance().setRefresh(false);
            getAllUserSellerTag();
        }
        super.onResume();
    }

    private void getAllUserSellerTag() {
        showWaitDialog();
        ApiClient.getAllUserSellerTagTotal(new ResultCallback<UserSellerTagAllResponse>() {
            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
                Utils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(UserSellerTagAllResponse response) {
                dismissWaitDialog();
                // A null list and an empty list are handled the same way.
                if (response.getTagVoList() == null || response.getTagVoList().isEmpty()) {
                    // A ViewStub is removed from its parent when it is inflated. A null parent
                    // therefore means the empty layout already exists and only needs showing;
                    // otherwise loadEmptyView inflates it.
                    if (mEmptyView.getParent() == null) {
                        mEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        loadEmptyView();
                    }
                } else {
                    // If the stub was never inflated, there is no empty view to hide.
                    if (mEmptyView.getParent() == null) {
                        mEmptyView.setVisibility(View.GONE);
                    }
                    // The fetched tags are handed to the helper as page 1.
                    mRecyclerViewHelper.onLoadData(1, response.getTagVoList());
                }
            }
        });
    }

    private void initListHelper() {
        mCommonAdapter = getCommonAdapter(new ArrayList<UserSellerTagVo>());
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipeLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // A tapped tag goes straight to GroupSendActivity when there is no
                        // payload. With any payload, a confirmation dialog leads to fetching the
                        // tag's users and sending.
                        if (productVo == null && recipeVo == null && promotionVo == null && articleVo == null) {
                            GroupSendActivity.start(mContext, mCommonAdapter.getItem(position));
                        } else {
                            showSendDialg(mCommonAdapter.getItem(position));
                        }
                    }
                }).setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        showDeleteDialog(position);
                        // Returning true reports the long press as consumed, so no item click follows.
                        return true;
                    }
                }).setComplete();

    }

    private BaseQuickAdapter<UserSellerTagVo, BaseViewHolder> getCommonAdapter(List<UserSellerTagVo> dateList) {
        return new BaseQuickAdapter<UserSellerTagVo, BaseViewHolder>(R.layout.item_group_send_tag, dateList) {

            @Override
            public void convert(BaseViewHolder helper, UserSellerTagVo item) {
                // Shows the tag name followed by the user count in parentheses. For example, tag
                // "A" with a total of 12 gives "A(12)".
                helper.setText(R.id.patientGroupName, StringUtils.noNull(item.getTagName()) + "(" + StringUtils.noNull(item.getUserTotal() + ")"));
            }
        };
    }

    private void loadEmptyView() {
        // The stub is inflated only on the first call, and later calls reuse the inflated layout.
        // bt_create is looked up across the whole activity, so the inflated layout must contain
        // that button.
        if (mEmptyView.getParent() != null) {
            mEmptyView.inflate();
        }
        Button button = (Button) findViewById(R.id.bt_create);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets selection flags in the shared patient list before opening tag creation,
                // the same as the menu action does.
                clearSelected();
                startActivity(TagCreateActivity.class);
            }
        });
    }

    /**
     * The position is captured when the dialog opens and used unchanged on confirm. Cancel does
     * nothing.
     */
    private void showDeleteDialog(final int position) {
        DialogUtil.showDialog(this,
                "提示",
                "标签中的患者不会被删除，是否删除标签？",
                "取消",
                "删除",
                new OnDialogClickListener() {
                    @Override
                    public void onCancel(View v) {

                    }

                    @Override
                    public void onConfirm(View v) {
                        getDeleteUserSellerTagByNo(position);
                    }
                });
    }

    private void getDeleteUserSellerTagByNo(final int index) {
        // Reads the tag's relation number before the request. The same index is used afterwards to
        // remove the row.
        String tagRelationNo = mCommonAdapter.getItem(index).getTagRelationNo();
        showWaitDialog();
        ApiClient.getDeleteUserSellerTagByNo(tagRelationNo, new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
                Utils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(ResponseMessage response) {
                dismissWaitDialog();
                // Removes the row locally instead of reloading the list. Once the last tag is gone
                // it shows the empty view, using the same stub parent check as the loader.
                mCommonAdapter.remove(index);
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

    private void showSendDialg(final UserSellerTagVo userSellerTagVo) {
        // Builds the prompt from a fixed prefix, then a type word only for a promotion or an
        // article, then the tag name in quotes. Product and recipe sends add no type word.
        String sendContent = "确定将";
        if (promotionVo != null) {
            sendContent += "活动";
        }
        if (articleVo != null) {
            sendContent += "文章";
        }
        sendContent += "推送给\"" + userSellerTagVo.getTagName() + "\"患者？";
        DialogUtil.showDialog(mContext, sendContent, new OnDialogClickListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                getOneSellerTagBuyerInfo(userSellerTagVo);
            }
        });
    }

    private void getOneSellerTagBuyerInfo(UserSellerTagVo entity) {
        // A null tag is ignored before any dialog appears.
        if (entity == null) return;
        // The wait dialog opened here stays up through the user fetch and the whole send. The
        // success branch below does not dismiss it; groupSending does so on each of its exit
        // paths.
        showWaitDialog("发送中...", false);
        ApiClient.getOneSellerTagBuyerInfo(entity.getTagRelationNo(), new ResultCallback<UserSellerTagResponse>() {
            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
                Utils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(UserSellerTagResponse response) {
                groupSending(response.getUserList());
            }
        });
    }

    private void groupSending(List<UserVo> voList) {
        // A null user list ends the send, doing nothing beyond closing the dialog.
        if (voList == null) {
            dismissWaitDialog();
            return;
        }

        // Product takes precedence over article, article over promotion, promotion over recipe
        GroupSendHelper groupSendHelper = null;
        if (recipeVo != null) {
            groupSendHelper = new GroupSendHelper(mContext, voList, recipeVo, null);
        }
        if (promotionVo != null) {
            groupSendHelper = new GroupSendHelper(mContext, voList, promotionVo);
        }
        if (articleVo != null) {
            groupSendHelper = new GroupSendHelper(mContext, voList, articleVo);
        }
        if (productVo != null) {
            groupSendHelper = new GroupSendHelper(mContext, voList, productVo);
        }
        // This return is hit when no payload was passed in.
        if (groupSendHelper == null) {
            dismissWaitDialog();
            return;
        }

        groupSendHelper.sendGroupMessage(new OnGroupSendListener() {
            @Override
            public void onFail() {
                dismissWaitDialog();
                Utils.showToast("发送失败");
            }

            @Override
            public void onProgress(int completed, int total) {
                // Shows progress as completed over total, for example "3 / 10", and is skipped if
                // no wait dialog exists.
                if (waitDialog != null) {
                    waitDialog.setTips(completed + " / " + total);
                }
            }

            @Override
            public void onSuccess() {
                // Waits 2000 ms before updating counters, closing the dialog and finishing.
                Tasks.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Increments the used-push count in UserInfo for the payload type just
                        // sent. Recipe sends have no counter here.
                        if (promotionVo != null) {
                            int count = UserInfo.getInstance().getGroupPushLimit().getAreadyByAdbannerNum();
                            UserInfo.getInstance().getGroupPushLimit().setAreadyByAdbannerNum(count + 1);
                        }
                        if (articleVo != null) {
                            int count = UserInfo.getInstance().getGroupPushLimit().getAreadyByArticleNum();
                            UserInfo.getInstance().getGroupPushLimit().setAreadyByArticleNum(count + 1);
                        }
                        if (productVo != null) {
                            int count = UserInfo.getInstance().getGroupPushLimit().getAreadyByProductNum();
                            UserInfo.getInstance().getGroupPushLimit().setAreadyByProductNum(count + 1);
                        }
                        dismissWaitDialog();
                        Utils.showToast("发送成功");
                        // Finishes GroupSendSelectUserActivity through the app's ActivityManager
                        // and then finishes this screen.
                        ActivityManager.getAppManager().finishActivity(GroupSendSelectUserActivity.class);
                        finish();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Unselects every user in the shared patient list. If the list is null there is nothing to
     * reset.
     */
    private void clearSelected() {
        List<UserVo> userVoList = PatientListHelper.getInstance().getUserVoList(this);
        if (userVoList == null) return;

        for (UserVo userVo : userVoList) {
            if (userVo.isSelected()) {
                userVo.setSelected(false);
            }
        }
    }
}
