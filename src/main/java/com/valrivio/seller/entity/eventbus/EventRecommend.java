/*
 * Event that carries one recommendation result. Its int type tells the receiver which of the two
 * payload fields to read: productVo or recipeVo.
 */
package com.valrivio.seller.entity.eventbus;

import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;

/**
 * 推荐结果: type 0 推荐药品(productVo), 1 推荐清单(recipeVo)
 */
public class EventRecommend {

    /**
     * The type is fixed when the event is built, but the payload is attached later through a
     * setter. A receiver sees a null payload if the matching setter was never called.
     */
    private int type;
    private ProductVo productVo;
    private RecipeVo recipeVo;

    public EventRecommend(int type) {
        this.type = type;
    }

    public ProductVo getProductVo() {
        return productVo;
    }

    public RecipeVo getRecipeVo() {
        return recipeVo;
    }

    public int getType() {
        return type;
    }

    public void setProductVo(ProductVo productVo) {
        this.productVo = productVo;
    }

    public void setRecipeVo(RecipeVo recipeVo) {
        this.recipeVo = recipeVo;
    }
}
