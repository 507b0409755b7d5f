/*
 * Builds one row per UserMessageType at creation and tags each row with its type, so later
 * refreshes can find the row with findViewWithTag. Every onResume fetches the latest message per
 * type again, so the rows reflect reads made in the list screen after returning. Tapping a row
 * fires a mark-read request and opens MessageListActivity at once, without waiting for that
 * request.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.UserMessageType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.message.FindUserMessageCountResponse;
import com.valrivio.seller.entity.message.vo.UserMessageVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

import java.util.Map;

/**
 * 消息中心: one row per message category with its newest unread message; opening a category marks
 * it read and shows its list (MessageListActivity).
 */
public class MessageCenterActivity extends BaseActivity {

    @ViewInject(R.id.llMessageType)
    LinearLayout llMessageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected String getTitleName() {
        return "消息中心";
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

    @Override
    protected void initViewsAndEvents() {
        // Row order follows the enum's declaration order. The tag is the enum constant itself,
        // which findViewWithTag matches by equals.
        for (final UserMessageType type : UserMessageType.values()) {
            View item = ViewUtils.inflateView(this, R.layout.item_message_center);
            item.setTag(type);
            ((TextView) item.findViewById(R.id.tvType)).setText(type.getMemo());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openMessageList(type);
                }
            });
            llMessageType.addView(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only the first time it is shown, so a
        // category's new marker can drop after it has been opened and read.
        getFindUserMessageCount();
    }

    private void getFindUserMessageCount() {
        ApiClient.getFindUserMessageCount(new ResultCallback<FindUserMessageCountResponse>() {
            @Override
            public void onSuccess(FindUserMessageCountResponse response) {
                // A null map is treated like an empty one. For a type with no entry, the row shows
                // 暂无新消息 and hides the new marker. For a type with an entry, it shows the message
                // title (empty if null) and the marker.
                Map<UserMessageType, UserMessageVo> messages = response.getMessageAndCount();
                for (UserMessageType type : UserMessageType.values()) {
                    UserMessageVo message = messages == null ? null : messages.get(type);
                    View item = llMessageType.findViewWithTag(type);
                    ((TextView) item.findViewById(R.id.tvLastMessage)).setText(message == null ? "暂无新消息" : StringUtils.noNull(message.getTitle()));
                    item.findViewById(R.id.tvNew).setVisibility(message == null ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * 标记该类消息已读，打开消息列表
     */
    private void openMessageList(final UserMessageType type) {
        // Both callbacks are empty, so a failed mark-read is silent and the list opens anyway.
        ApiClient.getMakeUserMessageRead(type, null, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage response) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
        Intent intent = new Intent(this, MessageListActivity.class);
        // Passed as the constant's name string rather than the enum value.
        intent.putExtra("UserMessageType", type.name());
        startActivity(intent);
    }
}
