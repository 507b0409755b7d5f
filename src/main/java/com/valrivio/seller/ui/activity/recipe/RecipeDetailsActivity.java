/*
 * Shows one prescription's picture with its overdue badge. start puts the PrescriptionListVo into
 * the intent, initViewsAndEvents reads it back, and ImageProxy loads the picture URL into a bitmap
 * through a callback that fills the image view and sets the badge.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionListVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.image.ImageProxy;

public class RecipeDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_recipe)
    ImageView ivRecipe;
    @BindView(R.id.iv_recipe_over_due)
    ImageView ivRecipeOverDue;
    /**
     * The prescription from the intent; null when the activity was started without one.
     */
    PrescriptionListVo preVo;

    public static void start(Context context, PrescriptionListVo prescriptionListVo) {
        Intent intent = new Intent(context, RecipeDetailsActivity.class);
        intent.putExtra("PrescriptionListVo", prescriptionListVo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe_detail;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "处方详情";
    }

    @Override
    protected boolean canBack() {
        return true;
    }



    @Override
    protected void initViewsAndEvents() {

        preVo = (PrescriptionListVo) getIntent().getSerializableExtra("PrescriptionListVo");
        // Without a prescription nothing is loaded.
        if (preVo != null) {
            // The wait dialog covers the image load and is dismissed inside the callback.
            showWaitDialog();
            ImageProxy.getInstance().loadCallBack(mContext, preVo.getPictureUrl(), new Callback<Bitmap>() {
                @Override
                public void onCallback(Bitmap bitmap) {
                    dismissWaitDialog();
                    ivRecipe.setImageBitmap(bitmap);
                    // The badge follows the same rule as the list row: visible only when
                    // getOverdue() returns 1.
                    ivRecipeOverDue.setVisibility(preVo.getOverdue() == 1? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
