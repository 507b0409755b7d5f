/*
 * Shows a rotating strip of ad images for one ad position and opens the tapped ad's target. Data
 * comes either from a network request started by initBanner or directly through initDataBanner.
 * Both paths end in setAdInfoUnits, which picks the unit list for the position, drops units
 * without an image, then configures and starts the Banner. The click and auto-scroll flags are
 * read only at that moment, so setIsAutoScroll must be called before data arrives.
 */
package com.valrivio.seller.ui.views.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrelia.common.log.KLog;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.AdBannerType;
import com.valrivio.seller.entity.message.client.ad.GetAdInfoResponse;
import com.valrivio.seller.entity.message.client.ad.entity.AdInfoMapVo;
import com.valrivio.seller.entity.message.client.ad.entity.AdInfoUnit;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.net.ResultCallback;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播
 */

public class DynamicBanner extends RelativeLayout {

    private Context mContext;
    private Banner mBanner;
    /**
     * Holds only the units that have an image, in the same order as the URL list.
     */
    private List<AdInfoUnit> mAdInfoUnits;
    private AdBannerType mAdBannerType;
    /**
     * Key into the AdInfoMap and part of the request cache key; it must be set before
     * setAdInfoUnits runs.
     */
    private String adPosition;
    /**
     * Set only by the four-argument initBanner; it receives true once a non-empty image list is
     * shown, and is never called with false.
     */
    private Callback<Boolean> mCallback;
    /*外部是否可点击广告*/
    private boolean isEnableClick;

    private int mBannerHeight;

    /*是否自动滚动*/
    private boolean isAutoScroll;


    public DynamicBanner(Context context) {
        super(context);
        initView(context);
    }

    public DynamicBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化广告控件
     *
     * @param adPosition
     * @param adBannerType
     * @param bannerHeight
     * @param callback
     */
    public void initBanner(String adPosition, AdBannerType adBannerType, int bannerHeight, Callback<Boolean> callback) {
        // Stored before the request starts so that a later response can report back through it.
        this.mCallback = callback;
        initBanner(adPosition, adBannerType, bannerHeight);
    }

    /**
     * 初始化广告控件
     */
    public void initBanner(String adPosition, AdBannerType adBannerType, int bannerHeight) {
        this.adPosition = adPosition;
        this.mAdBannerType = adBannerType;
        this.mBannerHeight = bannerHeight;
        setBannerHeight(bannerHeight);
        /*广告可点击*/
        this.isEnableClick = true;
        getGetAdInfos(adPosition);
    }

    /**
     * 有数据时的初始化
     *
     * @param adPosition
     * @param adInfoMapVo
     * @param bannerHeight
     */
    public void initDataBanner(String adPosition, AdInfoMapVo adInfoMapVo, int bannerHeight) {
        this.adPosition = adPosition;
        this.mBannerHeight = bannerHeight;
        setBannerHeight(bannerHeight);
        /*广告可点击*/
        this.isEnableClick = true;
        setAdInfoUnits(adInfoMapVo);
    }

    private void initView(Context context) {
        this.mContext = context;
        // With attachToRoot true the inflated content is added to this layout itself, and
        // findViewById searches its children.
        View view = LayoutInflater.from(context).inflate(2131427613, this, true);
        mBanner = (Banner) view.findViewById(R.id.banner);
    }

    /**
     * 加载轮播图网络请求
     */
    private void getGetAdInfos(final String adPosition) {
        ApiClient.getGetAdInfos(adPosition, mAdBannerType, new ResultCallback<GetAdInfoResponse>() {

            @Override
            public String getCacheKey() {
                // Example: position "home" gives the key "GetAdInfoshome", so each position is
                // cached separately.
                return MessageType.GetAdInfos.name() + adPosition;
            }

            @Override
            public void onSuccess(GetAdInfoResponse data) {
                // A response is dropped if clicks were disabled after init, so the banner then
                // stays empty.
                if (isEnableClick)
                    setAdInfoUnits(data.getAdInfoVo());

            }

            // A failed request leaves the banner unchanged, and the callback is not told.
            @Override
            public void onFailure(String msg) {

            }
        });
    }


    private void setBannerHeight(int height) {
        // The width fills the parent and the height is the caller's value in pixels.
        LinearLayout.LayoutParams bParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        mBanner.setLayoutParams(bParams);
    }

    private void setAdInfoUnits(AdInfoMapVo adInfoMapVo) {
        if (adInfoMapVo != null && adInfoMapVo.getAdInfoMap() != null) {
            // A missing key yields null, which getBannerItemList turns into an empty URL list, so
            // nothing is shown.
            mAdInfoUnits = adInfoMapVo.getAdInfoMap().get(adPosition);
            // getBannerItemList replaces mAdInfoUnits with the filtered list before setBannerData
            // installs the click listener that reads it.
            setBannerData(getBannerItemList(mAdInfoUnits));
        }
    }

    /**
     * Example: units A(img a), B(no img), C(img c) give the URLs [a, c] and mAdInfoUnits [A, C],
     * so a click on position 1 opens C; on null or empty input the field is left as it is.
     */
    private List<String> getBannerItemList(List<AdInfoUnit> adInfoUnits) {
        List<String> mImageUrls = new ArrayList<>();
        if (adInfoUnits != null && !adInfoUnits.isEmpty()) {
            List<AdInfoUnit> shownUnits = new ArrayList<>();
            for (AdInfoUnit adInfoUnit : adInfoUnits) {
                if (adInfoUnit.getImgSrc() != null) {
                    mImageUrls.add(adInfoUnit.getImgSrc());
                    shownUnits.add(adInfoUnit);
                }
            }
            mAdInfoUnits = shownUnits;
        }
        return mImageUrls;
    }


    /**
     * 设置轮播图数据
     *
     * @param mImageUrls
     */
    private void setBannerData(List<String> mImageUrls) {
        if (mImageUrls != null && !mImageUrls.isEmpty()) {
            KLog.e("adPosition --------> " + adPosition + "，mImageUrls -------->" + JsonUtils.toJson(mImageUrls));

            if (mCallback != null) {
                mCallback.onCallback(true);
            }
            // Example: three URLs get a circle indicator, while a single image shows none.
            mBanner.setBannerStyle(mImageUrls.size() > 1 ? BannerConfig.CIRCLE_INDICATOR : BannerConfig.NOT_INDICATOR);
            mBanner.setImageLoader(new GlideBannerImageLoader());
            mBanner.setImages(mImageUrls);
            mBanner.setBannerAnimation(Transformer.Default);
            // Auto play follows isAutoScroll as it is at this moment; the field defaults to false.
            mBanner.isAutoPlay(isAutoScroll);
            mBanner.setDelayTime(4000);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            if (isEnableClick)
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Positions index mAdInfoUnits, which matches the shown images.
                        UIHelper.setAdJumpType(mContext, mAdInfoUnits.get(position));
                    }
                });
            // Called last, after the images and options are set.
            mBanner.start();
        }
    }

    /**
     * 设置是否可点击
     *
     * @param enableClick
     */
    public void setEnableClick(boolean enableClick) {
        // Read when a response arrives and when data is applied; a listener that is already
        // installed stays.
        isEnableClick = enableClick;
    }

    public void setIsAutoScroll(boolean isAutoScroll) {
        this.isAutoScroll = isAutoScroll;
    }

    /**
     * 开始滚动
     */
    public void startAutoPlay() {
        // mBanner comes from findViewById and is null if the layout lacks that id, in which case
        // the call is skipped.
        if (mBanner!=null){
            mBanner.startAutoPlay();
        }
    }

    /**
     * 停止滚动
     */
    public void stopAutoPlay() {
        if (mBanner!=null){
            mBanner.stopAutoPlay();
        }
    }

}
