/*
 * Wraps an image chat message from the TIM SDK and draws it into a chat row's bubble. Outgoing
 * messages are built from a local file path. Received messages wrap an existing TIMMessage.
 * showMessage picks what to draw from the send status: while sending it loads the local file at
 * its decoded pixel size. Once sent it loads the thumbnail URL, and a tap on the bubble opens the
 * image viewer when an original image is present. save downloads the original image's bytes and
 * writes them to the Downloads directory.
 */
package com.valrivio.seller.logic.timchat.entity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.ScreenUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valrivio.seller.R;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.valrivio.seller.logic.timchat.utils.FileUtil;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.ui.activity.ChatImageViewActivity;
import com.valrivio.seller.ui.views.image.GlideRoundTransform;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.io.File;

public class ImageMessage extends Message {

    private static final String TAG = "ImageMessage";

    /**
     * 构造函数，用于发送消息
     *
     * @param path 图片路径
     */
    public ImageMessage(String path) {
        // Passes isRaw = false, so the image is sent at level 1 rather than as the original.
        this(path, false);
    }

    /**
     * 构造函数，用于发送消息
     *
     * @param path  图片路径
     * @param isRaw 是否发送原图
     */
    public ImageMessage(String path, boolean isRaw) {
        // Each outgoing image message holds exactly one TIMImageElem, added as element 0;
        // showMessage and save both read element 0.
        message = new TIMMessage();
        TIMImageElem e = new TIMImageElem();
        e.setPath(path);                   // path 为图片本地路径：如"/sdcard/image/xxx.jpg"
        // Example: isRaw = true gives level 0 (original image); isRaw = false gives level 1,
        // matching the comment on this line.
        e.setLevel(isRaw ? 0 : 1);  // 发送原图时为0，否则为1
        message.addElement(e);
    }

    /**
     * 构造函数，用于收到消息时构造父对象
     */
    public ImageMessage(TIMMessage message) {
        // No element is added here; the received message is expected to already carry a
        // TIMImageElem at index 0.
        this.message = message;
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder holder,final Context context, long position) {

        // Drops any views left in the bubble by the message this recycled holder showed before.
        clearView(holder);
        // The cast assumes element 0 is an image element; any other element type throws
        // ClassCastException here.
        final TIMImageElem e = (TIMImageElem) message.getElement(0);

        switch (message.status()) {
            case Sending:// 发送中

                // The view is built with the application context. It starts as CENTER_INSIDE on
                // white so the placeholder icon is not cropped while loading.
                final ImageView addImg2 = new ImageView(AppContext.getAppContext());
                addImg2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                addImg2.setBackgroundColor(context.getResources().getColor(com.ralrelia.common.R.color.white));

                //构造一个Glider模块
                Thumb thumbWH = getThumbWH(e.getPath());
                // While sending there is no server URL yet, so the local file path is loaded,
                // sized to the width and height read from that file.
                DrawableTypeRequest<String> requestBuilder = Glide.with(context)/*with*/.load(e.getPath())/*load*/;
                requestBuilder.placeholder(com.tencent.qcloud.R.drawable.photo_icon).error(com.tencent.qcloud.R.drawable.photo_icon).override(thumbWH.getWidth(), thumbWH.getHeight())/*size*/;
                // Disk caching is off and the memory cache is skipped, so each rebind decodes the
                // local file again.
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)/*diskCacheStrategy*/;
                requestBuilder.bitmapTransform(new GlideRoundTransform(context, ScreenUtils.dip2pix(context,3)))/*transform*/;
                requestBuilder.skipMemoryCache(true)/*skipMemoryCache*/;
                requestBuilder.animate(R.anim.dialog_enter);
                // Both callbacks return false, so Glide still applies the loaded drawable or the
                // error icon itself. On success the view switches to CENTER_CROP on the default
                // background.
                requestBuilder.listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        addImg2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        addImg2.setBackgroundColor(context.getResources().getColor(R.color.bg_default));
                        return false;

                    }
                })/*listener*/;
                requestBuilder.into(addImg2);

                KLog.i("原图2 height = " + thumbWH.getHeight() + "    width = " + thumbWH.getWidth());
                // The view gets the file's pixel size directly. Example: a 1080x1920 photo yields
                // a 1080x1920 px view. An undecodable file gives -1 for both, which
                // RelativeLayout.LayoutParams reads as MATCH_PARENT.
                addImg2.setLayoutParams(new RelativeLayout.LayoutParams(thumbWH.getWidth(), thumbWH.getHeight()));
                clearView(holder);
                getBubbleView(holder,true).addView(addImg2);

                break;
            case SendSucc: // 发送成功

                // The image list is walked once. A Thumb entry draws the bubble picture, and an
                // Original entry only attaches the tap-to-view handler.
                for (TIMImage image : e.getImageList()) {

                    if (image.getType() == TIMImageType.Thumb) {

                        showThumb(holder, context, image);
                    }

                    if (image.getType() == TIMImageType.Original) {

                        getBubbleView(holder,true).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转到查看图片页面
                                navToImageview(context, e);
                            }
                        });
                    }
                }
                break;
            // Failed and deleted messages add no image; only the status from showStatus below is
            // shown.
            case SendFail: // 发送失败
                break;
            case HasDeleted: // 已被删除
                break;
        }
        showStatus(holder);
    }

    /**
     * Decodes the file with default Options and reads outWidth/outHeight. BitmapFactory sets both
     * to -1 when the file cannot be decoded.
     */
    private Thumb getThumbWH(String path) {
        // 获取bitmap
        BitmapFactory.Options opt = new BitmapFactory.Options();
        BitmapFactory.decodeFile(path, opt);
        int height = opt.outHeight;
        int width = opt.outWidth;
        KLog.i("原图 height = " + height + "    width = " + width);

        return new Thumb(width,height);
    }

    private void navToImageview(Context context, TIMImageElem e) {
        Intent intent = new Intent(context, ChatImageViewActivity.class);
        // The whole image element is passed to the viewer as a JSON string under the key
        // "TIMImageElem".
        intent.putExtra("TIMImageElem", JsonUtils.toJson(e));
        context.startActivity(intent);
    }

    /**
     * Same styling and listener as the sending case, but the thumbnail is loaded from its server
     * URL and sized from the SDK's reported dimensions.
     */
    private void showThumb(ChatAdapter.ViewHolder holder,final Context context, TIMImage image) {

        final ImageView addImg2 = new ImageView(AppContext.getAppContext());
        addImg2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addImg2.setBackgroundColor(context.getResources().getColor(com.ralrelia.common.R.color.white));

        //构造一个Glider模块
        DrawableTypeRequest<String> requestBuilder = Glide.with(context)/*with*/.load(image.getUrl())/*load*/;
        requestBuilder.placeholder(com.tencent.qcloud.R.drawable.photo_icon).error(com.tencent.qcloud.R.drawable.photo_icon);
        requestBuilder.bitmapTransform(new GlideRoundTransform(context, ScreenUtils.dip2pix(context,3)))/*transform*/;
        // SOURCE keeps the downloaded data on disk, so the thumbnail URL is not fetched again on
        // later binds.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE)/*diskCacheStrategy*/;
        requestBuilder.animate(R.anim.dialog_enter);
        requestBuilder.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                addImg2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addImg2.setBackgroundColor(context.getResources().getColor(R.color.bg_default));

                return false;
            }
        })/*listener*/;
        requestBuilder.into(addImg2);

        KLog.i("缩略图 height = " + image.getHeight() + "    width = " + image.getWidth());
        // The SDK dimensions are cast to int and used as pixels. Example: a 198x264 thumbnail
        // gives a 198x264 px view.
        Thumb thumb = new Thumb((int)image.getWidth(),(int)image.getHeight());
        addImg2.setLayoutParams(new RelativeLayout.LayoutParams(thumb.getWidth(),thumb.getHeight()));
        getBubbleView(holder,true).addView(addImg2);
    }


    @Override
    public String getSummary() {
        return AppContext.getAppContext().getString(R.string.summary_image);
    }

    @Override
    public void save() {
        // Only the Original entry is saved; thumbnail entries in the list are skipped.
        TIMImageElem e = (TIMImageElem) message.getElement(0);

        // 获取图片
        for (final TIMImage image : e.getImageList()) {
            if (image.getType() == TIMImageType.Original) {
                final String uuid = image.getUuid();
                // getImage is asynchronous, so the existence check, the write and the toasts all
                // happen in the callback after this method returns.
                image.getImage(new TIMValueCallBack<byte[]>() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, "getFile failed. code: " + i + " errmsg: " + s);
                    }

                    @Override
                    public void onSuccess(byte[] data) {
                        File file;
                        // The file name is the image uuid plus ".jpg". If that file already exists
                        // in Downloads, a toast is shown and nothing is written.
                        if (FileUtil.isFileExist(uuid + ".jpg", Environment.DIRECTORY_DOWNLOADS)) {
                            Toast.makeText(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.save_already_file), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A null result from createFile is reported as a failed save; otherwise
                        // the toast shows the absolute path.
                        file = FileUtil.createFile(data, uuid + ".jpg", Environment.DIRECTORY_DOWNLOADS);
                        if (file != null)
                            Toast.makeText(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.save_file_success) + "path : " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.save_file_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

}
