package com.valrivio.seller.ui.views.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrelia.common.log.KLog;
import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.g;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f;
import com.valrivio.seller.R;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.utils.Utils;

/**
 * One shared, lazily created instance.
 */
public class ImageProxy implements IImageProxy {
	/**
	 * Volatile so other threads see the new object only after it is fully built, under
	 * double-checked locking.
	 */
	private static volatile ImageProxy instance;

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
	 * Shared network loader. The radius goes to GlideRoundTransform; 0 is passed for the square
	 * loads.
	 */
	private void load(Context context, ImageView imageView, String url, int placeholder,int radius) {
		c_2 load = g.b(context)
				.a(url);
		load.c_6(placeholder);
		load.b_5(placeholder);
		load.g();
		load.b(new f[]{new GlideRoundTransform(context, radius)});

		// Caches the source image on disk, so each size suffix is cached under its own URL.
		load.a_9(DiskCacheStrategy.SOURCE);
		load.a_7(2130771982);
		load.a(imageView);

		KLog.i("url = " + url);

	}

	@Override
	public void pause(Context context) {
		g.b(context).c();
	}

	@Override
	public void resume(Context context) {
		g.b(context).d();
	}

	@Override
	public void loadCallBack(Context context, String url, final Callback<Bitmap> callback) {
		// The context is cast to Activity; a non-Activity context throws instead of returning.
		if (context == null || url == null || ((Activity) context).isFinishing()){
			return;
		}
		String checkUrl = Utils.checkUrl(url);

		b_2<String> bitmapRequestBuilder = g.b(context).a(checkUrl).h();

		bitmapRequestBuilder.a_9(DiskCacheStrategy.SOURCE);
		bitmapRequestBuilder.f();
		bitmapRequestBuilder.a_7(2130771982);
		bitmapRequestBuilder.a(new com.bumptech.glide.request.g.g<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap bitmap,
										com.bumptech.glide.request.f.c_2<? super Bitmap> arg1) {
				// Called only on success; a failed load never calls the callback.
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
		// Size suffix added after checkUrl, for example "a.jpg" becomes "a.jpg!700".
		String checkUrl = Utils.checkUrl(url) + "!700";
		// The tag holds the last URL requested, so binding the same URL again, as a reused list
		// row does, starts no new load.
		if (!checkUrl.equals(imageView.getTag(R.id.iv_glide_tag))) {
			load(context, imageView, checkUrl, defaultImg,0);
			// The tag is set after the load starts, so the next call for this URL is skipped.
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
		// No null check on url here, unlike the sized loaders; null handling rests on
		// Utils.checkUrl.
		if (context == null || imageView == null || ((Activity) context).isFinishing()) {
			return;
		}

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

		// Shares the tag with the square loads, so a square and a rounded load of the same URL
		// count as the same image.
		String checkUrl = Utils.checkUrl(url);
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
		// Local files skip checkUrl and the tag check, so they reload every time.
		c_2 load = g.b(context)
				.a(filePath);
		load.c_6(defaultImg);
		load.b_5(defaultImg);
		load.e();
		// Local files are not cached to disk.
		load.a_9(DiskCacheStrategy.NONE);
		load.a_10(true);

		load.c_5();
		load.a(imageView);
	}

	@Override
	public void loadOnceOriginal(Context context, ImageView imageView,
								 String url, int defaultImg) {
		if (context == null || imageView == null || url == null || ((Activity) context).isFinishing()) {
			return;
		}
		String checkUrl = Utils.checkUrl(url);
		// No tag check, so this loads on every call.
		c_2 load = g.b(context).a(checkUrl);
		load.c_6(defaultImg);
		load.b_5(defaultImg);
		load.c_5();
		load.a_9(DiskCacheStrategy.SOURCE);
		load.d_4();
		load.a(imageView);
	}
}
