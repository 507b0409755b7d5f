/*
 * Shows recipe lists in a pull-to-refresh list and lets the user add, open, recommend or delete
 * them. initLazyViewsAndEvents builds the adapter and mRecyclerViewHelper and starts the first
 * refresh. Each refresh calls getRecipeList, and its response is fed back into the helper. Item
 * clicks branch on mUserVo: when the host activity passed a UserVo, a click loads that list's
 * products and shows the shared RecommendRecipeDialog; otherwise it opens RecipeAddActivity. Long
 * clicks ask for confirmation and then delete by position, and onResume refreshes again whenever
 * the shared TransferRefresh flag is set.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.recipe.GetRecipeProductResponse;
import com.valrivio.seller.entity.message.client.recipe.RecipeListResponse;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.logic.recipe.RecommendRecipeDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.RecipeAddActivity;
import com.valrivio.seller.ui.base.BaseLazyFragment;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecipeListFragment extends BaseLazyFragment {

    /**
     * Assigned only in initLazyViewsAndEvents, so it stays null until the lazy setup has run;
     * onResume checks for that.
     */
    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * Holds the loaded RecipeVo items; onClick, the item listeners and deleteRecipe all read it,
     * either as a whole or by position.
     */
    private BaseQuickAdapter<RecipeVo, BaseViewHolder> mCommonAdapter;
    /** 医生的Vo */
    private UserVo mUserVo;
    /** 点击清单的推荐窗 */
    private RecommendRecipeDialog mRecommendRecipeDialog;

    @Override
    protected int getLazyLayoutId() {
        return R.layout.fragment_recipe;
    }

    @OnClick({R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Finds the highest number N among names of the form "新建清单N" and sends it as
                // "endNum"; it stays 0 when no name matches.
                int endNum = 0;
                List<RecipeVo> voList = mCommonAdapter.getData();
                for (RecipeVo vo : voList) {
                    String recipeName = vo.getRecipeName();
                    if (recipeName.startsWith("新建清单")) {
                        try {
                            // The prefix is four characters long, so substring(4) keeps just the
                            // suffix: "新建清单12" gives 12. A suffix that is not an integer, such as
                            // "新建清单A", throws and that name is skipped.
                            int i = Integer.parseInt(recipeName.substring(4, recipeName.length()));
                            if (i > endNum) {
                                endNum = i;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                Intent intent = new Intent(getActivity(), RecipeAddActivity.class);
                intent.putExtra("endNum",endNum);
                // The UserVo extra is added only when the host activity supplied one.
                if (mUserVo != null) {
                    intent.putExtra("UserVo", mUserVo);
                }
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initLazyViewsAndEvents() {
        // Null when the host activity was started without a "UserVo" extra; this value picks the
        // item-click branch below.
        mUserVo = (UserVo) getActivity().getIntent().getSerializableExtra("UserVo");

        List<RecipeVo> voList = new ArrayList<>();


        mCommonAdapter = new BaseQuickAdapter<RecipeVo, BaseViewHolder>(R.layout.item_recipe_medicine,voList) {
            @Override
            public void convert(BaseViewHolder helper, RecipeVo item) {
               helper.setText(R.id.tv_name, item.getRecipeName());
            }
        };

        // A blank header 15dp high that only adds space above the first item.
        TextView headerView = new TextView(mContext);
        headerView.setHeight(ScreenUtils.dip2pix(mContext, 15));

        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) rootView.findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setHeaderView(headerView)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Every pull-down and every autoRefresh call reloads the whole list from
                        // the server.
                        getRecipeList();
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RecipeVo item = mCommonAdapter.getItem(position);
                        if (mUserVo != null) { // 点击的清单是否推荐窗可以推荐的
                            getRecipeProduct(item);
                        } else {
                            Intent intent = new Intent(getActivity(), RecipeAddActivity.class);
                            // Passes the clicked RecipeVo under the key
                            // RecipeAddActivity.class.getName().
                            intent.putExtra(RecipeAddActivity.class.getName(), item);
                            startActivity(intent);
                        }
                    }
                })
                .setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                        // Only the confirm button calls deleteRecipe, and it uses the position
                        // captured when the long click happened.
                        DialogUtil.showDialog(getActivity(),
                                "是否删除这个清单？",
                                new OnDialogClickListener() {
                                    @Override
                                    public void onCancel(View view) {
                                    }

                                    @Override
                                    public void onConfirm(View view) {
                                        deleteRecipe(position);
                                    }
                                });
                        // Returning true marks the long click as handled.
                        return true;
                    }
                })
                .setComplete();
        // Starts the first load right after setup; the list stays empty until getRecipeList
        // answers.
        mRecyclerViewHelper.autoRefresh();


    }

    @Override
    public void onResume() {
        // Runs once per setting of the flag, because the flag is cleared before refreshing. While
        // the lazy setup has not yet created the helper, this is skipped and the flag stays set
        // for a later resume.
        if (TransferRefresh.getInstance().isRefreshRecipeList() && mRecyclerViewHelper != null) {
            TransferRefresh.getInstance().setRefreshRecipeList(false);
            mRecyclerViewHelper.autoRefresh();
        }
        super.onResume();
    }


    /**
     * 获取清单列表
     */
    private void getRecipeList() {
        ApiClient.getRecipeList(new ResultCallback<RecipeListResponse>() {
            @Override
            public void onFailure(String msg) {
                // Errors are handed to the helper to display rather than shown as a toast.
                mRecyclerViewHelper.showError(msg);
            }

            @Override
            public void onSuccess(RecipeListResponse response) {
                // Hands the returned list to the helper together with the text "暂无清单" and 1.
                mRecyclerViewHelper.onLoadData("暂无清单", 1, response.getRecipeList());
            }
        });
    }

    /**
     * 获取推荐的药品清单中的药品
     *
     * @param recipeVo 当前的清单
     */
    private void getRecipeProduct(final RecipeVo recipeVo) {
        // Each callback dismisses the wait dialog before doing anything else.
        showWaitDialog();
        ApiClient.getRecipeProduct(recipeVo.getRecipeNo(), new ResultCallback<GetRecipeProductResponse>() {
            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }

            @Override
            public void onSuccess(GetRecipeProductResponse result) {
                dismissWaitDialog();
                // A missing or empty product list shows a toast and opens no dialog.
                if (result.getProductList() == null || result.getProductList().isEmpty()) {
                    Utils.showToast("对不起，该清单没有药品");
                    return;
                }

                // The dialog is created once with the current mUserVo and reused for every later
                // list.
                if (mRecommendRecipeDialog == null) {
                    mRecommendRecipeDialog = new RecommendRecipeDialog(getActivity(), mUserVo);
                }
                mRecommendRecipeDialog.showDialog(recipeVo, result.getProductList());
            }
        });
    }

    /**
     * 删除当前清单
     *
     * @param position 当前清单的位置
     */
    private void deleteRecipe(final int position) {
        showWaitDialog();
        // The item is looked up by the position saved at long-click time.
        ApiClient.delRecipe(mCommonAdapter.getItem(position).getRecipeNo(), new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }

            @Override
            public void onSuccess(ResponseMessage result) {
                dismissWaitDialog();
                // On success the row is removed locally, with no reload; a full helper refresh
                // (argument 10) is requested only when the last item is gone.
                mCommonAdapter.remove(position);
                if (mCommonAdapter.getData().isEmpty()) { // 没有数据
                    mRecyclerViewHelper.autoRefresh(10);
                }
            }
        });
    }
}
