/*
 * Lets the user pick a department from a list fetched from the server and returns the chosen name
 * to the calling screen. initViewsAndEvents builds an empty adapter, hands it to
 * RecyclerViewHelper along with the swipe layout, and starts a refresh. Each refresh calls
 * getDoctorDeptList, whose callback either passes the returned list to the helper or shows the
 * error. Tapping a row reads the item from the same adapter instance given to the helper. It
 * returns that item's name under the extra "ChooseDepartment" with result code 1, then closes the
 * screen.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.auth.DoctorDeptResponse;
import com.valrivio.seller.entity.message.vo.DoctorDeptCatalog;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类: AuthChooseDepartmentActivity <BR>
 * 描述: 选择科室. <BR>
 *
 */
public class AuthChooseDepartmentActivity extends BaseActivity {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerViewHelper mRecyclerViewHelper;
    private BaseQuickAdapter<DoctorDeptCatalog, BaseViewHolder> mCommonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_choose_department;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "选择科室";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    /**
     * 获取科室列表适配器
     */
    private BaseQuickAdapter<DoctorDeptCatalog, BaseViewHolder> getCommonAdapter(List<DoctorDeptCatalog> list) {
        // Rows use the item_auth_choose_department layout and show only the department name; the
        // list passed in becomes the adapter's starting data.
        return new BaseQuickAdapter<DoctorDeptCatalog, BaseViewHolder>(R.layout.item_auth_choose_department, list) {
            @Override
            protected void convert(BaseViewHolder helper, DoctorDeptCatalog item) {
                helper.setText(R.id.tv_content, StringUtils.noNull(item.getName()));
            }
        };
    }

    @Override
    protected void initViewsAndEvents() {
        // Starts empty; rows appear only after the refresh at the end of this method succeeds.
        mCommonAdapter = getCommonAdapter(new ArrayList<DoctorDeptCatalog>());
        mRecyclerViewHelper = RecyclerViewHelper
                .init(mContext)
                .setSwipeToLoadLayout(mSwipeToLoadLayout)
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) findViewById(R.id.recycler_view))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        // The caller gets only the name string, not the DoctorDeptCatalog object.
                        intent.putExtra("ChooseDepartment", mCommonAdapter.getItem(position).getName());
                        // Result code 1 is used, not RESULT_OK (-1), so the caller must test for 1
                        // before reading the extra.
                        setResult(1, intent);
                        finish();
                    }
                })
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getDoctorDeptList();
                    }
                }).setComplete();
        // Starts the first refresh, which reaches getDoctorDeptList through the listener set
        // above.
        mRecyclerViewHelper.autoRefresh();
    }

    private void getDoctorDeptList() {
        ApiClient.getDoctorDeptList(new ResultCallback<DoctorDeptResponse>() {
            @Override
            public void onSuccess(DoctorDeptResponse response) {
                // The same page value 1 is passed on every refresh, and "暂无科室" is the text
                // supplied for an empty result.
                mRecyclerViewHelper.onLoadData("暂无科室", 1, response.getDoctorDeptList());
            }

            @Override
            public void onFailure(String message) {
                Utils.showToast(message);
                // The failure message is shown twice: once as a toast and once in the helper's
                // error state.
                mRecyclerViewHelper.showError(message);
            }
        });
    }


}
