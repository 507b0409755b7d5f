/*
 * Robolectric tests drive the seller app's recipe-list, prescription, signature,
 * prescription-history and call screens against a per-test server whose JSON data they read and
 * change directly. Each test builds screens through open or follow, which records every activity
 * controller in opened so that close, recipeListsResume and tearDown can later drive lifecycles
 * the framework would otherwise leave alone. Waits go through until, which polls a condition,
 * because loads and saves complete asynchronously. setUp must run its resets before
 * Server.logInSeller, since the singletons would otherwise carry a session and chat state from an
 * earlier test. The helpers find rows, stored records and toasts so that each test can assert on
 * both the screen and the server data.
 */
package com.valrivio.seller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.valrivio.seller.testing.Server.until;
import static org.robolectric.Shadows.shadowOf;
import static com.valrivio.seller.testing.Ui.click;
import static com.valrivio.seller.testing.Ui.clickText;
import static com.valrivio.seller.testing.Ui.dialog;
import static com.valrivio.seller.testing.Ui.find;
import static com.valrivio.seller.testing.Ui.idle;
import static com.valrivio.seller.testing.Ui.started;
import static com.valrivio.seller.testing.Ui.text;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.linearlistview.LinearListView;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.logic.appstatus.AppStatusConstant;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.logic.recipe.AgoraEngine;
import com.valrivio.seller.logic.timchat.TIMChatHelper;
import com.valrivio.seller.logic.timchat.utils.MessageUtil;
import com.valrivio.seller.testing.Server;
import com.valrivio.seller.ui.activity.RecipeAddActivity;
import com.valrivio.seller.ui.activity.RecipeAddMedicineActivity;
import com.valrivio.seller.ui.activity.RecipeAddMedicineSearchActivity;
import com.valrivio.seller.ui.activity.RecommendMedicineActivity;
import com.valrivio.seller.ui.activity.recipe.DoctorSignActivity;
import com.valrivio.seller.ui.activity.recipe.HandWriteSignActivity;
import com.valrivio.seller.ui.activity.recipe.MyRecipeActivity;
import com.valrivio.seller.ui.activity.recipe.RecipeDetailsActivity;
import com.valrivio.seller.ui.activity.recipe.RecipeUsageActivity;
import com.valrivio.seller.ui.activity.recipe.RecipeWriteActivity;
import com.valrivio.seller.ui.activity.recipe.SearchRecipeActivity;
import com.valrivio.seller.ui.activity.recipe.VideoChatViewActivity;
import com.valrivio.seller.ui.activity.recipe.VoiceChatViewActivity;
import com.valrivio.seller.ui.fragment.RecipeListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import standin.SellerServer;

/** Recipe lists, writing and signing prescriptions, my prescriptions and the consultation calls. */
@RunWith(RobolectricTestRunner.class)
public class RecipeTest {

    /**
     * Rebuilt for every test; tests look up stored records through its data() JSON and poll it for
     * saves.
     */
    private SellerServer server;
    /**
     * The first seeded user, held as the live object inside the server data, so adding
     * autographUrl here changes what the server holds, and a signature the app saves shows up when
     * this object is read again.
     */
    private JsonObject seller;
    /**
     * Controllers in the order their screens were opened. tearDown walks it backwards, and one
     * test picks the second-to-last entry because the signature pad was opened after the signature
     * screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh server each time keeps records saved by one test, such as a new list or a
        // hang-up, from changing the counts another test waits for.
        server = Server.fresh();
        seller = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // Granting these up front makes the permission checks of the camera, call and signature
        // screens pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The shadow media player only plays data sources registered beforehand, so the end-call
        // sound is registered as 100 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.end_call),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // Application singletons outlive a single test in the same process, so each one is put
        // back in a known state before any screen is built.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        UserInfo.getInstance().clearUserInfo();
        // a session of an earlier test is unknown to the reset server
        UserInfo.getInstance().setToken(null);
        // Clears the chat manager singleton so that messages() sees only the conversations of this
        // test.
        TIMManager.reset();
        // This must run after the token is cleared, so that the login creates a session the fresh
        // server knows.
        Server.logInSeller();
    }

    @After
    public void tearDown() {
        // Walking backwards destroys a screen before the one that started it. Screens already
        // destroyed by close are skipped, since destroying them twice would be an invalid
        // lifecycle step.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
    }

    /**
     * The recipe-list tab covers the whole path here: create, pick from the store and from search,
     * save, delete, edit a stored list, recommend to a patient, and refuse an empty list.
     */
    @Test
    public void recipeListIsCreatedWithMedicinesEditedDeletedAndRecommended() throws Exception {
        RecommendMedicineActivity recommend = open(RecommendMedicineActivity.class, null);
        RecyclerView lists = recipeLists(recommend);
        // Two lists are seeded for the seller.
        until(() -> data(lists).size() == 2);

        click(recommend.findViewById(R.id.btn_add));
        RecipeAddActivity add = follow(recommend, RecipeAddActivity.class);
        // The add screen proposes the name of the new list before anything is picked.
        assertEquals("新建清单2", text(add, R.id.et_recipeName));
        click(add.findViewById(R.id.bt_addOrShare));
        RecipeAddMedicineActivity pick = follow(add, RecipeAddMedicineActivity.class);
        RecyclerView store = (RecyclerView) pick.findViewById(R.id.swipe_target);
        // every medicine the seller can sell, not only the store's 3; the best selling first
        until(() -> data(store).size() == 6);
        click(pick.findViewById(R.id.bt_sales));
        // The sort button reloads the rows, so the wait checks both the count and that the first
        // row has the expected title.
        until(() -> data(store).size() == 6 && "健胃消食片".equals(((TextView) row(store, 0).findViewById(R.id.tv_title)).getText().toString()));
        click(row(store, 0).findViewById(R.id.iv_check));
        // the search adds a second medicine
        click(pick.findViewById(R.id.btMenu));
        RecipeAddMedicineSearchActivity search = follow(pick, RecipeAddMedicineSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("布洛芬");
        RecyclerView found = (RecyclerView) search.findViewById(R.id.swipe_target);
        until(() -> data(found).size() == 1);
        click(row(found, 0).findViewById(R.id.iv_check));
        // Both pick screens write into the same selection held by the add screen, so one store
        // pick plus one search pick makes 2.
        assertEquals(2, add.mSelectSellerProductVos.size());

        // one more of the first medicine, then "完成" saves the list
        ViewGroup rows = (ViewGroup) add.findViewById(R.id.lv_order_details);
        // A ListView creates no child views until it has been measured and laid out, so
        // getChildAt(0) would be null without this.
        layout(rows);
        click(rows.getChildAt(0).findViewById(R.id.iv_add));
        click(add.findViewById(R.id.btMenu));
        // The wait covers both the stored record and the refresh flag, because the list tab
        // reloads only when that flag is set.
        until(() -> stored("recipes", "recipeName", "新建清单2") != null
                && TransferRefresh.getInstance().isRefreshRecipeList());
        JsonObject saved = stored("recipes", "recipeName", "新建清单2");
        assertEquals(2, saved.getAsJsonArray("products").size());
        // One press on the add button of the first row raises its count from 1 to 2.
        assertEquals(2, saved.getAsJsonArray("products").get(0).getAsJsonObject().get("productCount").getAsInt());

        // the list shows it on return; a long press deletes it
        close(add);
        // Closing the add screen does not resume the list screen under it, so it is paused and
        // resumed explicitly; that lets the tab reload and show three lists.
        recipeListsResume(recommend);
        until(() -> data(lists).size() == 3);
        // Adapter positions run one ahead of data indexes here, so the data item at index i is the
        // row at position i + 1; data item 0, for example, is row 1.
        int index = names(lists).indexOf("新建清单2");
        assertTrue(row(lists, index + 1).performLongClick());
        idle();
        clickText(dialog(), "确定");
        // Confirming the delete dialog removes the record from the server.
        until(() -> stored("recipes", "recipeName", "新建清单2") == null);

        // a stored list is opened, edited and saved under its number
        click(row(lists, names(lists).indexOf("新建清单1") + 1));
        RecipeAddActivity edit = follow(recommend, RecipeAddActivity.class);
        ListView editRows = (ListView) edit.findViewById(R.id.lv_order_details);
        // The stored list is loaded asynchronously and has one medicine.
        until(() -> editRows.getAdapter().getCount() == 1);
        // The menu is pressed both before and after the change to the row; after the second press
        // the stored count of list R1 is 3.
        click(edit.findViewById(R.id.btMenu));
        layout(editRows);
        click(editRows.getChildAt(0).findViewById(R.id.iv_add));
        click(edit.findViewById(R.id.btMenu));
        until(() -> stored("recipes", "recipeNo", "R1").getAsJsonArray("products").get(0).getAsJsonObject()
                .get("productCount").getAsInt() == 3);
        close(edit);

        // from a patient's chat, a list is recommended to that patient
        UserVo patient = patient(201);
        // Passing the patient as the "UserVo" extra makes a tap on a list open a recommend dialog
        // instead of the editor.
        RecommendMedicineActivity forPatient = open(RecommendMedicineActivity.class,
                new Intent().putExtra("UserVo", patient));
        RecyclerView patientLists = recipeLists(forPatient);
        until(() -> data(patientLists).size() == 2);
        click(row(patientLists, names(patientLists).indexOf("新建清单1") + 1));
        // The wait checks for the recipe-name view so that an earlier dialog still counted as the
        // latest cannot satisfy it.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_view_recipe_name) != null);
        assertEquals("新建清单1", ((TextView) dialog().findViewById(R.id.tv_view_recipe_name)).getText().toString());
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        until(() -> stored("recommendations", "recipeNo", "R1") != null);
        // The recommendation is stored with the patient's number, 201.
        assertEquals(201, stored("recommendations", "recipeNo", "R1").get("buyerNo").getAsInt());

        // an empty list is not recommended
        ShadowToast.reset();
        click(row(patientLists, names(patientLists).indexOf("肠胃调理") + 1));
        assertEquals("对不起，该清单没有药品", waitToast());
    }

    @Test
    public void prescriptionIsWrittenSavedAsPictureAndSentIntoTheChat() throws Exception {
        // With a signature already stored, the signature screen shows it at once, which this test
        // relies on.
        seller.addProperty("autographUrl", "/files/sign.jpg");
        // The chat login must finish before the prescription is sent, so that the announcement can
        // be sent and then read back through messages().
        Server.Result<Boolean> tim = new Server.Result<>();
        TIMChatHelper.getInstance().getTimLogin(RuntimeEnvironment.getApplication(), tim::onSuccess);
        assertTrue(tim.await().success.get());
        RecipeWriteActivity write = writeFor(patient(201));
        assertEquals("张伟", text(write, R.id.tv_name));
        assertEquals("青霉素", text(write, R.id.tv_allergy));

        // refused while the diagnosis or the medicines are missing
        click(write.findViewById(R.id.bt_save_send));
        assertEquals("请输入诊断结果", waitToast());
        ((EditText) write.findViewById(R.id.et_diagnosis)).setText("急性支气管炎");
        click(write.findViewById(R.id.bt_save_send));
        assertEquals("请添加处方功能", waitToast());

        // a catalogue medicine, searched, with its dosage, usage and count
        click(write.findViewById(R.id.bt_add_recipe));
        SearchRecipeActivity search = follow(write, SearchRecipeActivity.class);
        RecyclerView products = (RecyclerView) search.findViewById(R.id.swipe_target);
        // Four catalogue products appear before any filter is applied.
        until(() -> data(products).size() == 4);
        // the catalogue filter: 西药 and all of it
        search.showFilterRecipe(search.findViewById(R.id.tv_filter_recipe));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView levelOne = (ListView) filter.findViewById(R.id.filter_one);
        ListView levelTwo = (ListView) filter.findViewById(R.id.filter_two);
        until(() -> levelOne.getAdapter().getCount() == 3);
        // The filter takes the second first-level entry, then the first second-level entry, which
        // leaves 3 products.
        levelOne.performItemClick(null, 1, 0);
        until(() -> levelTwo.getAdapter().getCount() == 3);
        levelTwo.performItemClick(null, 0, 0);
        until(() -> data(products).size() == 3);
        EditText key = (EditText) search.findViewById(R.id.et_search);
        key.setText("头孢");
        // The search runs on the done action of the keyboard, which brings the list down to one
        // match.
        key.onEditorAction(EditorInfo.IME_ACTION_DONE);
        until(() -> data(products).size() == 1);
        click(row(products, 0).findViewById(R.id.layout_recipe_item));
        RecipeUsageActivity usage = follow(search, RecipeUsageActivity.class);
        // One press on the amount counter and one on the times-per-day counter give " x 2" and
        // "3次/日" on the prescription line.
        click(usage.findViewById(R.id.db_amount).findViewById(R.id.ivAdd));
        click(usage.findViewById(R.id.db_dosage_time).findViewById(R.id.ivAdd));
        click(usage.findViewById(R.id.btMenu));
        LinearListView lines = (LinearListView) write.findViewById(R.id.recipeListView);
        assertEquals(1, lines.getChildCount());
        assertEquals(" x 2", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_drug_amount)).getText().toString());
        assertEquals("3次/日", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_drug_information)).getText().toString());

        // the stored signature
        click(write.findViewById(R.id.bt_add_sign));
        DoctorSignActivity sign = follow(write, DoctorSignActivity.class);
        until(() -> sign.findViewById(R.id.rl_sign).getVisibility() == View.VISIBLE);
        click(sign.findViewById(R.id.btMenu));
        // Using the stored signature shows the signature block on the prescription.
        assertEquals(View.VISIBLE, write.findViewById(R.id.ll_doctor_sign).getVisibility());

        // saved as a picture that names the logged-in doctor (the work station keeps the name), stored, and announced in the patient's chat
        UserInfo.getInstance().setRealName("Li Ming");
        click(write.findViewById(R.id.bt_save_send));
        clickText(dialog(), "确定");
        assertEquals("Li Ming", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_recipe_doctor)).getText().toString());
        until(() -> stored("prescriptions", "diagnosis", "急性支气管炎") != null);
        JsonObject saved = stored("prescriptions", "diagnosis", "急性支气管炎");
        // The saved prescription keeps the case number loaded for the patient, together with the
        // chosen product and amount 2.
        assertEquals(5001, saved.get("caseNo").getAsInt());
        assertEquals("RX1001", saved.getAsJsonArray("details").get(0).getAsJsonObject().get("productCode").getAsString());
        assertEquals(2, saved.getAsJsonArray("details").get(0).getAsJsonObject().get("amount").getAsInt());
        assertTrue(saved.get("pictureUrl").getAsString().startsWith("/files/"));
        until(write::isFinishing);
        List<TIMMessage> chat = messages("201");
        // The last message in the one-to-one conversation with patient 201 must carry custom call
        // type 16.
        assertEquals(16, MessageUtil.getCustomMsgCallType(chat.get(chat.size() - 1)).getType());
    }

    @Test
    public void handWrittenSignatureIsSavedAndOfferedOnTheNextPrescription() throws Exception {
        RecipeWriteActivity write = writeFor(patient(201));
        click(write.findViewById(R.id.bt_add_sign));
        DoctorSignActivity sign = follow(write, DoctorSignActivity.class);
        // Without a stored signature, the add button is visible, the signature block is hidden and
        // the menu text is empty.
        until(() -> sign.findViewById(R.id.bt_add_sign).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sign.findViewById(R.id.rl_sign).getVisibility());
        assertEquals("", text(sign, R.id.tvMenu));

        click(sign.findViewById(R.id.bt_add_sign));
        HandWriteSignActivity pad = follow(sign, HandWriteSignActivity.class);
        View canvas = ((ViewGroup) pad.findViewById(R.id.fram_write)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // The three events share one down time and are 10 ms apart, drawing a single stroke from
        // (10, 10) to (80, 40).
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 80, 40, 0));
        click(pad.findViewById(R.id.btMenu));
        until(pad::isFinishing);
        // Saving uploads the drawing and records its path on the seller.
        assertTrue(seller.get("autographUrl").getAsString().startsWith("/files/"));

        // back on the signature screen it shows, and "使用" puts it on the prescription
        opened.get(opened.size() - 2).pause().resume();
        until(() -> sign.findViewById(R.id.rl_sign).getVisibility() == View.VISIBLE);
        click(sign.findViewById(R.id.btMenu));
        assertTrue(sign.isFinishing());
        assertEquals(View.VISIBLE, write.findViewById(R.id.ll_doctor_sign).getVisibility());
        close(write);

        // the next prescription, for a woman, offers it at once
        RecipeWriteActivity next = writeFor(patient(202));
        // Patient 202 is a woman, so the female marker uses the picked shape and the male marker
        // the unpicked one.
        assertEquals(R.drawable.shape_picked, shadowOf(((ImageView) next.findViewById(R.id.iv_female)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.shape_unpicked, shadowOf(((ImageView) next.findViewById(R.id.iv_male)).getDrawable()).getCreatedFromResId());
        click(next.findViewById(R.id.bt_add_sign));
        DoctorSignActivity nextSign = follow(next, DoctorSignActivity.class);
        // The signature saved earlier in this test is offered on the next prescription without
        // drawing again.
        until(() -> nextSign.findViewById(R.id.rl_sign).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myPrescriptionsListSearchAndDetailsShowTheOverdueMark() throws Exception {
        MyRecipeActivity mine = open(MyRecipeActivity.class, null);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.swipe_target);
        // Two prescriptions are seeded; only the first carries the overdue mark in the list.
        until(() -> data(list).size() == 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_recipe_over_due).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_recipe_over_due).getVisibility());

        // one patient's prescriptions (the "记录" of the prescription screen)
        RecipeWriteActivity write = writeFor(patient(202));
        // On the prescription screen the menu opens the history filtered to this patient, which
        // holds a single entry.
        click(write.findViewById(R.id.btMenu));
        MyRecipeActivity his = follow(write, MyRecipeActivity.class);
        RecyclerView hisList = (RecyclerView) his.findViewById(R.id.swipe_target);
        until(() -> data(hisList).size() == 1);
        assertEquals("李娜", ((TextView) row(hisList, 0).findViewById(R.id.tv_name)).getText().toString());

        // the details show the picture, then the overdue mark of the data
        click(row(list, 0));
        RecipeDetailsActivity details = follow(mine, RecipeDetailsActivity.class);
        // The details screen first shows the picture and only later the mark, hence the wait.
        until(() -> details.findViewById(R.id.iv_recipe_over_due).getVisibility() == View.VISIBLE);
    }

    @Test
    public void videoCallShowsThePatientAndHangsUpRecorded() throws Exception {
        // A plain activity serves as the host that starts the call screen, as a chat screen would.
        Activity chat = open(Activity.class, null);
        VideoChatViewActivity.start(chat, patient(201));
        VideoChatViewActivity call = follow(chat, VideoChatViewActivity.class);
        // Starting the call has already joined the engine to channel "101".
        assertEquals("101", AgoraEngine.getInstance().getRtcEngine().getChannel());

        AgoraEngine.getInstance().getRtcEngine().simulateRemoteUserJoined(7);
        idle();
        FrameLayout large = (FrameLayout) call.findViewById(R.id.large_video_view_container);
        assertEquals(1, large.getChildCount());
        // The remote user's view goes into the large container, tagged with that user's id, 7.
        assertEquals(7, large.getChildAt(0).getTag());

        click(call.findViewById(R.id.btn_end_call));
        until(() -> server.data().getAsJsonArray("hangUps").size() == 1);
        // Ending the call records a hang-up for patient 201 before the screen finishes.
        assertEquals(201, server.data().getAsJsonArray("hangUps").get(0).getAsJsonObject().get("buyerNo").getAsInt());
        until(call::isFinishing);
    }

    @Test
    public void voiceCallEndsWhenThePatientLeaves() throws Exception {
        Activity chat = open(Activity.class, null);
        VoiceChatViewActivity.start(chat, patient(202));
        VoiceChatViewActivity call = follow(chat, VoiceChatViewActivity.class);
        assertEquals("李娜", text(call, R.id.tv_patient_name));
        // The patient leaving ends the call from the remote side: a toast appears, a hang-up is
        // recorded and the screen finishes.
        assertTrue(AgoraEngine.getInstance().getRtcEngine().simulateRemoteUserOffline(7));
        idle();
        assertEquals("患者已结束通话", waitToast());
        until(() -> server.data().getAsJsonArray("hangUps").size() == 1);
        until(call::isFinishing);
        assertFalse(server.data().getAsJsonArray("hangUps").get(0).getAsJsonObject().get("buyerNo").isJsonNull());
    }

    // ---- helpers

    /** The recipe-list tab of the recommend screen. */
    private RecyclerView recipeLists(RecommendMedicineActivity activity) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling lets the pager create the fragment for page 1 before it is looked up.
        idle();
        RecipeListFragment fragment = recipeListFragment(activity);
        // The fragment's view is created asynchronously, so the wait runs until its list is
        // present.
        until(() -> fragment.getView() != null && fragment.getView().findViewById(R.id.swipe_target) != null);
        return (RecyclerView) fragment.getView().findViewById(R.id.swipe_target);
    }

    /** Back on the screen: it pauses while another is on top and resumes after. */
    private void recipeListsResume(RecommendMedicineActivity activity) {
        // Only the controller of that activity is cycled, which gives it the onResume it would get
        // when returning to it.
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        idle();
    }

    private static RecipeListFragment recipeListFragment(RecommendMedicineActivity activity) {
        // The first fragment of the list type wins; the search fails with an assertion if the tab
        // was never attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecipeListFragment) {
                return (RecipeListFragment) fragment;
            }
        }
        throw new AssertionError("no recipe list tab");
    }

    /** The prescription screen for the patient, as the call screens open it, once the case has loaded. */
    private RecipeWriteActivity writeFor(UserVo patient) throws InterruptedException {
        // A plain activity hosts the start call, so the prescription screen is opened through the
        // same path the call screens use.
        Activity call = open(Activity.class, null);
        RecipeWriteActivity.start(call, patient);
        RecipeWriteActivity write = follow(call, RecipeWriteActivity.class);
        // The name field is filled only once the case has loaded, so a non-empty name is the
        // signal that loading is done.
        until(() -> !text(write, R.id.tv_name).isEmpty());
        return write;
    }

    /** The seeded patient, as the patient and chat screens hand it on. */
    private UserVo patient(long userNo) {
        // The patient is built from the seeded JSON, so its fields are exactly what the server
        // holds for that number.
        for (JsonElement item : server.data().getAsJsonArray("patients")) {
            if (item.getAsJsonObject().get("userNo").getAsLong() == userNo) {
                return JsonUtils.fromJson(item.toString(), UserVo.class);
            }
        }
        throw new AssertionError("no patient " + userNo);
    }

    /**
     * Returns the first record in the named array whose field, read as a string, equals value, or
     * null if there is none; records lacking the field or holding JSON null are skipped. Tests use
     * the null result both to wait for a save and to wait for a delete.
     */
    private JsonObject stored(String key, String field, String value) {
        for (JsonElement item : server.data().getAsJsonArray(key)) {
            JsonElement found = item.getAsJsonObject().get(field);
            if (found != null && !found.isJsonNull() && value.equals(found.getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<TIMMessage> messages(String peer) {
        final List<TIMMessage> found = new ArrayList<>();
        // Up to 100 messages of the one-to-one conversation are fetched; the result arrives
        // through the callback, which is collected after idling.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(100, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    // Errors are ignored here, so a failed fetch surfaces only as the empty-list
                    // assertion below.
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> list) {
                        found.addAll(list);
                    }
                });
        idle();
        assertFalse(found.isEmpty());
        return found;
    }

    private static List<?> data(RecyclerView list) {
        // A missing adapter gives an empty list, so until conditions can be polled before the
        // screen has set one; any adapter that is set is assumed to be a BaseQuickAdapter.
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Names follow the data order, so their indexes are data indexes, one less than adapter
     * positions.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : data(list)) {
            names.add(((com.valrivio.seller.entity.message.vo.RecipeVo) item).getRecipeName());
        }
        return names;
    }

    private static View row(RecyclerView list, int position) {
        // Layout creates the view holders first; a position that does not fit in the 1080 × 1920
        // area has no holder, and itemView then throws.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        // A fixed phone-sized frame of 1080 × 1920 is enough to lay out every row these tests
        // touch.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Ends the screen as the system would after finish(). */
    private void close(Activity activity) {
        // The screen's own finish() does not run pause, stop and destroy under the test
        // controller, so they are driven here, and the destroyed screen is then skipped by
        // tearDown.
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume, and idling lets work posted
        // during those steps run before the test reads the screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen of this type that the activity starts. */
    private <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        // started gives the intent that from used to start the screen of this type, and opening
        // with it carries over that intent's extras.
        return open(type, started(from, type));
    }

    private static String waitToast() throws InterruptedException {
        // The text is read and then reset, so the next wait sees only a newer toast.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }
}
