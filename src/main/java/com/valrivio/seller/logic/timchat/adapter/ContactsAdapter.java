/*
 * Shows a contact list sorted by letter and marks the first contact of each letter group with a
 * catalog header. The SectionIndexer methods use a letter's character code as the section number.
 * getSectionForPosition reads a row's sort letter, and getPositionForSection scans the data for
 * the first row with that letter. convert shows the header only where the two agree.
 */
package com.valrivio.seller.logic.timchat.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.Utils;

import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<UserVo, BaseViewHolder> implements SectionIndexer {

    public ContactsAdapter(@LayoutRes int layoutResId, @Nullable List<UserVo> data) {
        super(layoutResId, data);
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    public String getAlpha(String str) {
        // Takes the first non-blank character in upper case: " bob" gives "B" and "9lives" gives
        // "#". A blank or empty string throws here because there is no first character to take.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan over all data, so each call costs O(n). For example, with sort letters A, A,
        // B, section 66 ('B') returns 2, and a letter with no rows returns -1.
        for (int i = 0, n = getData().size(); i < n; i++) {
            char firstChar = getData().get(i).getSortLetter().toUpperCase().charAt(0);
            if (firstChar == sectionIndex)
                return i;
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        char firstChar = getData().get(position).getSortLetter().charAt(0);
        return firstChar;
    }

    @Override
    public Object[] getSections() {
        return null;
    }


    @Override
    public void convert(BaseViewHolder helper, UserVo bean) {
        // 根据position获得数据的Catalog
        int position = 0;
        // Turns the holder's adapter position into a data index, assuming at most one header view
        // comes before the data.
        if (getHeaderLayoutCount() == 0) {
            position = helper.getAdapterPosition();
        } else {
            position = helper.getAdapterPosition() - 1;
        }

        int catalog = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
        if (position == getPositionForSection(catalog)) {
            helper.setVisible(R.id.catalog, true);
            helper.setVisible(R.id.divider, false);
            helper.setText(R.id.catalog, bean.getSortLetter());
        } else {
            helper.setVisible(R.id.catalog, false);
            helper.setVisible(R.id.divider, true);
        }

        CircleImageView avatar = helper.getView(R.id.avatar);
        ImageProxy.getInstance().loadListOriginal(mContext, avatar, bean.getAvator(), R.drawable.ic_default_avator);

        helper.setText(R.id.name, Utils.getPatientDisplayName(bean));
    }
}
