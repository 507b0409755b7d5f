/*
 * Text chat row that either wraps a received message or builds a new one-element message from
 * typed text. Display and summary both join the text of every text element in order and skip all
 * other element kinds, so a message that mixes text and images shows only its words.
 */
package com.valrivio.seller.logic.timchat.entity;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.widget.TextView;

import com.valrivio.seller.R;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 构造函数，用于发送消息（输入框的内容或一段文字）
     */
    public TextMessage(CharSequence s) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s.toString());
        message.addElement(elem);
    }

    /**
     * 把消息的文本元素连成一段文字
     */
    public static SpannableStringBuilder getString(List<TIMElem> elems, Context context) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (TIMElem elem : elems) {
            if (elem.getType() == TIMElemType.Text) {
                // For example, the elements Text "Hi ", Image and Text "there" give "Hi there".
                stringBuilder.append(((TIMTextElem) elem).getText());
            }
        }
        return stringBuilder;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context, long msgUniqueId) {
        clearView(viewHolder);
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(context.getResources().getColor(R.color.color_424242));
        tv.setText(getString(getElems(), context));
        getBubbleView(viewHolder, false).addView(tv);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // getString never reads its context, so null is passed here safely for the summary.
        return getString(getElems(), null).toString();
    }

    @Override
    public void save() {

    }

    /**
     * The message exposes its elements only by index, so they are copied into a new list for each
     * call.
     */
    private List<TIMElem> getElems() {
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); ++i) {
            elems.add(message.getElement(i));
        }
        return elems;
    }
}
