/*
 * Shows the seller's saved recipe lists and works in one of two modes, chosen by intent extras
 * read once in initViewsAndEvents. In browse mode, tapping a row opens RecipeAddActivity for that
 * list and the add menu opens it for a new list. In recommend mode, tapping a row fetches the
 * list's products and shows them in a recommend dialog aimed at the buyer number passed in. In
 * either mode a long press asks to delete a row, and a successful delete reloads the whole list
 * from the server. The list is also reloaded on resume whenever the shared TransferRefresh flag is
 * set.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralrelia.common.InjectUtils;
import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.recipe.GetRecipeProductResponse;
import com.valrivio.seller.entity.message.client.recipe.RecipeListResponse;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.recipe.RecommendRecipeDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.DialogUtil;

import java.util.ArrayList;

public class RecipeListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    @ViewInject(R.id.lvRecipe)
    private ListView mListView;
    /**
     * Holds only recipes; the ListView also has a header row at position 0, so list position p
     * maps to adapter index p - 1.
     */
    CommonAdapter<RecipeVo> mCommonAdapter;
    Long mRecommendBuyerNo;//推荐的客户编号
    RecommendRecipeDialog mRecommendRecipeDialog;
    private boolean isRecommendCustomer;//是否发送推荐

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both values are read once here and never change afterwards, so getMenu, getMenuClick and
        // the cached dialog can rely on them; a missing buyer number becomes 0.
        isRecommendCustomer = getIntent().getBooleanExtra("isRecommendCustomer", false);
        mRecommendBuyerNo = getIntent().getLongExtra("mRecommendBuyerNo", 0L);

        View headView = ViewUtils.inflateView(this, R.layout.activity_recipe_list_header);
        // Injecting into the header is what binds btnRecipeName to onClick, because that button
        // lives in the header layout rather than the activity layout.
        InjectUtils.inject(this, headView);
        mListView.addHeaderView(headView);

        mCommonAdapter = new CommonAdapter<RecipeVo>(this, new ArrayList<RecipeVo>(),
                R.layout.activity_recipe_list_item) {
            @Override
            public void convert(ViewHolder holder, RecipeVo item) {
                holder.setText(R.id.tvRecipeName, item.getRecipeName());
            }
        };
        mListView.setAdapter(mCommonAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);

        // The wait dialog is closed by whichever getRecipeList callback runs, success or failure.
        showWaitDialog();
        getRecipeList();
    }

    @Override
    protected void onResume() {
        // The shared flag is cleared before reloading, so one raised flag causes exactly one
        // reload.
        if (TransferRefresh.getInstance().isRefreshRecipeList()) {
            TransferRefresh.getInstance().setRefreshRecipeList(false);

            showWaitDialog();
            getRecipeList();
        }
        super.onResume();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "推荐商品";
    }

    @Override
    protected int getMenu() {
        // In recommend mode no add icon is given and getMenuClick returns null, so new lists can
        // only be created in browse mode.
        return isRecommendCustomer ? 0 : R.drawable.navbar_add_selector;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return isRecommendCustomer ? null : new OnMenuClickListener() {
            @Override
            public void onMenuClick(View menu) {
                // Finds the highest number already used in names of the form "新建清单N", so the add
                // screen can number the next one; it stays 0 if no name matches.
                int endNum = 0;
                for (RecipeVo vo : mCommonAdapter.getDatas()) {
                    String recipeName = vo.getRecipeName();
                    if (recipeName.startsWith("新建清单")) {
                        try {
                            // The prefix is four characters long, so "新建清单12" gives 12; a name
                            // such as "新建清单A" fails to parse and is skipped.
                            int num = Integer.parseInt(recipeName.substring(4, recipeName.length()));
                            if (num > endNum) endNum = num;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                Intent intent = new Intent(RecipeListActivity.this, RecipeAddActivity.class);
                intent.putExtra("endNum", endNum);
                startActivityForResult(intent, 1);
            }
        };
    }

    final void getRecipeList() {
        ApiClient.getRecipeList(new ResultCallback<RecipeListResponse>() {
            @Override
            public void onSuccess(RecipeListResponse message) {
                dismissWaitDialog();
                // The server result replaces the whole adapter content, which is also how a delete
                // shows up.
                mCommonAdapter.replaceAll(message.getRecipeList());
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
                ToastUtils.show(RecipeListActivity.this, errorMessage);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Subtracts one for the header row; a tap on the header gives index -1, and the catch
            // below keeps any exception from reaching the caller.
            RecipeVo recipeVo = mCommonAdapter.getItem(position - 1);
            if (isRecommendCustomer) {//发送给用户
                getRecipeProduct(recipeVo);
            } else {//详情
                Intent intent = new Intent(this, RecipeAddActivity.class);
                intent.putExtra(RecipeAddActivity.class.getName(), recipeVo);
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // the header row is not a recipe
        if (position < 1) {
            return false;
        }
        DialogUtil.showDialog(this, "是否删除这个清单？", new OnDialogClickListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                // position is still the raw list position here; deleteRecipe does the header
                // offset itself.
                deleteRecipe(position);
            }
        });
        return true;
    }


    /**
     * Shows the dialog only when the list has products; an empty or null product list only
     * produces a toast.
     */
    private void getRecipeProduct(final RecipeVo vo) {
        showWaitDialog();
        ApiClient.getRecipeProduct(vo.getRecipeNo(), new ResultCallback<GetRecipeProductResponse>() {
            @Override
            public void onSuccess(GetRecipeProductResponse message) {
                dismissWaitDialog();
                if (message.getProductList() == null || message.getProductList().isEmpty()) {
                    ToastUtils.show(RecipeListActivity.this, "对不起，该清单没有药品");
                    return;
                }
                // The dialog is built once and reused, since the buyer number it is given cannot
                // change after initViewsAndEvents.
                if (mRecommendRecipeDialog == null) {
                    UserVo buyer = new UserVo();
                    buyer.setUserNo(mRecommendBuyerNo);
                    mRecommendRecipeDialog = new RecommendRecipeDialog(RecipeListActivity.this, buyer);
                }
                mRecommendRecipeDialog.showDialog(vo, message.getProductList());
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
                ToastUtils.show(RecipeListActivity.this, errorMessage);
            }
        });
    }


    final void deleteRecipe(final int position) {
        showWaitDialog();
        // The recipe is looked up when the delete starts, before any reload can shift the rows.
        ApiClient.delRecipe(mCommonAdapter.getItem(position - 1).getRecipeNo(), new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage message) {
                dismissWaitDialog();
                getRecipeList();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
                ToastUtils.show(RecipeListActivity.this, errorMessage);
            }
        });
    }


    /**
     * Forwards the same mode and buyer number, so the single-product screen behaves like this one:
     * send in recommend mode, share otherwise.
     */
    @OnClick({R.id.btnRecipeName})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRecipeName:
                Intent intent = new Intent(this, RecommendProductActivity.class);
                intent.putExtra("mRecommendBuyerNo", mRecommendBuyerNo);
                intent.putExtra("isRecommendCustomer", isRecommendCustomer);
                startActivity(intent);
                break;
        }
    }

}
