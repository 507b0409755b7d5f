/*
 * Holds the content of one pending share and turns it into a Umeng ShareAction for the chosen
 * platform. shareContent fills defaults for empty fields and stores title, text, images and link;
 * startShare later reads only those fields, so shareContent must run first. WEIXIN, WEIXIN_CIRCLE
 * and SINA share a local image file alone when there is one. Otherwise they, QQ, QZONE and EMAIL
 * share a web link card built from the fields, and SMS sends plain text. Each action reports to
 * the listener given to the constructor.
 */
package com.valrivio.seller.ui.views.umengshare;

import android.app.Activity;

import com.ralrelia.common.utils.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class UmengShareConfig {
    private Activity mActivity;
    private UMShareListener shareListener;

    /**
     * Package-private share fields, set together by shareContent and read by startShare; they stay
     * null until shareContent runs.
     */
    String mTitle;
    String mContent;
    UMImage mImageUrl;
    UMImage mLocalImage;
    String mTargetUrl;

    /**
     * @param context
     * @param shareListener 回调
     */
    public UmengShareConfig(Activity context, UMShareListener shareListener) {
        this.mActivity = context;
        this.shareListener = shareListener;
    }


    /**
     * 清除缓存
     */
    public void clearCache() {
        // Drops the stored content and releases the UMShareAPI instance for this Activity.
        mContent = null;
        mImageUrl = null;
        mTitle = null;
        mLocalImage = null;
        mTitle = null;
        UMShareAPI.get(mActivity).release();
    }


    /**
     * 分享本地图片
     *
     * @param context   分享内容
     * @param txtTitle  分享标题
     * @param file      本地图片
     */
    public void shareContent(String context, String txtTitle, File file) {
        // Local-image share with no thumbnail or target URL. The five-argument overload gives the
        // link its default but adds no default thumbnail, since a file is present.
        shareContent(context, txtTitle, null, file, null);
    }

    /**
     * 选择平台分享
     *
     * @param platform
     */
    public void startShare(final SHARE_MEDIA platform) {
        // Uses whatever shareContent last stored; platforms outside these seven cases start
        // nothing and get no callback.
        switch (platform) {
            case WEIXIN:
                addWXPlatform(mContent, mTitle, mImageUrl, mLocalImage, mTargetUrl);
                break;
            case WEIXIN_CIRCLE:
                addWXCirclePlatform(mContent, mTitle, mImageUrl, mLocalImage, mTargetUrl);
                break;
            case QQ:
                addQQPlatform(mContent, mTitle, mImageUrl, mTargetUrl);
                break;
            case QZONE:
                addQZonePlatform(mContent, mTitle, mImageUrl, mTargetUrl);
                break;
            case SINA:
                addSinaPlatform(mContent, mTitle, mImageUrl, mLocalImage, mTargetUrl);
                break;
            case SMS:
                // SMS gets one string: title, text and link joined by single spaces.
                addSMS(mTitle + " " + mContent + " " + mTargetUrl);
                break;
            case EMAIL:
                addEmail(mContent, mTitle, mTargetUrl);
                break;
        }

    }


    /**
     * @param context   分享内容
     * @param txtTitle  分享标题
     * @param thumUrl   分享图片
     * @param file      本地图片
     * @param targetUrl 跳转链接
     */
    public void shareContent(String context, String txtTitle, String thumUrl, File file, String targetUrl) {
        // An empty title, text or target URL is replaced by a fixed default before anything is
        // stored.
        if (StringUtils.isEmpty(txtTitle)) {
            txtTitle = "康源药房-专家版";
        }
        if (StringUtils.isEmpty(context)) {
            context = "买好药，上康源药房，让您用的更放心！";
        }

        // The default thumbnail URL applies only when there is no file; with a file and no URL,
        // mImageUrl stays null.
        if (StringUtils.isEmpty(thumUrl) && file == null) {
            thumUrl = "http://api.shop.example/images/share_default.png";
        }
        if (StringUtils.isEmpty(targetUrl)) {
            targetUrl = "http://m.shop.example";
        }
        //分享在线图片
        UMImage imageUrl = null;
        if (thumUrl != null) {
            imageUrl = new UMImage(mActivity, thumUrl);//网络图片
        }
        UMImage localImage = null;
        //分享本地图片
        if (file != null) {
            localImage = new UMImage(mActivity, file);
        }
        // All five fields are overwritten together, so a share never carries an image or link left
        // over from an earlier call.
        mContent = context;
        mTitle = txtTitle;
        mImageUrl = imageUrl;
        mLocalImage = localImage;
        mTargetUrl = targetUrl;
    }

    /**
     * 新浪微博平台
     *
     * @param context
     * @param txtTitle
     * @param umImage
     * @param localImage
     * @param targetUrl
     */
    private void addSinaPlatform(String context, String txtTitle, UMImage umImage, UMImage localImage, String targetUrl) {
        // A local image takes priority and is shared on its own, without title, text, thumbnail or
        // link.
        if (localImage != null) {
            new ShareAction(mActivity).withMedia(localImage).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).share();
        } else {
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(txtTitle);
            if (umImage != null) {
                web.setThumb(umImage);
            }
            web.setDescription(context);
            // Unlike the WEIXIN and WEIXIN_CIRCLE link shares, the SINA one also sends the title
            // as text.
            new ShareAction(mActivity).withText(txtTitle).withMedia(web).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).share();
        }
    }

    /**
     * QQ好友平台
     *
     * @param context
     * @param txtTitle
     * @param umImage
     * @param targetUrl
     */
    private void addQQPlatform(String context, String txtTitle, UMImage umImage, String targetUrl) {
        // QQ has no local-image branch: a file-only share reaches QQ as a link card to the target
        // URL, with no thumbnail.
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(txtTitle);
        if (umImage != null) {
            web.setThumb(umImage);
        }
        web.setDescription(context);
        new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
    }

    /**
     * 微信好友平台
     *
     * @param context
     * @param txtTitle
     * @param umImage
     * @param localImage
     * @param targetUrl
     */
    private void addWXPlatform(String context, String txtTitle, UMImage umImage, UMImage localImage, String targetUrl) {
        // Same choice as SINA: a local image alone, otherwise a link card with no extra text.
        if (localImage != null) {
            new ShareAction(mActivity).withMedia(localImage).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        } else {
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(txtTitle);
            if (umImage != null) {
                web.setThumb(umImage);
            }
            web.setDescription(context);
            new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        }
    }

    /**
     * 微信朋友圈
     *
     * @param context
     * @param txtTitle
     * @param umImage
     * @param localImage
     * @param targetUrl
     */
    private void addWXCirclePlatform(String context, String txtTitle, UMImage umImage, UMImage localImage, String targetUrl) {
        if (localImage != null) {
            new ShareAction(mActivity).withMedia(localImage).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        } else {
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(txtTitle);
            if (umImage != null) {
                web.setThumb(umImage);
            }
            web.setDescription(context);
            new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        }
    }

    /**
     * QQ空间平台
     *
     * @param context
     * @param txtTitle
     * @param umImage
     * @param targetUrl
     */
    private void addQZonePlatform(String context, String txtTitle, UMImage umImage, String targetUrl) {
        // Same link card as addQQPlatform, sent to QZONE; a local image is never used here.
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(txtTitle);
        if (umImage != null) {
            web.setThumb(umImage);
        }
        web.setDescription(context);
        new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
    }

    /**
     * 短信
     */
    private void addSMS(String context) {
        // Sends only the text; no media is attached.
        new ShareAction(mActivity).withText(context).setPlatform(SHARE_MEDIA.SMS).setCallback(shareListener).share();
    }

    /**
     * 邮箱
     *
     * @param context
     * @param mTitle
     * @param targetUrl
     */
    private void addEmail(String context, String mTitle, String targetUrl) {
        // Email gets a link card with title and text but no thumbnail, even when mImageUrl is set.
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(mTitle);
        web.setDescription(context);
        new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.EMAIL).setCallback(shareListener).share();
    }
}
