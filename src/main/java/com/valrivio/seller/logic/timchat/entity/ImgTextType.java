/*
 * Plain carrier for a card message that is stored as JSON inside a custom element. type selects
 * which payload field the card uses. MessageFactory treats any custom JSON object that has a
 * "type" key as a card of this kind.
 */
package com.valrivio.seller.logic.timchat.entity;

import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.PromotionVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;

/**
 * 图文消息的内容，以JSON放在自定义消息里。type：0 商品，1 清单，2 文章，3 活动，4 医嘱
 */
public class ImgTextType {

    /**
     * This is a primitive int, so an unset value reads as 0, which is the same code as a product
     * card.
     */
    private int type;
    private ProductVo productVo;
    private RecipeVo recipeVo;
    private ArticleVo articleVo;
    private PromotionVo promotionVo;
    private String doctorAdvice;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ProductVo getProductVo() {
        return productVo;
    }

    public void setProductVo(ProductVo productVo) {
        this.productVo = productVo;
    }

    public RecipeVo getRecipeVo() {
        return recipeVo;
    }

    public void setRecipeVo(RecipeVo recipeVo) {
        this.recipeVo = recipeVo;
    }

    public ArticleVo getArticleVo() {
        return articleVo;
    }

    public void setArticleVo(ArticleVo articleVo) {
        this.articleVo = articleVo;
    }

    public PromotionVo getPromotionVo() {
        return promotionVo;
    }

    public void setPromotionVo(PromotionVo promotionVo) {
        this.promotionVo = promotionVo;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public void setDoctorAdvice(String doctorAdvice) {
        this.doctorAdvice = doctorAdvice;
    }
}
