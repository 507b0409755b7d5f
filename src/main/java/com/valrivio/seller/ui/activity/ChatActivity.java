/*
 * Runs one chat conversation screen. It reads the peer's identify, name, avatar and conversation
 * type from the launching intent, creates a ChatPresenter for them and renders what the presenter
 * reports through the ChatView callbacks into messageList, which backs the ChatAdapter and the
 * ListView. The ChatInput panel calls back into the send methods, and each of them only shows a
 * toast when mUserVo is null. Picked images and files go through startActivityForResult and
 * onActivityResult before reaching the presenter. Voice notes are recorded by RecorderManager and
 * sent through the presenter; after that succeeds they are also uploaded and forwarded by URL,
 * with a bounded number of retries. EventBus events, received between initViewsAndEvents and
 * onDestroy, refresh the peer's user data and send recommendations.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.SystemUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.eventbus.EventRecommend;
import com.valrivio.seller.entity.eventbus.EventRefreshChatTitle;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnClickPatientListener;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnRecordPermissionListener;
import com.valrivio.seller.listener.OnUploadListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.valrivio.seller.logic.timchat.entity.CustomMessage;
import com.valrivio.seller.logic.timchat.entity.FileMessage;
import com.valrivio.seller.logic.timchat.entity.ImageMessage;
import com.valrivio.seller.logic.timchat.entity.ImgTextMessage;
import com.valrivio.seller.logic.timchat.entity.ImgTextType;
import com.valrivio.seller.logic.timchat.entity.Message;
import com.valrivio.seller.logic.timchat.entity.MessageFactory;
import com.valrivio.seller.logic.timchat.entity.TextMessage;
import com.valrivio.seller.logic.timchat.entity.VideoMessage;
import com.valrivio.seller.logic.timchat.entity.VoiceMessage;
import com.valrivio.seller.logic.timchat.utils.FileUtil;
import com.valrivio.seller.logic.timchat.utils.MediaManager;
import com.valrivio.seller.logic.timchat.utils.PushUtil;
import com.valrivio.seller.logic.timchat.utils.RecorderManager;
import com.valrivio.seller.logic.timchat.utils.VoiceUtil;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.QuickPhraseDialog;
import com.valrivio.seller.ui.views.ResizeLayout;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.TasksUtils;
import com.valrivio.seller.utils.Utils;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.qcloud.R;
import com.tencent.qcloud.presentation.event.MsgCallback;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.ui.ChatInput;
import com.tencent.qcloud.presentation.ui.VoiceSendingView;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseActivity implements ChatView, OnClickPatientListener, OnRecordPermissionListener {

    /**
     * Request codes given to startActivityForResult so that onActivityResult can tell the camera,
     * gallery, file picker and image preview results apart; the values only need to differ from
     * each other.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_STORE = 200;
    private static final int FILE_CODE = 300;
    private static final int IMAGE_PREVIEW = 400;

    /**
     * Static and public, so the presenter of the most recently started conversation can be reached
     * from outside the instance; initViewsAndEvents and onNewIntent replace it.
     */
    public static ChatPresenter presenter;
    private ListView listView;
    private ChatInput input;
    private VoiceSendingView voiceSendingView;

    /**
     * Target of the last camera capture, kept as a field because the camera writes to EXTRA_OUTPUT
     * and onActivityResult reads the path back from here rather than from the returned intent.
     */
    private Uri fileUri;
    /**
     * Messages in display order, oldest at the top; the adapter renders this list directly, so
     * changes show only after notifyDataSetChanged.
     */
    private List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;
    private String identify;
    private String name;
    private String avatar;
    private TIMConversationType type;
    /**
     * Prefix of a per-conversation preference key; VOICE_TAG + identify is present only while that
     * peer's chat was last left in voice input mode.
     */
    private static final String VOICE_TAG = "isVoice";
    private ResizeLayout resizeLayout;
    private QuickPhraseDialog quickDialog;
    private boolean isRecommend;
    /**
     * Recording state used by the voice callbacks, uploadVoice and onPause; it reports microphone
     * permission through onPermission.
     */
    private RecorderManager recorder = new RecorderManager();
    /**
     * Peer from PatientListHelper; while it is null, sending, recommending and opening patient
     * details only show a toast.
     */
    private UserVo mUserVo;
    /**
     * Retry counters for forwarding and uploading a voice note; each is reset to zero only on
     * success.
     */
    private int tryAgainSendCount;
    private int tryAgainUploadCount;

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy, so the onEvent handlers run only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        identify = getIntent().getStringExtra("identify");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        type = (TIMConversationType) getIntent().getSerializableExtra("type");
        KLog.e("initViewsAndEvents identify = " + identify + "   name = " + name + "   avatar = " + avatar);

        mUserVo = PatientListHelper.getInstance().getUser(identify);

        recorder.setOnRecordPermissionListener(this);

        input = (ChatInput) findViewById(R.id.input_panel);
        input.setChatView(this);

        // Restores voice input mode when editFocus last stored the flag for this peer.
        if (TasksUtils.getDataFromSp(VOICE_TAG + identify) != null)
            input.setInputMode(ChatInput.InputMode.VOICE);

        voiceSendingView = (VoiceSendingView) findViewById(R.id.voice_sending);
        adapter = new ChatAdapter(this, R.layout.item_message, messageList, this);
        // Avatar precedence is the intent's avatar, then the cached user's avatar, then an empty
        // string; the second argument is the seller's own logo.
        adapter.setAvatar(avatar == null ? (mUserVo == null ? "" : mUserVo.getAvator()) : avatar,
                UserInfo.getInstance().getLogoUrl());

        listView = (ListView) findViewById(R.id.chat_listview);
        listView.setAdapter(adapter);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch-down anywhere on the list collapses the input panel; returning false
                // leaves scrolling and clicks to the list.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Stopping while the first row is visible loads older history, with the oldest
                // loaded message as the anchor, or null when the list is empty.
                if (i == SCROLL_STATE_IDLE && firstItem == 0) {
                    presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstItem = firstVisibleItem;
                // True only when the last row is visible, e.g. first 5 plus 10 visible equals 15
                // total; incoming messages auto-scroll only in that case.
                isScrollToBottom = firstVisibleItem + visibleItemCount == totalItemCount;
            }
        });

        registerForContextMenu(listView);

        resizeLayout = (ResizeLayout) findViewById(R.id.rootview);
        resizeLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {
            @Override
            public void OnResize() {
                // The 100 ms delay lets the list lay out at its new size before it jumps to the
                // last row.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(listView.getCount() - 1);
                    }
                }, 100);
            }
        });

        // The presenter is created only after the list, adapter and input it reports into are set
        // up.
        presenter = new ChatPresenter(this, identify, type);
        presenter.start();
    }

    /**
     * Opens the chat for one peer; the four extras are exactly the ones read back by
     * initViewsAndEvents and onNewIntent.
     */
    public static void navToChat(Context context, String identify, String name, String avatar, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Sets this conversation as the current one in PushUtil and calls cancel for identify;
        // onPause and onDestroy set the current one back to null.
        PushUtil.getInstance().setChatIdentify(identify);
        PushUtil.getInstance().cancel(identify);

        // After a recommendation has been sent, the first resume shows the newest row once and
        // then clears the flag.
        if (isRecommend) {
            isRecommend = false;
            listView.setSelection(listView.getCount() - 1);
        }
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String oldIdentify = identify;
        identify = getIntent().getStringExtra("identify");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        type = (TIMConversationType) getIntent().getSerializableExtra("type");
        KLog.e("onNewIntent identify = " + identify + "   name = " + name + "   avatar = " + avatar);
        // Only a different peer rebuilds the screen: the old presenter is stopped, the list and
        // typed text are cleared, avatar and title are recomputed and a new presenter is started.
        // Reopening the same peer only refreshes the intent fields.
        if (!TextUtils.equals(oldIdentify, identify)) {
            if (presenter != null) presenter.stop();
            mUserVo = PatientListHelper.getInstance().getUser(identify);
            messageList.clear();
            input.setText("");
            adapter.setAvatar(avatar == null ? (mUserVo == null ? "" : mUserVo.getAvator()) : avatar,
                    UserInfo.getInstance().getLogoUrl());
            adapter.notifyDataSetChanged();
            if (tvTitle != null) tvTitle.setText(getTitleName());
            presenter = new ChatPresenter(this, identify, type);
            presenter.start();
        }
    }

    /**
     * Kept current by the list's onScroll and read by showMessage and sendText.
     */
    private boolean isScrollToBottom;

    @Override
    public void showMessage(TIMMessage message) {
        // A null message only redraws the existing list.
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        Message mMessage = MessageFactory.getMessage(message);
        if (mMessage != null) {
            // The time-header decision compares against the message that is currently last; the
            // first message in an empty list gets null.
            if (messageList.size() == 0) {
                mMessage.setHasTime(null);
            } else {
                mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
            }
            // Unread voice notes are downloaded as soon as they arrive.
            if (mMessage instanceof VoiceMessage) {
                if (!mMessage.getMessage().isRead()) {
                    VoiceUtil.downloadVoiceMsg(message);
                }
            }
            messageList.add(mMessage);
            adapter.notifyDataSetChanged();
            // Auto-scroll happens only when the user was already at the bottom, so reading older
            // messages is not interrupted.
            if (isScrollToBottom) {
                listView.smoothScrollToPosition(adapter.getCount() - 1);
            }
        }
    }

    @Override
    public void showMessage(List<TIMMessage> message) {
        // History batch. Each item is inserted at index 0, which reverses the batch: [a, b, c] in
        // front of [x] becomes [c, b, a, x]. Each item's time header is decided against
        // message.get(i + 1), the item that ends up directly above it. The last item, now the top
        // row, gets null.
        if (message != null && !message.isEmpty()) {
            int num = 0;
            for (int i = 0; i < message.size(); i++) {
                Message mMessage = MessageFactory.getMessage(message.get(i));
                // Deleted messages, elements MessageFactory cannot convert, and typing or invalid
                // custom messages are skipped and not counted in num.
                if (mMessage == null || message.get(i).status() == TIMMessageStatus.HasDeleted) {
                    continue;
                }
                if (mMessage instanceof CustomMessage &&
                        (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING ||
                                ((CustomMessage) mMessage).getType() == CustomMessage.Type.INVALID)) {
                    continue;
                }

                if (mMessage instanceof VoiceMessage) {
                    if (!mMessage.getMessage().isRead()) {
                        VoiceUtil.downloadVoiceMsg(mMessage.getMessage());
                    }
                }

                num++;
                if (i != message.size() - 1) {
                    mMessage.setHasTime(message.get(i + 1));
                    messageList.add(0, mMessage);
                } else {
                    mMessage.setHasTime(null);
                    messageList.add(0, mMessage);
                }
            }
            adapter.notifyDataSetChanged();
            // Selecting num keeps the previous top row in view: after 3 rows are inserted, the old
            // first row is at index 3.
            listView.setSelection(num);
        }
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // The failed message is matched by unique id. Only code 80001 changes the display, by
        // setting a fixed description on the matching row; other codes leave the list untouched.
        long id = message.getMsgUniqueId();
        for (Message msg : messageList) {
            if (msg.getMessage().getMsgUniqueId() == id) {
                if (code == 80001) {
                    msg.setDesc("包含敏感词");
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void clearAllMessage() {
        // Clears only the backing list; a later notifyDataSetChanged redraws it.
        messageList.clear();
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // Draft text is appended to whatever is already in the input rather than replacing it.
        input.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Non-empty input is saved as the conversation draft and empty input saves null; any
        // exception from this is printed and the rest of onPause still runs.
        try {
            if (input.getText().length() > 0) {
                TextMessage message = new TextMessage(input.getText());
                presenter.saveDraft(message.getMessage());
            } else {
                presenter.saveDraft(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Leaving the screen marks the conversation as read, releases audio playback and stops an
        // active recording through the input panel.
        if (presenter != null) presenter.readMessages();
        MediaManager.getInstance().release();
        PushUtil.getInstance().setChatIdentify(null);
        if (recorder.isRecording())
            input.stopRecord();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.readMessages();
            presenter.stop();
        }

        EventBus.getDefault().unregister(this);
        PushUtil.getInstance().setChatIdentify(null);
        super.onDestroy();
    }

    @Override
    public void editFocus(ChatInput.InputMode inputMode, boolean needMoveBot) {
        if (listView != null && adapter != null) {
            if (needMoveBot)
                listView.setSelection(adapter.getCount() - 1);
        }

        if (inputMode == ChatInput.InputMode.VOICE) {
            TasksUtils.saveDataToSp(VOICE_TAG + identify, true);
        } else {
            TasksUtils.deleteDataFromSp(VOICE_TAG + identify);
        }
    }

    @Override
    public void sendText() {

        if (mUserVo == null) {
            Utils.showToast("对不起，用户已对您取消关注");
            return;
        }

        // Whitespace-only text is not sent; the input is simply cleared.
        String msgText = input.getText().toString().trim();

        KLog.e("msgText = " + msgText);

        if (StringUtils.isEmpty(msgText))
            input.setText("");
        else {

            Message message = new TextMessage(msgText);
            presenter.sendMessage(message.getMessage());
            input.setText("");

            // If the user was scrolled up, the list jumps to its last row after 100 ms.
            if (!isScrollToBottom) {
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(listView.getCount() - 1);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void sendImage() {

        if (mUserVo == null) {
            Utils.showToast("对不起，用户已对您取消关注");
            return;
        }

        // A gallery pick returns under IMAGE_STORE and then passes through the preview screen
        // before anything is sent.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_STORE);
    }

    @Override
    public void sendPhoto() {

        if (mUserVo == null) {
            Utils.showToast("对不起，用户已对您取消关注");
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera starts only when some activity can handle the capture intent; otherwise
        // nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File tmpFile = FileUtil.getTempFile(FileUtil.FileType.IMG);
            if (tmpFile != null) fileUri = Uri.fromFile(tmpFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void sendFile() {

        if (mUserVo == null) {
            Utils.showToast("对不起，用户已对您取消关注");
            return;
        }

        // Any file type is accepted here; existence and size are checked in sendFile(String).
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, FILE_CODE);
    }

    @Override
    public void sendVideo(String path) {

        if (mUserVo == null) {
            Utils.showToast("对不起，用户已对您取消关注");
            return;
        }

        Message message = new VideoMessage(path);
        presenter.sendMessage(message.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results lead to showImagePreview. Images are sent only from the
        // IMAGE_PREVIEW branch, whose result carries the path and the isOri flag for ImageMessage.
        // Picked files skip the preview.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (fileUri != null) {
                    String path = fileUri.getPath();
                    showImagePreview(path);
                }
            }
        } else if (requestCode == IMAGE_STORE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String path = FileUtil.getFilePath(this, data.getData());
                    showImagePreview(path);
                }
            }
        } else if (requestCode == FILE_CODE) {
            if (resultCode == RESULT_OK) {
                sendFile(FileUtil.getFilePath(this, data.getData()));
            }
        } else if (requestCode == IMAGE_PREVIEW) {
            if (resultCode == RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                // A missing or zero-length image shows the file-not-exist toast instead of
                // sending.
                if (!file.exists() || file.length() <= 0)
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                else {
                    Message message = new ImageMessage(path, isOri);
                    presenter.sendMessage(message.getMessage());
                }
            }
        }
    }

    private void showImagePreview(String path) {
        if (path == null) return;
        Intent intent = new Intent(this, ChatImagePreviewActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, IMAGE_PREVIEW);
    }

    private void sendFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
        } else if (file.length() > 10 * 1024 * 1024) {
            Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
        } else {
            Message message = new FileMessage(path);
            presenter.sendMessage(message.getMessage());
        }
    }

    @Override
    public void recommendMedicine() {

        if (mUserVo == null) {
            Utils.showToast("对不起，用户已对您取消关注");
            return;
        }

        // With no auth status yet, a dialog offers to open AuthChooseIdentityActivity; cancelling
        // does nothing.
        if (UserInfo.getInstance().getSellerAuthStatus() == null)
            DialogUtil.showDialog(mContext, "提示", "通过身份认证后才能推荐药品，是否去认证？",
                    "下次", "认证", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            startActivity(AuthChooseIdentityActivity.class);
                        }

                        @Override
                        public void onCancel(View view) {
                        }
                    });
        else {
            // Success opens the recommendation screen with the peer, Processing only shows a wait
            // toast, and Fail reopens identity selection with a toast; any other status does
            // nothing.
            switch (UserInfo.getInstance().getSellerAuthStatus()) {
                case Success:
                    Intent intent = new Intent(this, RecommendMedicineActivity.class);
                    intent.putExtra("UserVo", mUserVo);
                    startActivity(intent);
                    break;
                case Processing:
                    ToastUtils.show(mContext, "审核通过才能推荐商品，请耐心等待。");
                    break;
                case Fail:
                    startActivity(AuthChooseIdentityActivity.class);
                    ToastUtils.show(mContext, "审核失败，请重新提交审核！");
                    break;
            }
        }
    }

    @Override
    protected String getTitleName() {
        // The title prefers the cached user's display name, then the intent's name, then an empty
        // string.
        return mUserVo != null ? Utils.getPatientDisplayName(mUserVo) : (name != null ? name : "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                goPatientDetailsActivity();
            }
        };
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_single_task;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Menu ids 1 delete, 2 copy, 3 resend and 4 save are matched in onContextItemSelected.
        // Delete is always offered; the others depend on the message kind or send status.
        AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        Message message = messageList.get(adapterInfo.position);
        menu.add(0, 1, 0, getString(R.string.chat_del));
        if (message instanceof TextMessage)
            menu.add(0, 2, 0, getString(R.string.chat_copy));
        if (message.isSendFail()) menu.add(0, 3, 0, getString(R.string.chat_resend));
        if (message instanceof ImageMessage || message instanceof FileMessage)
            menu.add(0, 4, 0, getString(R.string.chat_save));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Message message = messageList.get(adapterInfo.position);
        switch (item.getItemId()) {
            case 1:
                // Deletion removes the message through message.remove, then removes its row by
                // position.
                message.remove();
                messageList.remove(adapterInfo.position);
                adapter.notifyDataSetChanged();
                break;
            case 3:
                // Resend drops the failed row and sends the same TIMMessage again;
                // onSendMessageSuccess appends it at the end of the list.
                messageList.remove(message);
                presenter.sendMessage(message.getMessage());
                break;
            case 4:
                message.save();
                break;
            case 2:
                Utils.showToast("文本已复制");
                SystemUtils.copy(mContext, getMessageText(message));
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Builds the copy text from all of the message's elements through TextMessage.getString; a
     * leading space is inserted when no element is of Text type.
     */
    private String getMessageText(Message message) {
        TIMMessage timMessage = message.getMessage();
        List<TIMElem> timElemList = new ArrayList<>();
        boolean isText = false;
        for (int j = 0; j < timMessage.getElementCount(); j++) {
            timElemList.add(timMessage.getElement(j));
            if (timMessage.getElement(j).getType() == TIMElemType.Text) {
                isText = true;
            }
        }
        SpannableStringBuilder text = TextMessage.getString(timElemList, mContext);
        if (!isText) {
            text.insert(0, " ");
        }
        return text.toString();
    }

    @Override
    public void startSendVoice() {

        if (mUserVo == null) {
            Utils.showToast("对不起，用户已对您取消关注");
            return;
        }

        // Any playing audio is released before recording starts.
        MediaManager.getInstance().release();
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    @Override
    public void sending() {

    }

    @Override
    public void cancelSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
    }

    @Override
    public void endSendVoice() {

        if (mUserVo == null) {
            Utils.showToast("对不起，用户已对您取消关注");
            return;
        }

        // Without recording permission, the attempt is discarded the same way as a cancel.
        if (!recorder.isHasPermission()) {
            cancelSendVoice();
            return;
        }

        voiceSendingView.release();
        recorder.stopRecording();
        // Recordings with a time interval under 1.5 are rejected. The too-short hint stays for
        // 1000 ms, and voice input is disabled for that time so no new recording can start.
        if (recorder.getTimeInterval() < 1.5) {
            voiceSendingView.showRecordTooShort();
            input.setEnableVoice(false);

            Tasks.postDelayed(new Runnable() {
                @Override
                public void run() {
                    voiceSendingView.setVisibility(View.GONE);
                    input.setEnableVoice(true);
                }
            }, 1000);

        } else {
            voiceSendingView.setVisibility(View.GONE);

            Message message = new VoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
            // Only a true callback result starts the separate upload and forward in uploadVoice.
            presenter.sendMessage(message.getMessage(), new MsgCallback<Boolean>() {
                @Override
                public void onCallback(Boolean data) {
                    if (data) {
                        uploadVoice();
                    } else {
                        Utils.showToast("消息发送失败，请重试");
                    }
                }
            });
        }
    }

    @Override
    public void cancelVoiceReady(boolean isCancel, Long time) {
        // isCancel shows the cancel hint. Otherwise a non-null time updates the shown duration,
        // and null returns to the recording view.
        if (isCancel) {

            voiceSendingView.showCancel();
        } else {
            if (time != null) {
                voiceSendingView.setRecordTime(time);
            } else {
                voiceSendingView.showRecording();
            }
        }
    }

    @Override
    public void onPermission(boolean isOpen) {
        // A denied permission aborts the recording in progress with a toast.
        if (!isOpen) {
            Utils.showToast("请开启录音权限");
            cancelSendVoice();
        }
    }

    @Override
    public void showQuickPhrase() {
        // The dialog is created once and reused; a chosen phrase replaces the input text and
        // switches to text mode.
        if (quickDialog == null)
            quickDialog = new QuickPhraseDialog(this, new com.valrivio.seller.listener.Callback<String>() {
                @Override
                public void onCallback(String data) {
                    input.setText(data);
                    ViewUtils.setEditTextToRight(input.getEditText());
                    input.setInputMode(ChatInput.InputMode.TEXT);
                }
            });
        quickDialog.showDialog();
    }

    private void uploadVoice() {
        // The upload runs through Tasks.postAsync. Each failure while the counter is below 3 calls
        // uploadVoice again, then increments the counter. Failures at counts 0, 1 and 2 retry, so
        // at most four attempts are made. The file path is read from recorder at each attempt.
        Tasks.postAsync(new Runnable() {
            @Override
            public void run() {

                UIHelper.uploadVoice(new File(recorder.getFilePath()), new OnUploadListener() {
                    @Override
                    public void onFail() {

                        if (tryAgainUploadCount < 3)
                            uploadVoice();
                        tryAgainUploadCount++;
                        KLog.e("voiceUrl onFail = " + recorder.getFilePath() + "   tryAgainUploadCount = " + tryAgainUploadCount);
                    }

                    @Override
                    public void onSuccess(String voiceUrl) {
                        tryAgainUploadCount = 0;
                        KLog.e("voiceUrl onSuccess = " + voiceUrl);
                        getSendVoiceToWx(voiceUrl);
                    }
                });
            }
        });
    }

    private void getSendVoiceToWx(String voiceUrl) {
        // Nothing is forwarded without a URL and a known peer, whose user number is sent along
        // with it.
        if (voiceUrl == null || mUserVo == null) return;

        ApiClient.getSendVoiceToWx(mUserVo.getUserNo(), voiceUrl, new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String error) {
                // Same retry rule as uploadVoice: up to three repeat calls and four attempts in
                // all, with the counter reset on success.
                if (tryAgainSendCount < 3)
                    getSendVoiceToWx(voiceUrl);
                tryAgainSendCount++;
                KLog.e("voiceUrl getSendVoiceToWx onFailure = " + error + "   tryAgainSendCount = " + tryAgainSendCount);
            }

            @Override
            public void onSuccess(ResponseMessage data) {
                KLog.e("voiceUrl getSendVoiceToWx onSuccess");
                tryAgainSendCount = 0;
            }
        });
    }

    @Override
    public void onClickPatient() {
        goPatientDetailsActivity();
    }

    private void goPatientDetailsActivity() {
        // Shared by the menu click and the patient click; opens details with isChatIn set to true,
        // or shows a toast when the peer is unknown.
        if (mUserVo == null) {
            Utils.showToast("对不起，用户已对您取消关注");
        } else {
            Intent intent = new Intent(this, PatientDetailsActivity.class);
            intent.putExtra("UserVo", mUserVo);
            intent.putExtra("isChatIn", true);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onEvent(EventRefreshChatTitle eventRecommend) {
        // Replaces the cached peer and the title only when the event carries a user.
        if (eventRecommend != null) {
            if (eventRecommend.getUserVo() != null) {
                this.mUserVo = eventRecommend.getUserVo();
                tvTitle.setText(Utils.getPatientDisplayName(mUserVo));
            }
        }
    }

    @Subscribe
    public void onEvent(EventRecommend eventRecommend) {
        if (eventRecommend != null) {
            // isRecommend makes onResume scroll to the newest row.
            isRecommend = true;

            ImgTextType imgTextType = new ImgTextType();
            imgTextType.setType(eventRecommend.getType());
            // Type 0 carries a product and type 1 a recipe; any other type is sent with only the
            // type set.
            switch (eventRecommend.getType()) {
                case 0:
                    imgTextType.setProductVo(eventRecommend.getProductVo());
                    break;
                case 1:
                    imgTextType.setRecipeVo(eventRecommend.getRecipeVo());
                    break;
            }
            Message message = new ImgTextMessage(imgTextType);
            presenter.sendMessage(message.getMessage());
            ToastUtils.show(mContext, "推荐成功！");
        }
    }
}
