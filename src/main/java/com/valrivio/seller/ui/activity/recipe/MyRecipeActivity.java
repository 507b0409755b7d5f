/*
 * Lists prescriptions page by page with pull-to-refresh and load-more, and opens a detail screen
 * for a tapped row. A UserVo passed through start selects that user's prescriptions from
 * getUserPrescriptionList; without one, the doctor's own list comes from
 * getDoctorPrescriptionList. RecyclerViewHelper holds the list view, adapter and swipe layout
 * together; refresh resets pageIndex to 1, load-more raises it, and both request callbacks hand
 * the result, the page number and an empty-list text to the helper. A failed load-more moves
 * pageIndex back so the same page is requested again.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionListResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionListVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的处方
 */
public class MyRecipeActivity extends BaseActivity {


    /**
     * Built in initViewsAndEvents; every request callback reports to it, so no request may start
     * before it exists.
     */
    private RecyclerViewHelper mRecyclerViewHelper;
    private BaseQuickAdapter<PrescriptionListVo, BaseViewHolder> mCommonAdapter;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Page the list has reached; 1 is the first page.
     */
    private int pageIndex = 1;
    /**
     * When non-null, lists are loaded for this user instead of for the doctor.
     */
    private UserVo userVo;

    private BaseQuickAdapter<PrescriptionListVo, BaseViewHolder> getCommonAdapter(List<PrescriptionListVo> dataList) {
        return new BaseQuickAdapter<PrescriptionListVo, BaseViewHolder>(R.layout.item_recipe, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, PrescriptionListVo item) {
                helper.setText(R.id.tv_name, StringUtils.noNull(item.getName()));
                helper.setText(R.id.tv_disease, StringUtils.noNull(item.getDiagnosis()));
                helper.setText(R.id.tv_mobile, StringUtils.noNull(item.getMobile()));
                // A new formatter is made for each row; it shows the create time down to the
                // minute.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = simpleDateFormat.format(item.getCreateTime());
                helper.setText(R.id.tv_time, StringUtils.noNull(time));
                helper.setText(R.id.tv_store_name, StringUtils.noNull(item.getSellerName()));
                // The overdue badge is shown only when getOverdue returns 1; any other value hides
                // it.
                helper.setVisible(R.id.iv_recipe_over_due, item.getOverdue() == 1);


            }
        };
    }

    /**
     * 获取医生处方
     * @param pageIndex
     */
    private void getDoctorRecipe(final int pageIndex) {
        // pageIndex here is the parameter captured when the request started, not the field, so
        // each response is reported with the page it asked for.
        ApiClient.getDoctorPrescriptionList(pageIndex, new ResultCallback<PrescriptionListResponse>() {


            @Override
            public void onSuccess(PrescriptionListResponse obj) {
                mRecyclerViewHelper.onLoadComplete();
                mRecyclerViewHelper.onLoadData("暂无处方", pageIndex, obj.getPrescriptions());
            }

            @Override
            public void onFailure(String errorMsg) {
                // Rolls back only a load-more failure whose page is still current. Example: the
                // field is 3, the request for page 3 fails, the field returns to 2 and the next
                // load-more asks for 3 again; if a refresh has meanwhile reset the field to 1,
                // then 1 differs from 3 and nothing changes. A failed page 1 needs no rollback.
                if (pageIndex > 1 && MyRecipeActivity.this.pageIndex == pageIndex) {
                    MyRecipeActivity.this.pageIndex--;
                }
                mRecyclerViewHelper.onLoadComplete();
                mRecyclerViewHelper.showError(errorMsg);
            }
        });
    }


    /**
     * 获取用户处方
     * @param pageIndex
     */
    private void getUserRecipe(final int pageIndex, UserVo userVo) {
        // Same page handling as getDoctorRecipe, with the UserVo sent along to choose whose
        // prescriptions are listed.
        ApiClient.getUserPrescriptionList(pageIndex, userVo, new ResultCallback<PrescriptionListResponse>() {
            @Override
            public void onSuccess(PrescriptionListResponse obj) {
                mRecyclerViewHelper.onLoadComplete();
                mRecyclerViewHelper.onLoadData("暂无处方", pageIndex, obj.getPrescriptions());

            }

            @Override
            public void onFailure(String errorMsg) {
                if (pageIndex > 1 && MyRecipeActivity.this.pageIndex == pageIndex) {
                    MyRecipeActivity.this.pageIndex--;
                }
                mRecyclerViewHelper.onLoadComplete();
                mRecyclerViewHelper.showError(errorMsg);
            }
        });
    }

    /**
     * The UserVo goes in under the key "UserVo", which initViewsAndEvents reads back with
     * getSerializableExtra; a null userVo gives the doctor's own list.
     */
    public static void start(Context context, UserVo userVo) {
        Intent intent = new Intent(context, MyRecipeActivity.class);
        intent.putExtra("UserVo", userVo);
        context.startActivity(intent);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_myrecipe;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "我的处方";
    }

    @Override
    protected void initViewsAndEvents() {
        userVo = (UserVo) getIntent().getSerializableExtra("UserVo");
        // The adapter starts empty; rows arrive through the helper's onLoadData.
        mCommonAdapter = getCommonAdapter(new ArrayList<PrescriptionListVo>());
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout(mSwipeToLoadLayout)
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
                .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always starts over from page 1.
                        pageIndex = 1;
                        if (userVo != null) {
                            getUserRecipe(pageIndex, userVo);
                        } else {
                           getDoctorRecipe(pageIndex);
                        }
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The index is increased before the request and is reduced again on failure,
                        // so a failed load-more requests the same page next time.
                        pageIndex++;
                        if (userVo != null) {
                            getUserRecipe(pageIndex, userVo);
                        } else {
                            getDoctorRecipe(pageIndex);
                        }
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // 进入处方明细
                        RecipeDetailsActivity.start(mContext, mCommonAdapter.getItem(position));
                    }
                })
                .setComplete();
        // Called after setComplete, so the listeners above are registered before the first load.
        mRecyclerViewHelper.autoRefresh();
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }
}
