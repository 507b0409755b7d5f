/*
 * Stores, uploads and edits the quick-phrase list for QuickPhraseDialog. The list is kept through
 * TasksUtils under the key "DoctorQuickPhrase", and saveDoctorPhrase also sends it to the server.
 * showEditTaskDialog opens an input dialog for adding or editing one phrase and hands the trimmed
 * text back through a callback.
 */
package com.valrivio.seller.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.chat.DoctorCommonWordsResponse;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.TasksUtils;
import com.valrivio.seller.utils.Utils;

import me.drakeet.materialdialog.MaterialDialog;

import java.util.List;

public class QuickPhrasePresenter {
    private Context mContext;

    public QuickPhrasePresenter(Context context) {
        this.mContext = context;
    }

    public List<String> getDoctorPhraseLocal() {
        // Reads the object stored under the same key that saveDoctorPhraseLocal writes. The dialog
        // treats null as nothing stored.
        return (List<String>) TasksUtils.getDataFromSp("DoctorQuickPhrase");
    }

    /**
     * 保存医生自定义常用语
     */
    public void saveDoctorPhrase(List<String> dataList) {
        // A null list is not written locally, but it is still sent to the server.
        if (dataList != null) {
            saveDoctorPhraseLocal(dataList);
        }
        // Success needs no handling; only failures are reported, with a toast.
        ApiClient.getDoctorCommonWordModify(dataList, new ResultCallback<DoctorCommonWordsResponse>() {
            @Override
            public void onFailure(String error) {
                Utils.showToast(error);
            }

            @Override
            public void onSuccess(DoctorCommonWordsResponse response) {
            }
        });
    }

    public void saveDoctorPhraseLocal(List<String> dataList) {
        TasksUtils.saveDataToSp("DoctorQuickPhrase", dataList);
    }

    public void showEditTaskDialog(String initPhraseName, final Callback<String> callback) {
        final MaterialDialog mMaterialDialog = new MaterialDialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dlg_edit_view_phrase, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        final EditText etPhraseName = (EditText) dialogView.findViewById(R.id.et_phrase_name);
        etPhraseName.addTextChangedListener(new LimitTextWatcher(etPhraseName, 200));
        // A null initial phrase selects add mode. Any other value, even an empty one, selects edit
        // mode with that text filled in.
        if (initPhraseName == null) {
            tvTitle.setText("添加快捷短语");
        } else {
            tvTitle.setText("编辑快捷短语");
            etPhraseName.setHint("编辑短语");
            etPhraseName.setText(initPhraseName);
        }
        mMaterialDialog.setCanceledOnTouchOutside(true)
                .setContentView(dialogView)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.closeKeybord(etPhraseName, mContext);
                        mMaterialDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.closeKeybord(etPhraseName, mContext);
                        mMaterialDialog.dismiss();
                        // Trimmed input that is empty closes the dialog without calling back, so
                        // callers never receive a blank phrase.
                        String s = etPhraseName.getText().toString().trim();
                        if (StringUtils.isEmpty(s)) {
                            return;
                        }
                        callback.onCallback(s);
                    }
                })
                .show();
        etPhraseName.setFocusable(true);
        etPhraseName.requestFocus();
        ViewUtils.setEditTextToRight(etPhraseName);
        // The keyboard is requested 100 ms later, after the dialog has been shown and the field
        // has been given focus.
        Tasks.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.openKeybord(etPhraseName, mContext);
            }
        }, 100);
    }
}
