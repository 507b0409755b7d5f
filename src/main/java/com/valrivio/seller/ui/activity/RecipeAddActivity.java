/*
 * Lets the user create or edit a list of products with quantities, save it to the server, and then
 * recommend it to a patient or share it. With no RecipeVo extra the screen starts in edit mode
 * with a generated name; with one, it starts read-only and loads the products when a recipe number
 * is present. The menu flips isEditState and starts translateDown. That animation's end handler
 * swaps the bottom button between add and recommend, and it saves without closing when leaving
 * edit mode. mSelectSellerProductVos is shared by the adapter, the row listeners and the public
 * callBack, and every change to it is followed by notifyDataSetChanged.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.recipe.GetRecipeProductResponse;
import com.valrivio.seller.entity.message.client.recipe.RecipeNoResponse;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.logic.recipe.ChooseCountDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class RecipeAddActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_order_details)
    ListView mListView;
    @BindView(R.id.et_recipeName)
    EditText etRecipeName;//清单标题
    @BindView(R.id.bt_addOrShare)
    RelativeLayout btAddOrShare;//添加或推荐按钮
    @BindView(R.id.tv_addOrShare)
    TextView tvAddOrShare;//添加或推荐按钮文字
    @BindView(R.id.iv_addOrShare)
    ImageView ivAddOrShare;//添加或推荐按钮标志

    private CommonAdapter<SellerProductVo> mCommonAdapter;
    /**
     * This is the list handed to the adapter in setRecipeAdapter. Rows, saves and quantity changes
     * all read or modify this same list in place.
     */
    public List<SellerProductVo> mSelectSellerProductVos;//选择的药品

    private RecipeVo recipeVo;//清单内容
    /**
     * While true, rows show delete and stepper controls, the name field is enabled, the bottom
     * button adds products, and back asks whether to save.
     */
    private boolean isEditState;//是否可以编辑
    private UserVo mUserVo;
    /**
     * Set in initViewsAndEvents and cleared in onDestroy, so getInstance returns null outside that
     * span.
     */
    private static RecipeAddActivity instance;
    private Animation translateDown, translateUp;
    /**
     * Holds the "endNum" extra plus one, used as the suffix of a new list's default name. For
     * example, endNum 2 gives suffix 3, and a missing extra gives 1.
     */
    private int recipeNameendNum = 0;

    private UmengShare umengShare;

    public static RecipeAddActivity getInstance() {
        return instance;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe_add;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                // Only the flag, the menu label and the name field change here. The bottom
                // button's icon and text change when translateDown ends.
                if (isEditState) {
                    isEditState = false;
                    tvMenu.setText("编辑");
                } else {
                    isEditState = true;
                    tvMenu.setText("完成");
                }
                etRecipeName.setEnabled(isEditState);

                // Leaving edit mode triggers saveRecipe(false) from translateDown's end handler,
                // not from this click.
                btAddOrShare.startAnimation(translateDown);
                mCommonAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    protected String getTitleName() {
        return "清单";
    }

    /**
     * Sets only the initial label; the menu click handler rewrites it directly after each toggle.
     */
    @Override
    protected String getMenuText() {
        return isEditState ? "完成" : "编辑";
    }

    @Override
    protected void initViewsAndEvents() {
        instance = this;

        // The list is passed under the activity's class name as the key. Its absence means a new
        // list.
        recipeVo = (RecipeVo) getIntent().getSerializableExtra(RecipeAddActivity.class.getName());
        recipeNameendNum = getIntent().getIntExtra("endNum", 0) + 1;
        mUserVo = (UserVo) getIntent().getSerializableExtra("UserVo");
        // A new list opens editable, and an existing one opens read-only.
        isEditState = recipeVo == null;//是新建清单就编辑状态
        ivAddOrShare.setImageResource(isEditState ? R.mipmap.ic_clq_add_products : R.mipmap.ic_clq_share_products);
        tvAddOrShare.setText(isEditState ? "添加商品" : "推荐清单");

        btAddOrShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the button opens RecipeAddMedicineActivity. Otherwise it recommends
                // to the patient passed in, or opens sharing when there is no patient.
                if (isEditState) {
                    startActivity(RecipeAddMedicineActivity.class);
                } else {
                    //推荐清单
                    if (mUserVo != null) {
                        DialogUtil.showDialog(mContext, "推荐此商品给" + Utils.getPatientDisplayName(mUserVo), new OnDialogClickListener() {
                            @Override
                            public void onConfirm(View view) {
                                UIHelper.recommendProductToPatient(RecipeAddActivity.this, recipeVo, null, mUserVo);
                            }

                            @Override
                            public void onCancel(View view) {

                            }
                        });
                    } else {
                        // The share helper is created on first use, reused for later shares, and
                        // its cache is cleared in onDestroy.
                        if(umengShare==null){
                            umengShare = new UmengShare(RecipeAddActivity.this);
                        }
                        UIHelper.shareContent(RecipeAddActivity.this, umengShare, ShareType.Recipe, recipeVo.getRecipeNo(), null);
                    }
                }
            }
        });


        // The adapter is set first because it creates mSelectSellerProductVos, which
        // getRecipeProduct's callback appends to.
        setRecipeAdapter();
        if (recipeVo == null) {//新建清单
            // A fresh RecipeVo holds no saved recipe number until a save succeeds. saveRecipe's
            // onSuccess then stores the number the server returns, so later saves refer to it.
            recipeVo = new RecipeVo();
            recipeVo.setRecipeName("新建清单" + recipeNameendNum);
            etRecipeName.setText(recipeVo.getRecipeName());
        } else {
            if (!StringUtils.isEmpty(recipeVo.getRecipeName())) {
                etRecipeName.setText(recipeVo.getRecipeName());
            }
            // Products are requested only for a list that already has a recipe number.
            if (!StringUtils.isEmpty(recipeVo.getRecipeNo())) {
                getRecipeProduct();
            }
        }
        etRecipeName.setEnabled(isEditState);

        // The animations must exist before the menu can be tapped, because the menu click starts
        // translateDown.
        setTranslateAnim();

        ViewUtils.setEditTextToRight(etRecipeName);
    }

    /**
     * The wait dialog is dismissed on both outcomes. Returned products are appended to the current
     * list, and a null product list leaves it unchanged.
     */
    private void getRecipeProduct() {
        showWaitDialog();
        ApiClient.getRecipeProduct(recipeVo.getRecipeNo(), new ResultCallback<GetRecipeProductResponse>() {

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }

            @Override
            public void onSuccess(GetRecipeProductResponse tag) {
                dismissWaitDialog();
                if (tag.getProductList() != null) {
                    mSelectSellerProductVos.addAll(tag.getProductList());
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 功    能：清单商品更新适配器
     */
    private void setRecipeAdapter() {
        mSelectSellerProductVos = new ArrayList<SellerProductVo>();
        mCommonAdapter = new CommonAdapter<SellerProductVo>(this, mSelectSellerProductVos, com.valrivio.seller.R.layout
                .item_recipe_add_medicine) {
            // Each bind attaches fresh listeners that capture this row's item, so a recycled row
            // acts on the item it currently shows.
            @Override
            public void convert(ViewHolder helper, final SellerProductVo item) {
                ImageView ivDelete = helper.getView(com.valrivio.seller.R.id.iv_delete);
                ImageView ivImage = helper.getView(com.valrivio.seller.R.id.iv_image);
                ImageView ivReduce = helper.getView(com.valrivio.seller.R.id.iv_reduce);
                ImageView ivAdd = helper.getView(com.valrivio.seller.R.id.iv_add);
                TextView tvCount = helper.getView(com.valrivio.seller.R.id.tv_count);
                TextView tv_countX = helper.getView(com.valrivio.seller.R.id.tv_countX);
                TextView tvName = helper.getView(com.valrivio.seller.R.id.tv_name);
                TextView tvPrice = helper.getView(com.valrivio.seller.R.id.tv_price);
                TextView tvSalesPrice = helper.getView(com.valrivio.seller.R.id.tv_salesPrice);
                TextView tv_commission = helper.getView(com.valrivio.seller.R.id.tv_commission);
                LinearLayout llEdit = helper.getView(com.valrivio.seller.R.id.ll_edit);

                ivDelete.setOnClickListener(new AdapterClickListener(item));
                ivReduce.setOnClickListener(new AdapterClickListener(item));
                ivAdd.setOnClickListener(new AdapterClickListener(item));
                tvCount.setOnClickListener(new AdapterClickListener(item));

                ImageProxy.getInstance().loadListSmall(mContext, ivImage, item.getProductImgUrl(),
                        com.valrivio.seller.R.mipmap.product_default);
                tvCount.setText(item.getProductCount() + "");
                tv_countX.setText("x" + item.getProductCount());
                tvName.setText(item.getProductName() + "");
                tvPrice.setText("¥" + Utils.fenToYuan(item.getProductPrice()));
                tvSalesPrice.setText("¥" + Utils.fenToYuan(item.getProductSalesPrice()));
                tv_commission.setText(Utils.fenToYuan(item.getCommission()));
                //处理删除线
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // Together with the check below, this keeps the steppers within 1 to 100. For
                // example, at a count of 1 only plus is enabled, and at 100 only minus is enabled.
                if (item.getProductCount() <= 1) {
                    ivReduce.setEnabled(false);
                } else {
                    ivReduce.setEnabled(true);
                }
                if (item.getProductCount() >= 100) {
                    ivAdd.setEnabled(false);
                } else {
                    ivAdd.setEnabled(true);
                }
                // Edit mode shows the delete icon and stepper and hides the "x" count label. View
                // mode does the reverse.
                if (isEditState) {
                    ivDelete.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.VISIBLE);
                    tv_countX.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    llEdit.setVisibility(View.GONE);
                    tv_countX.setVisibility(View.VISIBLE);
                }
            }
        };
        mListView.setAdapter(mCommonAdapter);
        mListView.setOnItemClickListener(this);
    }

    private void setTranslateAnim() {

        translateDown = AnimationUtils.loadAnimation(this,
                R.anim.translate_down);
        translateUp = AnimationUtils.loadAnimation(this,
                R.anim.translate_up);

        translateDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The icon and text are swapped at the end of the slide-down, and then translateUp
                // brings the button back.
                if (isEditState) {
                    ivAddOrShare.setImageResource(R.mipmap.ic_clq_add_products);
                    tvAddOrShare.setText("添加商品");
                } else {
                    // Saves without closing the screen. With an empty name, saveRecipe returns
                    // silently because isFinish is false.
                    saveRecipe(false);
                    ivAddOrShare.setImageResource(R.mipmap.ic_clq_share_products);
                    tvAddOrShare.setText("推荐清单");
                }
                btAddOrShare.startAnimation(translateUp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Opens product details, identified only by the row item's product code.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到详情
        SellerProductVo item = mCommonAdapter.getItem(position);
        Intent intent = new Intent(this, MedicineDetailsActivity.class);
        intent.putExtra("ProductCode", item.getProductCode());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Hardware back and the title-bar back both route through showSaveDialog.
        showSaveDialog();
    }

    @Override
    protected void setOnClickBack() {
        showSaveDialog();
    }

    /**
     * 功    能：显示保存清单弹窗
     */
    private void showSaveDialog() {
        // In view mode nothing is pending, so the screen closes without a prompt.
        if (!isEditState) {
            finish();
            return;
        }
        // Cancel closes without saving. Confirm saves, and the screen closes only when the server
        // responds.
        DialogUtil.showDialog(this, "操作提示", "是否保存本次修改？", "不保存", "保存", new OnDialogClickListener() {
            @Override
            public void onCancel(View v) {
                finish();
            }

            @Override
            public void onConfirm(View v) {
                saveRecipe(true);
            }
        });
    }

    /**
     * 功    能：保存清单
     */
    private void saveRecipe(final boolean isFinish) {
        // The name is trimmed first. An empty result sends nothing and keeps the screen open, with
        // a toast only when the call came from the save dialog.
        String recipeName = etRecipeName.getText().toString().trim();
        if (StringUtils.isEmpty(recipeName)) {
            if (isFinish) {
                ToastUtils.show(this, "请输入清单名称");
            }
            return;
        }
        recipeVo.setRecipeName(recipeName);
        // Only code, count and name of each product are sent; prices and images are not.
        List<ProductVo> list = new ArrayList<>();
        for (SellerProductVo sellerProductVo : mSelectSellerProductVos) {
            ProductVo productVo = new ProductVo();
            productVo.setProductCode(sellerProductVo.getProductCode());
            productVo.setProductCount(sellerProductVo.getProductCount());
            productVo.setProductName(sellerProductVo.getProductName());
            list.add(productVo);
        }
        // Sends the recipe number, so an existing list is updated. A new list gets a number back
        // in the response.
        ApiClient.saveRecipe(recipeVo.getRecipeNo(), recipeName, list, new ResultCallback<RecipeNoResponse>() {
            @Override
            public void onFailure(String msg) {
                // When isFinish is true, the screen still closes after a failure, so the edits are
                // not kept.
                Utils.showToast(msg);
                if (isFinish) {
                    finish();
                }
            }

            @Override
            public void onSuccess(RecipeNoResponse tag) {
                // Marks the recipe list for refresh through TransferRefresh and remembers the
                // returned number for later saves.
                TransferRefresh.getInstance().setRefreshRecipeList(true);
                recipeVo.setRecipeNo(tag.getRecipeNo());
                if (isFinish) {
                    finish();
                }
            }
        });
    }

    /**
     * 功    能：添加商品，已存在则数量加一
     */
    public void callBack(SellerProductVo sellerProductVo) {
        // Adds a product, or raises its count by one if a product with the same code is already
        // listed.
        if (mSelectSellerProductVos == null) {
            mSelectSellerProductVos = new ArrayList<>();
        }
        boolean hadData = false;//是否已经存在
        int pos = 0;
        // Matching is by product code, so a different object for the same product counts as
        // already present.
        for (int i = 0; i < mSelectSellerProductVos.size(); i++) {
            if (mSelectSellerProductVos.get(i).getProductCode().equals(sellerProductVo.getProductCode())) {
                hadData = true;
                pos = i;
                break;
            }
        }
        if (hadData) {
            SellerProductVo nowSellerProductVo = mSelectSellerProductVos.get(pos);
            // An existing product's count goes up by one, for example from 3 to 4, through the int
            // overload of updateChoseCount.
            updateChoseCount(nowSellerProductVo, nowSellerProductVo.getProductCount() + 1);
        } else {
            // A new product starts at a count of 1, and the passed object itself is stored in the
            // list.
            sellerProductVo.setProductCount(1);
            mSelectSellerProductVos.add(sellerProductVo);
        }

        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the share library can complete flows it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if(umengShare!=null){
            umengShare.clearCache();
        }
        // Clears the static reference so getInstance stops returning this finished screen.
        instance = null;
        super.onDestroy();
    }

    /**
     * 功    能：更改药品数量（加一或减一）
     */
    private void updateChoseCount(SellerProductVo sellerProductVo, boolean add) {
        // Finds the product by code and changes its count by one in the given direction. Only the
        // first match is changed.
        for (int i = 0; i < mSelectSellerProductVos.size(); i++) {
            SellerProductVo productVo = mSelectSellerProductVos.get(i);
            if (productVo.getProductCode().equals(sellerProductVo.getProductCode())) {
                if (add) {
                    productVo.setProductCount(productVo.getProductCount() + 1);
                } else {
                    productVo.setProductCount(productVo.getProductCount() - 1);
                }
                mSelectSellerProductVos.set(i, productVo);
                break;
            }
        }
        mCommonAdapter.notifyDataSetChanged();
    }

    /**
     * 功    能：更改药品数量
     */
    private void updateChoseCount(SellerProductVo sellerProductVo, int newCount) {
        // Sets the matched product's count to newCount. Both callBack and the count dialog use
        // this overload.
        for (int i = 0; i < mSelectSellerProductVos.size(); i++) {
            SellerProductVo productVo = mSelectSellerProductVos.get(i);
            if (productVo.getProductCode().equals(sellerProductVo.getProductCode())) {
                productVo.setProductCount(newCount);
                mSelectSellerProductVos.set(i, productVo);
                break;
            }
        }
        mCommonAdapter.notifyDataSetChanged();
    }

    /**
     * 功    能：药品列表删除方法
     */
    private void removeProductVos(SellerProductVo removeItem) {
        // Removes only the first entry with the same product code.
        for (int i = 0; i < mSelectSellerProductVos.size(); i++) {
            if (mSelectSellerProductVos.get(i).getProductCode().equals(removeItem.getProductCode())) {
                mSelectSellerProductVos.remove(i);
                break;
            }
        }
        mCommonAdapter.notifyDataSetChanged();
    }

    //适配器点击事件
    private class AdapterClickListener implements View.OnClickListener {

        /**
         * The row item captured when the row was bound; every action of this listener targets it.
         */
        private SellerProductVo sellerProductVo;//当前操作的药品

        public AdapterClickListener(SellerProductVo sellerProductVo) {
            this.sellerProductVo = sellerProductVo;
        }

        @Override
        public void onClick(View v) {
            // One listener class serves the delete, minus, plus and count views, told apart by
            // view id.
            switch (v.getId()) {
                case R.id.iv_delete: //删除
                    removeProductVos(sellerProductVo);
                    break;
                case R.id.iv_reduce: //减少数量
                    updateChoseCount(sellerProductVo, false);
                    break;
                case R.id.iv_add: //加号
                    updateChoseCount(sellerProductVo, true);
                    break;
                case R.id.tv_count: //点击数量弹出输入框
                    final ChooseCountDialog chooseCountDialog = new ChooseCountDialog(RecipeAddActivity.this);
                    chooseCountDialog.showDialog(1, new OnDialogClickListener() {

                        @Override
                        public void onConfirm(View v) {
                            // The count is read from the dialog's choseCount field only when the
                            // user confirms.
                            updateChoseCount(sellerProductVo, chooseCountDialog.choseCount);
                        }

                        @Override
                        public void onCancel(View v) {
                        }
                    });

                    break;
            }
        }
    }

}
