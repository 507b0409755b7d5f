/*
 * Handles a tap on a push notification. When MainActivity has no instance, a message with extras
 * is cached as JSON under "NotificationUMessage" and a TransferRefresh flag picks the main page to
 * show: discovery or micro course, from the "type" extra. A message with no extras sets the
 * message-center flag instead. When MainActivity exists, a message with extras opens
 * NewsDetailsActivity with an ArticleVo built from those extras, and one without opens
 * MessageCenterActivity. The superclass handler runs last in every branch.
 */
package com.valrivio.seller.logic.umeng;

import android.content.Context;
import android.content.Intent;

import com.ralrelia.common.cache.ACache;
import com.ralrelia.common.utils.LogUtils;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.net.NetConfig;
import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.activity.MessageCenterActivity;
import com.valrivio.seller.ui.activity.NewsDetailsActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandlerCustom extends UmengNotificationClickHandler {

    @Override
    public void handleMessage(Context context, UMessage uMessage) {
        LogUtils.e("MainActivity.getInstance() == null --> " + (MainActivity.getInstance() == null));
        LogUtils.e("handleMessage uMessage = " + JsonUtils.toJson(uMessage));

        //MainActivity存在时直接跳转，否则把消息保存在本地并标记主页要切换的页面
        if (MainActivity.getInstance() == null) {
            if (uMessage != null && uMessage.extra != null && !uMessage.extra.isEmpty()) {
                // The whole message is cached before its type is checked, so it is stored even
                // when the type matches neither case.
                ACache.get(AppContext.getAppContext()).put("NotificationUMessage", JsonUtils.toJson(uMessage));

                // -1 means no match; the switch below has no case for it, so no flag is set.
                int type = -1;
                // An absent "type" matches no case; only
                // "find" and "mcourse" set a flag, and any other value leaves type at -1.
                switch (String.valueOf(uMessage.extra.get("type"))) {
                    case "find":
                        //应用内部自定义自增类型  --> 发现
                        type = 0;
                        break;
                    case "mcourse":
                        // 应用内部自定义自增类型  --> 微课
                        type = 1;
                        break;
                }

                switch (type) {
                    case 0:
                        TransferRefresh.getInstance().setRefreshMainToDiscovery(true);
                        break;
                    case 1:
                        TransferRefresh.getInstance().setRefreshMainToMicroCourse(true);
                        break;
                }
            } else {
                // A message with no extras is not cached; only the message-center flag is set.
                TransferRefresh.getInstance().setRefreshMainToMessageCenter(true);
            }
        } else {
            if (uMessage != null && uMessage.extra != null && !uMessage.extra.isEmpty()) {
                // Any exception while building the article or starting the activity is printed and
                // dropped, so super.handleMessage still runs.
                try {
                    ArticleVo articleVo = new ArticleVo();
                    articleVo.setTitle(uMessage.title);
                    articleVo.setSnippet(uMessage.extra.get("snippet"));
                    // The cover and click URLs get the NetConfig.REMOTE_IMAGE_URL prefix, while
                    // the share URL is used exactly as sent.
                    articleVo.setCoverImgUrl(NetConfig.REMOTE_IMAGE_URL + uMessage.extra.get("coverImgUrl"));
                    articleVo.setClickUrl(NetConfig.REMOTE_IMAGE_URL + uMessage.extra.get("clickUrl"));
                    articleVo.setShareUrl(uMessage.extra.get("shareUrl"));

                    Intent intent = new Intent(context, NewsDetailsActivity.class);
                    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a Context
                    // that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(ArticleVo.class.getSimpleName(), articleVo);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent(context, MessageCenterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        super.handleMessage(context, uMessage);
    }
}
