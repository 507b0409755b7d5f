/*
 * Lets the user set the quantity and dosage of one prescription product and sends the result to
 * the prescription-writing screen. start puts the PrescriptionProductVo into the intent under the
 * key "PrescriptionProductVo", and initViewsAndEvents reads it back under the same key. It then
 * fills the header and unit texts and seeds the dosage buttons and usage pickers from it. The 确定
 * menu builds a PrescriptionDetailVo from the current widget values and the product's fixed
 * fields, posts it on the default EventBus inside an EventWriteRecipe, and closes the screen.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.eventbus.EventWriteRecipe;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionDetailVo;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionProductVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.recipe.DosageButton;
import com.valrivio.seller.logic.recipe.UsageButton;
import com.valrivio.seller.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 处方药品的用法用量：数量、每次用量、次数、用法与医嘱，确定后交给开处方界面
 */
public class RecipeUsageActivity extends BaseActivity {

    /**
     * Fixed option lists for the two pickers. The chosen string itself is stored on the button and
     * later copied into the detail, so changing these texts changes what is sent.
     */
    private static final String[] USAGE_TYPES = {"口服", "外用", "含服", "冲服"};
    private static final String[] USAGE_TIMES = {"饭前", "饭后", "睡前", "空腹"};

    private PrescriptionProductVo productVo;
    private DosageButton dbAmount, dbDosageTime, dbDosageAmount;
    private UsageButton ubUsageType, ubUsageTime;
    private EditText etMemo;

    public static void start(Context context, PrescriptionProductVo productVo) {
        Intent intent = new Intent(context, RecipeUsageActivity.class);
        intent.putExtra("PrescriptionProductVo", productVo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe_usage;
    }

    @Override
    protected void initViewsAndEvents() {
        // The screen must be started with this extra. Without it, productVo is null and the next
        // line throws.
        productVo = (PrescriptionProductVo) getIntent().getSerializableExtra("PrescriptionProductVo");
        ((TextView) findViewById(R.id.tvRecipeUsage)).setText(StringUtils.noNull(productVo.getProductName())
                + "　/　" + StringUtils.noNull(productVo.getProductSpec()));
        ((TextView) findViewById(R.id.tv_dosage_unit)).setText(StringUtils.noNull(productVo.getDosageUnit()));
        ((TextView) findViewById(R.id.tv_dosage_day)).setText(StringUtils.noNull(productVo.getDosageDay()));
        dbAmount = (DosageButton) findViewById(R.id.db_amount);
        dbDosageTime = (DosageButton) findViewById(R.id.db_dosage_time);
        dbDosageAmount = (DosageButton) findViewById(R.id.db_dosage_amount);
        ubUsageType = (UsageButton) findViewById(R.id.ubChooseUsage);
        ubUsageTime = (UsageButton) findViewById(R.id.ub_usage_time);
        etMemo = (EditText) findViewById(R.id.et_usage_memo);

        // 默认值取自药品的推荐用法
        dbDosageTime.setDosage(productVo.getDosageTime() != null ? productVo.getDosageTime() : 1);
        // When the product gives no value, both dosage fields start at 1.
        dbDosageAmount.setDosage(productVo.getDosageAmount() != null ? productVo.getDosageAmount() : 1);
        // The placeholder is set before setUsage, which may receive null when the product has no
        // recommended usage.
        ubUsageType.setDefaultDisplay("请选择");
        ubUsageType.setUsage(productVo.getUsageType());
        ubUsageTime.setDefaultDisplay("请选择");
        ubUsageTime.setUsage(productVo.getUsageTime());
        etMemo.setText(StringUtils.noNull(productVo.getUseMemo()));
        chooseOnClick(ubUsageType, USAGE_TYPES);
        chooseOnClick(ubUsageTime, USAGE_TIMES);
    }

    /**
     * Each tap builds a fresh list dialog over items. Picking entry which stores items[which] on
     * the button, and dismissing the dialog without a pick keeps the previous value.
     */
    private void chooseOnClick(final UsageButton button, final String[] items) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        button.setUsage(items[which]);
                    }
                }).show();
            }
        });
    }

    @Override
    protected String getTitleName() {
        return "用法用量";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "确定";
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                PrescriptionDetailVo detailVo = new PrescriptionDetailVo();
                detailVo.setProductCode(productVo.getProductCode());
                detailVo.setProductName(productVo.getProductName());
                detailVo.setProductSpec(productVo.getProductSpec());
                // Quantity and dosages come from the buttons as edited. Dosage day and unit are
                // copied from the product, because this screen only displays them.
                detailVo.setAmount(dbAmount.getDosage());
                detailVo.setDosageTime(dbDosageTime.getDosage());
                detailVo.setDosageDay(StringUtils.noNull(productVo.getDosageDay()));
                detailVo.setDosageAmount(dbDosageAmount.getDosage());
                detailVo.setDosageUnit(StringUtils.noNull(productVo.getDosageUnit()));
                detailVo.setUsageType(StringUtils.noNull(ubUsageType.getUsage()));
                detailVo.setUsageTime(StringUtils.noNull(ubUsageTime.getUsage()));
                // The memo is trimmed, so a memo of only spaces is sent as an empty string.
                detailVo.setMemo(etMemo.getText().toString().trim());
                EventWriteRecipe event = new EventWriteRecipe();
                event.setPrescriptionDetailVo(detailVo);
                // Only subscribers registered on the default EventBus at this moment receive the
                // detail. This screen keeps no result of its own after finish.
                EventBus.getDefault().post(event);
                finish();
            }
        };
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
