/*
 * A recommended list identified by a name and a number, plus a purchase number. recipeBuyNo can be
 * set but has no getter, while the name and number can be both set and read.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 推荐清单
 */
public class RecipeVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String recipeName;
    private String recipeNo;
    private String recipeBuyNo;

    public String getRecipeName() {
        return recipeName;
    }

    public String getRecipeNo() {
        return recipeNo;
    }

    public void setRecipeBuyNo(String recipeBuyNo) {
        this.recipeBuyNo = recipeBuyNo;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }
}
