/*
 * A compound chat input bar that inflates the chat_input layout into itself and forwards each user
 * action to a ChatView supplied through setChatView. The inputMode field decides which controls
 * are shown: updateView first undoes the current mode in leavingCurrentState, then applies the new
 * one, and only TEXT and VOICE change the layout. Press-to-talk recording works through the voice
 * panel's touch listener. A press posts a runnable that runs 400 ms later, starts a 46-second
 * CountDownTimer and moves changeState to recording. Sliding up marks the recording as cancelled,
 * and releasing the finger or the timer finishing returns to normal. Most paths call chatView
 * without a null check, so it must be set before the user interacts.
 */
package com.tencent.qcloud.presentation.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.R;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.tlslibrary.helper.Util;

public class ChatInput extends RelativeLayout implements View.OnClickListener, TextWatcher{

    /**
     * EMOTICON, MORE, VIDEO and NONE are only recorded as the current mode by updateView; leaving
     * MORE makes the more panel visible.
     */
    public enum InputMode{
        TEXT,
        VOICE,
        EMOTICON,
        MORE,
        VIDEO,
        NONE,
    }

    private static final int STATE_NORMAL		= 1;	// 正常录制状态
    private static final int STATE_RECORDING	= 2;	// 正在录制状态
    private static final int STATE_CANCEL		= 3;	// 取消录制状态
    /**
     * changeState acts only when the requested state differs from this one, so a second request
     * for the same state calls nothing on chatView.
     */
    private int mCurrentState = STATE_NORMAL;	// 默认为正常状态

    /**
     * mRunnable is posted 400 ms after the finger goes down; removing it before it runs means a
     * short tap never starts recording.
     */
    private Handler mHandler; //设置0.4s的延迟显示UI和开始语音录制
    private Runnable mRunnable;

    // 一些控制状态的flag
    private boolean isSendVisible, isStartRecord, isEndRecordVoice, isCancelVoice;//是否显示Send按钮，是否开始录音，是否停止录音，是否取消语音录制
    /**
     * Set once the timer reaches its last ten seconds; while set, non-cancel move events stop
     * sending updates, so the timer's seconds display is not overwritten.
     */
    private boolean isCountDownTime; //是否处于倒计时语音录制状态
    /**
     * On each move this is compared with the current Y; a rise of more than 200 pixels marks the
     * recording as cancelled.
     */
    private float downY;   //手指按下时的位置


    private CountDownTimer recordDownTimer;
    // UI
    private Button            btnSend;          // 发送button
    private ImageButton       btnVoice;         // 语音按钮
    private ImageButton       btnKeyboard;      // 切换键盘按钮
    private LinearLayout      morePanel;        // "更多"选项面板
    private TextView          voicePanel;       // 按下说话
    private EditText          editText;         // 文本输入框

    private ChatView chatView;  // 会话界面

    private InputMode inputMode = InputMode.NONE;

    /**
     * The same request code is used for the camera, audio and storage requests.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    /**
     * The layout must be inflated into this view before initView, because initView looks up every
     * child by id.
     */
    public ChatInput(Context context, AttributeSet attrs){
        super(context,attrs);

        LayoutInflater.from(context).inflate(R.layout.chat_input, this);

        initView();
    }

    /**
     * 是否需要动态申请权限（Android 6.0 及以上）
     * */
    private boolean afterM() {
        // Runtime permission checks apply from API 23; on older devices the request helpers return
        // true without checking.
        return android.os.Build.VERSION.SDK_INT >= 23;
    }
    /**
     * 录音动画的状态切换
     * */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void changeState(int state) {
        if (mCurrentState != state) {
            mCurrentState = state;
            switch (state) {
                case STATE_NORMAL: // 恢复初始录音界面
                    voicePanel.setText(getResources().getString(R.string.chat_press_talk));
                    voicePanel.setBackground(getResources().getDrawable(R.drawable.btn_voice_normal));
                    // This is reached from release, from the timer finishing and from stopRecord,
                    // none of which check chatView for null.
                    chatView.endSendVoice();
                    break;

                case STATE_RECORDING:
                    // Only the recording branch guards against a missing chatView.
                    if (chatView != null){
                        // 这里需要跟media同步，在开始录制的时候才进去录制界面
                        chatView.editFocus(InputMode.VOICE, true);
                        voicePanel.setText(getResources().getString(R.string.chat_release_send));
                        voicePanel.setBackground(getResources().getDrawable(R.drawable.btn_voice_pressed));
                        chatView.startSendVoice();
                    }
                    break;

                case STATE_CANCEL: // 恢复初始录音界面
                    voicePanel.setText(getResources().getString(R.string.chat_press_talk));
                    voicePanel.setBackground(getResources().getDrawable(R.drawable.btn_voice_normal));
                    chatView.cancelSendVoice();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 取消语音录制
     * */
    private void cancelVoice(){
        // Setting isEndRecordVoice makes a later finger release skip the release branch, and
        // removing mRunnable stops a pending start from firing after the cancel.
        isStartRecord = false;
        isEndRecordVoice=  true;
        isCountDownTime = false;
        isCancelVoice = true;
        recordDownTimer.cancel();
        mHandler.removeCallbacks(mRunnable);
        // chatView.cancelSendVoice runs only if the state was not already STATE_CANCEL.
        changeState(STATE_CANCEL);
        Log.e("ChatInput", "无录音权限，取消语音");
    }

    private void initView(){
        // 发送消息需要用到的三个按钮
        btnVoice = (ImageButton) findViewById(R.id.btn_voice);
        btnVoice.setOnClickListener(this);

        btnSend = (Button)findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        morePanel = (LinearLayout)findViewById(R.id.morePanel);
        // 发送照片
        findViewById(R.id.btn_photo).setOnClickListener(this);
        // 发送图片
        findViewById(R.id.btn_image).setOnClickListener(this);
        // 推荐药品
        findViewById(R.id.btn_recommend).setOnClickListener(this);
        findViewById(R.id.tv_recommend).setOnClickListener(this);
        // 快捷用语
        findViewById(R.id.btn_phrase).setOnClickListener(this);
        // isSendVisible is still false here, so the send button starts out disabled until the text
        // check below.
        setSendBtn();
        // 软键盘
        btnKeyboard = (ImageButton)findViewById(R.id.btn_keyboard);
        btnKeyboard.setOnClickListener(this);
        //录制语音
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() { //全局变量控制是否开始录制语音，且关闭其他的界面刷新
                // The flags are reset here rather than on finger down, so the release handler can
                // tell whether the 400 ms delay had passed.
                isStartRecord = true; //控制开始录音的标志
                isCancelVoice = false;//是否取消语音的标志
                isEndRecordVoice = false; //录音结束时控制时间标志的位
                recordDownTimer.start(); //开始计时
                changeState(STATE_RECORDING); //改变当前的UI录制状态
            }
        };
        // 触摸录制语音
        voicePanel = (TextView) findViewById(R.id.voice_panel);
        voicePanel.setOnTouchListener(new OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: //手指按下时
                        Log.e("ChatInput", "MotionEvent.ACTION_DOWN");
                        voicePanel.setText(getResources().getString(R.string.chat_release_send));
                        voicePanel.setBackground(getResources().getDrawable(R.drawable.btn_voice_pressed));
                        downY = event.getY(); //初始时手指所滑动的位置
                        isStartRecord = false; //停止录制语音动画
                        // Recording starts only if the finger stays down for 400 ms; until then
                        // only the panel's text and background change.
                        mHandler.postDelayed(mRunnable, 400); //0.4s后开始录制语音的画面

                        break;
                    case  MotionEvent.ACTION_MOVE: //在UP事件之前都会传递此事件
                        // Y grows downward, so upward motion makes downY - Y positive; for
                        // example, downY 500 and Y 250 gives 250 > 200 and cancels, while Y 350
                        // gives 150 and does not.
                        isCancelVoice = (downY - event.getY() > 200) ? true : false;
                        if (!isCancelVoice) {

                            if (!isCountDownTime){ //处于倒计时状态时由倒计时刷新提示
                                // A null second argument means no seconds are shown.
                                chatView.cancelVoiceReady(isCancelVoice, null);
                            }
                        } else {
                            chatView.cancelVoiceReady(isCancelVoice, null);
                        }
                        //更新手指滑动后的UI
                        voicePanel.setText(getResources().getString(
                                isCancelVoice ? R.string.chat_release_cancle_send : R.string.chat_release_send));
                        break;
                    case MotionEvent.ACTION_UP: //即手指松开
                        Log.e("ChatInput", "MotionEvent.ACTION_UP");
                        voicePanel.setText(getResources().getString(R.string.chat_press_talk));
                        voicePanel.setBackground(getResources().getDrawable(R.drawable.btn_voice_normal));
                        // isStartRecord is still false when the finger lifts before the 400 ms
                        // runnable runs, so removing the runnable is enough.
                        if (!isStartRecord){
                            // 当手指松开时，根据标志位决定是否需要录制动画执行，两者均为false则还没到0.4s时间
                            // 所以还没开始录制动画故只需要去掉开始录制动画的runnable
                            mHandler.removeCallbacks(mRunnable);
                            // 并不去改变录制状态，因为还没开始录制
                        } else if (!isEndRecordVoice){
                            //0.4s后正常从RECORDING弹回
                            recordDownTimer.cancel();
                            isCountDownTime = false;
                            if (isCancelVoice) {
                                cancelVoice();
                            } else { //如果不正常，则正常消失
                                changeState(STATE_NORMAL);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        Log.e("ChatInput", "MotionEvent.ACTION_CANCEL");
                        // A cancelled gesture always ends in STATE_CANCEL, even before the 400 ms
                        // delay, and any pending start is removed.
                        cancelVoice();
                        break;

                    default:
                        break;
                }
                // Returning true consumes ACTION_DOWN, so the later MOVE and UP events of the
                // gesture reach this listener.
                return true; //对事件不依赖dispatch连续拖放动作
            }
        });
        // 消息输入框
        editText = (EditText)findViewById(R.id.input);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Focus on the input field switches to TEXT mode; losing focus changes nothing
                // here.
                if (hasFocus){
                    updateView(InputMode.TEXT);
                }
            }
        });

        // Set from the text already in the field once it is found; the earlier setSendBtn call ran
        // before editText existed.
        this.isSendVisible = editText.getText().length() == 0 ? false : true;
        setSendBtn();

        // A 46 000 ms timer ticking every 1000 ms caps a recording at 46 seconds after the delayed
        // start.
        recordDownTimer = new CountDownTimer(46000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: 10 999 ms gives 10 and starts the countdown hint,
                // while 11 000 ms gives 11 and does not.
                long secondsRemaining = millisUntilFinished / 1000;
                if (secondsRemaining <= 10){ //开始计时最后十秒的用户提示
                    isCountDownTime = true;
                    chatView.cancelVoiceReady(isCancelVoice, secondsRemaining);
                }
            }

            @Override
            public void onFinish() { //录音倒计时结束
                isCountDownTime = false;
                isEndRecordVoice = true;
                changeState(STATE_NORMAL);
            }
        };
    }

    /**
     * Returns true only before API 23 or when the permission is already granted; otherwise it
     * starts the system request and returns false, so the caller skips the action.
     */
    private boolean requestCamera(Activity activity){
        if(afterM() && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            /**
             * Request Permission
             */
            activity.requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_ASK_PERMISSIONS);

            return false;
        }
        return true;
    }
    private boolean requestAudio(Activity activity){
        if(afterM() && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            /**
             * Request Permission
             */
            activity.requestPermissions(
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_CODE_ASK_PERMISSIONS);

            // Unlike the camera and storage helpers, a missing audio permission also resets the
            // recording flags and state.
            cancelVoice();
            return false;
        }
        return true;
    }
    private boolean requestStorage(Activity activity){
        if(afterM() && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            /**
             * Request Permission
             */
            activity.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_ASK_PERMISSIONS);

            return false;
        }
        return true;
    }
    @Override
    public void onClick(View v) {
        // The context is cast to Activity; the null checks below test the result of this cast.
        Activity activity = (Activity) getContext();
        int id = v.getId();
        if (id == R.id.btn_send) {
            if (activity != null)
                chatView.sendText();
        } else if (id == R.id.btn_photo) {
            /**
             * Request Permission
             */
            if (activity != null && requestCamera(activity))
                chatView.sendPhoto();
        } else if (id == R.id.btn_image) {
            if (activity != null && requestStorage(activity))
                chatView.sendImage();
        } else if (id == R.id.btn_voice) {
            // Voice mode needs both the runtime permission and
            // AudioRecordManager.checkRecordAudio; any false result shows the permission toast
            // instead.
            if (activity != null && requestAudio(activity) && AudioRecordManager.checkRecordAudio(activity))
                updateView(InputMode.VOICE);
            else
                Util.showToast(activity, "请开启录音权限");
        } else if (id == R.id.btn_keyboard) {
            updateView(InputMode.TEXT);
        } else if (id == R.id.btn_recommend) {
            chatView.recommendMedicine();
        } else if (id == R.id.tv_recommend) {
            chatView.recommendMedicine();
        } else if (id == R.id.btn_phrase) {
            chatView.showQuickPhrase();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text enables sending, and each change that leaves text behind also calls
        // chatView.sending.
        this.isSendVisible = s == null || s.length() <= 0 ? false : true;
        setSendBtn();
        if (isSendVisible)
            chatView.sending();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The old mode is left before inputMode is overwritten, because leavingCurrentState switches
     * on the current value.
     */
    private void updateView(InputMode nextMode){
        // 如果本次没有变化, 什么都不处理, 一般不会出现
        if (this.inputMode == nextMode) {
            return;
        }
        // 状态离开处理
        leavingCurrentState();
        // 状态切换
        this.inputMode = nextMode;
        switch (inputMode) {
            case TEXT:
                // The keyboard and send-button update happen only if the field actually takes
                // focus.
                if (editText.requestFocus()) {
                    //布局切换
                    // 这里只需要切换键盘即可，底部面板已经在各自模块处理完成
                    this.isSendVisible = editText.getText()==null || editText.getText().length() <= 0? false:true;
                    setSendBtn();

                    // Show keyboard
                    if (null != chatView)
                        chatView.editFocus(InputMode.TEXT, true);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case VOICE:
                //布局切换
                voicePanel.setVisibility(VISIBLE);
                editText.setVisibility(GONE);
                btnVoice.setVisibility(GONE);
                btnKeyboard.setVisibility(VISIBLE);

                // Sending is disabled in voice mode; setSendBtn would also disable it because of
                // the mode check.
                this.isSendVisible = false;
                setSendBtn();

                if (null != chatView)
                    chatView.editFocus(InputMode.VOICE, false);

                break;
            default:
                break;
        }
    }

    /**
     * Undoes the current mode's layout so that the next mode starts from the text-entry layout.
     */
    private void leavingCurrentState() {
        switch (inputMode) {
            case MORE:
                morePanel.setVisibility(View.VISIBLE);
                break;
            case TEXT:
                // Needs an Activity context. The window token of the focused view, or of the
                // input field when nothing holds focus, is used to hide the keyboard.
                Activity activity = (Activity) getContext();
                View view = activity.getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view != null ? view.getWindowToken() : editText.getWindowToken(), 0);
                // Clearing focus lets a later focus gain fire onFocusChange again and return to
                // TEXT mode.
                editText.clearFocus();
                break;
            case VOICE:
                voicePanel.setVisibility(GONE);
                editText.setVisibility(VISIBLE);
                btnVoice.setVisibility(VISIBLE);
                btnKeyboard.setVisibility(GONE);
                break;
            default:
                break;
        }
    }


    public EditText getEditText(){
        return this.editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setChatView(ChatView chatView){
        this.chatView = chatView;
    }

    public void setEnableVoice(boolean enable){
        // Disabling the panel stops new touches from starting a recording.
        if (null !=voicePanel) voicePanel.setEnabled(enable);
    }

    public void setEnableSend(boolean enable){
        if (null != btnSend) {
            // setSendBtn still keeps the button disabled in VOICE mode, even when enable is true.
            this.isSendVisible = enable;
            setSendBtn();
        }
    }

    /**
     * The button stays visible in both branches; only its enabled state follows the text and the
     * mode.
     */
    private void setSendBtn(){
        if (isSendVisible && inputMode != InputMode.VOICE){
            btnSend.setVisibility(VISIBLE);
            btnSend.setEnabled(true);
        } else {
            btnSend.setVisibility(VISIBLE);
            btnSend.setEnabled(false);
        }
    }

    public void setText(String text){
        // Setting text goes through the TextWatcher, so the send button is updated and
        // chatView.sending may be called.
        editText.setText(text);
    }

    public void setInputMode(InputMode mode) {
        // A NONE request is ignored while in voice mode, so the press-to-talk panel stays visible.
        if (mode == InputMode.NONE && inputMode == InputMode.VOICE)
            return;
        updateView(mode);
    }
    /**
     * 外部停止录制，如点击其他界面、点击了禁言区域起作用
     * */
    public void stopRecord(){
        // Cancels the countdown and returns to the normal state; if already normal, changeState
        // does nothing.
        if (recordDownTimer !=null){
            recordDownTimer.cancel();
            changeState(STATE_NORMAL);
        }

    }

}
