/*
 * Binds a selectable patient row. ContactsAdapter fills the usual contact row, and this class adds
 * the checkbox state.
 */
package com.valrivio.seller.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.logic.timchat.adapter.ContactsAdapter;

import java.util.List;

/**
 * 多选患者列表：按字母分组的患者，每项带选中框(UserVo.isSelected)
 */
public class SelectUserAdapter extends ContactsAdapter {

    public SelectUserAdapter(@LayoutRes int layoutResId, @Nullable List<UserVo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserVo bean) {
        // The checkbox reflects UserVo.isSelected only at bind time. To show a change of
        // selection, write it to the UserVo and rebind the row.
        super.convert(helper, bean);
        ((CheckBox) helper.getView(R.id.checkbox)).setChecked(bean.isSelected());
    }
}
