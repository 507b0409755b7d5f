/*
 * Shows a bottom-anchored dialog with a recipe's name and its product list. On confirm, it passes
 * the recipe and the user given to the constructor to UIHelper.recommendProductToPatient. Each
 * instance creates one AlertDialog and reuses it, and every showDialog call sets the content,
 * listeners and adapter again.
 */
package com.valrivio.seller.logic.recipe;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.ui.views.image.ImageProxy;

import java.util.List;

public class RecommendRecipeDialog {

	private Context mContext;
	private AlertDialog dlg;
	private UserVo mUserVo;

	public RecommendRecipeDialog(Context context, UserVo user) {
		mContext = context;
		mUserVo = user;
		dlg = new AlertDialog.Builder(context).create();

		dlg.setCanceledOnTouchOutside(true);
		dlg.setCancelable(true);
	}

	public void showDialog(final RecipeVo recipeVo, List<SellerProductVo> items) {
		// show() runs before setContentView, so this layout replaces the dialog's own content and
		// the findViewById lookups below can find its views.
		dlg.show();

		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_view_recipe);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle); // 添加动画
		WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
		// The width is set to the full screen width, and the area behind the dialog is dimmed to
		// half.
		lp.width = ScreenUtils.getScreenWidth(mContext);
		lp.dimAmount = 0.5f;
		window.setAttributes(lp);
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		if (dlg != null) {
			TextView tvName = (TextView) dlg.findViewById(R.id.tv_view_recipe_name);
			tvName.setText(StringUtils.noNull(recipeVo.getRecipeName()));

			View botTv = dlg.findViewById(R.id.tv_dialog_bot);
			botTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dlg.dismiss();
				}
			});

			View btnConfirm = dlg.findViewById(R.id.btn_dialog_confirm);
			btnConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Confirm closes the dialog right after starting the recommendation, while the
					// bottom text view only closes it.
					UIHelper.recommendProductToPatient(mContext, recipeVo, null, mUserVo);
					dlg.dismiss();
				}
			});

			ListView productList = (ListView) dlg.findViewById(R.id.lv_dialog_product);
			CommonAdapter<SellerProductVo> adapter = new CommonAdapter<SellerProductVo>(mContext, items,
					R.layout.item_dialog_recipe_product) {
				@Override
				public void convert(ViewHolder helper, SellerProductVo item) {
					helper.setText(R.id.tv_product_name, StringUtils.noNull(item.getProductName()));
					helper.setText(R.id.tv_product_sku_label, "数量：" + StringUtils.noNull(item.getProductCount()));
					ImageView ivIcon = (ImageView) helper.getView(R.id.iv_product_icon);
					ImageProxy.getInstance().loadListSmall(mContext, ivIcon, item.getProductImgUrl(),
							R.drawable.icon_product_def);
				}
			};
			productList.setAdapter(adapter);

		}

	}
}
