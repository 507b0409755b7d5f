/*
 * Wraps Glide behind IImageProxy as one shared instance. Network loads first pass the URL through
 * Utils.checkUrl, and the sized list variants append a suffix before sending it through load().
 * The list loads remember the last URL per ImageView under R.id.iv_glide_tag and skip a repeat
 * request. Each load method casts its context to Activity and returns early when that Activity is
 * finishing.
 */
package com.valrivio.seller.ui.views.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrelia.common.log.KLog;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valrivio.seller.R;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.utils.Utils;

public class ImageProxy implements IImageProxy {
	private static volatile ImageProxy instance;

	/**
	 * Double-checked locking: volatile makes a fully built instance visible to other threads, and
	 * the second check inside the lock stops two threads that both saw null from creating two
	 * instances.
	 */
	public static ImageProxy getInstance() {
		if (instance == null) {
			synchronized (ImageProxy.class) {
				if (instance == null) {
					instance = new ImageProxy();
				}
			}
		}
		return instance;
	}

	/**
	 * Shared builder for list loads: the placeholder doubles as the error image, and SOURCE keeps
	 * the downloaded data on disk. The radius goes to GlideRoundTransform, and the list variants
	 * pass 0.
	 */
	private void load(Context context, ImageView imageView, String url, int placeholder,int radius) {
		DrawableTypeRequest<String> load = Glide.with(context)
				.load(url);
		load.placeholder(placeholder);
		load.error(placeholder);
		load.centerCrop();
		load.bitmapTransform(new Transformation[]{new GlideRoundTransform(context, radius)});

		load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		load.animate(2130771982);
		load.into(imageView);

		KLog.i("url = " + url);

	}

	@Override
	public void pause(Context context) {
		// Pauses the requests of the RequestManager that Glide holds for this context; resume
		// restarts them.
		Glide.with(context).pauseRequests();
	}

	@Override
	public void resume(Context context) {
		Glide.with(context).resumeRequests();
	}

	@Override
	public void loadCallBack(Context context, String url, final Callback<Bitmap> callback) {
		// The callback gets the bitmap only on success; after an early return or a failed load it
		// is never called.
		if (context == null || url == null || ((Activity) context).isFinishing()){
			return;
		}
		String checkUrl = Utils.checkUrl(url);

		BitmapTypeRequest<String> bitmapRequestBuilder = Glide.with(context).load(checkUrl).asBitmap();

		bitmapRequestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		bitmapRequestBuilder.centerCrop();
		bitmapRequestBuilder.animate(2130771982);
		bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap bitmap,
										GlideAnimation<? super Bitmap> arg1) {
				callback.onCallback(bitmap);
			}
		});
	}

	@Override
	public void loadListLarge(Context context, ImageView imageView, String url,
							  int defaultImg) {
		if (context == null || url == null || imageView == null || ((Activity) context).isFinishing()) {
			return;
		}
		// Example: if checkUrl returns "p.jpg", both the request and the tag become "p.jpg!700",
		// so a second call with the same view and URL does nothing.
		String checkUrl = Utils.checkUrl(url) + "!700";
		if (!checkUrl.equals(imageView.getTag(R.id.iv_glide_tag))) {
			load(context, imageView, checkUrl, defaultImg,0);
			imageView.setTag(R.id.iv_glide_tag, checkUrl);
		}

	}

	@Override
	public void loadListMedium(Context context, ImageView imageView, String url,
							   int defaultImg) {
		if (context == null || url == null || imageView == null || ((Activity) context).isFinishing()) {
			return;
		}
		String checkUrl = Utils.checkUrl(url) + "!400";
		if (!checkUrl.equals(imageView.getTag(R.id.iv_glide_tag))) {
			load(context, imageView, checkUrl, defaultImg,0);
			imageView.setTag(R.id.iv_glide_tag, checkUrl);
		}
	}

	@Override
	public void loadListSmall(Context context, ImageView imageView, String url,
							  int defaultImg) {
		if (context == null || url == null || imageView == null || ((Activity) context).isFinishing()) {
			return;
		}

		String checkUrl = Utils.checkUrl(url) + "!200";
		if (!checkUrl.equals(imageView.getTag(R.id.iv_glide_tag))) {
			load(context, imageView, checkUrl, defaultImg,0);
			imageView.setTag(R.id.iv_glide_tag, checkUrl);
		}
	}

	@Override
	public void loadListOriginal(Context context, ImageView imageView,
								 String url, int defaultImg) {
		if (context == null || imageView == null || ((Activity) context).isFinishing()) {
			return;
		}

		// No suffix is added here: the tag holds the checkUrl result itself, so a view last loaded
		// with a sized variant of the same URL still reloads.
		String checkUrl = Utils.checkUrl(url);
		if (!checkUrl.equals(imageView.getTag(R.id.iv_glide_tag))) {
			load(context, imageView, checkUrl, defaultImg,0);
			imageView.setTag(R.id.iv_glide_tag, checkUrl);
		}
	}

	@Override
	public void loadListOriginalRound(Context context, ImageView imageView,String url, int defaultImg, int radius) {
		if (context == null || imageView == null || ((Activity) context).isFinishing()) {
			return;
		}

		String checkUrl = Utils.checkUrl(url);
		// The tag ignores the radius, so the same URL with a new radius does not reload.
		if (!checkUrl.equals(imageView.getTag(R.id.iv_glide_tag))) {
			load(context, imageView, checkUrl, defaultImg,radius);
			imageView.setTag(R.id.iv_glide_tag, checkUrl);
		}
	}

	@Override
	public void loadLocal(Context context, ImageView imageView, String filePath,
						  int defaultImg) {
		if (context == null || imageView == null || filePath == null
				|| ((Activity) context).isFinishing()) {
			return;
		}
		// The path is used as given, without checkUrl; with no disk cache and skipMemoryCache each
		// call reads the file again, and neither this method nor loadOnceOriginal touches the tag.
		DrawableTypeRequest<String> load = Glide.with(context)
				.load(filePath);
		load.placeholder(defaultImg);
		load.error(defaultImg);
		load.fitCenter();
		load.diskCacheStrategy(DiskCacheStrategy.NONE);
		load.skipMemoryCache(true);

		load.dontAnimate();
		load.into(imageView);
	}

	@Override
	public void loadOnceOriginal(Context context, ImageView imageView,
								 String url, int defaultImg) {
		if (context == null || imageView == null || url == null || ((Activity) context).isFinishing()) {
			return;
		}
		// Reloads on every call, with no tag check, no transformation and no animation.
		String checkUrl = Utils.checkUrl(url);
		DrawableTypeRequest<String> load = Glide.with(context).load(checkUrl);
		load.placeholder(defaultImg);
		load.error(defaultImg);
		load.dontAnimate();
		load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		load.dontTransform();
		load.into(imageView);
	}
}
