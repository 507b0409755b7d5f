/*
 * Wraps a custom IM message that describes a consultation call or a prescription push. One
 * constructor wraps a received TIMMessage; the other builds an outgoing one whose only element is
 * the JSON form of a CallType. For display, MessageUtil reads the CallType back from the message.
 * getSummary turns its type into a bracketed list summary. showMessage clears the row, builds an
 * icon-and-label view inside the call bubble and then applies the send status.
 */
package com.valrivio.seller.logic.timchat.entity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.R;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.valrivio.seller.logic.timchat.utils.MessageUtil;
import com.valrivio.seller.net.JsonUtils;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

/**
 * 问诊通话消息
 */
public class CallMessage extends Message {


    /**
     * 构造函数，通过TIMMessage构造
     *
     * @param msg 消息
     */
    public CallMessage(TIMMessage msg) {
        message = msg;
    }

    /**
     * 构造函数，构造具体的消息
     *
     */
    public CallMessage(CallType callType) {
        // Creates a new message holding one custom element. String.getBytes() with no argument
        // encodes the JSON in the platform default charset.
        message = new TIMMessage();
        //创建自定义消息
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(JsonUtils.toJson(callType).getBytes());
        message.addElement(elem);
    }

    /**
     * 将消息展示在界面上
     *
     * @param viewHolder 视图渲染器
     * @param context    应用上下文
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context, long msgUniqueId) {
        //全部清空一次
        clearView(viewHolder);
        //处理自定消息
        setCallMsg(viewHolder, context, MessageUtil.getCustomMsgCallType(message));
        //添加发送状态
        showStatus(viewHolder);
    }

    /**
     * 获取会话摘要
     *
     * @return 会话摘要
     */
    @Override
    public String getSummary() {
        String summary = "";
        // When no CallType can be read, the summary is empty, and so is any type not listed below:
        // type 11 gives "[音频问诊]", while an unknown 20 gives "".
        CallType callType = MessageUtil.getCustomMsgCallType(message);
        if (callType == null)
            return summary;

        switch (callType.getType()) {
            case CallType.VOICECALL:
                summary = "[音频问诊]";
                break;
            case CallType.VIDEOCALL:
                summary = "[视频问诊]";
                break;
            case CallType.CONNECTCALL:
                summary = "[已完成问诊]";
                break;
            case CallType.USERCANCELCALL:
                summary = "[取消问诊]";
                break;
            case CallType.CANCELCALL:
                summary = "[拒接问诊]";
                break;
            case CallType.SEND_RECIPE:
                summary = "[已推送处方单]";
                break;
        }
        return summary;
    }

    /**
     * 保存消息
     */
    @Override
    public void save() {

    }

    /**
     * 设置自定义消息
     *
     */
    private void setCallMsg(ChatAdapter.ViewHolder holder, Context context, CallType ct) {
        // Views are created in code with the application context, not the context passed in, and
        // this happens again on every bind.
        LinearLayout ll = new LinearLayout(AppContext.getAppContext());
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        TextView label = new TextView(AppContext.getAppContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_424242));
        label.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        ImageView iv_head = new ImageView(AppContext.getAppContext());
        // With no CallType, the row shows an empty label and an image view without a picture.
        if (ct != null) {
            // The icon follows mediaType and the label follows type, so a connected video call
            // shows the heartbeat icon with "已完成问诊". A mediaType other than 11 or 12 leaves the
            // icon empty.
            switch (ct.getMediaType()) {
                case CallType.VOICECALL:
                    if (message.isSelf()) {
                        iv_head.setImageResource(com.valrivio.seller.R.drawable.audio_right);
                    } else {
                        iv_head.setImageResource(com.valrivio.seller.R.drawable.audio_left);
                    }
                    break;
                case CallType.VIDEOCALL:
                    if (message.isSelf()) {
                        iv_head.setImageResource(com.valrivio.seller.R.drawable.heartbeat_right);
                    } else {
                        iv_head.setImageResource(com.valrivio.seller.R.drawable.heartbeat_left);
                    }
                    break;
            }
            switch (ct.getType()) {
                case CallType.VOICECALL:
                    label.setText("发起问诊");
                    break;
                case CallType.VIDEOCALL:
                    label.setText("发起问诊");
                    break;
                case CallType.CONNECTCALL:
                    label.setText("已完成问诊");
                    break;
                case CallType.CANCELCALL:
                    label.setText("拒接问诊");
                    break;
                case CallType.USERCANCELCALL:
                    label.setText("取消问诊");
                    break;
                // This runs after the icon switch, so a prescription push always shows the recipe
                // icon whatever its mediaType.
                case CallType.SEND_RECIPE:
                    label.setText("已推送处方单");
                    iv_head.setImageResource(com.valrivio.seller.R.drawable.ic_recipe);
                    break;
            }
        }

        // Icon size is given in dp and truncated to whole pixels: at density 1.5, 20 dp becomes 30
        // px and 18 dp becomes 27 px.
        int h_s = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());//要设置的高度
        int w_s = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());//要设置的宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w_s, h_s);
        // setMargins takes raw pixels, so these margins do not scale with screen density.
        params.setMargins(8, 5, 8, 5);

        iv_head.setLayoutParams(params);
        // Messages sent by this user put the icon after the label, and other messages put it
        // before, mirroring the layout for the two sides.
        if (message.isSelf()) {
            ll.addView(label);
            ll.addView(iv_head);
        } else {
            ll.addView(iv_head);
            ll.addView(label);
        }

        RelativeLayout rl = getBubbleViewCall(holder);
        rl.addView(ll);
    }
}
