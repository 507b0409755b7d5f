/*
 * Runs a one-to-one video call on the shared AgoraEngine. It puts the local preview in
 * smallContainer, joins a channel named after the logged-in user's id, and adds the remote
 * renderer to largeContainer once the first remote frame is decoded. A Handler ticks an
 * elapsed-seconds counter into tvTime. Every remote leave, engine error, connection failure and
 * local hang-up goes through onRemoteUserLeft, which plays the end tone and then finishes. Remote
 * video being disabled, or the local mute button, calls changeToVoiceMode, which turns off video
 * and inflates the voice view stub.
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
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.valrivio.seller.ui.views.systembar.StatusBarManager;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class VideoChatViewActivity extends AppCompatActivity {

    /**
     * Request codes tell onRequestPermissionsResult which of the two one-at-a-time permission
     * requests is answering.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = 23;
    private FrameLayout smallContainer;
    private FrameLayout largeContainer;
    private TextView tvTime;
    /**
     * Read from the "UserVo" intent extra and may be null if the extra is absent; it is handed to
     * UIHelper.getCancleDoctor and RecipeWriteActivity.
     */
    private UserVo userVo;
    /**
     * Created only in onCreate when both permissions were already granted, so it stays null when
     * the engine is started from the permission callback instead.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Set only by changeToVoiceMode and never cleared; onClickRecipe uses it to decide whether the
     * speaker button exists to be toggled.
     */
    private boolean isVoiceMode;

    /**
     * The UserVo is read back with getSerializableExtra, so it must be Serializable.
     */
    public static void start(Context context, UserVo userVo) {
        Intent intent = new Intent(context, VideoChatViewActivity.class);
        intent.putExtra("UserVo", userVo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because requestWindowFeature throws once content has been
        // added to the window.
        setTranslucentStatus();
        setContentView(R.layout.activity_video_chat_view);

        smallContainer = (FrameLayout) findViewById(R.id.small_video_view_container);
        largeContainer = (FrameLayout) findViewById(R.id.large_video_view_container);
        // Starts as the video layout's timer; setVoiceView later reassigns it to the timer inside
        // the inflated stub, so the ticker always writes to the current one.
        tvTime = (TextView) findViewById(R.id.tv_time);

        Intent intent = getIntent();
        this.userVo = (UserVo) intent.getSerializableExtra("UserVo");

        // The elapsed-time ticker starts before permissions are checked, so the timer runs even
        // while the permission dialogs are open. It reschedules itself every second until
        // onDestroy removes it.
        handler.sendEmptyMessage(1);

        // The && short-circuits: when audio is missing, the camera is not checked here but from
        // the audio permission result.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) &&
                checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
            initAgoraEngineAndJoinChannel();
            initMediaPlayer();
        }
    }

    private void setTranslucentStatus() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // On API 21+ the translucent flags are cleared and layout flags set so content draws
            // behind both bars, which are then painted transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of a back press (repeat count 0) opens the dialog. Returning
        // true consumes it, so the default back handling never finishes the activity directly.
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
                // Confirming uses the same path as the hang-up button; null is passed because
                // onEncCallClicked ignores its view.
                onEncCallClicked(null);
            }

            @Override
            public void onCancel(View view) {
            }
        });
    }

    /**
     * Opens the recipe screen, and in voice mode also turns the speaker on if the button is not
     * yet selected. It calls onSwitchSpeakerphoneClicked only in that case, because that method
     * toggles and would otherwise turn the speaker off.
     */
    public void onClickRecipe(View view) {
        RecipeWriteActivity.start(this, userVo);
        if (isVoiceMode) {
            ImageView iv_speaker = (ImageView) findViewById(R.id.btn_speaker);
            if (!iv_speaker.isSelected()) {
                Utils.showToast("已为您开启免提");
                onSwitchSpeakerphoneClicked(iv_speaker);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the self-rescheduling handler stops and no longer writes to
        // tvTime.
        handler.removeCallbacksAndMessages(null);
        // Leaves the channel and destroys the shared engine on every destroy, including when
        // permission was refused before the engine was initialised.
        AgoraEngine.getInstance().leaveChannel().destroy();
    }

    /**
     * Returns true only if already granted. Otherwise it starts an asynchronous request and
     * returns false, and the answer arrives in onRequestPermissionsResult with the given
     * requestCode.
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
        // Example: both missing — onCreate asks for audio, an audio grant triggers the camera
        // request, and a camera grant starts the engine in the camera case. With audio missing and
        // camera granted, the audio grant starts the engine directly. Neither path calls
        // initMediaPlayer.
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                // An empty grantResults, as from an interrupted request, is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Audio and camera are requested one at a time. Audio success moves on to the
                    // camera check, and the engine starts once camera is granted.
                    if (checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
                        initAgoraEngineAndJoinChannel();
                    }
                } else {
                    // A denial cancels through getCancleDoctor, shows a toast and closes the
                    // screen without joining.
                    UIHelper.getCancleDoctor(userVo);
                    Utils.showToast("请设置麦克风权限");
                    finish();
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                } else {
                    UIHelper.getCancleDoctor(userVo);
                    Utils.showToast("请设置摄像头权限");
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
        // Attaches the remote renderer on the UI thread once the first remote frame has been
        // decoded.
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft("患者已关闭通话");
                }
            });
        }

        @Override
        public void onUserEnableVideo(int uid, final boolean enabled) {
            // Only a remote disable is acted on; a remote re-enable returns without changing the
            // view.
            if (enabled) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showToast("已切换语音通话");
                    changeToVoiceMode();
                }
            });
        }

        // Every error code ends the call; err is not inspected.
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
     * Common teardown: it cancels through getCancleDoctor and removes both renderer views before
     * the toast and the end tone.
     */
    private void onRemoteUserLeft(String msg) {
        UIHelper.getCancleDoctor(userVo);
        smallContainer.removeAllViews();
        largeContainer.removeAllViews();
        Utils.showToast(msg);
        endCallPlayMedia();
    }

    private void initAgoraEngineAndJoinChannel() {
        // The event handler is registered at init, before join, so channel callbacks reach
        // mRtcEventHandler. The channel name is the current user id turned into a string by
        // concatenation.
        AgoraEngine.getInstance()
                .initAgoraEngine(mRtcEventHandler)
                .enableVideo()
                .setupLocalVideo(getBaseContext(), smallContainer)
                .joinChannel("" + UserInfo.getInstance().getUserId());
    }

    private void initMediaPlayer() {
        // MediaPlayer.create returns an already prepared player, so endCallPlayMedia can call
        // start() without preparing.
        mMediaPlayer = MediaPlayer.create(this, R.raw.end_call);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setVolume(1.0f, 1.0f);
    }

    private void endCallPlayMedia() {
        // Without a player the activity finishes at once with no tone; otherwise it finishes when
        // the tone completes.
        if (mMediaPlayer == null) {
            this.finish();
            return;
        }

        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                VideoChatViewActivity.this.finish();
            }
        });
    }

    private void setupRemoteVideo(int uid) {
        if (largeContainer == null) {
            return;
        }
        RtcEngine engine = AgoraEngine.getInstance().getRtcEngine();
        if (engine == null) {
            return;
        }
        // RENDER_MODE_HIDDEN scales the remote video to fill the view and crops any overflow.
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        largeContainer.addView(surfaceView);
        engine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        surfaceView.setTag(uid); // for mark purpose

        // The swap listener is attached only after a remote view exists; each tap exchanges the
        // two surfaces between the containers.
        smallContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurfaceView smallSurface = (SurfaceView) smallContainer.getChildAt(0);
                SurfaceView largeSurface = (SurfaceView) largeContainer.getChildAt(0);
                // Does nothing once either container has been emptied, for example by
                // onRemoteUserLeft or setVoiceView.
                if (smallSurface == null || largeSurface == null) {
                    return;
                }

                // Both surfaces are detached first because a View can have only one parent;
                // addView would throw otherwise.
                largeContainer.removeAllViews();
                smallContainer.removeAllViews();

                // The surface going into the small container gets top and media-overlay z-order so
                // it draws above the full-size one; the surface going large has both reset.
                smallSurface.setZOrderOnTop(false);
                smallSurface.setZOrderMediaOverlay(false);
                largeContainer.addView(smallSurface);
                largeSurface.setZOrderOnTop(true);
                largeSurface.setZOrderMediaOverlay(true);

                smallContainer.addView(largeSurface);
            }
        });
    }

    private void setVoiceView() {

        ViewStub viewStub = (ViewStub) findViewById(R.id.vs_voice);
        // After inflate the stub is replaced in the hierarchy, so a later lookup returns null and
        // a repeated switch to voice mode does nothing.
        if (viewStub == null) {
            return;
        }

        View view = viewStub.inflate();

        CircleImageView ivAvatar = (CircleImageView) view.findViewById(R.id.iv_patient_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_patient_name);
        // tvTime is reassigned here, so the running ticker keeps its seconds count and writes to
        // the voice layout's timer.
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        ImageView ivSpeaker = (ImageView) view.findViewById(R.id.btn_speaker);

        if (userVo != null) {
            ImageProxy.getInstance().loadOnceOriginal(this, ivAvatar, userVo.getAvator(), R.mipmap.ic_touxiang);
            tvName.setText(Utils.getPatientDisplayName(userVo));
        }

        // The button shows the engine's current speaker state: selected with a green multiply tint
        // when it is on.
        if (AgoraEngine.getInstance().isSpeakerphoneEnabled()) {
            ivSpeaker.setSelected(true);
            ivSpeaker.setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
        }

        StatusBarManager.initStatusBar(this, Color.parseColor("#16133A"));

        // Removes the video surfaces, which also leaves the swap listener with nothing to
        // exchange.
        smallContainer.removeAllViews();
        largeContainer.removeAllViews();
    }

    public void onEncCallClicked(View view) {
        onRemoteUserLeft("已结束通话");
    }

    /**
     * Counts ticks since onCreate.
     */
    private long seconds;
    /**
     * Created with no Looper argument during field initialisation, so it runs on the main thread
     * and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            seconds++;
            tvTime.setText("" + Utils.getSecondsToTime(seconds));
            // Each tick schedules the next one a second after its own update, so time spent
            // handling the tick adds to the interval.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    public void onSwitchCameraClicked(View view) {
        AgoraEngine.getInstance().switchCamera();
    }


    /**
     * Toggles the selected state and tint, then sets the engine's speakerphone to the new selected
     * state, keeping the button and the audio route in step.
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

    private void changeToVoiceMode() {
        isVoiceMode = true;
        // The video streams are closed and video disabled before audio is enabled. The
        // speakerphone is turned on only when RecipeWriteActivity.isWriteRecipe equals
        // Boolean.TRUE.
        AgoraEngine.getInstance()
                .closeLocalVideo(true)
                .closeRemoteVideo(true)
                .setEnableSpeakerphone(RecipeWriteActivity.isWriteRecipe == Boolean.TRUE)
                .disableVideo()
                .enableAudio();
        setVoiceView();
    }

    /**
     * The local mute button switches the whole call to voice rather than muting only the camera.
     */
    public void onLocalVideoMuteClicked(View view) {
        changeToVoiceMode();
    }
}
