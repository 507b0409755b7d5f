/*
 * ButterKnife view binding for RecipeDetailsActivity. The constructor looks up the two recipe
 * images under a root view and stores them in the activity's fields, and unbind clears them again.
 * findRequiredViewAsType fails when a view is missing or of another type.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class RecipeDetailsActivity_ViewBinding implements Unbinder {
  private RecipeDetailsActivity target;

  @UiThread
  public RecipeDetailsActivity_ViewBinding(RecipeDetailsActivity target) {
    // When no explicit root is given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeDetailsActivity_ViewBinding(RecipeDetailsActivity target, View source) {
    this.target = target;

    target.ivRecipe = Utils.findRequiredViewAsType(source, R.id.iv_recipe, "field 'ivRecipe'", ImageView.class);
    target.ivRecipeOverDue = Utils.findRequiredViewAsType(source, R.id.iv_recipe_over_due, "field 'ivRecipeOverDue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDetailsActivity target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecipe = null;
    target.ivRecipeOverDue = null;
  }
}
