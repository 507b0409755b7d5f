/*
 * Builds and displays "image-text" chat cards carried as TIM custom elements: product, recipe,
 * article, promotion and doctor-advice messages. For sending, an ImgTextType is serialized to JSON
 * and stored as the element's data. On display, MessageUtil parses it back, and showMessage
 * dispatches on its integer type (0–4) to a builder that assembles views in code and attaches a
 * click handler that opens the matching detail screen. getSummary maps the same type codes to
 * short bracketed labels for conversation lists.
 */
package com.valrivio.seller.logic.timchat.entity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelia.common.R;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.PromotionVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.valrivio.seller.logic.timchat.utils.MessageUtil;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.activity.NewsDetailsActivity;
import com.valrivio.seller.ui.activity.RecipeAddActivity;
import com.valrivio.seller.ui.activity.WebBrowerActivity;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.Utils;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

/**
 * 图文消息
 */
public class ImgTextMessage extends Message {



    /**
     * 构造函数，用于发送消息
     */
    public ImgTextMessage(ImgTextType imgTextType) {

        // One custom element carries the whole card. The receiving side reads it back through
        // MessageUtil.getCustomMsgImgTextType.
        message = new TIMMessage();

        //创建消息
        TIMCustomElem elem = new TIMCustomElem();
        // The full ImgTextType, including its type code and whichever Vo is set, becomes the JSON
        // payload.
        String imgTextTypeJson = JsonUtils.toJson(imgTextType);
        // getBytes() with no argument uses the platform default charset for the JSON text.
        elem.setData(imgTextTypeJson.getBytes());

        // 医嘱消息
        if(imgTextType.getType() == 4){
            String desc = new String("DoctorAdvice");
            // Only type 4 (doctor advice) gets an ext field: the bytes of the text "DoctorAdvice".
            // Other types leave ext unset.
            elem.setExt(desc.getBytes());
        }

        // The element is added at index 0 of a fresh message.
        message.addElement(elem);

    }

    /**
     * 构造函数，用于收到消息时构造父对象
     */
    public ImgTextMessage(TIMMessage message) {
        // Wraps a received message; the card data is parsed from it on every showMessage call.
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context, long position) {
        // Clears views left from a recycled holder before new card views are added.
        clearView(holder);
        // The payload is parsed again on every bind. When this returns null no card is drawn, but
        // the send status is still shown.
        ImgTextType imgTextType = MessageUtil.getCustomMsgImgTextType(message);
        if(imgTextType != null){
            // Type codes: 0 product, 1 recipe, 2 article, 3 promotion, 4 doctor advice. Any other
            // value draws nothing.
            switch (imgTextType.getType()){
                case 0:
                    //商品
                    setProductUI(holder,context,imgTextType.getProductVo());
                    break;
                case 1:
                    //处方
                    setRecipeUI(holder,context,imgTextType.getRecipeVo());
                    break;
                case 2:
                    //文章
                    setArticleUI(holder,context,imgTextType.getArticleVo());
                    break;
                case 3:
                    //活动
                    setPromotionUI(holder,context,imgTextType.getPromotionVo());
                    break;
                // For type 4, showDoctorAdviceUI clears the view again and calls showStatus
                // itself, so the status is set twice on that path.
                case 4:
                    //医嘱
                    showDoctorAdviceUI(holder,imgTextType.getDoctorAdvice());
                    break;
            }
        }

        //设置消息发送状态
        showStatus(holder);

    }


    /**
     * 医嘱消息,自定义消息
     * @param holder
     * @param doctorAdvice
     */
    public void showDoctorAdviceUI (ChatAdapter.ViewHolder holder, String doctorAdvice){
        // Public and self-contained. It clears the bubble and sets the status itself, so it can be
        // called without going through showMessage.
        clearView(holder);
        // A plain 15 sp text view holding the advice string. A null string shows as empty text.
        TextView content_text1  = new TextView(AppContext.getAppContext());
        content_text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content_text1.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_424242));
        content_text1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        content_text1.setText(doctorAdvice);
        // Unlike the other cards, advice text always goes into getBubbleView(holder, false),
        // whoever sent it.
        getBubbleView(holder,false).addView(content_text1);
        showStatus(holder);
    }

    /**
     * 商品消息
     * @param context
     * @param productVo
     */
    private void setProductUI(ChatAdapter.ViewHolder holder, final Context context , final ProductVo productVo){
        // A missing Vo leaves the bubble empty instead of throwing. The same guard opens every
        // card builder below.
        if(productVo == null){
            return;
        }

        // Layout: a horizontal row holding a 48 dp product image, followed by a vertical column
        // with the name above the price.
        LinearLayout linearLayout = new LinearLayout(AppContext.getAppContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        LinearLayout infoLayout = new LinearLayout(AppContext.getAppContext());
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(AppContext.getAppContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_424242));
        textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        // A null name is shown as an empty string.
        textView.setText(productVo.getProductName()==null?"":productVo.getProductName());

        TextView textView1 = new TextView(AppContext.getAppContext());
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView1.setTextColor(AppContext.getAppContext().getResources().getColor(com.valrivio.seller.R.color.color_FB6705));
        textView1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        // The price goes through Utils.fenToYuan and is shown after a "¥" sign.
        textView1.setText("¥"+Utils.fenToYuan(productVo.getProductSalesPrice()));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(2,0,0,0);
        infoLayout.setLayoutParams(layoutParams);
        infoLayout.addView(textView);
        infoLayout.addView(textView1);

        ImageView imageView = new ImageView(AppContext.getAppContext());
        ImageProxy.getInstance().loadListSmall(context,imageView,productVo.getProductImgUrl(),com.valrivio.seller.R.drawable.bg_placehoder_small);

        // 48 dp is converted with the screen density. Example: at density 2.0 the image is 96x96
        // px. The setMargins values below are raw pixels, not dp.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        // Both branches give the same order, image then info, so product cards are laid out the
        // same for either sender.
        if (message.isSelf()) {
            params.setMargins(5,5,5,5);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
            linearLayout.addView(infoLayout);
        }else{
            params.setMargins(5,5,5,5);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
            linearLayout.addView(infoLayout);
        }

        // Sent product cards go into the self-recommend bubble; received ones go into
        // getBubbleView(holder, false). Both open MedicineDetailsActivity with the product code.
        if (message.isSelf()) {
            getBubbleViewSelfRecommend(holder).addView(linearLayout);
            getBubbleViewSelfRecommend(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent  =new Intent(context, MedicineDetailsActivity.class);
                    intent.putExtra("ProductCode",productVo.getProductCode());
                    context.startActivity(intent);
                }
            });
        }else{
            getBubbleView(holder,false).addView(linearLayout);

            getBubbleView(holder,false).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent  =new Intent(context, MedicineDetailsActivity.class);
                    intent.putExtra("ProductCode",productVo.getProductCode());
                    context.startActivity(intent);
                }
            });
        }
    }
    /**
     * 活动
     * @param context
     * @param promotionVo
     */
    private void setPromotionUI(ChatAdapter.ViewHolder holder, final Context context, final PromotionVo promotionVo){
        // Promotion card: a 48 dp cover image and the activity name. The image comes first for
        // sent messages and the text first for received ones.
        if(promotionVo == null){
            return;
        }

        LinearLayout linearLayout = new LinearLayout(AppContext.getAppContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        TextView textView1 = new TextView(AppContext.getAppContext());
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView1.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_424242));
        textView1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        textView1.setText(promotionVo.getActivityName()==null?"":promotionVo.getActivityName());

        ImageView imageView = new ImageView(AppContext.getAppContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is loaded through ImageProxy.loadOnceOriginal, with a small placeholder
        // drawable.
        ImageProxy.getInstance().loadOnceOriginal(context,imageView,promotionVo.getActivityPicUrl(),com.valrivio.seller.R.drawable.bg_placehoder_small);

        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        if (message.isSelf()) {
            params.setMargins(8,5,8,5);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
            linearLayout.addView(textView1);
        }else{
            params.setMargins(8,5,8,5);
            linearLayout.addView(textView1);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
        }

        // Promotion, article and recipe cards always use the self-recommend bubble, whoever sent
        // the message.
        getBubbleViewSelfRecommend(holder).addView(linearLayout);

        getBubbleViewSelfRecommend(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the web page screen with the static URL, the title and the picture URL,
                // and with isShowShare set to true.
                Intent intent  =new Intent(context, WebBrowerActivity.class);
                intent.putExtra("WebUrl",promotionVo.getStaticUrl());
                intent.putExtra("WebTitle",promotionVo.getActivityName());
                intent.putExtra("WebImage",promotionVo.getActivityPicUrl());
                intent.putExtra("isShowShare",true);
                context.startActivity(intent);
            }
        });

    }
    /**
     * 文章
     * @param context
     * @param articleVo
     */
    private void setArticleUI(ChatAdapter.ViewHolder holder, final Context context, final ArticleVo articleVo){
        // Article card: same layout rules as the promotion card, using the article title and cover
        // image.
        if(articleVo == null){
            return;
        }

        LinearLayout linearLayout = new LinearLayout(AppContext.getAppContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        TextView textView1 = new TextView(AppContext.getAppContext());
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView1.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_424242));
        textView1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        textView1.setText(articleVo.getTitle()==null?"":articleVo.getTitle());

        ImageView imageView = new ImageView(AppContext.getAppContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null cover URL is passed straight to ImageProxy; the placeholder resource is the
        // fallback shown for the image.
        ImageProxy.getInstance().loadOnceOriginal(context,imageView,articleVo.getCoverImgUrl(),com.valrivio.seller.R.drawable.bg_placehoder_small);

        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        if (message.isSelf()) {
            params.setMargins(8,5,8,5);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
            linearLayout.addView(textView1);
        }else{
            params.setMargins(8,5,8,5);
            linearLayout.addView(textView1);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
        }

        getBubbleViewSelfRecommend(holder).addView(linearLayout);
        getBubbleViewSelfRecommend(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转文章详情
                Intent intent  =new Intent(context, NewsDetailsActivity.class);
                // The whole ArticleVo goes into the intent as an object extra. This only compiles
                // because ArticleVo is Serializable or Parcelable.
                intent.putExtra("ArticleVo",articleVo);
                context.startActivity(intent);

            }
        });

    }
    /**
     * 处方消息
     * @param context
     * @param recipeVo
     */
    private void setRecipeUI(ChatAdapter.ViewHolder holder, final Context context ,final RecipeVo recipeVo){
        // Recipe card: a fixed recipe icon beside the recipe name, with no image loaded from the
        // network.
        if(recipeVo == null){
            return;
        }

        LinearLayout linearLayout = new LinearLayout(AppContext.getAppContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        TextView textView1 = new TextView(AppContext.getAppContext());
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView1.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_424242));
        textView1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        textView1.setText(recipeVo.getRecipeName()==null?"":recipeVo.getRecipeName());

        ImageView imageView = new ImageView(AppContext.getAppContext());
        // The icon is a local drawable, so no network load happens for recipe cards.
        imageView.setImageResource(com.valrivio.seller.R.drawable.ic_recipe_img_dark);

        // The icon is 18 dp wide by 20 dp high. Example: at density 3.0 it is 54x60 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);

        // As with articles and promotions, the icon comes first for sent messages and the name
        // comes first for received ones.
        if (message.isSelf()) {
            params.setMargins(8,5,8,5);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
            linearLayout.addView(textView1);
        }else{
            params.setMargins(8,5,8,5);
            linearLayout.addView(textView1);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
        }

        getBubbleViewSelfRecommend(holder).addView(linearLayout);
        getBubbleViewSelfRecommend(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  =new Intent(context, RecipeAddActivity.class);
                // The RecipeVo is passed under a key equal to RecipeAddActivity's fully qualified
                // class name.
                intent.putExtra(RecipeAddActivity.class.getName(),recipeVo);
                context.startActivity(intent);
            }
        });
    }

    private String getLastSummary() {

        // The same parse as in showMessage, so a payload that cannot be parsed yields an empty
        // summary.
        ImgTextType imgTextType = MessageUtil.getCustomMsgImgTextType(message);

        if(imgTextType != null){

            switch (imgTextType.getType()){
                // Product is the only type whose label depends on the sender. Example: a sent
                // product card gives "[推荐商品]", a received one gives "[咨询商品]".
                case 0:
                    //商品
                    return message.isSelf()?"[推荐商品]":"[咨询商品]";
                case 1:
                    //处方
                    return "[推荐清单]";
                case 2:
                    //文章
                    return "[推荐文章]";
                case 3:
                    //活动
                    return "[推荐活动]";
                case 4:
                    //医嘱
                    return "[医嘱提醒]";
            }
            // Reached for a type code outside 0–4.
            return "";
        }else{
            return "";
        }
    }

    @Override
    public String getSummary() {

        // The summary is computed from the payload on each call; nothing is cached.
        return getLastSummary();
    }

    /**
     * Card messages have nothing to save, so this does nothing.
     */
    @Override
    public void save() {

    }

}
