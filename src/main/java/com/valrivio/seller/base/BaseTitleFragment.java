/*
 * Adds a title bar to a fragment's layout. The subclass supplies the layout id, title, menu name,
 * menu listener and back flag. After the subclass's own view setup, the view with id titlebar
 * inside rootView is filled in. A menu name containing "R.drawable." is resolved by name to a
 * drawable and shown as an image; any other non-empty name is shown as text. Back finishes the
 * host activity.
 */
package com.valrivio.seller.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseFragment;
import com.valrivio.seller.listener.OnMenuClickListener;

public abstract class BaseTitleFragment extends BaseFragment {

    private RelativeLayout btBack, btMenu;
    public TextView tvTitle, tvMenu;
    private ImageView ivMenu;

    @Override
    protected int getLayoutId() {
        // This forwards the subclass layout so that BaseFragment.onCreateView inflates it.
        return getLayoutIdWithTitle();
    }

    @Override
    protected void initViewsAndEvents() {
        //初始化页面View及Event
        initViewsAndEventsWithTitle();
        // BaseFragment calls this only when rootView is first inflated, so the title bar is set up
        // once per kept root view. rootView is already assigned at that point.
        if (getLayoutId() != 0) {
            //仅设置标题栏
            View titleView = rootView.findViewById(R.id.titlebar);
            if (titleView != null) {
                setTitleBar(titleView);
            }
        }
    }

    /**
     * 获取页面资源ID
     */
    protected abstract int getLayoutIdWithTitle();

    /**
     * 初始化页面View及Event
     */
    protected abstract void initViewsAndEventsWithTitle();

    /**
     * 设置标题
     */
    protected abstract String getTitleName();

    /**
     * 获取菜单名称
     */
    protected abstract String getMenuName();

    /**
     * 获取菜单点击
     */
    protected abstract OnMenuClickListener getMenuClick();

    /**
     * 是否显示返回键
     */
    protected abstract boolean canBack();

    /**
     * 设置标题栏
     */
    private void setTitleBar(View titleView) {
        btBack = (RelativeLayout) titleView.findViewById(R.id.btBack);
        if (btBack != null) {
            // When canBack is false, the back button is hidden instead of being left without a
            // listener.
            if (canBack()) {
                btBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            } else {
                btBack.setVisibility(View.GONE);
            }
        }

        String titleName = getTitleName();
        // An empty or null title leaves whatever text the layout gives tvTitle.
        if (!StringUtils.isEmpty(titleName)) {
            tvTitle = (TextView) titleView.findViewById(R.id.tvTitle);
            if (tvTitle != null) {
                tvTitle.setText(titleName);
            }
        }

        String menuName = getMenuName();
        if (!StringUtils.isEmpty(menuName)) {
            if (menuName.contains("R.drawable.")) {
                //菜单为图片
                ivMenu = (ImageView) titleView.findViewById(R.id.ivMenu);
                // Example: "R.drawable.ic_add" becomes "ic_add" and is looked up as a drawable in
                // the host package. getIdentifier returns 0 when no such name exists.
                int rId = getResources().getIdentifier(menuName.replace("R.drawable.", ""), "drawable", getActivity().getPackageName());
                ivMenu.setBackgroundResource(rId);
            } else {
                //菜单为文字
                tvMenu = (TextView) titleView.findViewById(R.id.tvMenu);
                tvMenu.setText(menuName);
            }
            // The menu container is made visible only when a menu name is given; otherwise it
            // keeps the visibility set in the layout.
            btMenu = (RelativeLayout) titleView.findViewById(R.id.btMenu);
            btMenu.setVisibility(View.VISIBLE);
            btMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is fetched from the subclass at click time, not when the bar is
                    // set up.
                    getMenuClick().onMenuClick(v);
                }
            });
        }

    }

}
