/*
 * Shows the seller's patients in a pull-to-refresh list with a letter side bar, a header holding
 * search and tag entries, and a footer with the patient count. The data comes from
 * PatientListHelper: a refresh asks it to fetch from the network, then loadData rereads its list
 * and passes it to RecyclerViewHelper. An EventRefreshPatient from EventBus runs the same fetch
 * and sets refreshConversation, so the reload that follows posts a delayed
 * EventRefreshConversation. Registration in initViewsAndEvents is paired with unregistration in
 * onDestroy, and onResume schedules an automatic refresh while the list is still empty.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.eventbus.EventRefreshConversation;
import com.valrivio.seller.entity.eventbus.EventRefreshPatient;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.logic.timchat.adapter.ContactsAdapter;
import com.valrivio.seller.ui.activity.PatientDetailsActivity;
import com.valrivio.seller.ui.activity.SearchPatientActivity;
import com.valrivio.seller.ui.activity.TagListActivity;
import com.valrivio.seller.ui.base.BaseFragment;
import com.valrivio.seller.ui.views.ContactsSideBar;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 患者 列表
 */
public class PatientListFragment extends BaseFragment {


    /**
     * Wraps the swipe layout, recycler view and adapter; built in initListHelper and used by
     * loadData and onResume.
     */
    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * Replaced in loadData by whatever PatientListHelper returns, which may be null; the adapter
     * is built with the initial empty list, and later lists reach it through onLoadData.
     */
    private List<UserVo> mUserVoList = new ArrayList<>();
    private ContactsAdapter mContactsAdapter;
    /**
     * Set by an EventRefreshPatient and cleared in the delayed runnable that loadData posts.
     */
    boolean refreshConversation;
    /**
     * Inflated on the first loadData that finds no footer on the adapter, then reused.
     */
    TextView tvFooter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patient;
    }

    /**
     * The parameter shadows the inherited field of the same name; initViewsAndEvents passes that
     * field. It sets up the side bar, adapter, header and list helper, then loads whatever list
     * the helper already holds.
     */
    private void initListHelper(final Context mContext) {

        ContactsSideBar sideBar = (ContactsSideBar) rootView.findViewById(R.id.waveSideBar);
        sideBar.setOnSelectIndexItemListener(new ContactsSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                KLog.d("WaveSideBar = " + index);
                // Only the first character of the index letter is used; -1 means no patient falls
                // under that letter. The list's header comes before the patients.
                int position = mContactsAdapter.getPositionForSection(index.charAt(0));
                if (position != -1) {
                    mRecyclerViewHelper.getRecyclerView().scrollToPosition(position + mContactsAdapter.getHeaderLayoutCount());
                }
            }
        });


        // Created before any side-bar selection can happen, because the side-bar listener above
        // reads it.
        mContactsAdapter = new ContactsAdapter(R.layout.item_contacts_layout, mUserVoList);
        // 添加头部
        View headerView = ViewUtils.inflateView(mContext, R.layout.layout_patientlist_head);
        // Header rows open the search and tag-list screens.
        RelativeLayout btMenuSearch = (RelativeLayout) headerView.findViewById(R.id.btMenuSearch);
        btMenuSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchPatientActivity.class);
            }
        });
        RelativeLayout layoutLabel = (RelativeLayout) headerView.findViewById(R.id.layoutLabel);
        layoutLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TagListActivity.class);
            }
        });


        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) rootView.findViewById(R.id.swipe_layout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) rootView.findViewById(R.id.recycle_view))
                .setCommonAdapter(mContactsAdapter)
                .setHeaderView(headerView)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // After the network fetch, loadData runs whatever the Boolean result is,
                        // so a failed fetch still rereads the list the helper already holds.
                        PatientListHelper.getInstance().getUserListFromNet(getActivity(), new Callback<Boolean>() {
                            @Override
                            public void onCallback(Boolean isFailure) {
                                loadData();
                            }
                        });
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, PatientDetailsActivity.class);
                        // The item is passed under the key "UserVo" and is cast to Serializable,
                        // so UserVo must implement it or the click throws ClassCastException.
                        intent.putExtra("UserVo", (Serializable) mContactsAdapter.getItem(position));
                        mContext.startActivity(intent);
                    }
                })
                .setComplete();

        // First load happens before any network fetch.
        loadData();
    }

    private void loadData() {
        mUserVoList = PatientListHelper.getInstance().getUserVoList(getActivity());
        // Hands over the empty-state message and image, the list and its size from
        // Utils.getListSize.
        mRecyclerViewHelper.onLoadData("您还没有患者，\n点击右上角邀请患者吧！", R.drawable.no_content_msg, 1, mUserVoList, Utils.getListSize(mUserVoList));
        // The footer count check makes the footer inflate once; later loads only update its text.
        if (mContactsAdapter.getFooterLayoutCount() == 0) {
            tvFooter = (TextView) ViewUtils.inflateView(mContext, R.layout.layout_patientlist_footer);
            mRecyclerViewHelper.setFooterView(tvFooter);
        }
        // A null list counts as zero; for 12 patients the footer reads "共12位患者".
        int size = mUserVoList == null ? 0 : mUserVoList.size();
        tvFooter.setText("共" + size + "位患者");

        // Only after an event-driven refresh: 500 ms after the reload, the flag is cleared and the
        // conversation list is told to refresh.
        if (refreshConversation) {  //更新消息列表
            mRecyclerViewHelper.getRecyclerView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshConversation = false;
                    EventBus.getDefault().post(new EventRefreshConversation(false));
                }
            }, 500);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered before the list is built so refresh events are received; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initListHelper(mContext);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //更新列表
    @Subscribe
    public void onEvent(EventRefreshPatient event) {
        if (event != null) {
            refreshConversation = true;
            PatientListHelper.getInstance().getUserListFromNet(getActivity(), new Callback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a null or empty list, each resume waits 1500 ms and then starts a pull-down
        // refresh, which runs the onRefresh listener set in initListHelper.
        if (mUserVoList == null || mUserVoList.isEmpty()) {
            Tasks.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewHelper.autoRefresh();// 下拉刷新
                }
            }, 1500);
        }
    }

}
