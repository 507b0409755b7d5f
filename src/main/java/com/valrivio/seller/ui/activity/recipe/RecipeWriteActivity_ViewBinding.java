/*
 * Binds each view field of RecipeWriteActivity to its view in the layout and releases those
 * references again. The single-argument constructor looks up views under the activity window's
 * decor view, so it needs the content view to be set first. findRequiredViewAsType fails with an
 * exception when an id is absent or its view has another type, so a layout change that drops or
 * retypes one of these ids breaks binding at once. unbind nulls every field and may run only once
 * per binding.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.linearlistview.LinearListView;
import com.kyleduo.switchbutton.SwitchButton;

public class RecipeWriteActivity_ViewBinding implements Unbinder {
  private RecipeWriteActivity target;

  @UiThread
  public RecipeWriteActivity_ViewBinding(RecipeWriteActivity target) {
    // Delegates to the two-argument form with the window's decor view as the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeWriteActivity_ViewBinding(RecipeWriteActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message used when the view is missing or has the wrong
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.sbMemo = Utils.findRequiredViewAsType(source, R.id.sb_memo, "field 'sbMemo'", SwitchButton.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.etDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_diagnosis, "field 'etDiagnosis'", EditText.class);
    target.btAddRecipe = Utils.findRequiredViewAsType(source, R.id.bt_add_recipe, "field 'btAddRecipe'", TextView.class);
    target.btAddSign = Utils.findRequiredViewAsType(source, R.id.bt_add_sign, "field 'btAddSign'", Button.class);
    target.ivDoctorSign = Utils.findRequiredViewAsType(source, R.id.iv_doctor_sign, "field 'ivDoctorSign'", ImageView.class);
    target.ivDeleteSign = Utils.findRequiredViewAsType(source, R.id.iv_delete_sign, "field 'ivDeleteSign'", ImageView.class);
    target.llDoctorSign = Utils.findRequiredViewAsType(source, R.id.ll_doctor_sign, "field 'llDoctorSign'", LinearLayout.class);
    target.btSaveSend = Utils.findRequiredViewAsType(source, R.id.bt_save_send, "field 'btSaveSend'", Button.class);
    target.recipeListView = Utils.findRequiredViewAsType(source, R.id.recipeListView, "field 'recipeListView'", LinearListView.class);
    target.ivPhrase = Utils.findRequiredViewAsType(source, R.id.iv_phrase, "field 'ivPhrase'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeWriteActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was already cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code that runs later and touches
    // them will see null.
    target.tvName = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.tvAge = null;
    target.tvMarry = null;
    target.tvPhone = null;
    target.tvAllergy = null;
    target.tvAddress = null;
    target.sbMemo = null;
    target.etMemo = null;
    target.etDiagnosis = null;
    target.btAddRecipe = null;
    target.btAddSign = null;
    target.ivDoctorSign = null;
    target.ivDeleteSign = null;
    target.llDoctorSign = null;
    target.btSaveSend = null;
    target.recipeListView = null;
    target.ivPhrase = null;
  }
}
