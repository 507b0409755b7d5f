/*
 * Drives the seller's patient screens under Robolectric against a fresh test server, logging the
 * seller in and opening the main screen before each test. The tests click through real activities
 * and open each screen that a click starts through follow. They then check what the views show and
 * what the server's JSON data now holds. Activities opened through open are recorded in opened, so
 * that tearDown can destroy them newest first. Asynchronous replies are awaited through until,
 * idle and idleFor from the shared testing helpers.
 */
package com.valrivio.seller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.valrivio.seller.testing.Server.until;
import static org.robolectric.Shadows.shadowOf;
import static com.valrivio.seller.testing.Ui.find;
import static com.valrivio.seller.testing.Ui.idle;
import static com.valrivio.seller.testing.Ui.idleFor;
import static com.valrivio.seller.testing.Ui.started;
import static com.valrivio.seller.testing.Ui.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.logic.appstatus.AppStatusConstant;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.logic.timchat.entity.ImgTextType;
import com.valrivio.seller.logic.timchat.utils.MessageUtil;
import com.valrivio.seller.testing.Server;
import com.valrivio.seller.ui.activity.GroupSendActivity;
import com.valrivio.seller.ui.activity.GroupSendSelectTagActivity;
import com.valrivio.seller.ui.activity.GroupSendSelectUserActivity;
import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.activity.MyCustomerActivity;
import com.valrivio.seller.ui.activity.PatientDetailsActivity;
import com.valrivio.seller.ui.activity.PatientSetRemarkActivity;
import com.valrivio.seller.ui.activity.PatientSetTagActivity;
import com.valrivio.seller.ui.activity.SearchPatientActivity;
import com.valrivio.seller.ui.activity.TagCreateActivity;
import com.valrivio.seller.ui.activity.TagListActivity;
import com.valrivio.seller.ui.fragment.PatientChatFragment;
import com.valrivio.seller.ui.fragment.PatientListFragment;
import com.valrivio.seller.ui.views.ContactsSideBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.SellerServer;

/** The seller's patients: the list, details and remarks, tags and group sending, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PatientTest {

    /**
     * Its data() JSON is read directly in assertions, to see what the app wrote.
     */
    private SellerServer server;
    private MainActivity main;
    /**
     * Controllers in the order they were opened; tearDown walks the list backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, so tags, remarks and messages written by one test do not
        // reach the next.
        server = Server.fresh();
        TIMManager.reset();
        // The app's MessageEvent is registered again on the manager that was just reset.
        TIMManager.getInstance().addMessageListener(MessageEvent.getInstance());
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        UserInfo.getInstance().clearUserInfo();
        // The stand-in forgets its sessions on reset, and it refuses a stale token even on Login.
        UserInfo.getInstance().setToken(null);
        // Clearing the chat login flag makes the wait below see this test's chat login, not one
        // left by an earlier test.
        UserInfo.getInstance().setLoginTim(false);
        Server.logInSeller();
        main = open(MainActivity.class, null);
        // Waits for both the chat login and the patient list helper's first refresh.
        Server.until(() -> UserInfo.getInstance().isLoginTim() && PatientListHelper.getInstance().isRefreshComplete());
        // The helper keeps the list of an earlier test; it is fetched again from the fresh seed.
        final boolean[] fetched = {false};
        // A one-element array, because the lambda cannot assign to a local variable; the flag ends
        // the wait below.
        PatientListHelper.getInstance().getUserListFromNet(main, ok -> fetched[0] = true);
        Server.until(() -> fetched[0]);
    }

    @After
    public void tearDown() {
        // Newest first, so a screen started from another is torn down before the screen that
        // started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @Test
    public void patientListIsSortedByLetterWithSideBarSearchFindsByNameAndCustomersAreListed() throws Exception {
        // Expected order: 陈静, 李娜, 刘洋, 王芳, 张伟, with the header at adapter position 0, so 李娜 is row
        // 2 and 刘洋 is row 3.
        RecyclerView list = patientList();
        assertEquals(names("陈静", "李娜", "刘洋", "王芳", "张伟"), rowNames(list));
        // The letter shows on the first patient of each letter only (the header takes row 0).
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.catalog).getVisibility());
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.catalog).getVisibility());

        // On a short screen 王芳 (row 4) is out of view until W is touched on the side bar.
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // A 100-pixel-high list fits only the first rows, which the next line checks.
        layout(list, 1080, 100);
        assertTrue(rows.findLastVisibleItemPosition() < 3);
        ContactsSideBar sideBar = (ContactsSideBar) patientListFragment().getView().findViewById(R.id.waveSideBar);
        layout(sideBar, 27, 270);
        long now = SystemClock.uptimeMillis();
        // The touch lands at x 5, y 225 on the 270-pixel bar; the test relies on this point
        // selecting W.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 22 * 10 + 5, 0));
        // The list is laid out again so that the scroll the side bar asked for takes effect before
        // the visible positions are read.
        layout(list, 1080, 100);
        // Subtracting 1 turns the adapter position into an index into rowNames, which holds data
        // only and no header.
        assertEquals("王芳", rowNames(list).get(rows.findLastVisibleItemPosition() - 1));

        // Search from the list's header, by name and by initials.
        row(list, 0).findViewById(R.id.btMenuSearch).performClick();
        SearchPatientActivity search = follow(main, SearchPatientActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("王");
        // Advances the main looper's clock so that search work posted with a delay runs.
        idleFor(300);
        ListView results = (ListView) search.findViewById(R.id.lvSearchKey);
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("王芳", ((UserVo) results.getAdapter().getItem(0)).getNickName());
        ((EditText) search.findViewById(R.id.etSearch)).setText("ln");
        idleFor(300);
        assertEquals("李娜", ((UserVo) results.getAdapter().getItem(0)).getNickName());

        MyCustomerActivity customers = open(MyCustomerActivity.class, null);
        ListView customerList = (ListView) customers.findViewById(R.id.swipe_target);
        // The customer list may be wrapped in a HeaderViewListAdapter, whose count includes
        // headers and footers, so the wrapped adapter is counted instead.
        until(() -> customerList.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) customerList.getAdapter()).getWrappedAdapter().getCount() == 5
                : customerList.getAdapter() != null && customerList.getAdapter().getCount() == 5);
    }

    @Test
    public void detailsSetARemarkNameThatTheListShowsAfterwards() throws Exception {
        RecyclerView list = patientList();
        // Row 2 is 李娜, whose userNo is 202 in the server data checked below.
        row(list, 2).performClick(); // 李娜
        PatientDetailsActivity details = follow(main, PatientDetailsActivity.class);
        assertEquals("李娜", text(details, R.id.tvName));

        details.findViewById(R.id.rlRemark).performClick();
        // The remark screen is built from the intent the details screen recorded, and its result
        // is fed back by hand with receiveResult below.
        Intent remarkIntent = shadowOf(details).getNextStartedActivityForResult().intent;
        PatientSetRemarkActivity remark = open(PatientSetRemarkActivity.class, remarkIntent);
        ((EditText) remark.findViewById(R.id.etRemarkName)).setText("Amy");
        remark.findViewById(R.id.btMenu).performClick();
        until(remark::isFinishing);
        // The remark is saved on the server's patient record.
        assertEquals("Amy", patient(202).get("remarkName").getAsString());

        shadowOf(details).receiveResult(remarkIntent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("Amy", text(details, R.id.tvName));
        // Once the list is fetched again, the remark name is what the list shows, and "Amy" sorts
        // ahead of the other patients.
        until(() -> rowNames(list).equals(names("Amy", "陈静", "刘洋", "王芳", "张伟")));
    }

    @Test
    public void tagsAreCreatedWithPatientsRenamedSetOnAPatientAndDeletedButNotWithoutAName() throws Exception {
        // The header row's label button opens the tag list.
        row(patientList(), 0).findViewById(R.id.layoutLabel).performClick();
        TagListActivity tagList = follow(main, TagListActivity.class);
        RecyclerView tags = (RecyclerView) tagList.findViewById(R.id.swipe_target);
        // The server starts with two tags.
        until(() -> dataSize(tags) == 2);

        tagList.findViewById(R.id.btMenu).performClick();
        TagCreateActivity create = follow(tagList, TagCreateActivity.class);
        // Lets work posted with a delay when the screen starts run before the first click.
        idleFor(100);
        // With no name entered, saving is refused with a toast.
        create.findViewById(R.id.btMenu).performClick();
        assertEquals("请输入标签名称", latestToast());
        RecyclerView patients = (RecyclerView) create.findViewById(R.id.swipe_target);
        until(() -> dataSize(patients) == 5);
        // Rows 0 and 1 here are 陈静 and 李娜, with no header row. JsonArray.equals is
        // order-sensitive, so buyers(204, 202) also expects the order in which they were picked.
        row(patients, 0).performClick(); // 陈静
        row(patients, 1).performClick(); // 李娜
        ((EditText) create.findViewById(R.id.et_tag_name)).setText("慢病");
        create.findViewById(R.id.btMenu).performClick();
        until(create::isFinishing);
        // The later checks read this same object, so they expect the server to update the tag in
        // place.
        JsonObject created = tag("慢病");
        assertEquals(buyers(204, 202), created.getAsJsonArray("buyers"));
        // The patient list is fetched again, so a patient's details show the new tag.
        until(() -> tagNames("202").contains("慢病"));

        // As Android orders it: the list resumes and reloads, then the closed screen is destroyed.
        // The stand-in answers under its lock, so holding it keeps the reload in flight meanwhile.
        synchronized (server) {
            resume(tagList);
            destroy(create);
        }
        // The reload held back by the lock shows the new tag as the third row.
        until(() -> dataSize(tags) == 3);
        // The new tag is the last row, at position 2.
        row(tags, 2).performClick();
        TagCreateActivity edit = follow(tagList, TagCreateActivity.class);
        idleFor(100);
        EditText name = (EditText) edit.findViewById(R.id.et_tag_name);
        RecyclerView chosen = (RecyclerView) edit.findViewById(R.id.mSelectedRecyclerView);
        // The edit screen loads the tag's two patients as already chosen.
        until(() -> dataSize(chosen) == 2);
        assertEquals("慢病", name.getText().toString());
        name.setText("慢病随访");
        edit.findViewById(R.id.btMenu).performClick();
        until(edit::isFinishing);
        assertEquals("慢病随访", created.get("tagName").getAsString());
        // Renaming the tag leaves its patients as they were.
        assertEquals(buyers(204, 202), created.getAsJsonArray("buyers"));

        // 张伟 is under 高血压; he is moved to 糖尿病.
        Intent setTag = new Intent(main, PatientSetTagActivity.class).putExtra("UserVo", PatientListHelper.getInstance().getUser("201"));
        PatientSetTagActivity patientTags = open(PatientSetTagActivity.class, setTag);
        FlexboxLayout chips = (FlexboxLayout) patientTags.findViewById(R.id.flexboxLayout);
        until(() -> chips.getChildCount() == 4);
        // One tag (高血压) is already selected for this patient.
        assertEquals("已选1个标签", text(patientTags, R.id.tvSelectCount));
        // Two taps toggle the first two chips; the checks below show that they drop 高血压 and add
        // 糖尿病.
        chips.getChildAt(0).findViewById(R.id.tvTag).performClick();
        chips.getChildAt(1).findViewById(R.id.tvTag).performClick();
        patientTags.findViewById(R.id.btMenu).performClick();
        until(patientTags::isFinishing);
        // JsonPrimitive compares by numeric value, so 201 matches the stored number.
        assertFalse(tag("高血压").getAsJsonArray("buyers").contains(new com.google.gson.JsonPrimitive(201)));
        assertTrue(tag("糖尿病").getAsJsonArray("buyers").contains(new com.google.gson.JsonPrimitive(201)));
        // The app's own copy of 张伟 is refreshed too, with 糖尿病 as his only tag.
        until(() -> tagNames("201").equals(names("糖尿病")));

        // A long press on the first tag row brings up a dialog with the "删除" button.
        row(tags, 0).performLongClick();
        dialogButton("删除").performClick();
        until(() -> dataSize(tags) == 2);
        // The deletion is checked in the server data as well as in the list.
        assertEquals(2, server.data().getAsJsonArray("userTags").size());
    }

    @Test
    public void groupSendReachesEachChosenPatientsConversationOneByOneAndByTag() throws Exception {
        // An advice to two patients picked one by one, as the work station opens it.
        GroupSendSelectUserActivity pick = open(GroupSendSelectUserActivity.class, null);
        // Lets work posted with a delay when the screen starts run before the list is read.
        idleFor(200);
        RecyclerView patients = (RecyclerView) pick.findViewById(R.id.swipe_target);
        until(() -> dataSize(patients) == 5);
        // On this screen 陈静 is at position 1 and 王芳 at position 4; their conversations are 204 and
        // 203.
        row(patients, 1).performClick(); // 陈静
        row(patients, 4).performClick(); // 王芳
        pick.findViewById(R.id.btComplete).performClick();
        GroupSendActivity send = follow(pick, GroupSendActivity.class);
        assertEquals("将推送给2位患者", text(send, R.id.tv_select_number));
        ((EditText) send.findViewById(R.id.et_docotr_entrust)).setText("按时服药");
        send.findViewById(R.id.bt_send).performClick();
        // Sending asks for confirmation in a dialog first.
        dialogButton("确定").performClick();
        // Each chosen patient gets a message in a one-to-one conversation keyed by their userNo as
        // a string.
        until(() -> lastMessage("204") != null && lastMessage("203") != null);
        assertEquals("按时服药", MessageUtil.getCustomMsgImgTextType(lastMessage("204")).getDoctorAdvice());
        assertEquals("按时服药", MessageUtil.getCustomMsgImgTextType(lastMessage("203")).getDoctorAdvice());
        // 李娜 (202) was not chosen, so her conversation stays empty.
        assertEquals(null, lastMessage("202"));
        // One push record is kept for the whole batch, not one per patient.
        assertEquals(1, server.data().getAsJsonArray("groupPushes").size());

        // An article to the patients under 高血压 (张伟 and 王芳).
        ArticleVo article = new ArticleVo();
        article.setTitle("春季养生");
        article.setShareUrl("/article/1");
        // The tag screen is started with the article; sendToFirstTag picks the first tag, whose
        // patients are 201 and 203.
        GroupSendSelectTagActivity.start(main, article);
        sendToFirstTag();
        until(() -> lastMessage("201") != null);
        ImgTextType sent = MessageUtil.getCustomMsgImgTextType(lastMessage("201"));
        // Type 2 is the article card; the recipe card below is type 1.
        assertEquals(2, sent.getType());
        assertEquals("春季养生", sent.getArticleVo().getTitle());
        // 203 already holds the advice from above, so the wait lasts until her newest message is
        // the article.
        until(() -> MessageUtil.getCustomMsgImgTextType(lastMessage("203")).getType() == 2);
        // The second push record belongs to the article send.
        JsonObject push = server.data().getAsJsonArray("groupPushes").get(1).getAsJsonObject();
        assertEquals("Article", push.get("groupPushType").getAsString());
        assertEquals(buyers(201, 203), push.getAsJsonArray("buyerNoList"));

        // A prescription list to the same tag: the server numbers a list for each patient.
        RecipeVo recipe = new RecipeVo();
        recipe.setRecipeNo("R1");
        GroupSendSelectTagActivity.start(main, recipe);
        // The wait is on the tag screen that sendToFirstTag returns, until it finishes.
        until(sendToFirstTag()::isFinishing);
        ImgTextType card = MessageUtil.getCustomMsgImgTextType(lastMessage("203"));
        assertEquals(1, card.getType());
        assertEquals("R1", card.getRecipeVo().getRecipeNo());
        int numbered = 0;
        // Counts the server's recommendations carrying recipeNo R1: one for each of the tag's two
        // patients, so 2.
        for (com.google.gson.JsonElement given : server.data().getAsJsonArray("recommendations")) {
            numbered += new com.google.gson.JsonPrimitive("R1").equals(given.getAsJsonObject().get("recipeNo")) ? 1 : 0;
        }
        assertEquals(2, numbered);
    }

    /** On the tag screen just started, confirms a send to the first of the two seeded tags. */
    private GroupSendSelectTagActivity sendToFirstTag() throws InterruptedException {
        GroupSendSelectTagActivity byTag = follow(main, GroupSendSelectTagActivity.class);
        RecyclerView tags = (RecyclerView) byTag.findViewById(R.id.swipe_target);
        // The two seeded tags must be loaded before the first row can be clicked.
        until(() -> dataSize(tags) == 2);
        row(tags, 0).performClick();
        dialogButton("确定").performClick();
        return byTag;
    }

    /**
     * The list fragment sits inside PatientChatFragment's child fragment manager. Returns null
     * until the pager has created it.
     */
    private PatientListFragment patientListFragment() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PatientChatFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (page instanceof PatientListFragment) {
                        return (PatientListFragment) page;
                    }
                }
            }
        }
        return null;
    }

    /** The patient list of the message tab, once it shows the five seeded patients. */
    private RecyclerView patientList() throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(MainActivity.MAIN_MESSAGE);
        // The window is laid out at 1080×1920 on each poll, until the tab's list fragment has a
        // view.
        until(() -> {
            layout(main.getWindow().getDecorView(), 1080, 1920);
            return patientListFragment() != null && patientListFragment().getView() != null;
        });
        RecyclerView list = (RecyclerView) patientListFragment().getView().findViewById(R.id.recycle_view);
        until(() -> rowNames(list).size() == 5);
        return list;
    }

    /**
     * Names come from the adapter's data through the app's display-name function, so a remark name
     * replaces the nickname. The header row is not in the data.
     */
    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(com.valrivio.seller.utils.Utils.getPatientDisplayName((UserVo) item));
        }
        return names;
    }

    /** The tags of the patient as the app's patient list holds them. */
    private static List<String> tagNames(String userNo) {
        List<String> names = new ArrayList<>();
        // getUser must find the patient, or this throws.
        for (com.valrivio.seller.entity.message.vo.UserSellerTagVo tag : PatientListHelper.getInstance().getUser(userNo).getTags()) {
            names.add(tag.getTagName());
        }
        return names;
    }

    /**
     * Returns -1 while there is no adapter yet, so size waits keep polling instead of failing.
     */
    private static int dataSize(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static List<String> names(String... names) {
        return java.util.Arrays.asList(names);
    }

    /**
     * The list is laid out first because a view holder exists only for a bound position; a
     * position out of view gives null here and throws.
     */
    private static View row(RecyclerView list, int position) {
        layout(list, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static String latestToast() {
        // Runs pending main-thread work so that a toast posted by the click is shown.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The button with this text in the latest dialog. */
    private static View dialogButton(String text) throws InterruptedException {
        // Waits for a dialog that is showing, then looks for the view that has this text in its
        // decor view.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View found = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, found);
        return found;
    }

    /**
     * Returns null when no patient has this userNo, whereas tag below throws.
     */
    private JsonObject patient(long userNo) {
        for (JsonElement item : server.data().getAsJsonArray("patients")) {
            if (item.getAsJsonObject().get("userNo").getAsLong() == userNo) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject tag(String name) {
        for (JsonElement item : server.data().getAsJsonArray("userTags")) {
            if (name.equals(item.getAsJsonObject().get("tagName").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /**
     * Numbers are added as numbers so the arrays compare equal to the server's buyer arrays.
     */
    private static JsonArray buyers(long... numbers) {
        JsonArray array = new JsonArray();
        for (long number : numbers) {
            array.add(number);
        }
        return array;
    }

    /** The newest message of the patient's conversation, or null. */
    private static TIMMessage lastMessage(String peer) {
        // One-element arrays, because the anonymous callback writes these values.
        final TIMMessage[] last = new TIMMessage[1];
        final boolean[] done = {false};
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                done[0] = true;
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                last[0] = messages.isEmpty() ? null : messages.get(0);
                done[0] = true;
            }
        });
        // Up to 100 idle rounds; if the callback never runs, null is returned, just as for an
        // empty conversation.
        for (int i = 0; i < 100 && !done[0]; i++) {
            idle();
        }
        return last[0];
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume; the idle below lets its first
        // posted work run.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen of this type that the activity starts, waiting for it. */
    private <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        // started waits for the screen of this type to be launched by from and returns its intent.
        return open(type, started(from, type));
    }

    /** Takes a closed screen through its stop and destroy. */
    private void destroy(Activity activity) {
        // Iterates over a copy, because matching controllers are removed from opened inside the
        // loop.
        for (ActivityController<?> controller : new ArrayList<>(opened)) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                opened.remove(controller);
            }
        }
    }

    /** Takes the screen through a pause and a resume, as when the user comes back to it. */
    private void resume(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                // A pause then a resume, so the screen's resume handling runs again.
                controller.pause().resume();
            }
        }
        idle();
    }
}
