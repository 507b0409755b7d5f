/*
 * Holds back initLazyViewsAndEvents until the view is built and the page is visible to the user,
 * whichever happens last. It then runs it only once.
 */
package com.valrivio.seller.ui.base;

/**
 * Base fragment that runs its view and event setup only when it is first shown to the user, so a
 * page of a ViewPager loads its data when the page is selected.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    protected int getLayoutId() {
        return getLazyLayoutId();
    }

    @Override
    protected void initViewsAndEvents() {
        // Marks the view as built. A visibility hint that arrived earlier was ignored by lazyLoad
        // and is picked up here.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * 页面已填充且可见时初始化一次
     */
    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            // Set before the init call, so no later hint or view setup can start it again.
            isLoaded = true;
            initLazyViewsAndEvents();
        }
    }

    /**
     * 获取页面资源ID
     */
    protected abstract int getLazyLayoutId();

    /**
     * 页面第一次可见时初始化View及Event
     */
    protected abstract void initLazyViewsAndEvents();
}
