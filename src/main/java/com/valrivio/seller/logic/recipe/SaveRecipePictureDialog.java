/*
 * Fills a prescription layout in a full-screen dialog, saves the layout as a fixed-size bitmap
 * file named Recipe.jpg, and uploads that file. showDialog fills the views through setDefaultUI.
 * After a 500 ms delay, saveImage draws the layout into a 1480 x 2100 bitmap and writes it on a
 * background task. The result of the write closes the dialog and goes to uploadRecipePicture,
 * whose listener passes the uploaded URL, or null on failure, to the caller's callback.
 */
package com.valrivio.seller.logic.recipe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.tasks.BackgroundWork;
import com.ralrelia.common.tasks.Completion;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCaseVo;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionDetailVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnUploadListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.ui.views.LinearListView;
import com.valrivio.seller.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SaveRecipePictureDialog {

    private Context mContext;
    /**
     * Fixed pixel size of the saved image. The layout is scaled to fill this width, and the height
     * does not change with the content.
     */
    private static final float RECIPE_WIDTH = 1480f;
    private static final float RECIPE_HEIGHT = 2100f;
    private final String RECIPE_NAME = "Recipe.jpg";

    public SaveRecipePictureDialog(Context context) {
        mContext = context;
    }

    /**
     * Maps the dosage-period text to the unit shown after 次/. 每月 gives 月, 每周 gives 周, and any
     * other value gives 日. dosageDay must not be null, because equals is called on it.
     */
    private String getDosageDay(String dosageDay) {
        if (dosageDay.equals("每月")) {
            return "月";
        } else if (dosageDay.equals("每周")) {
            return "周";
        } else  {
            return "日";
        }
    }

    private void saveImage(final AlertDialog dialog, final Callback<File> callback) {
        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.ll_recipe_content);
        // The scale maps layout pixels to output pixels. With a 740 px wide container, scale =
        // 1480 / 740 = 2, so the layout fills the 1480 px width and only its top 1050 px fit into
        // the 2100 px height.
        float scale = RECIPE_WIDTH / container.getWidth();
        final Bitmap bitmap = Bitmap.createBitmap((int) RECIPE_WIDTH, (int) RECIPE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is drawn first because a new ARGB_8888 bitmap starts transparent.
        canvas.drawColor(Color.WHITE);
        canvas.scale(scale, scale);
        container.draw(canvas);

        Tasks.executeInBackground(mContext, new BackgroundWork<File>() {

            @Override
            public File doInBackground() throws Exception {
                File file = Utils.saveImageToSD("/sdcard/Dushi/Recipe", RECIPE_NAME, bitmap, 300);
                return file;
            }
        }, new Completion<File>() {

            @Override
            public void onError(Context ctx, Exception error) {
                callback.onCallback(null);
            }

            @Override
            public void onSuccess(Context ctx, File result) {
                // On success, the media scanner is told about the saved file before the callback
                // receives it. On error, the callback receives null instead of a file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(result));
                ctx.sendBroadcast(intent);
                callback.onCallback(result);
            }
        });
    }

    private void setDefaultUI(PrescriptionCaseVo caseVo, String diagnose, String signatureUrl,
                              List<PrescriptionDetailVo> detailVoList, AlertDialog dialog) {
        // If any of the four inputs is null, nothing is filled in, yet the layout is still
        // captured and uploaded as it stands.
        if (caseVo == null || diagnose == null || signatureUrl == null || detailVoList == null) {
            return;
        }

        TextView tvName = (TextView) dialog.findViewById(R.id.tv_recipe_name);
        ImageView ivPhone = (ImageView) dialog.findViewById(R.id.iv_phone_flag);
        ImageView ivGirl = (ImageView) dialog.findViewById(R.id.iv_girl_flag);
        TextView tvAge = (TextView) dialog.findViewById(R.id.tv_recipe_age);
        TextView tvDiagnose = (TextView) dialog.findViewById(R.id.tv_recipe_diagnose);
        TextView tvPhone = (TextView) dialog.findViewById(R.id.tv_recipe_phone);
        TextView tvTime = (TextView) dialog.findViewById(R.id.tv_recipe_time);
        LinearListView lv = (LinearListView) dialog.findViewById(R.id.lv_recipe);
        ImageView ivSign = (ImageView) dialog.findViewById(R.id.iv_doctor_signature);

        tvName.setText(StringUtils.noNull(caseVo.getName()));
        if (caseVo.getSex() != null && caseVo.getSex() == 2) {
            ivPhone.setImageResource(R.drawable.icon_patient_girl);
            ivGirl.setImageResource(R.drawable.icon_patient_phone);
        }

        tvPhone.setText(StringUtils.noNull(caseVo.getMobile()));
        tvAge.setText("" + Utils.getAgeFromBirthTime(caseVo.getBirthDate()));
        tvDiagnose.setText(diagnose);
        tvTime.setText("" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        CommonAdapter<PrescriptionDetailVo> adapter = new CommonAdapter<PrescriptionDetailVo>(mContext,
                detailVoList, R.layout.item_dialog_save_recipe_picture) {
            @Override
            public void convert(ViewHolder helper, PrescriptionDetailVo item) {
                // Rows are numbered from 1 using the adapter's real position, so the first product
                // reads 1、 followed by its name.
                helper.setText(R.id.tv_product_name, (helper.getRealPosition() + 1) + "、" +
                        StringUtils.noNull(item.getProductName()));
                helper.setText(R.id.tv_product_spec, StringUtils.noNull(item.getProductSpec()));

                StringBuilder sigInfo = new StringBuilder();
                sigInfo.append("Sig:").append(item.getUsageTime()).append("，").append(item.getUsageType());
                helper.setText(R.id.tv_product_sig, sigInfo.toString());
                StringBuilder amountInfo = new StringBuilder();
                // Example: a dosage time of 3 with a day value of 每周 reads 3次/周.
                amountInfo.append(item.getDosageTime()).append("次/").append(getDosageDay(item.getDosageDay()));
                helper.setText(R.id.tv_product_amount, amountInfo.toString());
                StringBuilder method = new StringBuilder();
                method.append("每次").append(item.getDosageAmount()).append(item.getDosageUnit());
                helper.setText(R.id.tv_product_method, method.toString());
            }
        };
        lv.setAdapter(adapter);

        // Glide loads the signature asynchronously, so it appears in the saved image only if
        // loading finished before the delayed capture runs.
        DrawableTypeRequest<String> builder = Glide.with(mContext).load(Utils.checkUrl(signatureUrl));
        builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        builder.into(ivSign);
    }

    private void uploadRecipePicture(File picFile, final Callback<String> callback) {
        // A failed upload reports null, and a successful upload reports the returned URL to the
        // caller.
        UIHelper.uploadImage(mContext, picFile, "recipe", new OnUploadListener() {
            @Override
            public void onFail() {
                callback.onCallback(null);
            }

            @Override
            public void onSuccess(String url) {
                callback.onCallback(url);
            }
        });
    }

    public void showDialog(PrescriptionCaseVo caseVo, String diagnose, String signatureUrl,
                           List<PrescriptionDetailVo> detailVoList, final Callback<String> callback) {
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        // The no-title feature is requested before show(), because window features must be set
        // before content is added.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        dlg.show();

        Window window = dlg.getWindow();
        // Removing the decor padding and setting both sizes to MATCH_PARENT makes the dialog fill
        // the screen. This also sets the container width that the capture scale divides by.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_save_recipe_picture);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        setDefaultUI(caseVo, diagnose, signatureUrl, detailVoList, dlg);

        // The capture runs 500 ms after show, once the layout has been given its size, because
        // saveImage divides by the container's width.
        Tasks.postDelayed(new Runnable() {
            @Override
            public void run() {
                saveImage(dlg, new Callback<File>() {
                    @Override
                    public void onCallback(File result) {
                        dlg.dismiss();
                        uploadRecipePicture(result, callback);
                    }
                });
            }
        }, 500);
    }

}
