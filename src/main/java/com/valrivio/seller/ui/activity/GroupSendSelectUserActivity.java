/*
 * Lets the user pick patients and either group-push a product, article or promotion to them after
 * a confirmation, or move on to the next step when no such item is passed. Each start overload
 * puts one Vo extra into the Intent; initViewsAndEvents reads all four, and whichever is non-null
 * decides the button label, the header action, the send path and which daily quota is shown and
 * counted. The selection is the isSelected flag on each UserVo from PatientListHelper, with
 * selectUserCount kept beside it for the title, so onResume recounts it and onDestroy clears it.
 * Setup runs 200 ms late: a one-time quota notice, then the list, which fills once the patient
 * list helper has finished refreshing.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.R;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.PromotionVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnGroupSendListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.GroupSendHelper;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.ui.adapter.SelectUserAdapter;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.ContactsSideBar;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.TasksUtils;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 多选用户界面
 * 注意事项: 适用于商品 文章 活动 群推消息
 */
public class GroupSendSelectUserActivity extends BaseActivity {

    /**
     * Filled in by GroupSendSelectUserActivity_ViewBinding, which looks up the same id; it is the
     * send or next-step button.
     */
    @BindView(2131296329)
    Button btComplete;

    /**
     * Toggled only by the menu action and drives the menu text; single row taps do not change it.
     */
    private boolean isAllSelect;
    private List<UserVo> mUserVoList = new ArrayList<>();
    private RecyclerViewHelper mRecyclerViewHelper;
    private SelectUserAdapter mSelectUserAdapter;
    /**
     * Must match the number of flagged users in mUserVoList; row taps adjust it by one,
     * setAllSelect sets it to the size or 0, and onResume recounts it.
     */
    private int selectUserCount; //已选择的条目数量

    /**
     * Each start overload sets just one of these extras, so at most one of the four is normally
     * non-null; the recipe one has no send path of its own here.
     */
    private ProductVo productVo;
    private RecipeVo recipeVo;
    private ArticleVo articleVo;
    private PromotionVo promotionVo;
    /**
     * Created once on the first loadData and reused afterwards so repeated loads only change its
     * text.
     */
    private TextView tvFooter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_seclect_user;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getTitleName() {
        return "选择患者";
    }

    @Override
    protected String getMenuText() {
        // setAllSelect writes the same two strings to tvMenu after each toggle.
        return isAllSelect ? "取消" : "全选";
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                // The flag is flipped first so setAllSelect receives the new state.
                isAllSelect = !isAllSelect;
                setAllSelect(isAllSelect);
            }
        };
    }

    /**
     * The extra keys must match those read with getSerializableExtra in initViewsAndEvents.
     */
    public static void start(Context context, RecipeVo recipeVo) {
        Intent intent = new Intent(context, GroupSendSelectUserActivity.class);
        intent.putExtra("RecipeVo", recipeVo);
        context.startActivity(intent);
    }

    public static void start(Context context, ArticleVo articleVo) {
        Intent intent = new Intent(context, GroupSendSelectUserActivity.class);
        intent.putExtra("ArticleVo", articleVo);
        context.startActivity(intent);
    }

    public static void start(Context context, ProductVo productVo) {
        Intent intent = new Intent(context, GroupSendSelectUserActivity.class);
        intent.putExtra("ProductVo", productVo);
        context.startActivity(intent);
    }

    public static void start(Context context, PromotionVo promotionVo) {
        Intent intent = new Intent(context, GroupSendSelectUserActivity.class);
        intent.putExtra("PromotionVo", promotionVo);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets every loaded user's flag so the selection does not remain on the UserVo objects
        // after the screen closes.
        clearSelected();
    }

    private void clearSelected() {
        if (mUserVoList != null) {
            for (UserVo userVoVo : mUserVoList) {
                if (userVoVo.isSelected()) {
                    userVoVo.setSelected(false);
                }
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter is later built on this empty list; loadData then replaces the field with the
        // helper's list and hands it to the RecyclerViewHelper.
        mUserVoList = new ArrayList<>();
        productVo = (ProductVo) getIntent().getSerializableExtra("ProductVo"); //获取商品Vo
        recipeVo = (RecipeVo) getIntent().getSerializableExtra("RecipeVo"); //获取恢复方案
        articleVo = (ArticleVo) getIntent().getSerializableExtra("ArticleVo"); //文章vo对象
        promotionVo = (PromotionVo) getIntent().getSerializableExtra("PromotionVo"); //活动vo对象

        // Must run after the extras are read, because getCompleteText may also disable and gray
        // the button when the quota is used up.
        btComplete.setText(getCompleteText());
        btComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent or opened while no patient is selected.
                if (selectUserCount == 0) {
                    Utils.showToast("请选择患者");
                    return;
                }

                // Checked in the order product, article, promotion; with a recipe or no extra the
                // next step opens GroupSendActivity instead of sending.
                if (null != productVo) {
                    sendProductVo();
                } else if (null != articleVo) {
                    sendArticleVo();
                } else if (null != promotionVo) {
                    sendPromotionVo();
                } else {
                    startActivity(GroupSendActivity.class);
                }
            }
        });
        // The quota notice and list setup run 200 ms after setup returns instead of inline.
        Tasks.postDelayed(new Runnable() {
            @Override
            public void run() {
                noticeUserLimit(); //提示用户有限制
                initListHelper(GroupSendSelectUserActivity.this);
            }
        },200);
    }

    /**
     * 提示用户，群推是有限制的
     */
    private void noticeUserLimit() {
        // The notice shows until it has been confirmed once; confirming stores the marker, while
        // cancelling stores nothing so it appears again next time.
        String notice = (String) TasksUtils.getDataFromSp("NoticeUserLimit");
        if (notice == null) {
            // Without limit data the notice is skipped and no marker is saved, so it is tried
            // again on the next visit.
            if (UserInfo.getInstance().getGroupPushLimit() == null) return;
            String articleString = "文章" + UserInfo.getInstance().getGroupPushLimit().getTotalByArticleNum() + "次/天、";
            String adbannerString = "广告" + UserInfo.getInstance().getGroupPushLimit().getTotalByAdbannerNum() + "次/天、";
            String doctorAdviceString = "医嘱提醒" + UserInfo.getInstance().getGroupPushLimit().getTotalByDoctorAdviceNum() + "次/天。";
            // With totals of 3, 2 and 1 the message ends in "文章3次/天、广告2次/天、医嘱提醒1次/天。".
            String content = "您好，为了防止骚扰用户，我们的群推做了一定的限制，" + articleString + adbannerString + doctorAdviceString;

            DialogUtil.showDialog(mContext, "提示", content, "", "知道了", new OnDialogClickListener() {
                @Override
                public void onCancel(View view) {
                }

                @Override
                public void onConfirm(View view) {
                    TasksUtils.saveDataToSp("NoticeUserLimit", "notice");
                }
            });
        }
    }

    /**
     * The three send methods differ only in their confirmation text; confirming shows the wait
     * dialog and sends to the users selected at that moment.
     */
    private void sendArticleVo() {
        DialogUtil.showDialog(mContext, "确定将文章群推给患者？", new OnDialogClickListener() {
                @Override
                public void onCancel(View view) {
                }
                @Override
                public void onConfirm(View view) {
                    showWaitDialog("发送中...", false);
                    groupSending(getSelectUserList());
                }
            });
    }

    private void sendProductVo() {
        DialogUtil.showDialog(mContext, "确定将商品群推给患者？", new OnDialogClickListener() {
                @Override
                public void onCancel(View view) {
                }
                @Override
                public void onConfirm(View view) {
                    showWaitDialog("发送中...", false);
                    groupSending(getSelectUserList());
                }
            });
    }

    private void sendPromotionVo() {
        DialogUtil.showDialog(mContext, "确定将活动群推给患者？", new OnDialogClickListener() {
                @Override
                public void onCancel(View view) {
                }
                @Override
                public void onConfirm(View view) {
                    showWaitDialog("发送中...", false);
                    groupSending(getSelectUserList());
                }
            });
    }

    /**
     * Only the first non-null extra in the order product, article, promotion sets the label; with
     * a recipe or none it is "下一步" and the button stays enabled.
     */
    private String getCompleteText() {
        if (productVo != null) {
            int productNum = UserInfo.getInstance().getGroupPushLimit().getAreadyByProductNum();
            int productTotal = UserInfo.getInstance().getGroupPushLimit().getTotalByProductNum();
            // Example: 5 used of 3 allowed clamps to 3, gives "发送(3/3)" and disables and grays the
            // button.
            if (productNum >= productTotal) {
                productNum = productTotal;
                btComplete.setEnabled(false);
                btComplete.setBackgroundColor(getResources().getColor(R.color.gray));
            }
            return "发送(" + productNum + "/" + productTotal + ")";
        }

        if (articleVo != null) {
            int articleNum = UserInfo.getInstance().getGroupPushLimit().getAreadyByArticleNum();
            int articleTotal = UserInfo.getInstance().getGroupPushLimit().getTotalByArticleNum();
            if (articleNum >= articleTotal) {
                articleNum = articleTotal;
                btComplete.setEnabled(false);
                btComplete.setBackgroundColor(getResources().getColor(R.color.gray));
            }
            return "发送(" + articleNum + "/" + articleTotal + ")";
        }

        if (promotionVo != null) {
            int adbannerNum = UserInfo.getInstance().getGroupPushLimit().getAreadyByAdbannerNum();
            int adbannerTotal = UserInfo.getInstance().getGroupPushLimit().getTotalByAdbannerNum();
            if (adbannerNum >= adbannerTotal) {
                adbannerNum = adbannerTotal;
                btComplete.setEnabled(false);
                btComplete.setBackgroundColor(getResources().getColor(R.color.gray));
            }
            return "发送(" + adbannerNum + "/" + adbannerTotal + ")";
        }
        return "下一步";
    }

    //初始化RecyclerView
    private void initListHelper(final Context mContext) {
        ContactsSideBar mContactsSideBar = (ContactsSideBar) findViewById(R.id.side_bar);
        mContactsSideBar.setOnSelectIndexItemListener(new ContactsSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                KLog.d("WaveSideBar = " + index);
                //该字母首次出现的位置
                int position = mSelectUserAdapter.getPositionForSection(index.charAt(0));
                // getPositionForSection returns -1 when no patient falls under that letter, and
                // then nothing scrolls.
                if (position != -1) {
                    // The header comes before the patients, so the data position is offset by it.
                    mRecyclerViewHelper.getRecyclerView().scrollToPosition(position + mSelectUserAdapter.getHeaderLayoutCount()); //RecyclerView滚动到该字母的位置
                }
            }
        });

        mSelectUserAdapter = new SelectUserAdapter(R.layout.item_group_sendtouser_checked, mUserVoList);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false); //取消掉item的更新动画效果，解决数据刷新闪烁的问题
        // The header row opens tag-based selection, but only while the quota for the passed item
        // type is not used up, the same test getCompleteText applies.
        View mHeaderView = ViewUtils.inflateView(mContext, R.layout.item_group_sendtouser_title);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != productVo) {
                    if (UserInfo.getInstance().getGroupPushLimit().getAreadyByProductNum() >= UserInfo.getInstance().getGroupPushLimit().getTotalByProductNum()) {
                        Utils.showToast("群发次数已用完");
                    } else {
                        GroupSendSelectTagActivity.start(mContext, productVo);
                    }
                } else if (null != promotionVo) {
                    if (UserInfo.getInstance().getGroupPushLimit().getAreadyByAdbannerNum() >= UserInfo.getInstance().getGroupPushLimit().getTotalByAdbannerNum()) {
                        Utils.showToast("群发次数已用完");
                    } else {
                        GroupSendSelectTagActivity.start(mContext, promotionVo);
                    }
                } else if (null != articleVo) {
                    if (UserInfo.getInstance().getGroupPushLimit().getAreadyByArticleNum() >= UserInfo.getInstance().getGroupPushLimit().getTotalByArticleNum()) {
                        Utils.showToast("群发次数已用完");
                    } else {
                        GroupSendSelectTagActivity.start(mContext, articleVo);
                    }
                } else {
                    // With a recipe or no extra the tag screen opens without any item.
                    startActivity(GroupSendSelectTagActivity.class);
                }
            }
        });
        final SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        // The header, adapter and click listener are registered before setComplete ends the chain.
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView(recyclerView)
                .setCommonAdapter(mSelectUserAdapter)
                .setHeaderView(mHeaderView)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        UserVo userVoVo = (UserVo) mSelectUserAdapter.getItem(position);
                        userVoVo.setSelected(!userVoVo.isSelected());
                        KLog.e("onItemClick = " + position + "   getNickName = " + userVoVo.getNickName());
                        mSelectUserAdapter.notifyItemChanged(position + 1); //这里+1，是为了解决RecyclerView增加HeadView后会偏移的问题
                        // Applied after the flag flip: with 2 selected, tapping an unselected row
                        // makes it 3 and tapping a selected one makes it 1.
                        selectUserCount = userVoVo.isSelected() ? ++selectUserCount : --selectUserCount;
                        setSelectUserCount(selectUserCount);
                    }
                })
                .setComplete();

        // 加载数据
        if (PatientListHelper.getInstance().isRefreshComplete()) {
            loadData();
        } else {
            showWaitDialog();
            PatientListHelper.getInstance().initPatientList(this, new Callback<Boolean>() {
                @Override
                public void onCallback(Boolean callback) {
                    // The Boolean result is not checked, so the list is loaded whether or not the
                    // refresh succeeded.
                    dismissWaitDialog();
                    loadData();
                }
            });
        }
    }

    private void loadData() {
        // This list, not the adapter's first one, is what getSelectUserList, onResume,
        // setAllSelect and clearSelected walk afterwards.
        mUserVoList = PatientListHelper.getInstance().getUserVoList(this);
        mRecyclerViewHelper.onLoadData("没有患者", R.drawable.null_patient, 1, mUserVoList, Utils.getListSize(mUserVoList));

        // The footer is added only when absent, so a second loadData does not add another one.
        if (mSelectUserAdapter.getFooterLayoutCount() == 0) {
            //设置Footer布局
            tvFooter = (TextView) ViewUtils.inflateView(mContext, R.layout.view_footer_text);
            mRecyclerViewHelper.setFooterView(tvFooter);
        }

        // A null list counts as 0, giving "共0位患者".
        int size = mUserVoList == null ? 0 : mUserVoList.size();
        tvFooter.setText("共" + size + "位患者");
    }

    /**
     * A null list only closes the wait dialog; getSelectUserList never returns null, so this
     * covers direct callers.
     */
    private void groupSending(List<UserVo> userVoList) {
        if (userVoList == null) {
            dismissWaitDialog();
            return;
        }
        GroupSendHelper groupSendHelper = null;
        // The checks are not exclusive, so if several extras were set the last match wins: article
        // over promotion over product.
        if (productVo != null) { //商品群推
            groupSendHelper = new GroupSendHelper(mContext, userVoList, productVo);
        }
        if (promotionVo != null) {
            groupSendHelper = new GroupSendHelper(mContext, userVoList, promotionVo);
        }
        if (articleVo != null) {
            groupSendHelper = new GroupSendHelper(mContext, userVoList, articleVo);
        }
        groupSendHelper.sendGroupMessage(new OnGroupSendListener() {
            @Override
            public void onProgress(int index, int count) {
                // Shows progress as "index / count", for example "3 / 10".
                if (waitDialog != null) {
                    waitDialog.setTips(index + " / " + count);
                }
            }

            @Override
            public void onSuccess() {
                // After 2000 ms the used count of the pushed type in UserInfo's limit goes up by
                // one, so later label and header checks see it, then the screen closes.
                Tasks.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != productVo) {
                            int productNum = UserInfo.getInstance().getGroupPushLimit().getAreadyByProductNum();
                            UserInfo.getInstance().getGroupPushLimit().setAreadyByProductNum(productNum + 1);
                        }
                        if (null != promotionVo) {
                            int adbannerNum = UserInfo.getInstance().getGroupPushLimit().getAreadyByAdbannerNum();
                            UserInfo.getInstance().getGroupPushLimit().setAreadyByAdbannerNum(adbannerNum + 1);
                        }
                        if (null != articleVo) {
                            int articleNum = UserInfo.getInstance().getGroupPushLimit().getAreadyByArticleNum();
                            UserInfo.getInstance().getGroupPushLimit().setAreadyByArticleNum(articleNum + 1);
                        }
                        dismissWaitDialog();
                        Utils.showToast("发送成功");
                        finish();
                    }
                },2000);
            }

            @Override
            public void onFail() {
                // The screen stays open with the selection intact, so the user can send again.
                dismissWaitDialog();
                Utils.showToast("发送失败");
            }
        });
    }

    /**
     * Every loaded user gets the same flag, which also marks rows that are off screen.
     */
    private void setAllSelect(boolean selectAll) {
        if (null == mUserVoList) {
            return;
        }

        // tvMenu is set directly with the same strings getMenuText returns.
        tvMenu.setText(selectAll ? "取消" : "全选");
        for (UserVo userVoVo : mUserVoList) {
            userVoVo.setSelected(selectAll);
        }

        mSelectUserAdapter.notifyDataSetChanged();
        // Example: with 12 patients select-all gives 12 and the title "选择患者(12)"; cancel gives 0
        // and the plain title.
        selectUserCount = selectAll ? mUserVoList.size() : 0;
        setSelectUserCount(selectUserCount);
    }

    private void setSelectUserCount(int count) {
        // Zero shows the plain title without a count.
        String titleName = count > 0 ? "选择患者(" + count + ")" : "选择患者";
        tvTitle.setText(titleName);
    }

    /**
     * Returns a new list in list order; an empty result is possible only when no flag is set.
     */
    private List<UserVo> getSelectUserList() {
        List<UserVo> userVoList = new ArrayList<>();
        for (UserVo userVoVo : mUserVoList) {
            if (userVoVo.isSelected()) {
                userVoList.add(userVoVo);
            }
        }
        return userVoList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume redraws the rows and recounts the flags rather than trusting the stored
        // count; nothing happens before the list has loaded or when it is empty.
        if (mSelectUserAdapter != null && mUserVoList != null && !mUserVoList.isEmpty()) {
            mSelectUserAdapter.notifyDataSetChanged();

            selectUserCount = 0;
            for (UserVo userVoVo : mUserVoList) {
                if (userVoVo.isSelected()) {
                    selectUserCount++;
                }
            }
            setSelectUserCount(selectUserCount);
        }
    }
}
