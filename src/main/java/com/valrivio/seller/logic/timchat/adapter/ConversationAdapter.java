/*
 * Binds conversation rows. Avatar and name come from the cached patient record when
 * PatientListHelper knows the conversation's identifier, and from the conversation itself
 * otherwise. Each row also shows the last message summary, its formatted time and an unread badge.
 */
package com.valrivio.seller.logic.timchat.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.logic.timchat.entity.Conversation;
import com.valrivio.seller.logic.timchat.utils.TimeUtil;
import com.valrivio.seller.ui.views.BadgeView;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.Utils;

import java.util.List;

/**
 * 会话列表Adapter
 */
public class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public ConversationAdapter(@LayoutRes int layoutResId, @Nullable List<Conversation> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Conversation bean) {
        // The row takes its data from the adapter position instead of the bean argument.
        Conversation conversation = getItem(helper.getAdapterPosition());
        CircleImageView avatar = helper.getView(R.id.avatar);

        UserVo user = PatientListHelper.getInstance().getUser(conversation.getIdentify());

        if (user != null) {
            ImageProxy.getInstance().loadListOriginal(mContext, avatar, user.getAvator(), R.drawable.ic_default_avator);
            helper.setText(R.id.name, Utils.getPatientDisplayName(user));
        } else {
            ImageProxy.getInstance().loadListOriginal(mContext, avatar, conversation.getAvatar(), R.drawable.ic_default_avator);
            // A conversation with no name shows its raw identifier, so the name field always gets
            // text.
            helper.setText(R.id.name, conversation.getName() == null ? conversation.getIdentify() : conversation.getName());

        }

        helper.setText(R.id.last_message, conversation.getLastMessageSummary());
        helper.setText(R.id.time, TimeUtil.getTimeStr(conversation.getLastMessageTime()));

        BadgeView badgeView = helper.getView(R.id.badge);
        long unreadNum = conversation.getUnreadNum();
        badgeView.setBackground(9, mContext.getResources().getColor(R.color.color_ff641a));

        String unreadStr = String.valueOf(unreadNum);
        // Caps the badge text: 5 shows "5", while 99 or more, e.g. 120, shows "99+". A count of 0
        // is still written as "0".
        if (unreadNum >= 99) {
            unreadStr = "99+";
        }
        badgeView.setText(unreadStr);
    }
}
