/*
 * First step of binding a bank card. It takes the account holder's real name from UserInfo, a card
 * number the user types, a certificate number, and a certificate type picked in a dialog. The
 * inner TextWatcher regroups the card number into blocks of four as it is typed. The next button
 * checks the fields in order and passes them as extras to AddBankInfoActivity, with the spaces
 * removed from the card number.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;
import com.ralrelia.common.utils.ToastUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.CertificateType;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.bank.ChooseCertificateTypeDialog;

/**
 * @des 添加银行卡
 */
public class AddBankActivity extends BaseActivity {

    @ViewInject(R.id.etBankCardNo)
    private EditText etBankCardNo;
    @ViewInject(R.id.etCertificateNo)
    private EditText etCertificateNo;
    @ViewInject(R.id.tvRealName)
    private TextView tvRealName;
    @ViewInject(R.id.tvCertificateType)
    TextView tvCertificateType;

    /**
     * Stays null until the dialog is confirmed; the next button refuses to continue while it is
     * null.
     */
    CertificateType mCertificateType = null;
    private String mRealName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initViewsAndEvents() {
        etBankCardNo.addTextChangedListener(new myWatcher()); //银行卡输入事件监听 --处理

        // The real name is read only here, so a name set while this screen is open is not seen
        // until the screen is created again.
        mRealName = UserInfo.getInstance().getRealName();
        if (TextUtils.isEmpty(mRealName)) {
            tvRealName.setText("请设置真实姓名");
        } else {
            tvRealName.setText(mRealName);
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "添加银行卡";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @OnClick({R.id.btNext, R.id.tvCertificateType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCertificateType: // 选择证件类型
                final ChooseCertificateTypeDialog dialog = new ChooseCertificateTypeDialog();
                dialog.showDialog(this, new OnDialogClickListener() {

                    @Override
                    public void onConfirm(View view) {
                        // Appending an empty string turns the dialog's name value into text for
                        // setText.
                        tvCertificateType.setText(dialog.getCertificateTypeName() + "");
                        mCertificateType = dialog.getCertificateType();
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
                break;
            case R.id.btNext:
                // Checks run in order: name, card number, certificate number, then type. The first
                // one that fails shows a toast and stops.
                if (TextUtils.isEmpty(mRealName)) {
                    ToastUtils.show(this, "请先设置真实姓名");
                    return;
                }

                String bankCardNo = etBankCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(bankCardNo)) {
                    ToastUtils.show(this, "请输入银行卡号");
                    return;
                }
                // Removes the grouping spaces added by the watcher, e.g. "6222 0212 3" becomes
                // "622202123".
                bankCardNo = bankCardNo.replace(" ", "");

                String certificateNo = etCertificateNo.getText().toString().trim();
                if (TextUtils.isEmpty(certificateNo)) {
                    ToastUtils.show(this, "请输入身份证号码");
                    return;
                }

                if (mCertificateType == null) {
                    ToastUtils.show(this, "请选择证件类型");
                    return;
                }
                Intent intent = new Intent(this, AddBankInfoActivity.class);
                intent.putExtra("RealName", mRealName);
                intent.putExtra("BankCardNo", bankCardNo);
                intent.putExtra("CertificateNo", certificateNo);
                intent.putExtra("CertificateType", mCertificateType);
                startActivity(intent);
                break;
        }
    }


    /**
     * @description 判断银行卡输入事件监听
     */
    private class myWatcher implements TextWatcher {
        /**
         * Length of the text before the edit, compared in onTextChanged so edits that keep the
         * length are skipped.
         */
        int beforeTextLength = 0;
        int onTextLength = 0;
        /**
         * Reentry guard. setText in afterTextChanged fires the watcher again; with the flag still
         * true, onTextChanged clears it and returns, so the nested afterTextChanged does nothing.
         */
        boolean isChanged = false;
        int location = 0;       //记录光标的位置
        private char[] tempChar;
        private StringBuffer buffer = new StringBuffer();
        /**
         * Number of spaces in the text before the edit, counted in beforeTextChanged and used to
         * move the cursor.
         */
        int konggeNumberB = 0;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            onTextLength = s.length();
            buffer.append(s.toString());
            // Formatting is skipped when the length did not change, or when the text has 3
            // characters or fewer, since no space is due before the fifth. It is also skipped when
            // the call comes from the watcher's own setText.
            if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                isChanged = false;
                return;
            }
            isChanged = true;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            konggeNumberB = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    konggeNumberB++;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isChanged) {
                location = etBankCardNo.getSelectionEnd();
                int index = 0;
                // First strips every space. The index only advances when nothing was removed, so
                // runs of adjacent spaces are all caught.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                index = 0;
                int konggeNumberC = 0;
                while (index < buffer.length()) {
                    // Spaces go in at 4, 9, 14 and 19, and each index counts the spaces already
                    // inserted, so blocks of four result. Typing a fifth digit into "1234" gives
                    // "12345", which becomes "1234 5". After index 19 no more spaces are added, so
                    // digits past the twentieth stay in the last block.
                    if ((index == 4 || index == 9 || index == 14 || index == 19)) {
                        buffer.insert(index, ' ');
                        konggeNumberC++;
                    }
                    index++;
                }

                // Moves the cursor right by the spaces gained. In the "12345" case there were 0
                // spaces before and 1 after, so a cursor at 5 moves to 6. Losing spaces leaves the
                // cursor where it was.
                if (konggeNumberC > konggeNumberB) {
                    location += (konggeNumberC - konggeNumberB);
                }

                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // Clamps the cursor into 0..length so setSelection gets a valid index.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }

                etBankCardNo.setText(str);
                Selection.setSelection(etBankCardNo.getText(), location);
                isChanged = false;
            }
        }
    }
}
