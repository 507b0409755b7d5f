/*
 * Wraps a TIM file element for the chat list. One constructor wraps a received message; the other
 * builds an outgoing message from a local path and uses the last path segment as the file name.
 * showMessage draws the file name as plain text in the bubble on the sender's side, followed by
 * the send status. save downloads the content and writes it into the public Downloads directory.
 */
package com.valrivio.seller.logic.timchat.entity;

import android.content.Context;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.valrivio.seller.R;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.valrivio.seller.logic.timchat.utils.FileUtil;
import com.tencent.TIMFileElem;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.io.File;

/**
 * 文件消息
 */
public class FileMessage extends Message {

    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    public FileMessage(String filePath) {
        message = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(filePath);
        // For example, "/sdcard/a/report.pdf" gets the name "report.pdf".
        elem.setFileName(new File(filePath).getName());
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context, long msgUniqueId) {
        // Rows are recycled, so the previous bubble content and click listener are removed first.
        clearView(viewHolder);
        TIMFileElem elem = (TIMFileElem) message.getElement(0);
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(context.getResources().getColor(R.color.color_424242));
        tv.setText(elem.getFileName());
        getBubbleView(viewHolder, false).addView(tv);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        return AppContext.getAppContext().getString(R.string.summary_file);
    }

    /**
     * 把文件存到下载目录，同名文件已存在时不覆盖
     */
    @Override
    public void save() {
        final TIMFileElem elem = (TIMFileElem) message.getElement(0);
        final String fileName = elem.getFileName();
        elem.getToFile(new TIMValueCallBack<byte[]>() {
            @Override
            public void onError(int i, String s) {
                Toast.makeText(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.save_file_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(byte[] data) {
                // The existence check runs after the download, so a name that already exists still
                // costs a full transfer, after which nothing is written.
                if (FileUtil.isFileExist(fileName, Environment.DIRECTORY_DOWNLOADS)) {
                    Toast.makeText(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.save_already_file), Toast.LENGTH_SHORT).show();
                    return;
                }
                File file = FileUtil.createFile(data, fileName, Environment.DIRECTORY_DOWNLOADS);
                // createFile returns null on any directory or write failure, and a null result
                // selects the failure text.
                Toast.makeText(AppContext.getAppContext(), AppContext.getAppContext().getString(file != null ? R.string.save_file_success : R.string.save_file_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
