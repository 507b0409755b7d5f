/*
 * Tests the patient chat, from MainActivity's message tab and from ChatActivity. SellerServer
 * answers the app's own requests, and TIMManager carries the chat messages; the tests inject
 * messages from patients with TIMManager.receive. setUp resets both, registers the app's
 * MessageEvent as a message listener again, marks the app status normal, logs in the seller and
 * opens MainActivity. It then waits until the app reports its messaging login and its patient list
 * refresh as done, so the patients can be read. The tests cover the conversation list and unread
 * badges, text, image, voice, recommendation cards and quick phrases. They read state through the
 * chat ListView adapter or the conversation RecyclerView. tearDown destroys every screen opened
 * through open, then main, the shared media player and the audio source.
 */
package com.valrivio.seller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrivio.seller.testing.Ui.idle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.eventbus.EventRecommend;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.logic.appstatus.AppStatusConstant;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.logic.timchat.entity.ImageMessage;
import com.valrivio.seller.logic.timchat.entity.ImgTextMessage;
import com.valrivio.seller.logic.timchat.entity.ImgTextType;
import com.valrivio.seller.logic.timchat.entity.Message;
import com.valrivio.seller.logic.timchat.entity.TextMessage;
import com.valrivio.seller.logic.timchat.entity.VoiceMessage;
import com.valrivio.seller.logic.timchat.utils.FileUtil;
import com.valrivio.seller.logic.timchat.utils.MediaManager;
import com.valrivio.seller.net.NetConfig;
import com.valrivio.seller.testing.Server;
import com.valrivio.seller.ui.activity.ChatActivity;
import com.valrivio.seller.ui.activity.ChatImagePreviewActivity;
import com.valrivio.seller.ui.activity.ChatImageViewActivity;
import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.activity.NewsDetailsActivity;
import com.valrivio.seller.ui.activity.RecipeAddActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMImageElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMTextElem;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.SellerServer;

/** The chat with patients, from the main screen's message tab and the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private SellerServer server;
    /**
     * Kept as a controller rather than an activity, so tests can pause and resume the main screen
     * around opening a chat.
     */
    private ActivityController<MainActivity> main;
    /**
     * Controllers created by open, destroyed in creation order by tearDown. A test that destroys
     * one itself removes it from this list first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The patient list PatientListHelper holds once setUp's wait ends. peer(i) turns entry i into
     * its messaging id.
     */
    private List<UserVo> patients;

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        // A fresh IM stand-in for each test; the app's message event listens to it again.
        TIMManager.reset();
        TIMManager.getInstance().addMessageListener(MessageEvent.getInstance());
        // The splash screen marks the app as started normally before the main screen opens.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        UserInfo.getInstance().clearUserInfo();
        // Resetting the flag makes the wait below meaningful: it only ends after the newly opened
        // main screen has logged in to messaging again.
        UserInfo.getInstance().setLoginTim(false);
        Server.logInSeller();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Both conditions must hold. The patient list is read right after, with main's activity as
        // context.
        Server.until(() -> UserInfo.getInstance().isLoginTim() && PatientListHelper.getInstance().isRefreshComplete());
        patients = PatientListHelper.getInstance().getUserVoList(main.get());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // main is still null when setUp failed before building it, and JUnit runs @After even
        // then.
        if (main != null) {
            main.pause().stop().destroy();
        }
        // MediaManager and the recorder source are shared by all tests, so playback and the audio
        // source set by the voice test are cleared here.
        MediaManager.getInstance().release();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void conversationListShowsLastMessageAndUnreadAndOpeningClearsIt() throws Exception {
        // pastASecond between the two messages gives them different whole-second times. The later
        // one sorts first: the second patient's row is 0 and the first patient's row is 1, each
        // with one unread message.
        String first = peer(0), second = peer(1);
        receive(first, text("first question"));
        pastASecond();
        receive(second, text("second question"));
        ((ViewPager) main.get().findViewById(R.id.viewpager)).setCurrentItem(MainActivity.MAIN_MESSAGE);
        // The wait checks the order as well as the count, so the assertions below do not race the
        // list's updates.
        Server.until(() -> conversationRows() == 2 && "second question".equals(rowText(0, R.id.last_message)));
        assertRow(0, second, "second question", "1");
        assertRow(1, first, "first question", "1");

        pastASecond();
        // A third message, a second later, moves the first patient back to row 0 with an unread
        // count of 2.
        receive(first, text("are you there?"));
        Server.until(() -> "are you there?".equals(rowText(0, R.id.last_message)));
        assertRow(0, first, "are you there?", "2");

        // main is paused while the chat is open in front of it and resumed afterwards, which is
        // when its list is expected to clear the badge of the opened conversation.
        main.pause();
        row(0).performClick();
        // The chat is built from the intent main started for row 0, then destroyed and removed
        // from opened so tearDown does not destroy it twice.
        ActivityController<ChatActivity> chat = open(ChatActivity.class, shadowOf(main.get()).getNextStartedActivity());
        chat.pause().stop().destroy();
        opened.remove(chat);
        main.resume();
        idle();
        assertEquals(View.GONE, row(0).findViewById(R.id.badge).getVisibility());
        // The check goes beyond the badge: the conversation's unread count in the messaging layer
        // must also read 0.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, first).getUnreadMessageNum());
    }

    @Test
    public void chatSendsTextButNotEmptyTextAndShowsMessagesInOrder() throws Exception {
        // The patient's message arrives before the chat opens, so the chat has to load it as
        // history.
        receive(peer(0), text("hello doctor"));
        ChatActivity chat = openChat(0);
        Server.until(() -> messages(chat).size() == 1);

        EditText input = (EditText) chat.findViewById(R.id.input);
        // Input made only of spaces sends nothing, but the input is still cleared to an empty
        // string.
        input.setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals(1, messages(chat).size());
        assertEquals("", input.getText().toString());

        // The own message and the reply both arrive asynchronously. Waiting for three messages and
        // then checking their order shows the sent message sits between the earlier and the later
        // received ones, marked as self.
        input.setText("take it twice a day");
        chat.findViewById(R.id.btn_send).performClick();
        receive(peer(0), text("thank you"));
        Server.until(() -> messages(chat).size() == 3);
        assertEquals("hello doctor", messages(chat).get(0).getSummary());
        assertEquals("take it twice a day", messages(chat).get(1).getSummary());
        assertTrue(messages(chat).get(1).isSelf());
        assertEquals("thank you", messages(chat).get(2).getSummary());
        assertFalse(messages(chat).get(2).isSelf());

        // Opened again for another patient, the one chat screen (singleTask) talks to that patient.
        UserVo other = patients.get(1);
        // navToChat again, this time for peer 1. The started intent is delivered through newIntent
        // to the last opened controller, which is the chat from openChat, not to a new screen.
        ChatActivity.navToChat(main.get(), peer(1), other.getNickName(), other.getAvator(), TIMConversationType.C2C);
        opened.get(opened.size() - 1).newIntent(shadowOf(main.get()).getNextStartedActivity());
        idle();
        // After the new intent the list holds none of peer 0's messages. A later message from peer
        // 0 does not appear in the chat with peer 1.
        assertEquals(0, messages(chat).size());
        input.setText("how do you feel?");
        chat.findViewById(R.id.btn_send).performClick();
        Server.until(() -> messages(chat).size() == 1);
        receive(peer(0), text("still here"));
        idle();
        assertEquals(1, messages(chat).size());
        assertEquals("how do you feel?", messages(chat).get(0).getSummary());
    }

    @Test
    public void pictureIsPreviewedThenSentAndAReceivedOneOpensFullScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = picture("photo.jpg");
        ChatActivity chat = openChat(0);
        // The image button starts an ACTION_GET_CONTENT picker for a result. The test answers it
        // with a file Uri pointing to the JPEG written into the cache.
        chat.findViewById(R.id.btn_image).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The chat then starts the preview for a result, and the preview's check_ori label must
        // begin with its fixed prefix.
        Intent previewIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChatImagePreviewActivity preview = open(ChatImagePreviewActivity.class, previewIntent).get();
        assertTrue(((TextView) preview.findViewById(R.id.check_ori)).getText().toString().startsWith("原图"));
        // Pressing btMenu finishes the preview. Its result code and intent are handed back to the
        // chat by hand, because separately built activities do not pass results to each other
        // here.
        preview.findViewById(R.id.btMenu).performClick();
        assertTrue(preview.isFinishing());
        shadowOf(chat).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        Server.until(() -> messages(chat).size() == 1);
        assertTrue(messages(chat).get(0) instanceof ImageMessage);
        assertTrue(messages(chat).get(0).isSelf());

        // A received image only needs a local path on its element. It is the patient's message, so
        // its bubble is on the left at position 1.
        TIMMessage received = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(picture("from_patient.jpg").getPath());
        received.addElement(elem);
        receive(peer(0), received);
        Server.until(() -> messages(chat).size() == 2);
        bubble(chat, 1, R.id.left_message).performClick();
        Intent full = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatImageViewActivity.class.getName(), full.getComponent().getClassName());
        ChatImageViewActivity viewer = open(ChatImageViewActivity.class, full).get();
        // The viewer's progress bar turning GONE is taken as the sign that the image has loaded.
        Server.until(() -> viewer.findViewById(R.id.photo_view_pb).getVisibility() == View.GONE);
    }

    @Test
    public void voiceIsRecordedAndSentAndAReceivedOnePlays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The microphone gives silence at about the pace of a real one.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                // Each read sleeps 20 ms and reports every requested sample as read, so the buffer
                // keeps its zeros. An interrupt ends reading with a count of 0.
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        ChatActivity chat = openChat(0);
        chat.findViewById(R.id.btn_voice).performClick();
        View talk = chat.findViewById(R.id.voice_panel);
        assertEquals(View.VISIBLE, talk.getVisibility());
        // The panel is held down, then 500 ms of looper time runs the posted start work and 2100
        // ms of real time lets the recording thread capture about two seconds before UP.
        touch(talk, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(2100);
        touch(talk, MotionEvent.ACTION_UP);
        // The recording is whole once the button is let go, and that whole file is uploaded.
        long recorded = new File(FileUtil.getCacheFilePath("temp.mp3")).length();
        assertTrue(recorded > 0);
        // The upload shows up as a single entry in the server's voicesToWx. Its buyerNo is the
        // first patient's userNo, and the file served at its voiceUrl is exactly as long as the
        // local recording.
        Server.until(() -> server.data().getAsJsonArray("voicesToWx").size() == 1);
        assertTrue(messages(chat).get(0) instanceof VoiceMessage);
        JsonObject sent = server.data().getAsJsonArray("voicesToWx").get(0).getAsJsonObject();
        assertEquals(patients.get(0).getUserNo().longValue(), sent.get("buyerNo").getAsLong());
        assertEquals(recorded, Server.fetch(NetConfig.SERVER_URL + sent.get("voiceUrl").getAsString()).length);

        // An empty file is enough for the received voice. MediaInfo registers a 3000 ms clip under
        // the cache path built from the element's uuid, the path playback is expected to use, so
        // ShadowMediaPlayer can prepare it.
        File voice = new File(FileUtil.getCacheFilePath("patient.mp3"));
        new FileOutputStream(voice).close();
        TIMMessage received = new TIMMessage();
        TIMSoundElem sound = new TIMSoundElem();
        sound.setPath(voice.getPath());
        sound.setDuration(3);
        received.addElement(sound);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileUtil.getCacheFilePath(sound.getUuid() + ".mp3")),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        receive(peer(0), received);
        Server.until(() -> messages(chat).size() == 2);
        View row = row(chat, 1);
        // The unread dot shows before playing. Clicking the left bubble must start playback of
        // this message's id in MediaManager, set the message's custom int to 1 and hide the dot.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_voice_unread).getVisibility());
        row.findViewById(R.id.left_message).performClick();
        idle();
        assertTrue(MediaManager.getInstance().isPlaying());
        assertEquals(received.getMsgUniqueId(), MediaManager.getInstance().getMsgId());
        assertEquals(1, received.getCustomInt());
        assertEquals(View.GONE, row.findViewById(R.id.iv_voice_unread).getVisibility());
    }

    @Test
    public void recipeArticleAndProductCardsShowAndOpenTheirScreens() throws Exception {
        ChatActivity chat = openChat(0);
        // EventRecommend events go out on the default EventBus, with type 0 for a product and type
        // 1 for a recipe. The open chat is expected to send each one as its own card, shown on the
        // right as a self message.
        EventRecommend product = new EventRecommend(0);
        ProductVo productVo = new ProductVo();
        productVo.setProductCode("P-100");
        productVo.setProductName("Vitamin C");
        product.setProductVo(productVo);
        EventBus.getDefault().post(product);
        EventRecommend recipe = new EventRecommend(1);
        RecipeVo recipeVo = new RecipeVo();
        recipeVo.setRecipeNo("R-7");
        recipeVo.setRecipeName("Cold remedy");
        recipe.setRecipeVo(recipeVo);
        EventBus.getDefault().post(recipe);
        // The article card, of type 2, is received from the patient instead, so its bubble is on
        // the left at position 2.
        ImgTextType article = new ImgTextType();
        article.setType(2);
        ArticleVo articleVo = new ArticleVo();
        articleVo.setId(9L);
        articleVo.setTitle("Healthy sleep");
        article.setArticleVo(articleVo);
        receive(peer(0), new ImgTextMessage(article).getMessage());
        Server.until(() -> messages(chat).size() == 3);

        // Each card's summary is a fixed label. Clicking a card opens product details with its
        // ProductCode, RecipeAddActivity with the RecipeVo under the class name key, or
        // NewsDetailsActivity with the ArticleVo.
        assertEquals("[推荐商品]", messages(chat).get(0).getSummary());
        bubble(chat, 0, R.id.right_message).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(MedicineDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("P-100", opened.getStringExtra("ProductCode"));

        assertEquals("[推荐清单]", messages(chat).get(1).getSummary());
        bubble(chat, 1, R.id.right_message).performClick();
        opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(RecipeAddActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("R-7", ((RecipeVo) opened.getSerializableExtra(RecipeAddActivity.class.getName())).getRecipeNo());

        assertEquals("[推荐文章]", messages(chat).get(2).getSummary());
        bubble(chat, 2, R.id.left_message).performClick();
        opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Healthy sleep", ((ArticleVo) opened.getSerializableExtra("ArticleVo")).getTitle());
    }

    @Test
    public void quickPhraseIsAddedEditedAndSent() throws Exception {
        ChatActivity chat = openChat(0);
        // The phrase button shows an AlertDialog sheet whose list loads three saved phrases from
        // the server.
        chat.findViewById(R.id.btn_phrase).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = (RecyclerView) sheet.findViewById(R.id.rv_quick_phrase);
        Server.until(() -> phrases(list).size() == 3);

        sheet.findViewById(R.id.rl_add_phrase).performClick();
        // answer fills in the latest alert dialog, which is now the add prompt. The new phrase is
        // appended at index 3.
        answer("Drink more water");
        assertEquals("Drink more water", phrases(list).get(3));

        // bt_edit toggles edit mode. The test turns it on, edits row 0 through tv_edit_phrase,
        // then turns it off so that clicking a row picks the phrase instead.
        sheet.findViewById(R.id.bt_edit).performClick();
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit_phrase).performClick();
        answer("Hello, how do you feel today?");
        sheet.findViewById(R.id.bt_edit).performClick();
        layout(list);
        // Picking a phrase closes the sheet and puts its text in the input without sending it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(sheet.isShowing());
        assertEquals("Hello, how do you feel today?", ((EditText) chat.findViewById(R.id.input)).getText().toString());

        chat.findViewById(R.id.btn_send).performClick();
        // Waits for the sent message and for the server to hold a phrase list under key 101, the
        // seller's id. The edited phrase is at index 0 and the added one is still at index 3.
        Server.until(() -> messages(chat).size() == 1
                && server.data().getAsJsonObject("commonWords").has("101"));
        assertTrue(messages(chat).get(0) instanceof TextMessage);
        assertEquals("Hello, how do you feel today?", messages(chat).get(0).getSummary());
        JsonArray saved = server.data().getAsJsonObject("commonWords").getAsJsonArray("101");
        assertEquals("Hello, how do you feel today?", saved.get(0).getAsString());
        assertEquals("Drink more water", saved.get(3).getAsString());
    }

    // ---- helpers ----

    private String peer(int index) {
        // A patient's userNo, as a string, is that patient's messaging peer id.
        return String.valueOf(patients.get(index).getUserNo());
    }

    private static TIMMessage text(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        return message;
    }

    /**
     * Delivers the message as though it came from peer, through the listeners setUp registered.
     */
    private static void receive(String peer, TIMMessage message) {
        TIMManager.getInstance().receive(peer, message);
    }

    /** Messages carry their time in whole seconds of the real clock. */
    private static void pastASecond() throws InterruptedException {
        // 1100 ms rather than 1000, so the whole-second mark has changed for certain.
        Thread.sleep(1100);
    }

    /**
     * Does not idle the looper, so callers run the posted work themselves where they need it.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** Opens the chat with a patient as the app does from the patient's screen. */
    private ChatActivity openChat(int index) {
        UserVo patient = patients.get(index);
        ChatActivity.navToChat(main.get(), peer(index), patient.getNickName(), patient.getAvator(), TIMConversationType.C2C);
        // Builds the chat from the intent navToChat just started from main, as the app would
        // deliver it.
        ChatActivity chat = open(ChatActivity.class, shadowOf(main.get()).getNextStartedActivity()).get();
        idle();
        return chat;
    }

    /**
     * Reads the messages through the ListView adapter rather than drawn rows, so no layout pass is
     * needed.
     */
    private static List<Message> messages(ChatActivity chat) {
        ListView listView = (ListView) chat.findViewById(R.id.chat_listview);
        List<Message> messages = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            messages.add((Message) listView.getAdapter().getItem(i));
        }
        return messages;
    }

    /** The chat row as the list draws it. */
    private static View row(ChatActivity chat, int position) {
        ListView listView = (ListView) chat.findViewById(R.id.chat_listview);
        // getView with a null convertView asks the adapter for a freshly bound row, outside the
        // list's own layout.
        return listView.getAdapter().getView(position, null, listView);
    }

    private static View bubble(ChatActivity chat, int position, int side) {
        return row(chat, position).findViewById(side);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at 10,10 inside the view, with down and event time both set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private static File picture(String name) throws Exception {
        File file = new File(FileUtil.getCacheFilePath(name));
        FileOutputStream out = new FileOutputStream(file);
        // A 40 by 30 bitmap compressed to JPEG at quality 90 gives a real image file that can be
        // decoded.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private RecyclerView conversationList() {
        ViewGroup pager = (ViewGroup) main.get().findViewById(R.id.viewpager);
        RecyclerView list = null;
        // Scans the pager's children for the page that has both a swipeToLoadLayout and a
        // swipe_target RecyclerView backed by ConversationAdapter. The result is null until the
        // message page exists.
        for (int i = 0; i < pager.getChildCount() && list == null; i++) {
            View found = pager.getChildAt(i).findViewById(R.id.swipe_target);
            if (found instanceof RecyclerView && pager.getChildAt(i).findViewById(R.id.swipeToLoadLayout) != null
                    && ((RecyclerView) found).getAdapter() instanceof com.valrivio.seller.logic.timchat.adapter.ConversationAdapter) {
                list = (RecyclerView) found;
            }
        }
        return list;
    }

    private int conversationRows() {
        RecyclerView list = conversationList();
        // Returns -1 until the list exists, so a wait for 2 rows keeps going.
        return list == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private View row(int position) {
        RecyclerView list = conversationList();
        // Lays the list out first, because an unlaid RecyclerView has no view holders to return.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private void assertRow(int position, String peer, String lastMessage, String unread) {
        UserVo patient = PatientListHelper.getInstance().getUser(peer);
        // The expected name comes from Utils.getPatientDisplayName for the patient behind peer.
        // The badge must be visible and show the given count as text.
        assertEquals(com.valrivio.seller.utils.Utils.getPatientDisplayName(patient), rowText(position, R.id.name));
        assertEquals(lastMessage, rowText(position, R.id.last_message));
        assertEquals(unread, rowText(position, R.id.badge));
        assertEquals(View.VISIBLE, row(position).findViewById(R.id.badge).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static List<String> phrases(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<String, ?>) list.getAdapter()).getData();
    }

    /** Types into the phrase prompt and confirms it. */
    private static void answer(String phrase) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.et_phrase_name)).setText(phrase);
        java.util.ArrayList<View> ok = new java.util.ArrayList<>();
        // The confirm button is found by its label text through findViewsWithText, and the first
        // match is clicked.
        prompt.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        idle();
    }
}
