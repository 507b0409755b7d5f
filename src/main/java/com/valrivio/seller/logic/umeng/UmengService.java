/*
 * An IntentService that takes each delivered intent on its worker thread and logs its "body"
 * string extra. Nothing else is done with the intent.
 */
package com.valrivio.seller.logic.umeng;

import android.app.IntentService;
import android.content.Intent;

import com.ralrelia.common.log.KLog;

/**
 * 推送消息后台处理：接收推送透传的消息体并记录
 */
public class UmengService extends IntentService {

    public UmengService() {
        super("UmengService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent can receive a null intent, and that case is skipped.
        if (intent != null) {
            KLog.e("UmengService message: " + intent.getStringExtra("body"));
        }
    }
}
