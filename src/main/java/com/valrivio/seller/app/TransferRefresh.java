/*
 * Holds one shared set of boolean flags that tell screens whether their data should be reloaded.
 * One part of the app sets a flag through the singleton, and another reads it with the matching
 * getter. All flags start false, and nothing here resets them automatically. setInstance can
 * replace the shared object, and getInstance creates it lazily the first time.
 */
package com.valrivio.seller.app;

import java.io.Serializable;

/**
 * Serializable covers the flag fields; the static instance field is not part of a serialized
 * object.
 */
public class TransferRefresh implements Serializable {

    /**
     * volatile, so a thread that sees a non-null instance in getInstance also sees a fully built
     * object.
     */
    private static volatile TransferRefresh instance = null;

    /**
     * Plain fields with Java's default value false until a setter changes them.
     */
    private boolean homeRefresh;// 首页
    private boolean shopRefresh;// 购物
    private boolean cartRefresh;// 购物车
    private boolean mineRefresh;// 个人
    private boolean messageRefresh;// 通知
    private boolean orderRefresh;// 订单
    private boolean goodsRefresh;// 商品
    private boolean couponRefresh;// 优惠券
    private boolean refreshMyMoney;// 我的积分
    private boolean refreshWorkStation;// 工作站
    private boolean refreshMyBank;// 我的银行卡
    private boolean refresh;// 标签
    private boolean needRefresh;// 患者
    private boolean needRefreshUserInfo;// 用户信息
    private boolean refreshRecipeList;// 清单
    private boolean refreshDoctorSign;// 医生签名
    private boolean refreshMyStore;// 我的店铺
    private boolean refreshMainToDiscovery;// 首页转到发现
    private boolean refreshMainToMicroCourse;// 首页转到微课
    private boolean refreshMainToMessageCenter;// 首页转到消息中心

    /**
     * Replaces the shared object outright. Passing null makes the next getInstance call create a
     * new one with all flags false.
     */
    public static void setInstance(TransferRefresh instance) {
        TransferRefresh.instance = instance;
    }

    /**
     * Double-checked locking: the lock is taken only while instance is null, so later calls return
     * without synchronizing.
     */
    public static TransferRefresh getInstance() {
        if (instance == null) {
            synchronized (TransferRefresh.class) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one object.
                if (instance == null) {
                    instance = new TransferRefresh();
                }
            }
        }
        return instance;
    }

    /**
     * Reading a flag does not clear it; code that has done the refresh must call the matching
     * setter with false.
     */
    public boolean isHomeRefresh() {
        return homeRefresh;
    }

    public void setHomeRefresh(boolean homeRefresh) {
        this.homeRefresh = homeRefresh;
    }

    public boolean isShopRefresh() {
        return shopRefresh;
    }

    public void setShopRefresh(boolean shopRefresh) {
        this.shopRefresh = shopRefresh;
    }

    public boolean isCartRefresh() {
        return cartRefresh;
    }

    public void setCartRefresh(boolean cartRefresh) {
        this.cartRefresh = cartRefresh;
    }

    public boolean isMineRefresh() {
        return mineRefresh;
    }

    public void setMineRefresh(boolean mineRefresh) {
        this.mineRefresh = mineRefresh;
    }

    public boolean isMessageRefresh() {
        return messageRefresh;
    }

    public void setMessageRefresh(boolean messageRefresh) {
        this.messageRefresh = messageRefresh;
    }

    public boolean isOrderRefresh() {
        return orderRefresh;
    }

    public void setOrderRefresh(boolean orderRefresh) {
        this.orderRefresh = orderRefresh;
    }

    public boolean isGoodsRefresh() {
        return goodsRefresh;
    }

    public void setGoodsRefresh(boolean goodsRefresh) {
        this.goodsRefresh = goodsRefresh;
    }

    public boolean isCouponRefresh() {
        return couponRefresh;
    }

    public void setCouponRefresh(boolean couponRefresh) {
        this.couponRefresh = couponRefresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isRefreshMyMoney() {
        return refreshMyMoney;
    }

    public void setRefreshMyMoney(boolean refreshMyMoney) {
        this.refreshMyMoney = refreshMyMoney;
    }

    public boolean isRefreshWorkStation() {
        return refreshWorkStation;
    }

    public void setRefreshWorkStation(boolean refreshWorkStation) {
        this.refreshWorkStation = refreshWorkStation;
    }

    public boolean isRefreshMyBank() {
        return refreshMyBank;
    }

    public void setRefreshMyBank(boolean refreshMyBank) {
        this.refreshMyBank = refreshMyBank;
    }

    public boolean isRefreshRecipeList() {
        return refreshRecipeList;
    }

    public void setRefreshRecipeList(boolean refreshRecipeList) {
        this.refreshRecipeList = refreshRecipeList;
    }

    public boolean isRefreshDoctorSign() {
        return refreshDoctorSign;
    }

    public void setRefreshDoctorSign(boolean refreshDoctorSign) {
        this.refreshDoctorSign = refreshDoctorSign;
    }

    public boolean isRefreshMyStore() {
        return refreshMyStore;
    }

    public void setRefreshMyStore(boolean refreshMyStore) {
        this.refreshMyStore = refreshMyStore;
    }

    public void setNeedRefreshUserInfo(boolean needRefreshUserInfo) {
        this.needRefreshUserInfo = needRefreshUserInfo;
    }

    public void setRefreshMainToDiscovery(boolean refreshMainToDiscovery) {
        this.refreshMainToDiscovery = refreshMainToDiscovery;
    }

    public void setRefreshMainToMicroCourse(boolean refreshMainToMicroCourse) {
        this.refreshMainToMicroCourse = refreshMainToMicroCourse;
    }

    public void setRefreshMainToMessageCenter(boolean refreshMainToMessageCenter) {
        this.refreshMainToMessageCenter = refreshMainToMessageCenter;
    }
}
