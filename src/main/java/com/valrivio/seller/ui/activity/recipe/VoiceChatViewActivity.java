/*
 * Runs a one-to-one voice call on the shared AgoraEngine. It shows the patient's avatar, name and
 * an elapsed-time ticker, and joins a channel named after the logged-in user's id with audio
 * routed to the earpiece by default. Remote leave, engine errors, connection failures and local
 * hang-up all go through onRemoteUserLeft, which cancels, plays the end tone and finishes. The
 * speaker button toggles the route, and opening the recipe screen forces the speaker on.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelia.common.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.logic.recipe.AgoraEngine;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

import io.agora.rtc.IRtcEngineEventHandler;

public class VoiceChatViewActivity extends AppCompatActivity {

    /**
     * The only permission this screen requests, so onRequestPermissionsResult handles just this
     * code.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private CircleImageView ivAvatar;
    private TextView tvName, tvTime;
    private UserVo userVo;
    private MediaPlayer mMediaPlayer;

    public static void start(Context context, UserVo userVo) {
        Intent intent = new Intent(context, VoiceChatViewActivity.class);
        intent.putExtra("UserVo", userVo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏和导航栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Same transparent, draw-behind-bars setup as the video screen, applied only on API 21+.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_voice_chat_view);

        ivAvatar = (CircleImageView) findViewById(R.id.iv_patient_icon);
        tvName = (TextView) findViewById(R.id.tv_patient_name);
        tvTime = (TextView) findViewById(R.id.tv_time);


        Intent intent = getIntent();
        this.userVo = (UserVo) intent.getSerializableExtra("UserVo");

        // The avatar, name and timer are filled in only when the extra is present, so without it
        // the timer never starts.
        if (userVo != null) {
            ImageProxy.getInstance().loadOnceOriginal(this, ivAvatar, userVo.getAvator(), R.mipmap.ic_touxiang);
            tvName.setText(Utils.getPatientDisplayName(userVo));
            handler.sendEmptyMessage(1);
        }

        // When already granted, the engine and the end-tone player are both set up. When the
        // permission is requested instead, the player is never created.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO)) {
            initAgoraEngineAndJoinChannel();
            initMediaPlayer();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first back ACTION_DOWN opens the close dialog, and it is consumed so back never
        // finishes the activity directly.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getRepeatCount() == 0) {
            finishActivityTips();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    private void finishActivityTips() {
        DialogUtil.showDialog(this, "是否关闭通话？", new OnDialogClickListener() {
            @Override
            public void onConfirm(View view) {
                onEncCallClicked(null);
            }

            @Override
            public void onCancel(View view) {
            }
        });
    }

    /**
     * btn_speaker is part of this screen's main layout, so the speaker is switched on whenever it
     * is not already selected, with no mode check.
     */
    public void onClickRecipe(View view) {
        RecipeWriteActivity.start(this, userVo);
        ImageView iv_speaker = (ImageView) findViewById(R.id.btn_speaker);
        if (!iv_speaker.isSelected()) {
            Utils.showToast("已为您开启免提");
            onSwitchSpeakerphoneClicked(iv_speaker);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Releases the end-tone player when it exists, then leaves the channel and destroys the
        // shared engine.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        AgoraEngine.getInstance().leaveChannel().destroy();
    }

    /**
     * Returns true only if already granted; otherwise it requests asynchronously and returns
     * false.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                // An empty grantResults counts as denial, which cancels through getCancleDoctor
                // and closes the screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                } else {
                    UIHelper.getCancleDoctor(userVo);
                    Utils.showToast("请设置麦克风权限");
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Event handler registered into RTC engine for RTC callbacks.
     * Note that UI operations needs to be in UI thread because RTC
     * engine deals with the events in a separate thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft("患者已结束通话");
                }
            });
        }

        @Override
        public void onError(final int err) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft("连接错误");
                }
            });
        }

        @Override
        public void onConnectionBanned() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft("连接被禁止");
                }
            });
        }

        @Override
        public void onConnectionInterrupted() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft("连接被打断");
                }
            });
        }

        @Override
        public void onConnectionLost() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft("连接丢失");
                }
            });
        }
    };

    /**
     * No video containers exist here, so teardown is only the cancel, the toast and the end tone.
     */
    private void onRemoteUserLeft(String msg) {
        UIHelper.getCancleDoctor(userVo);
        Utils.showToast(msg);
        endCallPlayMedia();
    }

    private void initAgoraEngineAndJoinChannel() {
        // The toast is shown before joining. setDefaultAudioRoutetoSpeakerphone(false) is chained
        // before joinChannel so the call starts on the earpiece.
        Utils.showToast("请使用听筒接听");
        AgoraEngine.getInstance()
                .initAgoraEngine(mRtcEventHandler)
                .setDefaultAudioRoutetoSpeakerphone(false)
                .joinChannel("" + UserInfo.getInstance().getUserId());
    }

    private void initMediaPlayer() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.end_call);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setVolume(1.0f, 1.0f);
    }

    private void endCallPlayMedia() {
        // Without a player the activity finishes at once; otherwise it finishes when the tone
        // completes.
        if (mMediaPlayer == null) {
            this.finish();
            return;
        }

        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                VoiceChatViewActivity.this.finish();
            }
        });
    }

    public void onEncCallClicked(View view) {
        // view is ignored, so the close dialog can pass null.
        onRemoteUserLeft("您已结束通话");
    }

    /**
     * Elapsed whole seconds since the ticker started.
     */
    private long seconds;
    /**
     * Bound to the main thread's Looper because it is created during field initialisation, so it
     * may update tvTime directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The ticker runs until the activity is destroyed, and it updates tvTime once a second.
            seconds++;
            tvTime.setText("" + Utils.getSecondsToTime(seconds));
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    /**
     * Toggles the selected state and green tint, then sets the engine speakerphone to the new
     * state, so the button always reflects the route.
     */
    public void onSwitchSpeakerphoneClicked(View view) {
        ImageView imageView = (ImageView) view;
        if (imageView.isSelected()) {
            imageView.setSelected(false);
            imageView.clearColorFilter();
        } else {
            imageView.setSelected(true);
            imageView.setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
        }

        AgoraEngine.getInstance().setEnableSpeakerphone(imageView.isSelected());
    }
}
