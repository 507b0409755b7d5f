/*
 * Shows one patient from the "UserVo" extra and offers three actions: edit remarks, edit tags, or
 * send a message. Remark edits come back through onActivityResult as result code 1 with an updated
 * UserVo. That UserVo replaces the held copy and the text rows are redrawn; the avatar is loaded
 * only once, in initViewsAndEvents. When "isChatIn" is true, send message just closes this screen
 * so the user falls back to that chat instead of a new one opening.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;
import com.ralrelia.common.utils.StringUtils;
import com.tencent.TIMConversationType;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.UserSellerTagVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.Utils;

/**
 * 患者详情：头像、名称、手机号、标签；可设置备注、设置标签、发消息
 * <p>
 * 传入 "UserVo"，从聊天页进入时 "isChatIn" 为true(发消息直接回到聊天页)
 */
public class PatientDetailsActivity extends BaseActivity {

    /**
     * Request code for the remark screen. onActivityResult does not check it, so any result code 1
     * that carries a UserVo is applied.
     */
    public static final int REQUEST_REMARK = 2;

    @ViewInject(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @ViewInject(R.id.tvName)
    TextView tvName;
    @ViewInject(R.id.tvNickName)
    TextView tvNickName;
    @ViewInject(R.id.tvMobile)
    TextView tvMobile;
    @ViewInject(R.id.tvTagName)
    TextView tvTagName;

    private UserVo userVo;
    private boolean isChatIn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_details;
    }

    @Override
    protected void initViewsAndEvents() {
        userVo = (UserVo) getIntent().getSerializableExtra("UserVo");
        isChatIn = getIntent().getBooleanExtra("isChatIn", false);
        ImageProxy.getInstance().loadListOriginal(mContext, ivAvatar, userVo.getAvator(), R.drawable.ic_default_avator);
        setUserInfo();
    }

    /**
     * Mobile prefers the remark mobile when it is non-empty, otherwise the account mobile, with
     * null shown as empty. Tags are joined with a full-width comma, so tags A and B give A，B; no
     * tags or a null list show 未设置.
     */
    private void setUserInfo() {
        tvName.setText(Utils.getPatientDisplayName(userVo));
        tvNickName.setText(StringUtils.noNull(userVo.getNickName()));
        tvMobile.setText(StringUtils.noNull(StringUtils.isEmpty(userVo.getRemarkMobile()) ? userVo.getMobile() : userVo.getRemarkMobile()));
        StringBuilder tags = new StringBuilder();
        if (userVo.getTags() != null) {
            for (UserSellerTagVo tagVo : userVo.getTags()) {
                tags.append(tags.length() == 0 ? "" : "，").append(tagVo.getTagName());
            }
        }
        tvTagName.setText(tags.length() == 0 ? "未设置" : tags.toString());
    }

    @OnClick({R.id.rlRemark, R.id.rlTag, R.id.btSendMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlRemark:
                Intent intent = new Intent(this, PatientSetRemarkActivity.class);
                intent.putExtra("UserVo", userVo);
                startActivityForResult(intent, REQUEST_REMARK);
                break;
            case R.id.rlTag:
                PatientSetTagActivity.start(this, userVo);
                break;
            case R.id.btSendMsg:
                // From a chat, no new chat is opened and finish alone returns to it. Otherwise a
                // C2C chat keyed by the user number opens, and this screen then finishes so back
                // from the chat does not land here.
                if (!isChatIn) {
                    ChatActivity.navToChat(this, String.valueOf(userVo.getUserNo()), Utils.getPatientDisplayName(userVo), userVo.getAvator(), TIMConversationType.C2C);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 备注和标签页面保存后都以结果码1带回修改后的UserVo
        if (resultCode == 1 && data != null && data.getSerializableExtra("UserVo") != null) {
            userVo = (UserVo) data.getSerializableExtra("UserVo");
            setUserInfo();
        }
    }

    @Override
    protected String getTitleName() {
        return "患者详情";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
