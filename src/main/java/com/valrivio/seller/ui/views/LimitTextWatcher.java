/*
 * Caps an EditText's content at maxLength characters and reports the content after each change
 * that stays within the limit.
 */
package com.valrivio.seller.ui.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valrivio.seller.listener.Callback;

/**
 * 输入字数限制：超过maxLength的部分被截掉，每次变化后回调当前内容
 */
public class LimitTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxLength;
    private Callback<CharSequence> textChanged;

    public LimitTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    public void setTextChanged(Callback<CharSequence> textChanged) {
        this.textChanged = textChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with maxLength 10, pasting text that reaches 13 characters deletes the last 3,
        // and the callback then receives the remaining 10 characters once.
        if (s.length() > maxLength) {
            // 截断后会再次进入本方法，由那一次回调
            s.delete(maxLength, s.length());
            // Puts the cursor at the end of the shortened text.
            editText.setSelection(s.length());
            return;
        }
        if (textChanged != null) {
            textChanged.onCallback(s);
        }
    }
}
