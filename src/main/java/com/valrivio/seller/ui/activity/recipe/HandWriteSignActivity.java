/*
 * Lets the doctor draw a signature and stores it as their prescription signature. The menu action
 * takes the drawn bitmap from the HandWriteSign view, saves and compresses it to a file in a
 * BackgroundWork, uploads that file with UIHelper.uploadImage, then sends the returned URL through
 * ApiClient.getAddPrescriptionAutograph. Each step starts the next from its success callback,
 * under one wait dialog shown at the start; each failure callback dismisses it and shows a toast.
 * On success the TransferRefresh flag is set and the screen closes, so DoctorSignActivity loads
 * the signature again on resume.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralrelia.common.tasks.BackgroundWork;
import com.ralrelia.common.tasks.Completion;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.ImageUtils;
import com.ralrelia.common.utils.ScreenUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnUploadListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.logic.recipe.HandWriteSign;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

import java.io.File;

/**
 * 手写签名界面
 */
public class HandWriteSignActivity extends BaseActivity {

    /**
     * Fixed name, so every save writes the same file name in the target directory.
     */
    private final String SIGN_NAME = "DoctorSign.jpg";

    /**
     * Created in initViewsAndEvents; the menu action and clearSign both use it, so neither may run
     * before that.
     */
    HandWriteSign handWriteSign;
    @BindView(R.id.fram_write)
    FrameLayout framWrite;

    /**
     * 保存医生签名
     *
     * @param bitmap
     */
    private void saveDoctorSignToFile(final Bitmap bitmap) {
        showWaitDialog();
        Tasks.executeInBackground(this, new BackgroundWork<File>() {
            @Override
            public File doInBackground() throws Exception {
                String savePath = "/sdcard/Dushi/Recipe";
                File file = ImageUtils.saveImageToSD(savePath, SIGN_NAME, bitmap);
                // The file returned by compressPhoto, not the first saved one, is what the success
                // callback uploads.
                file = ImageUtils.compressPhoto(file.getAbsolutePath(), 15);
                return file;
            }
        }, new Completion<File>() {
            @Override
            public void onSuccess(Context context, File result) {
                // The wait dialog stays open here; it closes only when the chain ends.
                uploadDoctorSignFile(result);
            }

            @Override
            public void onError(Context context, Exception ex) {
                dismissWaitDialog();
                Utils.showToast("保存失败，请重试！");
            }
        });
    }

    /**
     * 上传医生签名
     * @param file
     */
    private void uploadDoctorSignFile(File file) {
        UIHelper.uploadImage(HandWriteSignActivity.this, file, "sign", new OnUploadListener() {
            @Override
            public void onSuccess(String imgUrl) {
                // The URL returned by the upload is the value stored as the signature.
                uploadDoctorSignUrl(imgUrl);
            }

            @Override
            public void onFail() {
                dismissWaitDialog();
                Utils.showToast("上传失败，请重试！");
            }
        });
    }

    /**
     * 调用接口更新医生签名图片
     *
     * @param signUrl
     */
    private void uploadDoctorSignUrl(String signUrl) {
        // A null URL stops the chain here without calling the API.
        if (signUrl == null) {
            return;
        }
        ApiClient.getAddPrescriptionAutograph(signUrl, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage obj) {
                dismissWaitDialog();
                // Setting the flag before finish makes DoctorSignActivity fetch the signature
                // again in its onResume.
                TransferRefresh.getInstance().setRefreshDoctorSign(true);
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();
                Utils.showToast(errorMsg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_handwrite;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "保存";
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "手写签名";
    }


    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                saveDoctorSignToFile(handWriteSign.getCachebBitmap());
            }
        };
    }

    @Override
    protected void initViewsAndEvents() {
        // The drawing view is sized to the full screen width and height and then added into the
        // fram_write container.
        handWriteSign = new HandWriteSign(this, ScreenUtils.getScreenWidth(this),
                ScreenUtils.getScreenHeigth(this));
        framWrite.addView(handWriteSign);
        handWriteSign.requestFocus();

    }

    /**
     * The View argument is not used; only the drawing held by handWriteSign is cleared.
     */
    public void clearSign(View view){
        handWriteSign.clear();
    }
}
