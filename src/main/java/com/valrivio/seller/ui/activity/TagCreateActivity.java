/*
 * Screen for creating a new patient tag or editing an existing one, chosen by whether a
 * UserSellerTagVo was passed in the launch intent. A vertical list shows every patient from
 * PatientListHelper; tapping a row toggles its selection and mirrors it into a horizontal strip of
 * chosen users, and tapping a strip item unchecks the matching row through the position recorded
 * when it was selected. In edit mode the tag's current members are fetched, marked in the
 * background and added to the strip. The menu button saves the trimmed tag name with the strip's
 * users, then signals a refresh and closes. setUIVisibility keeps the strip, tip text and menu
 * state in step with the selected count.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.R;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.tasks.BackgroundWork;
import com.ralrelia.common.tasks.Completion;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.eventbus.EventRefreshPatient;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagResponse;
import com.valrivio.seller.entity.message.vo.UserSellerTagVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.adapter.SelectUserAdapter;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.ContactsSideBar;
import com.valrivio.seller.ui.views.LimitTextWatcher;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签创建页面
 */
public class TagCreateActivity extends BaseActivity {
  @BindView(R.id.mSelectedRecyclerView) RecyclerView mSelectedRecyclerView;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvMenu) TextView tvMenu;
  @BindView(R.id.btMenu) RelativeLayout btMenu;
  @BindView(R.id.et_tag_name) EditText etTagName;
  @BindView(R.id.tvTipsText) TextView tvTipsText;

  /**
   * Full patient list backing the vertical list; reassigned by loadData, and every entry's
   * selection flag is reset in onDestroy.
   */
  private List<UserVo> mUserVoList = new ArrayList<>();
  private SelectUserAdapter mSelectUserAdapter;
  private BaseQuickAdapter<UserVo, BaseViewHolder> mSelectedUserAdapter;
  private RecyclerViewHelper mRecyclerViewHelper;
  /**
   * Null means create mode; when set, its tagRelationNo identifies the tag for both fetching and
   * saving.
   */
  UserSellerTagVo mUserSellerTagVo;
  /**
   * Guard for strip taps; see setSelectedUserVoClicked.
   */
  boolean isCanDelete = true;

  /**
   * The extra key here must match the one read in initViewsAndEvents; passing null opens the
   * screen in create mode.
   */
  public static void start(Context context, UserSellerTagVo userSellerTagVo) {
    Intent starter = new Intent(context, TagCreateActivity.class);
    starter.putExtra("UserSellerTagVo", userSellerTagVo);
    context.startActivity(starter);
  }

  @Override protected boolean canBack() {
    return true;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_createtag;
  }

  @Override protected OnMenuClickListener getMenuClick() {
    return new OnMenuClickListener() {
      @Override public void onMenuClick(View view) {
        getSaveOrUpdateUserSellerTag();
      }
    };
  }

  @Override protected int getMenu() {
    return 0;
  }

  @Override protected String getMenuText() {
    return "完成";
  }

  @Override protected String getTitleName() {
    return null;
  }

  /**
   * Both adapters are built before the delayed load so loadData and setDefaultUI find them ready;
   * the wait dialog opened in edit mode is only dismissed by the callbacks of
   * getOneSellerTagBuyerInfo.
   */
  @Override protected void initViewsAndEvents() {
    mUserSellerTagVo = (UserSellerTagVo) getIntent().getSerializableExtra("UserSellerTagVo");
    initUserListHelper(this);
    initSelectedUserListHelper(this);
    if (mUserSellerTagVo != null) showWaitDialog();
    tvTitle.setText(mUserSellerTagVo == null ? "新建标签" : "编辑标签");

    // loadData runs before setDefaultUI so the patient list is filled before tag members are
    // matched against it.
    Tasks.postDelayed(new Runnable() {
      @Override public void run() {
        loadData();
        setDefaultUI();
      }
    }, 100L);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    clearSelected();
  }

  /**
   * Resets every loaded user's selection flag; a null list is skipped.
   */
  private void clearSelected() {
    if (mUserVoList != null) {
      for (UserVo userVo : mUserVoList) {
        if (userVo.isSelected()) userVo.setSelected(false);
      }
    }
  }
  /**
   * 获取指定病患(患者)信息
   */
  private void getOneSellerTagBuyerInfo() {
    String tagRelationNo = mUserSellerTagVo.getTagRelationNo();
    ApiClient.getOneSellerTagBuyerInfo(tagRelationNo, new ResultCallback<UserSellerTagResponse>() {

      @Override
      public void onFailure(String errorCode) {
        dismissWaitDialog();
        Utils.showToast(errorCode);
        // On failure the screen falls back to the empty-selection state.
        setUIVisibility(0);
      }

      @Override public void onSuccess(final UserSellerTagResponse response) {
        // Matching members against the full list runs off the UI thread; only the adapter updates
        // happen in the completion.
        Tasks.executeInBackground(mContext, new BackgroundWork<List<UserVo>>() {
          @Override public List<UserVo> doInBackground() throws Exception {
            return setUserSelected(response.getUserList());
          }
        }, new Completion<List<UserVo>>() {
          @Override public void onError(Context context, Exception e) {
            dismissWaitDialog();
          }

          @Override public void onSuccess(Context context, List<UserVo> userVoList) {
            if (userVoList != null) {
              // A null result from setUserSelected adds nothing, but the full list is still
              // refreshed to show any rows marked selected.
              mSelectedUserAdapter.addData(userVoList);
            }
            mSelectUserAdapter.notifyDataSetChanged();
            // The dialog stays up a further 500 ms after the lists are updated.
            mSelectedRecyclerView.postDelayed(new Runnable() {
              @Override public void run() {
                dismissWaitDialog();
              }
            }, 500L);
          }
        });
      }
    });
  }

  /**
   * 保存或更新用户标签
   */
  private void getSaveOrUpdateUserSellerTag() {
    String tagName = etTagName.getText().toString().trim();
    if (StringUtils.isEmpty(tagName)) {
      Utils.showToast("请输入标签名称");
      return;
    }

    String tagRelationNo = mUserSellerTagVo == null ? null : mUserSellerTagVo.getTagRelationNo();
    showWaitDialog();

    ApiClient.saveOrUpdateUserSellerTag(tagName, tagRelationNo, mSelectedUserAdapter.getData(), new ResultCallback<UserSellerTagResponse>() {
      @Override public void onFailure(String errorCode) {
        dismissWaitDialog();
        Utils.showToast(errorCode);
      }

      @Override public void onSuccess(UserSellerTagResponse userVoResponse) {
        dismissWaitDialog();
        // Sets the shared refresh flag and posts EventRefreshPatient before finishing.
        TransferRefresh.getInstance().setRefresh(true);
        EventBus.getDefault().post(new EventRefreshPatient());
        finish();
      }
    });
  }

  /**
   * Horizontal strip of chosen users; it is built on the list mUserVoList holds at this point,
   * which is still the empty initial list because loadData runs later.
   */
  private void initSelectedUserListHelper(Context context) {
    (mSelectedUserAdapter = new BaseQuickAdapter<UserVo, BaseViewHolder>(R.layout.item_selected_patient, mUserVoList) {
      @Override protected void convert(BaseViewHolder baseViewHolder, UserVo userVo) {
        CircleImageView ivAvator = (CircleImageView) baseViewHolder.getView(2131296601);
        // The avatar is shown only for users whose selection flag is set.
        ivAvator.setVisibility(userVo.isSelected() ? View.VISIBLE : View.GONE);
        ImageProxy.getInstance().loadListOriginal(mContext, ivAvator, userVo.getAvator(), R.mipmap.icon_logo_original);
        baseViewHolder.setText(R.id.tvName, Utils.getPatientDisplayName(userVo));
      }
    }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        setSelectedUserVoClicked(view, i);
      }
    });

    mSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    mSelectedRecyclerView.setHasFixedSize(true);
    mSelectedRecyclerView.setAdapter(mSelectedUserAdapter);
  }

  private void initUserListHelper(Context context) {
    ContactsSideBar waveSideBar = (ContactsSideBar) findViewById(R.id.contactsSideBar);
    waveSideBar.setTextSize(10);
    // The side bar's first character is looked up as a section; -1 means no patient starts with it
    // and no scroll happens.
    waveSideBar.setOnSelectIndexItemListener(new ContactsSideBar.OnSelectIndexItemListener() {
      @Override public void onSelectIndexItem(String str) {
        KLog.d("WaveSideBar = " + str);
        int position = mSelectUserAdapter.getPositionForSection(str.charAt(0));
        if (position != -1) {
          mRecyclerViewHelper.getRecyclerView().scrollToPosition(position);
        }
      }
    });
    mSelectUserAdapter = new SelectUserAdapter(R.layout.item_select_patient, mUserVoList);
    // Turn off change animations on the patient list
    ((SimpleItemAnimator) ((RecyclerView) this.findViewById(R.id.swipe_target)).getItemAnimator()).setSupportsChangeAnimations(false);

    // setComplete is called last, after every part of the helper has been supplied.
    mRecyclerViewHelper = RecyclerViewHelper.init(context)
        .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.SwipeToLoadLayout))
        .setLayoutManager(new WrapContentLinearLayoutManager(context))
        .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))
        .setCommonAdapter(mSelectUserAdapter)
        .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            setUserVoClicked(i);
          }
        })
        .setComplete();
  }

  /**
   * Taps are ignored for 500 ms after each removal, so repeated taps cannot remove further items
   * before that. The item is read before removal so its realPosition can uncheck the right row:
   * tapping strip item 0 whose realPosition is 7 clears row 7, removes item 0 and, with 3 selected
   * before, passes 2 to setUIVisibility.
   */
  private void setSelectedUserVoClicked(View view, int position) {
    if (!isCanDelete) return;
    isCanDelete = false;
    UserVo userVo = mSelectedUserAdapter.getItem(position);
    int realPosition = userVo.getRealPosition();
    UserVo realUserVo = mSelectUserAdapter.getItem(realPosition);
    realUserVo.setSelected(false);
    mSelectUserAdapter.notifyItemChanged(realPosition);
    mSelectedUserAdapter.remove(position);
    int count = mSelectedUserAdapter.getItemCount();
    setUIVisibility(count);
    view.postDelayed(new Runnable() {
      @Override public void run() {
        isCanDelete = true;
      }
    }, 500L);
  }

  /**
   * Toggles row i and records i as its real position so the strip can find it later; a selection
   * is appended to the end of the strip, and a deselection removes it by userNo.
   */
  private void setUserVoClicked(int i) {
    UserVo userVo = mSelectUserAdapter.getItem(i);
    boolean isSelected = !userVo.isSelected();
    userVo.setSelected(isSelected);
    userVo.setRealPosition(i);
    mSelectUserAdapter.notifyItemChanged(i);
    if (userVo.isSelected()) {
      mSelectedUserAdapter.addData(userVo);
    } else {
      int position = getSelectedPosition(userVo);
      if (position > -1) mSelectedUserAdapter.remove(position);
    }

    int count = mSelectedUserAdapter.getItemCount();
    // Keeps the newest strip item in view.
    mSelectedRecyclerView.scrollToPosition(count - 1);
    setUIVisibility(count);
  }

  /**
   * Linear search by userNo; each strip item's userNo must be non-null, and the search stops with
   * -1 at the first null item.
   */
  private int getSelectedPosition(UserVo userVo) {
    int count = mSelectedUserAdapter.getData().size();
    for (int i = 0; i < count; i++) {
      UserVo selectedUserVo = mSelectedUserAdapter.getItem(i);
      if (selectedUserVo == null) return -1;
      if (selectedUserVo.getUserNo().equals(userVo.getUserNo())) return i;
    }
    return -1;
  }

  /**
   * Runs on a background thread. Each loaded patient j is compared by userNo with each tagged
   * user; a match stores j as the tagged user's realPosition and marks patient j selected, so a
   * tagged user matching row 4 later unchecks row 4. Every tagged user is flagged selected whether
   * or not it matched, and a null input returns null.
   */
  private List<UserVo> setUserSelected(List<UserVo> userVoList) {
    if (userVoList == null) return null;
    int count = mUserVoList.size();
    for (int j = 0; j < count; j++) {
      UserVo patientVo = mUserVoList.get(j);
      for (UserVo taggedVo : userVoList) {
        taggedVo.setSelected(true);
        if (patientVo.getUserNo().equals(taggedVo.getUserNo())) {
          taggedVo.setRealPosition(j);
          patientVo.setSelected(true);
        }
      }
    }
    return userVoList;
  }

  private void loadData() {
    // Replaces the field with the list from PatientListHelper; the helper shows the empty message
    // and icon when the size is 0.
    mUserVoList = PatientListHelper.getInstance().getUserVoList(this);
    mRecyclerViewHelper.onLoadData("您还没有患者，\n点击右上角邀请患者吧！", R.mipmap.ic_doctor, 1, mUserVoList, Utils.getListSize(mUserVoList));
  }

  /**
   * 设置默认UI信息
   */
  private void setDefaultUI() {
    // In edit mode the name field is filled, the tag's members are fetched, and the initial count
    // comes from the tag's userTotal until the strip is populated.
    if (mUserSellerTagVo != null) {
      etTagName.setText(StringUtils.noNull(mUserSellerTagVo.getTagName()));
      ViewUtils.setEditTextToRight(etTagName);
      getOneSellerTagBuyerInfo();
      setUIVisibility(StringUtils.noNull(mUserSellerTagVo.getUserTotal()));
    } else {
      setUIVisibility(0);
    }

    // The watcher is attached after the name is set, so filling the field in edit mode does not
    // trigger the callback.
    LimitTextWatcher limitTextWatcher = new LimitTextWatcher(etTagName, 20);
    limitTextWatcher.setTextChanged(new com.valrivio.seller.listener.Callback<CharSequence>() {
      @Override public void onCallback(CharSequence charSequence) {
        // Same enabling rule as setUIVisibility: non-empty text and at least one selected user;
        // both must change together.
        boolean enabled = charSequence.length() > 0 && mSelectedUserAdapter.getData().size() > 0;
        btMenu.setEnabled(enabled);
        tvMenu.setTextColor(ContextCompat.getColor(mContext, enabled ? R.color.white : R.color.gray));
      }
    });
    etTagName.addTextChangedListener(limitTextWatcher);
  }

  /**
   * 重置UI界面信息
   *
   * @param count 用户数量
   */
  private void setUIVisibility(int count) {
    mSelectedRecyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    tvTipsText.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    // The name is not trimmed here, so a whitespace-only name enables the menu but saving then
    // shows the enter-name toast. With count 3 the label reads "完成(3)"; with 0 it is plain "完成",
    // the strip is hidden and the tip text shown.
    boolean enabled = !StringUtils.isEmpty(etTagName.getText().toString()) && count > 0;
    btMenu.setEnabled(enabled);
    tvMenu.setTextColor(ContextCompat.getColor(mContext, enabled ? R.color.white : R.color.gray));
    tvMenu.setText(count > 0 ? "完成(" + count + ")" : "完成");
  }
}
