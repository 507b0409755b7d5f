/*
 * Supplies wheel labels from a list, and an integer type code picks which getter of the element
 * gives the text. The caller must pair the type with the matching element class: Province with
 * TYPE_PROVINCE, City with TYPE_CITY, and Area with TYPE_DISTRICT. Any other code falls back to
 * toString().
 */
package com.valrivio.seller.logic.address.service;

import android.content.Context;

import com.valrivio.seller.logic.address.model.Area;
import com.valrivio.seller.logic.address.model.City;
import com.valrivio.seller.logic.address.model.Province;
import com.valrivio.seller.ui.views.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class CusWheelAdapter<T> extends AbstractWheelTextAdapter {
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY     = 2;
    public static final int TYPE_DISTRICT = 3;
    private List<T>         items;
    private int             type;

    public CusWheelAdapter(Context context, List<T> items, int type) {
        super(context);
        this.items = items;
        this.type = type;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index out of range yields null instead of throwing. A type that does not match the
        // element class throws ClassCastException at the cast.
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            switch (type) {
                case TYPE_PROVINCE:
                    return ((Province)item).getP();
                case TYPE_CITY:
                    return ((City)item).getN();
                case TYPE_DISTRICT:
                    return ((Area)item).getS();
                default:
                    return item.toString();
            }
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The items list must be non-null. ChooseAddressDialog passes an empty list rather than
        // null.
        return items.size();
    }

}
