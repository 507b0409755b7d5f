/*
 * Persistence and push-alias helpers built on shared background task runners. ResponseMessage
 * objects are cached on disk by key through ACache, and only cached objects whose succeed() is
 * true reach onSuccess. Arbitrary values go through Hawk, either synchronously or in a background
 * task whose result reaches a Callback. The push helpers bind or unbind a user id as an alias on
 * the PushAgent and only log the outcome.
 */
package com.valrivio.seller.utils;

import android.content.Context;

import com.ralrelia.common.cache.ACache;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.tasks.BackgroundWork;
import com.ralrelia.common.tasks.Completion;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.net.ResultCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.orhanobut.hawk.Hawk;

public class TasksUtils {
	public static void deleteDataFromDisk(final String deleteKey) {
		Tasks.postAsync(new Runnable() {
			@Override
			public void run() {
				ACache.get(AppContext.getAppContext()).remove(deleteKey);
			}
		});
	}

	public static void deleteDataFromSp(String key) {
		if (key != null)
			Hawk.delete(key);
	}

	/**
	 * Description:从文件中中获取对象
	 * @param saveKey
	 *            缓存对象的key
	 * @param callback
	 *            回调函数
	 * @param <T>
	 *            ResponseMessage 类型
	 */
	public static <T extends ResponseMessage> void getDataFromDisk(final String saveKey, final ResultCallback callback) {
		// An empty key with a callback reports the same failure message as a cache miss. A null
		// callback simply returns.
		if (StringUtils.isEmpty(saveKey) || callback == null) {
			if (callback != null) {
				callback.onFailure("无法连接到服务器");
			}
			return;
		}
		Tasks.post(new Runnable() {
			@Override
			public void run() {
				@SuppressWarnings("unchecked")
                T res = (T) ACache.get(AppContext.getAppContext()).getAsObject(saveKey);
				// A cached response that exists but whose succeed() is false is also reported as a
				// failure.
				if (res == null || !res.succeed()) {
					callback.onFailure("无法连接到服务器");
				} else {
					callback.onSuccess(res);
				}
			}
		});
	}

	public static <T> T getDataFromSp(String key) {
		return Hawk.get(key);
	}

	/**
	 * The read runs in a background task. onError is empty, so if the read throws, the callback is
	 * never invoked.
	 */
	public static <T> void getDataFromSpAsyn(final String key, final Callback<T> callback) {
		Tasks.executeInBackground(AppContext.getAppContext(), new BackgroundWork<T>() {
			@Override
			public T doInBackground() throws Exception {
				return Hawk.get(key);
			}
		}, new Completion<T>() {
			@Override
			public void onSuccess(Context context, T result) {
				if (callback != null) {
					callback.onCallback(result);
				}
			}

			@Override
			public void onError(Context context, Exception e) {
			}
		});
	}

	public static void isContainsFromSP(String key) {
		if (key != null)
			Hawk.contains(key);
	}

	/**
	 * An empty userId does nothing. The registration result is only written to the log and never
	 * returned to the caller.
	 */
	public static void pushAgentAddAliasTasks(final String userId) {
		if (StringUtils.isEmpty(userId)) {
			return;
		}

		Tasks.executeInBackground(AppContext.getAppContext(), new BackgroundWork<PushAgent>() {
			@Override
			public PushAgent doInBackground() throws Exception {
				PushAgent mPushAgent = PushAgent.getInstance(AppContext.getAppContext());
				mPushAgent.addExclusiveAlias(userId, "DushiSeller", new UTrack.ICallBack() {
					@Override
					public void onMessage(boolean isSuccess, String message) {
						KLog.e("addAlias = " + isSuccess + "  message = " + message);
					}
				});
				return mPushAgent;
			}
		});
	}

	/**
	 * Mirrors pushAgentAddAliasTasks with the same alias type, so a removal must use the userId
	 * that was added.
	 */
	public static void pushAgentRemoveAliasTasks(final String userId) {
		if (StringUtils.isEmpty(userId)) {
			return;
		}
		Tasks.executeInBackground(AppContext.getAppContext(), new BackgroundWork<PushAgent>() {
			@Override
			public PushAgent doInBackground() throws Exception {
				PushAgent mPushAgent = PushAgent.getInstance(AppContext.getAppContext());
				mPushAgent.removeAlias(userId, "DushiSeller", new UTrack.ICallBack() {
					@Override
					public void onMessage(boolean isSuccess, String message) {
						KLog.e("removeAlias = " + isSuccess + "  message = " + message);
					}
				});
				return mPushAgent;
			}
		});
	}

    /**
     * Description:将对象转换成文件保存
     * @param saveKey
     *      缓存对象的key
     * @param saveValue
     *      保存的对象
     */
	public static <T extends ResponseMessage> void saveDataToDisk(final String saveKey , final T saveValue ) {
		// Null values and empty keys are ignored without any signal to the caller.
		if (StringUtils.isEmpty(saveKey)||saveValue == null) {
			return;
		}
		Tasks.postAsync(new Runnable() {
			@Override
			public void run() {
				ACache.get(AppContext.getAppContext()).put(saveKey,saveValue);
			}
		});
	}

	public static <T> void saveDataToSp(String key, T value) {
		Hawk.put(key, value);
	}

	public static <T> void saveDataToSpAsyn(String key, T value) {
		// Passes a null callback, so the write runs with no completion notice.
		TasksUtils.saveDataToSpAsyn(key, value, null);
	}

	public static <T> void saveDataToSpAsyn(final String key, final T value, final Callback callback) {
		Tasks.executeInBackground(AppContext.getAppContext(), new BackgroundWork<Boolean>() {
			@Override
			public Boolean doInBackground() throws Exception {
				// The Boolean returned by Hawk.put is what onSuccess hands to the callback.
				// Failures go to the empty onError.
				return Hawk.put(key, value);
			}
		}, new Completion<Boolean>() {
			@Override
			public void onSuccess(Context context, Boolean result) {
				if (callback != null) {
					callback.onCallback(result);
				}
			}

			@Override
			public void onError(Context context, Exception e) {
			}
		});
	}
}
