/*
 * Sends the app's requests over one shared OkHttp client and posts the results to the main thread
 * through a Handler on the main looper. post turns a RequestMessage into JSON, adding the message
 * type name and the token stored in UserInfo. It parses the reply into the class that respType
 * picks, then routes it to success, login expiry or failure; when the callback gives a cache key,
 * successes are saved to disk and network failures are answered from disk. uploadFile and
 * downloadFile use the same client for multipart uploads and streamed downloads. Requests carry
 * tags so that cancleRequest can find them in the client's dispatcher: post tags by the outermost
 * class around the callback, and downloads use the fixed string "downloadFile".
 */
package com.valrivio.seller.net;

import android.os.Handler;
import android.os.Looper;

import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.utils.TasksUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 服务器请求: 请求消息以 JSON 发往 NetConfig.API_URL, 带消息类型和登录后的访问令牌(需要登录而未登录时不发送);
 * 响应按消息类型的响应类解析, 结果在主线程回调; 回调给出缓存键时, 成功的响应存盘, 网络失败时读回.
 */
public class OkHttpRequestor {

    /**
     * Media type for the body of post requests; uploads and downloads do not use it.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily by getInstance, which is synchronized so that two threads cannot each create
     * one.
     */
    private static OkHttpRequestor instance;

    /**
     * A single client is used, so its dispatcher holds every call this class makes, and
     * cancleRequest only has to walk this one dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp runs its callbacks on its own worker threads, so each result for the UI is posted
     * through this handler to run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpRequestor getInstance() {
        if (instance == null) {
            instance = new OkHttpRequestor();
        }
        return instance;
    }

    /**
     * 发送请求
     */
    public void post(final MessageType msgType, final RequestMessage request, final ResultCallback callback) {
        // The token is read again on each call, so a login or logout between calls is picked up
        // without any reset here.
        String token = UserInfo.getInstance().getToken();
        // Only message types flagged isNeedLogin are refused when there is no token; other types
        // are sent with a null or empty token. The refusal is still posted through the handler, so
        // the caller always learns of it asynchronously.
        if (msgType.isNeedLogin() && (token == null || token.isEmpty())) {
            fail(callback, ErrorMsg.memberUnlogin.getMsg());
            return;
        }
        request.setToken(token);
        request.setMessageType(msgType.name());
        // The tag is a Class object. For example, a callback declared as an anonymous class inside
        // an activity is tagged with that activity's class, so cancleRequest must be given the
        // class, not the activity instance.
        Request httpRequest = new Request.Builder().url(NetConfig.API_URL).tag(owner(callback.getClass()))
                .post(RequestBody.create(JSON, JsonUtils.toJson(request))).build();
        client.newCall(httpRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With a cache key, a network failure is answered from disk even when the call was
                // cancelled. Without a key, a cancelled call reports nothing at all, so a screen
                // that cancels its own requests gets no failure message.
                if (callback.getCacheKey() != null) {
                    TasksUtils.getDataFromDisk(callback.getCacheKey(), callback);
                } else if (!call.isCanceled()) {
                    fail(callback, ErrorMsg.systemErr.getMsg());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked here: any body, including an error page, is read
                // whole on the network thread and parsed. A body that does not parse ends as
                // msgFormatErr.
                String body = response.body().string();
                final ResponseMessage message;
                try {
                    // A parse error thrown as a RuntimeException, or a null result from the
                    // parser, both map to the same msgFormatErr failure.
                    message = (ResponseMessage) JsonUtils.fromJson(body, respType(msgType, callback));
                } catch (RuntimeException e) {
                    fail(callback, ErrorMsg.msgFormatErr.getMsg());
                    return;
                }
                if (message == null) {
                    fail(callback, ErrorMsg.msgFormatErr.getMsg());
                    return;
                }
                // Login expiry is checked before success. The original type, request and callback
                // go to UIHelper.getLoginExpire on the main thread, and the callback is not called
                // here.
                if (ErrorMsg.LoginExpire.getCode().equals(message.getCode())) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            UIHelper.getLoginExpire(msgType, request, callback);
                        }
                    });
                } else if (ErrorMsg.success.getCode().equals(message.getCode())) {
                    // Only successful responses are cached. The save runs on the network thread
                    // before onSuccess is posted, so the disk copy is written before the UI sees
                    // the result.
                    if (callback.getCacheKey() != null) {
                        TasksUtils.saveDataToDisk(callback.getCacheKey(), message);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(message);
                        }
                    });
                } else {
                    // The server's own message is preferred; when it is null, the text is looked
                    // up by the response code in ErrorMsg.
                    String msg = message.getMsg() != null ? message.getMsg() : ErrorMsg.getMsg(message.getCode());
                    fail(callback, msg);
                }
            }
        });
    }

    /**
     * 上传文件, 服务器回复的 JSON 文本交给 callback.onResponse
     */
    public void uploadFile(File file, String fileName, String module, final Callback<String> callback) {
        // A form with two parts: the "module" text field, and the "file" part, which carries the
        // file's bytes as octet-stream under the given fileName.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("module", module)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // Uploads carry no token and no tag, so cancleRequest cannot find them.
        Request request = new Request.Builder().url(NetConfig.UPLOAD_URL).post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response that is not 2xx reaches callback.onResponse with null text rather
                // than onError, so callers have to check for null.
                final String text = response.isSuccessful() ? response.body().string() : null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(text, 0);
                    }
                });
            }
        });
    }

    /**
     * 下载文件到 destFileDir + destFileName, 可用标签 "downloadFile" 取消
     */
    public void downloadFile(String url, final String destFileDir, final String destFileName, final FileCallBack callback) {
        // A fixed tag, so cancleRequest("downloadFile") cancels all pending and running downloads
        // together.
        final Request request = new Request.Builder().url(url).tag("downloadFile").build();
        // onBefore runs on the caller's thread, before the call is enqueued.
        callback.onBefore(request, 0);
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; progress then stays at
                    // 0 for the whole download.
                    final long total = response.body().contentLength();
                    // The result of mkdirs is not checked; if the directory is missing, the
                    // FileOutputStream below throws, and that IOException goes to the catch.
                    new File(destFileDir).mkdirs();
                    final File file = new File(destFileDir, destFileName);
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Example: with total 20000, after the first 8192 bytes the progress is
                        // 8192 / 20000 = 0.4096.
                        final float progress = total > 0 ? done * 1f / total : 0;
                        // One post per buffer read; the handler runs them in order, and onResponse
                        // is posted after the last of them.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.inProgress(progress, total, 0);
                            }
                        });
                    }
                    out.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file, 0);
                        }
                    });
                } catch (final IOException e) {
                    // A bad HTTP status (thrown above as "HTTP <code>") and read or write errors
                    // all reuse onFailure, so callers see them through the same onError path.
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * 取消带该标签的请求; post 的请求以回调所在的最外层类(发出请求的界面)为标签
     */
    public void cancleRequest(Object tag) {
        // Both queued and running calls are checked, so a request is cancelled whether or not it
        // has started. tag must not be null.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /**
     * Walks outward through enclosing classes. For example, MainActivity$1$2 becomes
     * MainActivity$1, which becomes MainActivity, which has no enclosing class and is returned.
     */
    private static Class<?> owner(Class<?> type) {
        return type.getEnclosingClass() == null ? type : owner(type.getEnclosingClass());
    }

    /**
     * 响应类: 回调声明的类型与消息类型的响应类不相容时(同一消息类型的另一种响应), 用回调声明的类型
     */
    private static Class<?> respType(MessageType msgType, ResultCallback callback) {
        // The type argument is only available when the callback is a subclass that names it, as
        // with an anonymous class; otherwise the superclass is not parameterized and the message
        // type's class is used.
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type declared = ((ParameterizedType) type).getActualTypeArguments()[0];
            // The declared type wins only when it is a ResponseMessage subclass that cannot hold
            // the message type's own response class. For example, a callback declared with
            // ResponseMessage itself is assignable from everything, so msgType.getRespType() is
            // used.
            if (declared instanceof Class && ResponseMessage.class.isAssignableFrom((Class<?>) declared)
                    && !((Class<?>) declared).isAssignableFrom(msgType.getRespType())) {
                return (Class<?>) declared;
            }
        }
        return msgType.getRespType();
    }

    /**
     * All failures from post go through here, so onFailure always runs on the main thread.
     */
    private void fail(final ResultCallback callback, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message);
            }
        });
    }
}
