/*
 * Inflates the subclass layout once and keeps it in rootView. When the view is recreated, the same
 * root is detached from its old parent and returned, so injection and initViewsAndEvents run only
 * on first inflation. Wait-dialog calls are forwarded to the host, which must be a BaseActivity,
 * and do nothing while the fragment is detached.
 */
package com.valrivio.seller.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrelia.common.InjectUtils;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    public FragmentActivity mContext;

    //页面初始化
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // A view that still has a parent cannot be added to a new container, so the kept root is
        // removed from its previous parent first.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            //填充页面
            rootView = inflater.inflate(getLayoutId(), null);
            //注入填充的页面
            InjectUtils.inject(this, rootView);
            //初始化View及Event
            initViewsAndEvents();
        }
        return rootView;
    }


    /**
     * 获取页面资源ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化页面View及Event
     */
    protected abstract void initViewsAndEvents();

    /**
     * 处理Intent
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * 显示等待对话框
     */
    public void showWaitDialog() {
        // The host activity is cast to BaseActivity, so hosting this fragment in any other
        // activity type throws a ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null)
            activity.showWaitDialog();
    }

    public void dismissWaitDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null)
            activity.dismissWaitDialog();
    }

    public boolean isShowingWaitDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        return activity != null && activity.isShowingWaitDialog();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null)
            activity.setOnDismissListener(listener);
    }
}
