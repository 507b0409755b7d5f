/*
 * Wraps `ApiClient` calls with the app-side effects that follow them: login writes the user's
 * session into the `UserInfo` singleton and then reloads the profile before reporting success, and
 * a version check opens either a forced or an optional update dialog. Sharing fetches content and
 * then shows a QR code, phone calls depend on the `CALL_PHONE` permission, and system notices open
 * once per notice id, which is remembered in SharedPreferences. Image upload reads the first
 * returned path. All methods are static and share state only through `UserInfo` and preference
 * keys; several cast the given `Context` to `BaseActivity`.
 */
package com.valrivio.seller.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.ralrelia.common.utils.LogUtils;
import com.ralrelia.common.utils.SharedPreferencesUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.SystemUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.message.GetNewSystemNoticeResponse;
import com.valrivio.seller.entity.message.client.scan.ScanRequest;
import com.valrivio.seller.entity.message.client.share.GetShareContentResponse;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.entity.message.client.user.LoginResponse;
import com.valrivio.seller.entity.message.client.user.RecommendProductResponse;
import com.valrivio.seller.entity.message.client.user.UserInfoResponse;
import com.valrivio.seller.entity.message.client.version.CheckAppVersionResponse;
import com.valrivio.seller.listener.OnCallBackUpdate;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnUploadListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.net.NetConfig;
import com.valrivio.seller.net.OkHttpRequestor;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.SystemNoticeActivity;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and one request-code constant, so it has no instance state.
 */
public class UIHelper {
    /**
     * 拨打手机请求码
     */
    public static final int REQUEST_PHONE = 1;

    /**
     * 加载登陆操作
     *
     * @param request  登陆提交信息
     */
    public static void getLogin(final Context context, final LoginRequest request, final ResultCallback callback) {
        // The caller's `onSuccess` fires only after both the login request and the profile refresh
        // succeed. If the refresh fails, the caller gets `onFailure` even though `UserInfo` has
        // already been marked logged in.
        ApiClient.getLogin(request, new ResultCallback<LoginResponse>() {
            @Override
            public void onSuccess(final LoginResponse loginResponse) {
                //保存登陆方式信息到本地
                UserInfo.getInstance().setIsLogin(true);
                // Login type, name and password come from the request the user submitted, not from
                // the server response.
                UserInfo.getInstance().setLoginType(request.getLoginType());
                UserInfo.getInstance().setLoginName(request.getLoginName());
                UserInfo.getInstance().setPassword(request.getPasswordOrToken());
                // This user id is replaced again by `refreshUserInfo` once the profile arrives.
                UserInfo.getInstance().setUserId(loginResponse.getUserId());
                UserInfo.getInstance().setToken(loginResponse.getToken());
                //保存请求信息到本地
                TasksUtils.saveDataToSpAsyn("SharedKeyLoginRequest", request, null);
                LogUtils.e("save LoginRequest, loginName = " + request.getLoginName());
                //绑定用户到Alias
                TasksUtils.pushAgentAddAliasTasks(loginResponse.getUserId().toString());
                //获取用户信息
                refreshUserInfo(new ResultCallback<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        if (callback != null) {
                            // The caller receives the `LoginResponse`; the profile response is not
                            // forwarded because its fields are already stored in `UserInfo`.
                            callback.onSuccess(loginResponse);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {

                // A toast appears only when the login request itself fails; a failed profile
                // refresh reaches the caller without one.
                ToastUtils.show(context, msg);
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    /**
     * 更新用户信息
     */
    public static void refreshUserInfo(final ResultCallback<UserInfoResponse> callback) {
        // Copies the profile fields into `UserInfo` before notifying the optional callback, so the
        // callback can read the updated singleton.
        ApiClient.getUserInfo(new ResultCallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                UserInfo.getInstance().setPoint(response.getPoint());
                UserInfo.getInstance().setUserId(response.getUserId());
                // The response's money maps to the account balance and its withdraw money maps to
                // the available withdrawal amount.
                UserInfo.getInstance().setAccountBalance(response.getMoney());
                UserInfo.getInstance().setAvailWithdrawAmt(response.getWithdrawMoney());
                UserInfo.getInstance().setHasWithdrawPwd(response.getHasWithdrawPwd());//是否设置过提现密码
                UserInfo.getInstance().setSellerAuthStatus(response.getSellerAuthStatus());//审核结果
                UserInfo.getInstance().setAuthFailReason(response.getAuthFailReason());//认证失败原因
                UserInfo.getInstance().setHasSellerInfoIntegrity(response.getHasSellerInfoIntegrity());//是否完善过资质信息
                UserInfo.getInstance().setSellerType(response.getSellerType());//店家类型

                // The callback may be `null`, in which case the refresh only updates `UserInfo`.
                if (null != callback) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String msg) {

                if (null != callback) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    /**
     * 版本更新操作
     */
    public static void getCheckAppVersion(final Activity activity, final OnCallBackUpdate update) {
        // Sends the installed version code taken from `SystemUtils`. Any successful response goes
        // straight to the dialog, and any failure is reported as "no update".
        ApiClient.getCheckAppVersion(SystemUtils.getVerCode(activity), new ResultCallback<CheckAppVersionResponse>() {
            @Override
            public void onSuccess(CheckAppVersionResponse response) {
                LogUtils.json("CheckAppVersionResponse = " + JsonUtils.toJson(response));
                showpUpdateDialog(activity, response, update);
            }

            @Override
            public void onFailure(String msg) {
                // `update` is used without a `null` check here and in the dialogs, so callers must
                // supply one.
                update.onNoUpdate();
            }
        });
    }

    /**
     * 显示更新对话框
     */
    static void showpUpdateDialog(final Activity activity, final CheckAppVersionResponse response, final OnCallBackUpdate update) {
        // A `null` flag and anything other than `Bool.TRUE` both lead to the optional-update
        // branch below.
        if (null != response.getIsForceUpdate() && Bool.TRUE == response.getIsForceUpdate()) {
            // Forced update: declining calls `onExit`, so the caller is expected to leave rather
            // than continue.
            DialogUtil.showDialog(activity, "发现重要更新", response.getReleaseNote(), "退出", "升级", new OnDialogClickListener() {
                @Override
                public void onCancel(View v) {
                    update.onExit();
                }

                @Override
                public void onConfirm(View v) {
                    // Downloads into the fixed `"/sdcard/Download/"` directory using the file name
                    // from the response; confirming the download dialog does nothing further here.
                    DialogUtil.showDownloaUpdatedDialog(activity, NetConfig.GET_LASTE_STVER_APP_URL, "/sdcard/Download/", response.getFileName(), new OnDialogClickListener() {
                        @Override
                        public void onCancel(View v) {
                            ToastUtils.show(activity, "已取消下载");
                            update.onExit();
                        }

                        @Override
                        public void onConfirm(View v) {
                        }
                    });
                }
            });
        } else {
            // Optional update: declining calls `onCancle`, which lets the caller carry on
            // normally.
            DialogUtil.showDialog(activity, "发现新版本", response.getReleaseNote(), "忽略", "升级", new OnDialogClickListener() {
                @Override
                public void onCancel(View v) {
                    update.onCancle();
                }

                @Override
                public void onConfirm(View v) {
                    // Cancelling this download also routes to `onCancle` rather than `onExit`,
                    // unlike the forced branch.
                    DialogUtil.showDownloaUpdatedDialog(activity, NetConfig.GET_LASTE_STVER_APP_URL, "/sdcard/Download/", response.getFileName(), new OnDialogClickListener() {
                        @Override
                        public void onCancel(View v) {
                            ToastUtils.show(activity, "已取消下载");
                            update.onCancle();
                        }

                        @Override
                        public void onConfirm(View v) {
                        }
                    });
                }
            });
        }
    }

    /**
     * 分享内容
     *
     * @param shareType  分享类型
     */
    public static void shareContent(final Context context, final UmengShare umengShare, final ShareType shareType,
                                    final String recipeNo, final String productNo) {
        ((BaseActivity) context).showWaitDialog();
        // `context` must be a `BaseActivity`, or the cast above throws. The wait dialog opened
        // before the request is dismissed on both outcomes.
        ApiClient.getShareContent(shareType, recipeNo, productNo, null, new ResultCallback<GetShareContentResponse>() {
            @Override
            public void onSuccess(GetShareContentResponse response) {
                ((BaseActivity) context).dismissWaitDialog();
                // The share panel is filled first; the QR code is added afterwards only for some
                // share types.
                umengShare.shareContent(response.getContent(), response.getTheme(), response.getImgUrl(), response.getShareUrl());
                // Only `Product` and `Recipe` produce a QR code; any other share type only shares
                // text, image and link.
                switch (shareType) {
                    case Product:
                        ScanRequest scanRequest = new ScanRequest();
                        // The QR payload is the JSON of a `ScanRequest` built from the current
                        // user id and the product number.
                        scanRequest.scanProduct(UserInfo.getInstance().getUserId(), productNo);
                        umengShare.showQrCode(JsonUtils.toJson(scanRequest), "扫一扫，加入购物车");
                        break;
                    case Recipe:
                        ScanRequest scanRequest2 = new ScanRequest();
                        // Same as the product case, but keyed by the recipe number.
                        scanRequest2.scanRecipe(UserInfo.getInstance().getUserId(), recipeNo);
                        umengShare.showQrCode(JsonUtils.toJson(scanRequest2), "扫一扫，加入购物车");
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                ((BaseActivity) context).dismissWaitDialog();
                ToastUtils.show(context, msg);
            }
        });
    }

    /**
     * 拨打电话（弹出确认框后拨打）
     *
     * @param hinit   Dialog提示
     * @param toPhone 要拨打的号码
     */
    public static void callPhoneDialog(final Activity activity, String hinit, final String toPhone) {
        // An empty number is rejected before any dialog appears.
        if (StringUtils.isEmpty(toPhone)) {
            ToastUtils.show(activity, "对不起，号码为空");
            return;
        }

        DialogUtil.showDialog(activity, hinit, toPhone + "", new OnDialogClickListener() {
            @Override
            public void onCancel(View v) {
            }

            @Override
            public void onConfirm(View v) {
                // On confirm the number is dialled only if `CALL_PHONE` is already granted.
                // Otherwise a permission request is made with code `REQUEST_PHONE` (1) and nothing
                // is dialled here; the result goes to the activity's permission callback.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE);
                } else {
                    callPhone(activity, toPhone);
                }
            }
        });
    }

    /**
     * 拨打电话（直接拨打，没有拨号权限时复制号码）
     *
     * @param phone 电话号码
     */
    public static void callPhone(final Activity activity, String phone) {
        // Without the permission, the number is copied to the clipboard instead, so the user can
        // dial it by hand.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(activity, "由于没有拨号权限，号码已复制！");
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("text", phone));
        } else {
            // `ACTION_CALL` dials immediately with no confirmation; for example, phone `"12345"`
            // becomes `"tel:12345"`.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));

            activity.startActivity(intent);
        }
    }

    /**
     * Opens the latest system notice in a web page, but only once per notice id, by comparing
     * against the id saved in preferences.
     */
    public static void getNewSystemNotice(final Context context) {
        ApiClient.getNewSystemNotice(new ResultCallback<GetNewSystemNoticeResponse>() {
            @Override
            public void onSuccess(GetNewSystemNoticeResponse noticeResponse) {
                String noticeId = SharedPreferencesUtils.getShareData("SharedKeyNoticeId");

                // Example: if the stored id is `"7"` and the response id is `"7"`, nothing
                // happens. A response id of `"8"`, or no stored id at all, continues on to show
                // the notice.
                if (StringUtils.isEmpty(noticeId) || !noticeId.equals(noticeResponse.getNoticeId())) {
                    // An empty URL returns before the id is saved, so a later call can still show
                    // the same notice once it has a URL.
                    if (StringUtils.isEmpty(noticeResponse.getNoticeUrl())) {
                        return;
                    }

                    // The id is saved before the activity launches, so later calls for the same
                    // notice do nothing.
                    SharedPreferencesUtils.putShareData("SharedKeyNoticeId", noticeResponse.getNoticeId());

                    // 启动WebView
                    Intent intent = new Intent(context, SystemNoticeActivity.class);
                    // The page URL joins the remote base and the notice's relative path with
                    // `"/"`.
                    intent.putExtra("WebUrl", NetConfig.REMOTE_IMAGE_URL + "/" + noticeResponse.getNoticeUrl());
                    intent.putExtra("WebTitle", "系统公告");
                    context.startActivity(intent);
                }
            }

            // Failures are ignored silently; no notice and no toast.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 推荐处方（调用recommendProduct接口）
     *
     * @param recipeNo    处方编号
     * @param sellerIds   店家ID
     * @param shareUserId 分享用户ID
     */
    public static void recommendRecipeToBuyer(final Context context, String recipeNo, String sellerIds, Long shareUserId) {
        ((BaseActivity) context).showWaitDialog();
        // Also requires a `BaseActivity` context; the wait dialog closes on both outcomes, with a
        // toast reporting either success or the server message.
        ApiClient.getRecommendProduct(recipeNo, sellerIds, shareUserId, new ResultCallback<RecommendProductResponse>() {
            @Override
            public void onSuccess(RecommendProductResponse responseMessage) {
                ((BaseActivity) context).dismissWaitDialog();
                ToastUtils.show(context, "推荐成功！");
            }

            @Override
            public void onFailure(String msg) {
                ((BaseActivity) context).dismissWaitDialog();
                ToastUtils.show(context, msg);
            }
        });
    }

    /**
     * 上传图片
     */
    public static void uploadImage(final Context context, File file, String fileKey, final OnUploadListener listener) {
        // With a `null` file nothing is uploaded and the listener is never called.
        if (file != null) {
            // The upload name is built from the current user id; for example, user id 42 gives
            // `"dushi_42.jpg"`.
            OkHttpRequestor.getInstance().uploadFile(file, "dushi_" + UserInfo.getInstance().getUserId() + ".jpg", fileKey, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    return null;
                }

                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    // Network or transport errors are reported through `onFail` without a message.
                    listener.onFail();
                }

                @Override
                public void onResponse(String response, int id) {
                    if (response != null) {
                        try {
                            // Expects a JSON object whose `"path"` array holds the stored URLs;
                            // for example, `{"path":["a.jpg","b.jpg"]}` yields `"a.jpg"`.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray dataJson = jsonObject.optJSONArray("path");
                            // A missing, non-array or empty `"path"` is treated as a failure.
                            if (null != dataJson && dataJson.length() > 0) {
                                String imageUrl = dataJson.getString(0);
                                listener.onSuccess(imageUrl);
                            } else {
                                listener.onFail();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON also ends in `onFail`, so the listener hears back
                            // exactly once on every non-`null`-file path.
                            listener.onFail();
                            e.printStackTrace();
                        }
                    } else {
                        listener.onFail();
                    }
                }
            });
        }
    }
}
