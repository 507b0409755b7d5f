/*
 * Shows a product's details from a ProductDetailResponse passed in the fragment's arguments, then
 * adds promotion rows fetched from the server. initViewsAndEvents reads the response and fills the
 * product text and price fields. It then builds the tiered-purchase chips and the comment list,
 * and finally starts getProductPromotion, whose callback appends promotion and combo rows while
 * the activity is still alive. The response is kept in a field because the comment-row click and
 * the promotion request read the product code from it later. Clicking the comment row opens
 * MedicineCommentActivity for that product.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.product.ProductDetailResponse;
import com.valrivio.seller.entity.message.client.product.ProductPromotionResponse;
import com.valrivio.seller.entity.message.vo.CommentVo;
import com.valrivio.seller.entity.message.vo.CourseVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.PromotionActivityRespVo;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.MedicineCommentActivity;
import com.valrivio.seller.ui.base.BaseFragment;
import com.valrivio.seller.ui.views.NoScollListView;
import com.valrivio.seller.utils.Utils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class MedicineDetailsFragment extends BaseFragment {
    /**
     * These fields are assigned by MedicineDetailsFragment_ViewBinding, which fails if any of
     * these ids is missing from the layout or has another view type.
     */
    @BindView(R.id.tv_medicine_name)
    TextView tvMedicineName;
    @BindView(R.id.tv_medicine_factory_name)
    TextView tvMedicineFactoryName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_medicine_price)
    TextView tvMedicinePrice;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_limited_order_tips)
    TextView tvLimitedOrderTips;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_warm_tips)
    TextView tvWarmTips;
    @BindView(R.id.ll_warm_tips)
    LinearLayout llWarmTips;

    @BindView(R.id.ll_promo_detail)
    LinearLayout llPromoDetail;
    @BindView(R.id.rl_promo_detail)
    RelativeLayout rlPromoDetail;

    @BindView(R.id.tv_total_comment)
    TextView tvTotalComment;
    @BindView(R.id.lv_comment_list)
    NoScollListView commentListView;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.fl_course)
    FlexboxLayout flCourse;
    /**
     * Set once in initViewsAndEvents and read later by the click handler and the promotion
     * request. It must contain a product and a store, because both are dereferenced without null
     * checks.
     */
    private ProductDetailResponse productDetailResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_details;
    }

    /**
     * productDetailResponse must be assigned first, since every later step reads that field. A
     * missing "ProductDetailResponse" argument leaves it null, and the next call then throws.
     */
    @Override
    protected void initViewsAndEvents() {
        productDetailResponse = (ProductDetailResponse) getArguments().getSerializable("ProductDetailResponse");
        setMedicineDetails();
        setCourse(productDetailResponse);
        setCommentList(productDetailResponse.getCommentList());

        getProductPromotion();
    }

    /**
     * Only the comment row is handled; it opens the comment screen with the product code as the
     * "ProductCode" extra.
     */
    @OnClick({R.id.rl_product_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_product_comment:
                Intent intent = new Intent(mContext, MedicineCommentActivity.class);
                intent.putExtra("ProductCode", productDetailResponse.getProductVo().getProductCode());
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 设置产品详细信息
     */
    private void setMedicineDetails() {
        // Fills each text view from the product, using StringUtils.noNull for strings and
        // Utils.fenToYuan for every money amount. The list price is struck through to set it apart
        // from the sales price.
        ProductVo product = productDetailResponse.getProductVo();

        tvMedicineName.setText(StringUtils.noNull(product.getProductName()));
        tvMedicineFactoryName.setText("生产厂家：" + StringUtils.noNull(product.getProductManufacturer()));
        tvPhone.setText("联系电话：" + StringUtils.noNull(productDetailResponse.getStoreVo().getMobile()));
        tvPrice.setText("¥" + Utils.fenToYuan(product.getProductSalesPrice()));
        tvMedicinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvMedicinePrice.setText("¥" + Utils.fenToYuan(product.getProductPrice()));

        // Concatenating with an empty string produces a String, so the number is shown as text
        // instead of being taken as a resource id by setText(int).
        tvTotalCount.setText("" + product.getTotal());
        // The tips views are only ever made visible here; when a flag is not Bool.TRUE, they keep
        // the visibility given in the layout.
        if (product.getIsLimitedOrder() == Bool.TRUE) {
            tvLimitedOrderTips.setVisibility(View.VISIBLE);
            tvLimitedOrderTips.setText(StringUtils.noNull(product.getLimitedOrderTips()));
        }

        // A zero freight fee shows the free-shipping label. Any other value, such as 500, shows
        // "快递：" followed by fenToYuan(500) and then "元".
        if (product.getFreightFee() == 0) {
            tvFreight.setText("快递：免邮");
        } else {
            tvFreight.setText("快递：" + Utils.fenToYuan(product.getFreightFee()) + "元");
        }

        if (product.getRxFlag() == Bool.TRUE) {
            llWarmTips.setVisibility(View.VISIBLE);
            tvWarmTips.setText(StringUtils.noNull(product.getRxTips()));
        }
    }

    /**
     * 设置疗程信息
     */
    private void setCourse(ProductDetailResponse respVo) {
        // Does nothing when there is no response or no discount tiers, which leaves llCourse as
        // the layout set it.
        if (respVo == null || respVo.getCotDiscountList() == null || respVo.getCotDiscountList().size() <= 0) {
            return;
        }
        llCourse.setVisibility(View.VISIBLE);

        List<CourseVo> courseVos = respVo.getCotDiscountList();

        //添加首件购
        CourseVo firstCourse = new CourseVo();
        // A synthetic first tier, starting at one item at the normal sales price, is shown before
        // the server tiers. Two tiers from the server therefore produce three chips.
        firstCourse.setStartNum(1);
        firstCourse.setUnitPrice(respVo.getProductVo().getProductSalesPrice());
        addFlCourseButton(firstCourse);

        for (CourseVo courseVo : courseVos) {
            addFlCourseButton(courseVo);
        }
    }

    /**
     * Inflates one chip reading "<start>件起 | <price>元/件" and appends it to the flex layout,
     * skipping null tiers. Chips are appended and never cleared, so each setCourse call adds
     * another set.
     */
    private void addFlCourseButton(CourseVo courseVo) {
        if (courseVo == null) {
            return;
        }
        View courseItem = ViewUtils.inflateView(mContext, R.layout.item_course);
        TextView tvItemCourse = (TextView) courseItem.findViewById(R.id.tv_course_item);
        tvItemCourse.setText(courseVo.getStartNum() + "件起 | "
                + Utils.fenToYuan(Integer.valueOf(courseVo.getUnitPrice())) + "元/件");
        flCourse.addView(courseItem);
    }

    /**
     * 设置评论
     */
    private void setCommentList(List<CommentVo> list) {
        // The total count is shown even when the list is null; the adapter is attached only when
        // both the list view and the list exist.
        tvTotalComment.setText("累计评价  (" + productDetailResponse.getCommentTotalSize() + ")");
        if (commentListView != null && list != null) {
            commentListView.setAdapter(new CommonAdapter<CommentVo>(mContext, list, R.layout.list_item_medicine_comment) {

                @Override
                public void convert(ViewHolder holder, CommentVo commentVo) {

                    // Appending "" turns a null field into the text "null" instead of failing.
                    holder.setText(R.id.tv_comment_word, commentVo.getComment() + "");
                    holder.setText(R.id.tv_name, Utils.setAccountGone(commentVo.getUserPhone()) + "");
                    holder.setText(R.id.tv_time, commentVo.getCreateDate() + "");

                    RatingBar ratingBar = holder.getView(R.id.rb_comment_star);
                    // A null score shows zero stars. If the score type holds fractions, intValue
                    // drops them, so 4.5 shows as 4.
                    ratingBar.setRating(commentVo.getProductScore() == null ? 0 : commentVo.getProductScore().intValue());
                }
            });
        }
    }

    /**
     * 获取商品促销信息
     */
    private void getProductPromotion() {
        // Fetches promotions for the product. Failures are ignored, so the promotion block stays
        // as the layout set it.
        ApiClient.getProductPromotion(productDetailResponse.getProductVo().getProductCode(), new ResultCallback<ProductPromotionResponse>() {

            @Override
            public void onFailure(String errorCode) {
            }

            @Override
            public void onSuccess(ProductPromotionResponse response) {
                // The response can arrive after the activity is gone, in which case filling the
                // views is skipped. Any exception while filling is printed instead of escaping the
                // callback.
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                try {
                    setProductPromotion(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置优惠活动
     */
    private void setProductPromotion(ProductPromotionResponse ppr) {
        // Adds one row per promotion activity (its type memo and its value) and one summary row
        // for combos. Rows are appended to llPromoDetail without clearing it first.
        if (ppr == null) {
            return;
        }
        List<PromotionActivityRespVo> par = ppr.getPromotionActivity();
        if (par != null && !par.isEmpty()) {
            rlPromoDetail.setVisibility(View.VISIBLE);
            for (PromotionActivityRespVo promo : par) {
                View promo_item = ViewUtils.inflateView(mContext, R.layout.item_promo);
                // A null inflation result skips only that promotion; the remaining ones are still
                // added.
                if (promo_item == null) {
                    continue;
                }
                TextView tvPromoTag = (TextView) promo_item.findViewById(R.id.tv_promo_tag);
                TextView tvPromoAmt = (TextView) promo_item.findViewById(R.id.tv_promo_amt);
                tvPromoTag.setText(StringUtils.noNull(promo.getPromotionType().getMemo()));
                tvPromoAmt.setText(StringUtils.noNull(promo.getPromotionValue()));
                llPromoDetail.addView(promo_item);
            }
        }

        List productCombo = ppr.getProductCombo();
        // The combo row appears only for a non-empty combo list.
        if (productCombo != null && !productCombo.isEmpty()) {
            rlPromoDetail.setVisibility(View.VISIBLE);
            View combo_item = ViewUtils.inflateView(mContext, R.layout.item_promo);
            TextView tvPromoTag = (TextView) combo_item.findViewById(R.id.tv_promo_tag);
            tvPromoTag.setText("优惠套餐");
            TextView tvPromoAmt = (TextView) combo_item.findViewById(R.id.tv_promo_amt);
            Integer combo_amt = ppr.getComboBiggestDiscount();
            // The biggest discount is mentioned only when it is positive. Three combos with 1000
            // give "共3款套餐 最高优惠" + fenToYuan(1000) + "元", while null or 0 gives just "共3款套餐".
            if (combo_amt != null && combo_amt > 0) {
                String text = "共" + productCombo.size() + "款套餐 " + "最高优惠" + Utils.fenToYuan(combo_amt) + "元";
                tvPromoAmt.setText(text);
            } else {

                String text = "共" + productCombo.size() + "款套餐";
                tvPromoAmt.setText(text);
            }
            llPromoDetail.addView(combo_item);
        }
    }
}
