package com.valrivio.seller.listener;

import android.view.View;

/**
 * 单击菜单监听
 */
public interface OnMenuClickListener {
    /**
     * 单击菜单监听
     */
    void onMenuClick(View view);
}
