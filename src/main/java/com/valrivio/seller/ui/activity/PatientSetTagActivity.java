/*
 * Lets the user choose which seller tags apply to one patient, passed in as a UserVo in the
 * launching Intent, and then save that choice. On start it fetches every tag and shows each one as
 * a toggleable chip in a FlexboxLayout, followed by a trailing add-tag chip. Chips whose name
 * matches one of the patient's current tags start out selected. The selection lives in each
 * UserSellerTagVo's selected flag inside tagVoAllList, and the chip listeners, the counter label
 * and the save path all read that flag. A new tag is created on the server first and then inserted
 * just before the add chip; saving sends the selected relation numbers, updates the UserVo, posts
 * a refresh event and returns the UserVo as the result.
 */
package com.valrivio.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.eventbus.EventRefreshPatient;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagAllResponse;
import com.valrivio.seller.entity.message.client.tag.UserSellerTagResponse;
import com.valrivio.seller.entity.message.vo.UserSellerTagVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.LimitTextWatcher;
import com.valrivio.seller.utils.Utils;
import com.google.android.flexbox.FlexboxLayout;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置标签
 */
public class PatientSetTagActivity extends BaseActivity {

    /**
     * Holds the tag chips in list order, with the add chip always last.
     * getSaveOrUpdateUserSellerTag relies on this layout when it computes the index for a new
     * chip.
     */
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;

    /**
     * Text and container of the title-bar save menu; setMenuClickable switches both together.
     */
    @BindView(R.id.tvMenu)
    TextView tvMenu;

    @BindView(R.id.btMenu)
    RelativeLayout btMenu;

    @BindView(R.id.tvSelectCount)
    TextView tvSelectCount;

    /**
     * The patient being tagged, read from the "UserVo" extra. Its tags seed the initial selection,
     * and they are replaced after a successful save.
     */
    private UserVo userVo;

    /**
     * Every tag the seller has, in display order; each element's selected flag decides what gets
     * counted and saved. It stays null until the first fetch returns, and the count, list and save
     * helpers all iterate it.
     */
    private List<UserSellerTagVo> tagVoAllList;

    /**
     * Launches with request code 1. After a successful save the caller gets the updated UserVo
     * back under the same "UserVo" key with result code 1.
     */
    public static void start(Activity from, UserVo userVo) {
        Intent intent = new Intent(from, PatientSetTagActivity.class);
        intent.putExtra("UserVo", userVo);
        from.startActivityForResult(intent, 1);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_set_tag;
    }

    @Override
    protected String getTitleName() {
        return "设置标签";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "保存";
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                // Routes the title-bar save action to the server call that stores the patient's
                // selected tags.
                saveOrUpdateOneOfBuyerTag();
            }
        };
    }

    @Override
    protected void initViewsAndEvents() {
        // If the extra is absent, userVo is null, setAllTags treats no tag as pre-selected, and
        // the save call would have no patient number to read.
        userVo = (UserVo) getIntent().getSerializableExtra("UserVo");
        getAllUserSellerTag();
        // Save starts grey and disabled. It is enabled only after the user toggles a chip or
        // creates a tag.
        setMenuClickable(false);
    }

    /**
     * Sets the colour (white or grey) and the enabled state in one place so the look and the
     * behaviour stay in step.
     */
    private void setMenuClickable(boolean isClickable) {
        tvMenu.setTextColor(ContextCompat.getColor(mContext, isClickable ? com.ralrelia.common.R.color.white : com.ralrelia.common.R.color.gray));
        btMenu.setEnabled(isClickable);
    }

    private void getAllUserSellerTag() {
        showWaitDialog();
        ApiClient.getAllUserSellerTagTotal(new ResultCallback<UserSellerTagAllResponse>() {
            @Override
            public void onFailure(String message) {
                dismissWaitDialog();
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(UserSellerTagAllResponse response) {
                dismissWaitDialog();
                // A null or empty response still leaves an empty, non-null list, so later adds and
                // counts work. Only the add chip is shown, and the count label keeps its layout
                // text.
                if (response.getTagVoList() == null || response.getTagVoList().isEmpty()) {
                    tagVoAllList = new ArrayList<>();
                    addCreateTagButton();
                } else {
                    tagVoAllList = response.getTagVoList();
                    setAllTags(tagVoAllList);
                }
            }
        });
    }

    /**
     * Renders one chip per tag, then the add chip, then the count label. A tag is pre-selected
     * when its name equals the name of any of the patient's tags; the match is by name, not by
     * relation number. Example: all tags [A, B, C] with patient tags [C] give chips A and B off
     * and C on, then the add chip, and a count of 1.
     */
    private void setAllTags(List<UserSellerTagVo> tagVoAllList) {

        for (final UserSellerTagVo tagVo : tagVoAllList) {
            boolean isSelected = false;
            if (userVo != null && userVo.getTags() != null) {
                for (UserSellerTagVo tagVoSelect : userVo.getTags()) {
                    // Each assignment overwrites isSelected, so the break is what keeps a match
                    // true; without it a later non-matching tag would reset the flag. getTagName()
                    // is called on every fetched tag, so each one needs a non-null name.
                    isSelected = tagVo.getTagName().equals(tagVoSelect.getTagName());
                    if (isSelected) {
                        break;
                    }
                }
            }
            View tagView = createTag(tagVo, isSelected);
            flexboxLayout.addView(tagView);
        }
        // Added after the loop so the add chip ends up after every tag chip.
        addCreateTagButton();
        setTvSelectCount(getSelectTagListCount());
    }

    /**
     * Appends the green add-tag chip. Tapping it opens the name dialog, and non-empty input is
     * passed to getSaveOrUpdateUserSellerTag to create the tag on the server.
     */
    private void addCreateTagButton() {

        View newButton = ViewUtils.inflateView(mContext, R.layout.widget_label);
        TextView tvTag1 = (TextView) newButton.findViewById(R.id.tvTag);
        tvTag1.setText("+新增标签");
        tvTag1.setTextColor(getResources().getColor(com.ralrelia.common.R.color.green));
        tvTag1.setBackgroundResource(R.drawable.shape_tag_button_green_stroke);
        tvTag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTagDialog(new com.valrivio.seller.listener.Callback<String>() {
                    @Override
                    public void onCallback(String tagValue) {
                        getSaveOrUpdateUserSellerTag(tagValue);
                    }
                });
            }
        });
        flexboxLayout.addView(newButton);
    }

    /**
     * 创建tag
     */
    private View createTag(final UserSellerTagVo tagVo, boolean isSelected) {

        // Writes the initial state into the model before any click, so counts and saves see
        // pre-selected tags right away.
        tagVo.setSelected(isSelected);

        View tagView = ViewUtils.inflateView(mContext, R.layout.widget_label);
        final TextView tvUserTag = (TextView) tagView.findViewById(R.id.tvTag);
        tvUserTag.setSelected(isSelected);
        tvUserTag.setTextColor(ContextCompat.getColor(mContext, isSelected ? com.ralrelia.common.R.color.white : com.ralrelia.common.R.color.color_424242));
        tvUserTag.setText(StringUtils.noNull(tagVo.getTagName()));
        tvUserTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is set to the inverse of the view's current state before the view
                // itself flips, so afterwards both agree. Swapping the two lines would leave the
                // model opposite to what is shown.
                tagVo.setSelected(!tvUserTag.isSelected());
                tvUserTag.setSelected(!tvUserTag.isSelected());
                tvUserTag.setTextColor(ContextCompat.getColor(mContext, tvUserTag.isSelected() ? com.ralrelia.common.R.color.white : com.ralrelia.common.R.color.color_424242));

                // Any toggle enables save, including one that returns the chips to their original
                // state.
                setMenuClickable(true);
                setTvSelectCount(getSelectTagListCount());
            }
        });
        return tagView;
    }

    /**
     * Example: 3 selected tags show the "selected 3 tags" text; 0 falls back to the prompt asking
     * the user to choose.
     */
    private void setTvSelectCount(int selectCount) {
        if (selectCount > 0) {
            tvSelectCount.setText("已选" + selectCount + "个标签");
        } else {
            tvSelectCount.setText("请选择标签：");
        }
    }

    /**
     * Creates a tag named tagName on the server, then adds it locally as already selected. Empty
     * names are dropped here as well as in the dialog.
     */
    private void getSaveOrUpdateUserSellerTag(final String tagName) {
        if (StringUtils.isEmpty(tagName)) {
            return;
        }
        showWaitDialog();
        ApiClient.saveOrUpdateUserSellerTag(tagName, null, null, new ResultCallback<UserSellerTagResponse>() {
            @Override
            public void onFailure(String message) {
                dismissWaitDialog();
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(UserSellerTagResponse response) {
                dismissWaitDialog();
                UserSellerTagVo tagVo = new UserSellerTagVo();
                tagVo.setTagName(tagName);
                // The relation number assigned by the server is what the save call later sends for
                // this tag.
                tagVo.setTagRelationNo(response.getTagRelationNo());
                tagVo.setSelected(true);
                // The list is grown before the view is inserted so the index below is the new size
                // minus one. With 4 existing tags the flexbox holds 4 chips plus the add chip; the
                // list grows to 5, and the new chip goes in at index 4, just ahead of the add
                // chip.
                tagVoAllList.add(tagVo);

                // insert before the trailing "add tag" button
                flexboxLayout.addView(createTag(tagVo, true), tagVoAllList.size() - 1);

                setMenuClickable(true);
                setTvSelectCount(getSelectTagListCount());
            }
        });
    }


    /**
     * Recomputed from scratch after every change to drive the count label.
     */
    private int getSelectTagListCount() {
        int selectTagCount = 0;
        for (UserSellerTagVo tagVo : tagVoAllList) {
            if (tagVo.isSelected()) {
                selectTagCount += 1;
            }
        }
        return selectTagCount;
    }

    /**
     * Selected tag objects in list order; on save they become the patient's new tag list.
     */
    private List<UserSellerTagVo> getSelectTagList() {
        List<UserSellerTagVo> selectTagList = new ArrayList<>();
        for (UserSellerTagVo tagVo : tagVoAllList) {
            if (tagVo.isSelected()) {
                selectTagList.add(tagVo);
            }
        }
        return selectTagList;
    }

    /**
     * Shows a dialog whose text field is capped by LimitTextWatcher at 20. The trimmed text is
     * passed to callback only when it is non-empty; cancel or a tap outside just closes the
     * dialog.
     */
    private void showAddTagDialog(final com.valrivio.seller.listener.Callback<String> callback) {

        final MaterialDialog mMaterialDialog = new MaterialDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_clientele_tag, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        final EditText editText = (EditText) view.findViewById(R.id.editText);
        editText.addTextChangedListener(new LimitTextWatcher(editText, 20));
        tvTitle.setText("新增标签");
        mMaterialDialog.setCanceledOnTouchOutside(true);
        mMaterialDialog.setContentView(view);
        mMaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.closeKeybord(editText, mContext);
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.closeKeybord(editText, mContext);
                mMaterialDialog.dismiss();
                // The text is read after dismiss(); the EditText still holds its content at that
                // point.
                String inputStr = editText.getText().toString().trim();
                if (StringUtils.isEmpty(inputStr)) {
                    return;
                }
                callback.onCallback(inputStr);
            }
        });
        mMaterialDialog.show();

        // Focus is requested after show(), and the keyboard is opened 100 ms later through
        // Tasks.postDelayed, so the dialog window is on screen before the keyboard is asked for.
        editText.setFocusable(true);
        editText.requestFocus();
        ViewUtils.setEditTextToRight(editText);
        Tasks.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.openKeybord(editText, mContext);
            }
        }, 100);
    }

    /**
     * Relation numbers of the selected tags, in list order. This list, not the tag names, is what
     * the server receives.
     */
    private List<String> getSelectTagNoList() {
        List<String> selectTagNoList = new ArrayList<>();
        for (UserSellerTagVo tagVo : tagVoAllList) {
            if (tagVo.isSelected()) {
                selectTagNoList.add(tagVo.getTagRelationNo());
            }
        }
        return selectTagNoList;
    }


    /**
     * Sends the patient's user number together with the selected relation numbers. On success the
     * local UserVo is updated to match, an EventRefreshPatient is posted on the default EventBus,
     * and the UserVo is returned with result code 1 before the screen finishes. On failure a toast
     * is shown and the screen stays open with its selection intact.
     */
    private void saveOrUpdateOneOfBuyerTag() {
        showWaitDialog();
        ApiClient.saveOrUpdateOneOfBuyerTag(userVo.getUserNo(), getSelectTagNoList(), new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String message) {
                dismissWaitDialog();
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(ResponseMessage response) {
                dismissWaitDialog();
                userVo.setTags(getSelectTagList());
                EventBus.getDefault().post(new EventRefreshPatient());
                Intent intent = new Intent();
                intent.putExtra("UserVo", userVo);
                setResult(1, intent);
                finish();
            }
        });
    }

}
