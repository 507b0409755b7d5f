/*
 * Video chat row that draws no preview; the bubble shows only the summary text, followed by the
 * send status. The path constructor builds an outgoing message that holds just the local video
 * path, and save does nothing.
 */
package com.valrivio.seller.logic.timchat.entity;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.valrivio.seller.R;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

/**
 * 小视频消息
 */
public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * @param path 本地视频文件
     */
    public VideoMessage(String path) {
        message = new TIMMessage();
        // Only the video path is set here; no snapshot or duration is attached.
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(path);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context, long msgUniqueId) {
        // Clearing first removes the views and click listener left over from a recycled row.
        clearView(viewHolder);
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(context.getResources().getColor(R.color.color_424242));
        tv.setText(getSummary());
        getBubbleView(viewHolder, false).addView(tv);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        return AppContext.getAppContext().getString(R.string.summary_video);
    }

    @Override
    public void save() {

    }
}
