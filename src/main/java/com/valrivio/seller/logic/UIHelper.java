/*
 * Static helpers that connect screens to the network layer. Each one calls ApiClient or
 * OkHttpRequestor and then, from the result callbacks, updates the shared UserInfo singleton,
 * shows dialogs or toasts, starts activities or posts EventBus events. Login, user-info refresh
 * and re-login form a chain: getLogin stores the session and the login request, then runs
 * refreshUserInfo before it reports success, and getLoginExpire reads that stored request back to
 * log in again and resend a request. The version check leads into the update dialogs, which report
 * back through OnCallBackUpdate. Several methods cast the Context to BaseActivity to show and
 * dismiss the wait dialog, so the caller must be a BaseActivity.
 */
package com.valrivio.seller.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.SystemUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.AdJumpType;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.eventbus.EventRecommend;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.ad.entity.AdInfoUnit;
import com.valrivio.seller.entity.message.client.message.GetNewSystemNoticeResponse;
import com.valrivio.seller.entity.message.client.share.GetShareContentResponse;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.entity.message.client.user.LoginResponse;
import com.valrivio.seller.entity.message.client.user.RecommendProductResponse;
import com.valrivio.seller.entity.message.client.user.UserInfoResponse;
import com.valrivio.seller.entity.message.client.version.CheckAppVersionResponse;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnCallBackUpdate;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnUploadListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.net.NetConfig;
import com.valrivio.seller.net.OkHttpRequestor;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.activity.SystemNoticeActivity;
import com.valrivio.seller.ui.activity.WebBrowerActivity;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.TasksUtils;
import com.valrivio.seller.utils.Utils;
import com.tencent.stat.StatConfig;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面帮助类
 */
public class UIHelper {
    public final static int REQUEST_PHONE = 0x01;

    /**
     * 拨打电话
     * @param mContext     上下文
     * @param phoneNumber 电话号码
     */
    public static void callPhone(Activity mContext, String phoneNumber) {
        // A null activity or an empty number returns silently, while callPhoneDialog shows a toast
        // for an empty number.
        if (mContext == null || StringUtils.isEmpty(phoneNumber)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        mContext.startActivity(callIntent);
    }

    /**
     * Asks for confirmation in a dialog whose message is the number and dials only on confirm;
     * cancel just closes the dialog.
     */
    public static void callPhoneDialog(final Activity mContext, String title, final String mNumber) {
        if (StringUtils.isEmpty(mNumber)) {
            Utils.showToast("对不起，号码为空");
            return;
        }

        DialogUtil.showDialog(mContext, title, "" + mNumber, new OnDialogClickListener() {
            @Override
            public void onConfirm(View dialog) {
                callPhone(mContext, mNumber);
            }

            @Override
            public void onCancel(View dialog) {
            }
        });
    }

    /**
     * 挂断当前联系医生
     * @param vo 电话实体
     */
    public static void getCancleDoctor(UserVo vo) {
        // A null UserVo sends a null user number. Both callbacks are empty, so the caller learns
        // nothing of the outcome.
        ApiClient.getHangUpDocPhone(vo != null ? vo.getUserNo() : null, UserInfo.getInstance().getUserId(), new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(ResponseMessage rep) {
            }
        });
    }

    /**
     * 检查版本是否更新
     */
    public static void getCheckAppVersion(final Activity mContext, final OnCallBackUpdate onCallBackUpdate) {
        // Without an activity or a listener no request is made and the listener is never called.
        if (mContext == null || onCallBackUpdate == null) {
            return;
        }
        // The installed version code from SystemUtils is sent as the current version.
        ApiClient.getCheckAppVersion(SystemUtils.getVerCode(mContext), new ResultCallback<CheckAppVersionResponse>() {
            @Override
            public void onFailure(String message) {
                // A failed check gives the listener the same signal as a check that finds no
                // update.
                onCallBackUpdate.onNoUpdate();
            }

            @Override
            public void onSuccess(CheckAppVersionResponse rep) {
               KLog.json("CheckAppVersionResponse = " + JsonUtils.toJson(rep));
                // The dialog appears only while the activity is alive; a finishing activity gets
                // onNoUpdate instead.
                if (!mContext.isFinishing()) {
                    showpUpdateDialog(mContext, rep, onCallBackUpdate);
                } else {
                    onCallBackUpdate.onNoUpdate();
                }
            }
        });
    }

    /**
     * Logs in, copies the session into UserInfo, persists the request for later re-login and
     * registers the user id, then refreshes user info. The caller's callback runs only after that
     * refresh, getting the LoginResponse on success or the refresh's failure message.
     */
    public static void getLogin(final LoginRequest loginRequest, final ResultCallback callback) {
        ApiClient.getLogin(loginRequest, new ResultCallback<LoginResponse>() {
            @Override
            public void onSuccess(final LoginResponse loginRep) {
                // Credentials come from the request, and the user id, token and copartner number
                // come from the response; all go into the UserInfo singleton before the refresh
                // runs.
                UserInfo.getInstance().setIsLogin(true);
                UserInfo.getInstance().setLoginType(loginRequest.getLoginType());
                UserInfo.getInstance().setLoginName(loginRequest.getLoginName());
                UserInfo.getInstance().setPassword(loginRequest.getPasswordOrToken());
                UserInfo.getInstance().setUserId(loginRep.getUserId());
                UserInfo.getInstance().setToken(loginRep.getToken());
                UserInfo.getInstance().setCopartnerNo(loginRep.getCopartnerNo());

                //保存登录请求
                loginRequest.setSign(null);
                // The sign was cleared on the line above, so the saved copy holds no signature.
                // getLoginExpire later reads the request back under this same key.
                TasksUtils.saveDataToSpAsyn("SharedKeyLoginRequest", loginRequest);
                KLog.e("save LoginRequest, loginName = " + loginRequest.getLoginName());

                // The user id, as a string, becomes both the push alias and the statistics
                // library's custom user id.
                TasksUtils.pushAgentAddAliasTasks("" + loginRep.getUserId());
                StatConfig.setCustomUserId(AppContext.getAppContext(), "" + loginRep.getUserId());

                //获取用户信息
                refreshUserInfo(new ResultCallback<UserInfoResponse>() {
                    @Override
                    public void onFailure(String message) {
                        // Login has already succeeded and UserInfo is set, but a failed refresh
                        // still reports failure to the caller.
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(UserInfoResponse rep) {
                        if (callback != null) {
                            // The caller gets the LoginResponse, not the UserInfoResponse, so it
                            // can read the token and user id from it.
                            callback.onSuccess(loginRep);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
    }

    /**
     * 重新登录
     * @param msgType           消息类型
     * @param requestMsg          请求消息
     * @param callback        回调接口
     */
    public static void getLoginExpire(final MessageType msgType, final RequestMessage requestMsg, final ResultCallback callback) {

        // If any argument is missing the method ends without calling the callback.
        if (msgType == null || requestMsg == null || callback == null) {
            return;
        }

        //用保存的登录请求自动重新登录，成功后重发原请求
        requestMsg.setSign(null);
        // Sign, timestamp and message id are cleared (sign on the line above) so the resent
        // request carries none of the old values for these fields.
        requestMsg.setTimestamp(null);
        requestMsg.setMsgId(null);
        // The saved request is read asynchronously under the key that getLogin writes.
        TasksUtils.getDataFromSpAsyn("SharedKeyLoginRequest", new Callback<LoginRequest>() {
            @Override
            public void onCallback(LoginRequest result) {
                // Re-login runs only for a saved request that has both a login name and a password
                // or token.
                if (result != null && !StringUtils.isEmpty(result.getLoginName()) && !StringUtils.isEmpty(result.getPasswordOrToken())) {
                    getLogin(result, new ResultCallback<LoginResponse>() {
                        @Override
                        public void onFailure(String message) {
                            // A failed re-login passes its message to the original caller, and the
                            // original request is not resent.
                            callback.onFailure(message);
                        }

                        @Override
                        public void onSuccess(LoginResponse rep) {
                            // Once login succeeds, the original message type and request are
                            // posted again with the caller's callback, so the caller gets the
                            // response to its own request.
                            OkHttpRequestor.getInstance().post(msgType, requestMsg, callback);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取最新系统公告
     */
    public static void getNewSystemNotice(final Context mContext) {
        ApiClient.getNewSystemNotice(new ResultCallback<GetNewSystemNoticeResponse>() {
            @Override
            public void onSuccess(GetNewSystemNoticeResponse rep) {
                // The id of the last notice opened is read synchronously from shared preferences.
                String mNoticeId = (String) TasksUtils.getDataFromSp("SharedKeyNoticeId");
                // A notice opens only when it has a URL and its id differs from the stored one, or
                // none is stored. For example, stored "7" and response "7" does nothing, while
                // response "8" opens the notice.
                if ((StringUtils.isEmpty(mNoticeId) || !mNoticeId.equals(rep.getNoticeId()))
                        && !StringUtils.isEmpty(rep.getNoticeUrl())) {
                    // The new id is saved before the screen starts, so later calls skip this
                    // notice.
                    TasksUtils.saveDataToSpAsyn("SharedKeyNoticeId", rep.getNoticeId());
                    Intent intent = new Intent(mContext, SystemNoticeActivity.class);
                    // The notice path is appended to the remote image base URL, with a slash
                    // between them.
                    intent.putExtra("WebUrl", NetConfig.REMOTE_IMAGE_URL + '/' + rep.getNoticeUrl());
                    intent.putExtra("WebTitle", "系统公告");
                    mContext.startActivity(intent);
                }
            }

            // Failures are ignored and no notice is shown.
            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Copies six product fields. A null input gives an empty ProductVo rather than null.
     */
    public static ProductVo getProductVo(SellerProductVo sellerProductVo) {
        ProductVo productVo = new ProductVo();
        if (sellerProductVo != null) {
            productVo.setProductCode(sellerProductVo.getProductCode());
            productVo.setProductImgUrl(sellerProductVo.getProductImgUrl());
            productVo.setProductName(sellerProductVo.getProductName());
            productVo.setProductPrice(sellerProductVo.getProductPrice());
            productVo.setProductSalesPrice(sellerProductVo.getProductSalesPrice());
            productVo.setProductCount(sellerProductVo.getProductCount());
        }
        return productVo;
    }

    /**
     * The reverse copy also carries commission. Unlike getProductVo, the input is dereferenced
     * without a check, so it must be non-null.
     */
    public static SellerProductVo getSellerProductVo(ProductVo productVo) {
        SellerProductVo sellerProductVo = new SellerProductVo();
        sellerProductVo.setProductCode(productVo.getProductCode());
        sellerProductVo.setProductImgUrl(productVo.getProductImgUrl());
        sellerProductVo.setProductName(productVo.getProductName());
        sellerProductVo.setProductPrice(productVo.getProductPrice());
        sellerProductVo.setProductSalesPrice(productVo.getProductSalesPrice());
        sellerProductVo.setProductCount(productVo.getProductCount());
        sellerProductVo.setCommission(productVo.getCommission());

        return sellerProductVo;
    }

    /**
     * 推荐药品给患者
     * @param mContext      上下文
     * @param recipeVo      处方实体
     * @param productVo     商品实体
     * @param patientVo     患者实体
     */
    public static void recommendProductToPatient(final Context mContext, final RecipeVo recipeVo, final ProductVo productVo, final UserVo patientVo) {
        ((BaseActivity) mContext).showWaitDialog();
        // A null recipe or product sends a null code, but patientVo is dereferenced directly and
        // must be non-null. The wait dialog shown just above is dismissed in both callbacks.
        ApiClient.getRecommendProduct(recipeVo != null ? recipeVo.getRecipeNo() : null, productVo != null ? productVo.getProductCode() : null,
                patientVo.getUserNo(),
                new ResultCallback<RecommendProductResponse>() {
                    @Override
                    public void onFailure(String message) {
                        ((BaseActivity) mContext).dismissWaitDialog();
                        // The failure message is shown to the user as a toast.
                        Utils.showToast(message);
                    }

                    @Override
                    public void onSuccess(RecommendProductResponse rep) {
                        ((BaseActivity) mContext).dismissWaitDialog();

                        //通过EventBus通知推荐结果
                        if (productVo != null) {
                            // A product takes precedence. When productVo is set, event type 0
                            // carries it, stamped with the current user id as seller number and
                            // with the store id.
                            EventRecommend event = new EventRecommend(0);
                            productVo.setSellerNo(UserInfo.getInstance().getUserId());
                            productVo.setSellerStoreId(UserInfo.getInstance().getSellerStoreId());
                            event.setProductVo(productVo);
                            EventBus.getDefault().post(event);
                        } else if (recipeVo != null) {
                            // Otherwise event type 1 carries the recipe, which gets the buyer
                            // manifest number when the response has one. If neither is set, no
                            // event is posted.
                            EventRecommend event = new EventRecommend(1);
                            if (rep.getBuyerManifestNo() != null) {
                                recipeVo.setRecipeBuyNo(rep.getBuyerManifestNo());
                            }
                            event.setRecipeVo(recipeVo);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    /**
     * Fetches the current user's profile and copies points, balance, withdrawal, authentication
     * and seller fields into UserInfo before notifying the optional callback. The callback
     * therefore reads UserInfo already updated.
     */
    public static void refreshUserInfo(final ResultCallback<UserInfoResponse> resultCallback) {
        ApiClient.getUserInfo(new ResultCallback<UserInfoResponse>() {
            @Override
            public void onSuccess(final UserInfoResponse userInfoResponse) {
                UserInfo.getInstance().setPoint(userInfoResponse.getPoint());
                UserInfo.getInstance().setUserId(userInfoResponse.getUserId());
                UserInfo.getInstance().setAccountBalance(userInfoResponse.getMoney());
                UserInfo.getInstance().setAvailWithdrawAmt(userInfoResponse.getWithdrawMoney());
                UserInfo.getInstance().setHasWithdrawPwd(userInfoResponse.getHasWithdrawPwd());
                UserInfo.getInstance().setSellerAuthStatus(userInfoResponse.getSellerAuthStatus());
                UserInfo.getInstance().setAuthFailReason(userInfoResponse.getAuthFailReason());
                UserInfo.getInstance().setHasSellerInfoIntegrity(userInfoResponse.getHasSellerInfoIntegrity());
                UserInfo.getInstance().setSellerType(userInfoResponse.getSellerType());
                UserInfo.getInstance().setGroupPushLimit(userInfoResponse.getGroupPushLimit());
                UserInfo.getInstance().setIsPrescriptionDoc(userInfoResponse.getIsPrescriptionDoc());
                if (resultCallback != null) {
                    resultCallback.onSuccess(userInfoResponse);
                }
            }

            @Override
            public void onFailure(String message) {
                // The callback may be null, and a failure leaves UserInfo unchanged.
                if (resultCallback != null) {
                    resultCallback.onFailure(message);
                }
            }
        });
    }

    /**
     * Routes an ad tap by its jump type. web_url opens the in-app browser with the ad's target as
     * the URL, plus its name, snippet and image with sharing enabled. product_detail opens the
     * product screen with the target as the product code. Other types, a null ad or a null type do
     * nothing.
     */
    public static void setAdJumpType(final Context context, final AdInfoUnit adInfoUnit) {
        if (adInfoUnit == null) {
            return;
        }
        AdJumpType adJumpType = adInfoUnit.getJumpType();
        if (adJumpType == null) {
            return;
        }
        // Any exception while building or starting the intent is printed and swallowed.
        try {
            switch (adJumpType) {
                case web_url: {
                    Intent intent = new Intent(context, WebBrowerActivity.class);
                    intent.putExtra("WebUrl", adInfoUnit.getJumpTargetValue());
                    intent.putExtra("WebTitle", adInfoUnit.getName());
                    intent.putExtra("WebSnippet", adInfoUnit.getSnippet());
                    intent.putExtra("WebImage", adInfoUnit.getImgSrc());
                    intent.putExtra("isShowShare", true);
                    context.startActivity(intent);
                    break;
                }
                case product_detail: {
                    Intent intent = new Intent(context, MedicineDetailsActivity.class);
                    intent.putExtra("ProductCode", adInfoUnit.getJumpTargetValue());
                    context.startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param mContext       上下文
     * @param umSocialShare  自定义的友盟分享类
     * @param shareType      分享类型
     * @param code           分享对象编号
     * @param shareName      分享名称 处方名称或商品名称
     */
    public static void shareContent(final Context mContext, final UmengShare umSocialShare, final ShareType shareType, final String code, String shareName) {
        ((BaseActivity) mContext).showWaitDialog();
        // Fetches share content for the given type, code and name, passing null as the fourth
        // argument; the wait dialog covers the request.
        ApiClient.getShareContent(shareType, code, shareName, null, new ResultCallback<GetShareContentResponse>() {
            @Override
            public void onFailure(String message) {
                ((BaseActivity) mContext).dismissWaitDialog();
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(final GetShareContentResponse rep) {
                ((BaseActivity) mContext).dismissWaitDialog();
                // "&source=fromApp" is appended with an ampersand, so the returned URL is expected
                // to already contain a query string. For example, "...?id=5" becomes
                // "...?id=5&source=fromApp".
                umSocialShare.shareContent(rep.getContent(), rep.getTheme(), rep.getImgUrl(), rep.getShareUrl() + "&source=fromApp");

                // Only product shares also show a QR code for the same tagged URL.
                switch (shareType) {
                    case Product:
                        umSocialShare.showQrCode(rep.getShareUrl() + "&source=fromApp", "微信扫一扫，加入购物车", rep.getTheme());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reduces a server-supplied file name to its last path segment, treating backslashes as
     * separators. For example, "a\b\app.apk" and "../app.apk" both give "app.apk". A bare "." or
     * ".." gives an empty string, and null stays null.
     */
    private static String getLocalFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = new File(fileName.replace('\\', '/')).getName();
        if (name.equals(".") || name.equals("..")) {
            return "";
        }
        return name;
    }

    /**
     * A forced update offers exit or upgrade, and backing out of either the dialog or the download
     * calls onExit. An optional update offers ignore or upgrade and calls onCancle instead.
     * Confirming downloads from the latest-version URL into the given folder under the name from
     * getLocalFileName; the download dialog's own confirm does nothing here.
     */
    private static void showpUpdateDialog(final Activity mContext, final CheckAppVersionResponse response, final OnCallBackUpdate onCallBackUpdate) {
        // Only Bool.TRUE counts as forced; null or any other value takes the optional path.
        if (response.getIsForceUpdate() != null && Bool.TRUE == response.getIsForceUpdate()) {
            DialogUtil.showDialog(mContext, "发现重要更新", response.getReleaseNote(), "退出", "升级", new OnDialogClickListener() {
                @Override
                public void onConfirm(View dialog) {
                    DialogUtil.showDownloaUpdatedDialog(mContext, NetConfig.GET_LASTE_STVER_APP_URL, "/sdcard/Dushi/", getLocalFileName(response.getFileName()), new OnDialogClickListener() {
                        @Override
                        public void onConfirm(View dialog) {
                        }

                        @Override
                        public void onCancel(View dialog) {
                            ToastUtils.show(mContext, "已取消下载");
                            onCallBackUpdate.onExit();
                        }
                    });
                }

                @Override
                public void onCancel(View dialog) {
                    onCallBackUpdate.onExit();
                }
            });
        } else {
            DialogUtil.showDialog(mContext, "发现新版本", response.getReleaseNote(), "忽略", "升级", new OnDialogClickListener() {
                @Override
                public void onConfirm(View dialog) {
                    DialogUtil.showDownloaUpdatedDialog(mContext, NetConfig.GET_LASTE_STVER_APP_URL, "/sdcard/Dushi/", getLocalFileName(response.getFileName()), new OnDialogClickListener() {
                        @Override
                        public void onConfirm(View dialog) {
                        }

                        @Override
                        public void onCancel(View dialog) {
                            Utils.showToast("已取消下载");
                            onCallBackUpdate.onCancle();
                        }
                    });
                }

                @Override
                public void onCancel(View dialog) {
                    onCallBackUpdate.onCancle();
                }
            });
        }
    }

    /**
     * 上传图片
     *
     * @param tag    上下文
     * @param file   图片文件
     * @param module 模块
     */
    public static void uploadImage(final Context tag, File file, String module, final OnUploadListener listener) {
        // A null file returns without calling the listener.
        if (file == null)
            return;
        // The upload is named from the current user id, so user 42 uploads as dushi_42.jpg, under
        // the given module.
        OkHttpRequestor.getInstance().uploadFile(file, "dushi_" + UserInfo.getInstance().getUserId() + ".jpg", module, new com.zhy.http.okhttp.callback.Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors report failure without details.
                listener.onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        // The body is expected to be a JSON object whose "path" array holds the
                        // stored location, and the first entry goes to onSuccess. A missing or
                        // empty array, bad JSON or a null body all call onFail.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonpath = jsonObject.optJSONArray("path");
                        if (jsonpath == null || jsonpath.length() <= 0) {
                            listener.onFail();
                            return;
                        }
                        listener.onSuccess(jsonpath.getString(0));

                    } catch (JSONException e) {
                        listener.onFail();
                        e.printStackTrace();
                    }
                } else {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * 上传语音文件
     *
     * @param file   语音文件
     */
    public static void uploadVoice(File file, final OnUploadListener listener) {
        // Works like uploadImage but keeps the file's own name and always uses the fixed voice
        // module.
        if (file == null)
            return;
        OkHttpRequestor.getInstance().uploadFile(file, file.getName(), "wXvoice", new com.zhy.http.okhttp.callback.Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        // Parsed the same way: the first "path" entry goes to onSuccess, and
                        // anything else calls onFail.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonpath = jsonObject.optJSONArray("path");
                        if (jsonpath == null || jsonpath.length() <= 0) {
                            listener.onFail();
                            return;
                        }
                        listener.onSuccess(jsonpath.getString(0));

                    } catch (JSONException e) {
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
