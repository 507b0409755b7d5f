/*
 * Builds a prescription image and uploads it, handing the stored address back to the caller.
 * showDialog opens a full-screen dialog, and setDefaultUI fills it with patient, clinic and drug
 * data. After a 500 ms delay, saveImage draws the prescription layout into a fixed 1480×2300
 * bitmap and writes it to /sdcard/Dushi/Recipe in the background. When the file comes back, the
 * dialog is dismissed and uploadRecipePicture sends the file to the server. The rendered dialog is
 * the only state the steps share, so drawing must wait until it has been laid out.
 */
package com.valrivio.seller.logic.recipe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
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
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCaseVo;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionDetailVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnUploadListener;
import com.valrivio.seller.logic.UIHelper;
import com.linearlistview.LinearListView;
import com.valrivio.seller.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 处方保存图片的dialog
 * */
public class SaveRecipePictureDialogTwo {

    private Context mContext;
    /**
     * The same file name is passed to every save in the Recipe folder.
     */
    private final String RECIPE_NAME = "Recipe.jpg";
    /**
     * The output size is fixed, whatever the screen size; saveImage scales the layout to fit this
     * width.
     */
    private static final float RECIPE_WIDTH = 1480; // 保存的处方图宽
    private static final float RECIPE_HEIGHT = 2300;// 保存的处方图高

    public SaveRecipePictureDialogTwo(Context context) {
        this.mContext = context;
    }

    /** 由用药频率取得单位（月/周/日） */
    private String getDosageDay(String dosageDay) {
        // Expects a non-null value. Any value other than "每月" or "每周" falls back to "日", so an
        // unknown frequency reads as daily.
        if (dosageDay.equals("每月")) {
            return "月";
        } else if (dosageDay.equals("每周")) {
            return "周";
        } else {
            return "日";
        }
    }

    /**
     * 显示处方数据的dialog，生成图片并上传
     * 
     * @param vo 处方信息主体
     * @param clinicRemark 医生问诊备注
     * @param clinic 诊所
     * @param doctor 医生
     * @param details 处方药品明细
     * @param callback 回传保存在服务器上处方图片的地址
     */
    public void showDialog(final PrescriptionCaseVo vo, final String clinicRemark, final String clinic,
            final String doctor, List<PrescriptionDetailVo> details, final Callback<String> callback) {

        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();

        // The title feature must be requested before show(), and setContentView must come after
        // it, so these calls keep this order.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        dlg.show();
        Window window = dlg.getWindow();
        // Clearing the decor padding and using MATCH_PARENT lets the layout use the full window
        // width, and saveImage scales from that width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_save_recipe_picture2);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // 第二步，设置默认UI：显示数据
        setDefaultUI(vo, clinicRemark, clinic, doctor, details, dlg);

        // 第三步，延迟保存返回图片
        Tasks.postDelayed(new Runnable() {
            public void run() {
                // saveImage reports null if writing fails, and that value is passed straight on to
                // the upload step.
                saveImage(dlg, new Callback<File>() {
                    public void onCallback(File file) {
                        dlg.dismiss(); // 隐藏dialog

                        // 第五步，上传图片
                        uploadRecipePicture(file, callback);
                    }
                });

            }
        }, 500);

    }

    /**
     * 第二步，设置默认UI：显示数据
     */
    private void setDefaultUI(PrescriptionCaseVo vo, String clinicRemark, String clinic, String doctor,
            List<PrescriptionDetailVo> details, AlertDialog dlg) {
        // If any required input is null, the views keep their layout defaults, but the delayed
        // step in showDialog still renders and uploads that image.
        if (vo == null || clinic == null || doctor == null || details == null) {
            return;
        }
        TextView tv_recipe_patient_name = (TextView) dlg.findViewById(R.id.tv_recipe_patient_name);
        ImageView iv_recipe_patient_sex_one = (ImageView) dlg.findViewById(R.id.iv_recipe_patient_sex_one);
        ImageView iv_recipe_patient_sex_two = (ImageView) dlg.findViewById(R.id.iv_recipe_patient_sex_two);
        TextView tv_recipe_patient_phone = (TextView) dlg.findViewById(R.id.tv_recipe_patient_phone);
        TextView tv_recipe_no = (TextView) dlg.findViewById(R.id.tv_recipe_no);
        TextView tv_recipe_clinic = (TextView) dlg.findViewById(R.id.tv_recipe_clinic);
        TextView tv_recipe_patient_old = (TextView) dlg.findViewById(R.id.tv_recipe_patient_old);
        TextView tv_recipe_date = (TextView) dlg.findViewById(R.id.tv_recipe_date);
        TextView tv_recipe_address = (TextView) dlg.findViewById(R.id.tv_recipe_address);
        TextView tv_patient_recipe_remark = (TextView) dlg.findViewById(R.id.tv_patient_recipe_remark);
        TextView tv_recipe_doctor = (TextView) dlg.findViewById(R.id.tv_recipe_doctor);
        LinearListView llv_recipe_medicine = (LinearListView) dlg.findViewById(R.id.llv_recipe_medicine);

        // 问诊备注
        if (!StringUtils.isEmpty(clinicRemark)) {
            tv_patient_recipe_remark.setText(clinicRemark);
        }
        // 就诊医院
        tv_recipe_clinic.setText(clinic);
        // 患者姓名
        tv_recipe_patient_name.setText(StringUtils.noNull(vo.getName()));
        // 患者电话
        tv_recipe_patient_phone.setText(StringUtils.noNull(vo.getMobile()));
        // 性别
        if (vo.getSex() != null && vo.getSex() == 2) {
            iv_recipe_patient_sex_one.setImageResource(R.drawable.bg_female);
            iv_recipe_patient_sex_two.setImageResource(R.drawable.bg_male);
        }
        // 年龄
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        tv_recipe_patient_old.setText("" + Utils.getAgeFromBirthTime(vo.getBirthDate()));
        // 就诊日期
        tv_recipe_date.setText("日期：" + dateFormat.format(new Date()));
        // 处方编号
        tv_recipe_no.setText("DS" + vo.getCaseNo() + "DS");
        // 地址
        tv_recipe_address.setText(StringUtils.noNull(vo.getAddress()));
        // 医生姓名
        tv_recipe_doctor.setText(StringUtils.noNull(UserInfo.getInstance().getRealName()));
        // 处方详情
        llv_recipe_medicine.setAdapter(new CommonAdapter<PrescriptionDetailVo>(mContext, details, R.layout.item_save_recipe_medicine2) {
            @Override
            public void convert(ViewHolder viewHolder, PrescriptionDetailVo item) {
                int pos = viewHolder.getRealPosition();
                // 药品名称+规格
                viewHolder.setText(R.id.tv_save_items_recipe_medicine_name, (pos + 1) + "、" + StringUtils.noNull(item.getProductName()) + "　/　"
                        + StringUtils.noNull(item.getProductSpec()));
                // 购买数量
                viewHolder.setText(R.id.tv_save_items_recipe_buy_num, " x " + item.getAmount());
                // 用法用量
                String d1 = "sig:" + item.getUsageTime() + "，" + item.getUsageType() + "　　";
                String d2 = item.getDosageTime() + "次/" + getDosageDay(item.getDosageDay()) + "　　";
                String d3 = "每次" + item.getDosageAmount() + item.getDosageUnit();
                viewHolder.setText(R.id.tv_save_items_medicine_usage, d1 + d2 + d3);
                // 备注
                viewHolder.setVisible(R.id.tv_save_item_recipe_medicine_remark, !StringUtils.isEmpty(item.getMemo()));
                viewHolder.setText(R.id.tv_save_item_recipe_medicine_remark, "备注：" + item.getMemo());
            }
        });
    }

    /**
     * 第四步，生成图片
     */
    private void saveImage(final AlertDialog dlg, final Callback<File> callback) {
        LinearLayout ll_recipe = (LinearLayout) dlg.findViewById(R.id.ll_recipe);
        // For example, a 740 px wide layout gives a scale of 2.0. Any content below 2300 / 2.0 =
        // 1150 px of view height falls outside the bitmap.
        float scale = RECIPE_WIDTH / ll_recipe.getWidth();
        final Bitmap b = Bitmap.createBitmap((int) RECIPE_WIDTH, (int) RECIPE_HEIGHT, Config.ARGB_8888); // 缩放后保存的图片尺寸为1480*2300
        Canvas canvas = new Canvas(b);
        // A white fill first, so transparent parts of the layout are not black in the saved JPEG.
        canvas.drawColor(Color.WHITE);
        canvas.scale(scale, scale); // 对View里的内容按比例放大，便于保存更清晰的图片
        ll_recipe.draw(canvas);
        // Drawing runs here on the UI thread, which owns the views; only the file write moves to
        // the background.
        Tasks.executeInBackground(mContext, new BackgroundWork<File>() {
            public File doInBackground() throws Exception {
                return Utils.saveImageToSD("/sdcard/Dushi/Recipe", RECIPE_NAME, b, 300);
            }
        }, new Completion<File>() {
            public void onSuccess(Context context, File file) {
                // 回调，通知系统刷新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);
                callback.onCallback(file);
            }

            public void onError(Context context, Exception e) {
                callback.onCallback(null);// 生成图片失败，回调null
            }
        });
    }

    /**
     * 第五步，上传处方电子档图片
     */
    private void uploadRecipePicture(File file, final Callback<String> callback) {
        // Both outcomes reach the caller: the server image path on success, or null on failure.
        UIHelper.uploadImage(mContext, file, "recipe", new OnUploadListener() {
            @Override
            public void onSuccess(String imgPath) {
                callback.onCallback(imgPath);
            }

            @Override
            public void onFail() {
                callback.onCallback(null);
            }
        });

    }

}
