/*
 * Drives the personal tab and the screens it opens under Robolectric, against a fresh test server
 * for each test. The seeded seller record is changed before a test to set up its case and read
 * afterwards to check what the app saved. personalTab logs in and opens the main screen on the
 * personal page; the tests then click through, follow each screen a click starts, and compare the
 * views and server data. Camera and storage permissions are granted up front, so the photo steps
 * run without a permission request. Activities opened through open are torn down newest first.
 */
package com.valrivio.seller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrivio.seller.testing.Ui.click;
import static com.valrivio.seller.testing.Ui.clickText;
import static com.valrivio.seller.testing.Ui.dialog;
import static com.valrivio.seller.testing.Ui.find;
import static com.valrivio.seller.testing.Ui.idle;
import static com.valrivio.seller.testing.Ui.started;
import static com.valrivio.seller.testing.Ui.text;
import static com.valrivio.seller.testing.Ui.type;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.logic.appstatus.AppStatusConstant;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.net.NetConfig;
import com.valrivio.seller.testing.Server;
import com.valrivio.seller.ui.activity.AuthChooseDepartmentActivity;
import com.valrivio.seller.ui.activity.AuthChooseHospitalActivity;
import com.valrivio.seller.ui.activity.AuthChooseIdentityActivity;
import com.valrivio.seller.ui.activity.AuthDoctorActivity;
import com.valrivio.seller.ui.activity.AuthDoctorLicenseActivity;
import com.valrivio.seller.ui.activity.AuthPersonalInfoActivity;
import com.valrivio.seller.ui.activity.FeedbackActivity;
import com.valrivio.seller.ui.activity.LoginActivity;
import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.activity.MessageCenterActivity;
import com.valrivio.seller.ui.activity.MessageListActivity;
import com.valrivio.seller.ui.activity.PricacySettingActivity;
import com.valrivio.seller.ui.activity.PrizeActivity;
import com.valrivio.seller.ui.activity.StoreBasicInfoActivity;
import com.valrivio.seller.ui.activity.SystemNoticeActivity;
import com.valrivio.seller.ui.fragment.PersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.SellerServer;

/** The personal tab and the screens it opens, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * A new server from setUp for each test; its data() JSON is where the app's writes are
     * checked.
     */
    private SellerServer server;
    /**
     * The first seeded user, as a live object in the server's data: changes made to it before
     * opening a screen are what the app reads, and the server's writes show up in it.
     */
    private JsonObject seller;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        seller = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // Granted before any screen opens, so the camera and album steps below are not stopped by
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL); // as the launcher sets it
        // Clears any login left by an earlier test; personalTab logs in again.
        UserInfo.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        // Newest first, so a screen is destroyed before the screen that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** Logs in as the seeded seller and opens the main screen on its fourth tab. */
    private PersonalFragment personalTab() throws Exception {
        Server.logInSeller();
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(MainActivity.MAIN_PERSONAL);
        idle();
        // Only top-level fragments are searched; if none is a PersonalFragment, the test fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) {
                return (PersonalFragment) fragment;
            }
        }
        throw new AssertionError("no personal tab");
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen of this type that the activity starts, waiting for it. */
    private <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        return open(type, started(from, type));
    }

    private static String toast() {
        // Runs pending main-thread work so that a toast posted by the last click is shown.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void personalTabShowsTheAuthStatusAndLogoutReturnsToLogin() throws Exception {
        // Without an auth status, the seller is treated as not yet verified, which the next two
        // checks see in the tab.
        seller.getAsJsonObject("info").remove("sellerAuthStatus");
        PersonalFragment tab = personalTab();
        View root = tab.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvGoAuth).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btMyRecipe).getVisibility());
        click(root.findViewById(R.id.btAuth));
        follow(tab.getActivity(), AuthChooseIdentityActivity.class);

        click(root.findViewById(R.id.btLogout));
        // Logout asks for confirmation; after it, the login screen opens and the main screen
        // finishes.
        clickText(dialog(), "确定");
        follow(tab.getActivity(), LoginActivity.class);
        assertTrue(tab.getActivity().isFinishing());
    }

    @Test
    public void doctorQualificationIsSubmittedAndShownAsUnderReview() throws Exception {
        seller.getAsJsonObject("info").remove("sellerAuthStatus");
        // Starts an empty qualifications list, so the submitted one is at index 0.
        server.data().add("qualifications", new JsonArray());
        PersonalFragment tab = personalTab();
        click(tab.getView().findViewById(R.id.btAuth));
        AuthChooseIdentityActivity identity = follow(tab.getActivity(), AuthChooseIdentityActivity.class);
        click(identity.findViewById(R.id.doctor));
        AuthDoctorActivity doctor = follow(identity, AuthDoctorActivity.class);

        type(doctor, R.id.et_name, "Wang Fang");
        click(doctor.findViewById(R.id.ll_sex));
        clickText(dialog(), "女");
        click(doctor.findViewById(R.id.ll_address));
        // The address dialog is confirmed with its default choice.
        click(dialog().findViewById(R.id.tv_confirm));
        click(doctor.findViewById(R.id.ll_job));
        clickText(dialog(), "主任医师");
        // Going on without a hospital is refused with a toast.
        click(doctor.findViewById(R.id.iv_next));
        assertEquals("请选择医院", toast());

        click(doctor.findViewById(R.id.ll_hospital));
        AuthChooseHospitalActivity hospital = follow(doctor, AuthChooseHospitalActivity.class);
        type(hospital, R.id.et_search, "北京");
        // Advances the clock so that search work posted with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = hospital.findViewById(R.id.listView);
        // Three hospitals match "北京".
        Server.until(() -> list.getAdapter().getCount() == 3);
        // The row is built straight from the adapter, because the list is never laid out; clicking
        // it sets the hospital screen's result.
        View row = list.getAdapter().getView(0, null, list);
        click(row.findViewById(R.id.tv_content));
        // Robolectric does not pass results between separately built screens, so the hospital
        // screen's result is fed to the doctor screen by hand.
        shadowOf(doctor).receiveResult(new Intent(doctor, AuthChooseHospitalActivity.class),
                shadowOf(hospital).getResultCode(), shadowOf(hospital).getResultIntent());
        assertEquals("北京协和医院", text(doctor, R.id.tv_hospital));

        click(doctor.findViewById(R.id.ll_department));
        AuthChooseDepartmentActivity department = follow(doctor, AuthChooseDepartmentActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list's delayed first refresh
        RecyclerView depts = department.findViewById(R.id.recycler_view);
        Server.until(() -> depts.getAdapter().getItemCount() >= 5);
        // The list is measured and laid out so that its rows exist as children; child 1 is 外科.
        depts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        depts.layout(0, 0, 480, 2000);
        click(depts.getChildAt(1));
        shadowOf(doctor).receiveResult(new Intent(doctor, AuthChooseDepartmentActivity.class),
                shadowOf(department).getResultCode(), shadowOf(department).getResultIntent());
        assertEquals("外科", text(doctor, R.id.tv_department));

        click(doctor.findViewById(R.id.iv_next));
        AuthDoctorLicenseActivity licence = follow(doctor, AuthDoctorLicenseActivity.class);
        click(licence.findViewById(R.id.btCommit));
        assertEquals("请上传您的执业证书", toast());
        // The demo image opens a dialog, then "上传照片" and "相册" pick an image; the check is the
        // single takephoto_ file this leaves in the cache directory.
        click(licence.findViewById(R.id.iv_demo));
        clickText(dialog(), "上传照片");
        clickText(dialog(), "相册");
        assertEquals(1, licence.getCacheDir().list((dir, name) -> name.startsWith("takephoto_")).length);
        click(licence.findViewById(R.id.btCommit));
        // Submitting uploads the photo and saves the qualification; the screen finishes once the
        // server has answered.
        Server.until(licence::isFinishing);

        JsonObject saved = server.data().getAsJsonArray("qualifications").get(0).getAsJsonObject();
        assertEquals("Doctor", saved.get("sellerType").getAsString());
        // The certificate is stored as the path the upload returned, under /files/.
        assertTrue(saved.get("practingCertPhoto").getAsString().startsWith("/files/"));
        // The server marks the seller as under review.
        assertEquals("Processing", seller.getAsJsonObject("info").get("sellerAuthStatus").getAsString());

        AuthPersonalInfoActivity info = open(AuthPersonalInfoActivity.class, null);
        // Waits for the review note as the sign that the info screen has loaded the saved data.
        Server.until(() -> text(info, R.id.tvVerify).length() > 0);
        assertEquals("Wang Fang", text(info, R.id.tvName));
        assertEquals("女", text(info, R.id.tvSex));
        assertEquals("北京协和医院", text(info, R.id.tvHospital));
        assertEquals("外科", text(info, R.id.tvDepartment));
        assertEquals("主任医师", text(info, R.id.tvJob));
        assertEquals("*资料正在审核中，需要修改请", text(info, R.id.tvVerify));
    }

    @Test
    public void storeSettingsChangeTheAvatarAndTheStoreName() throws Exception {
        PersonalFragment tab = personalTab();
        click(tab.getView().findViewById(R.id.btStoreBasicInfo));
        StoreBasicInfoActivity store = follow(tab.getActivity(), StoreBasicInfoActivity.class);
        click(store.findViewById(R.id.iv_avatar));
        // "拍照" takes the avatar photo; the save button stays disabled until that step finishes.
        clickText(dialog(), "拍照");
        Server.until(() -> store.findViewById(R.id.bt_save).isEnabled());
        type(store, R.id.et_store_name, "Wang's Pharmacy");
        type(store, R.id.et_phone, "13900000009");
        type(store, R.id.et_slogan, "Open all night");
        type(store, R.id.et_store_summary, "Near the station");
        click(store.findViewById(R.id.bt_save));
        Server.until(store::isFinishing);

        JsonObject saved = seller.getAsJsonObject("store");
        assertEquals("Wang's Pharmacy", saved.get("storeName").getAsString());
        assertTrue(saved.get("logoUrl").getAsString().startsWith("/files/"));
        // The app's own UserInfo is updated too, not only the server.
        assertEquals("Wang's Pharmacy", UserInfo.getInstance().getStoreName());
        click(tab.getView().findViewById(R.id.btStoreBasicInfo));
        // Opening the screen again shows the values read back after saving.
        StoreBasicInfoActivity again = follow(tab.getActivity(), StoreBasicInfoActivity.class);
        assertEquals("Wang's Pharmacy", text(again, R.id.et_store_name));
        assertEquals("13900000009", text(again, R.id.et_phone));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() throws Exception {
        PersonalFragment tab = personalTab();
        click(tab.getView().findViewById(R.id.btFeedback));
        FeedbackActivity feedback = follow(tab.getActivity(), FeedbackActivity.class);
        type(feedback, R.id.et_mobile, "13800000001");
        // With only a mobile number, the submission is refused and nothing reaches the server.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", toast());
        assertEquals(0, server.data().getAsJsonArray("feedbacks").size());

        type(feedback, R.id.et_feedback, "Please add night delivery");
        click(feedback.findViewById(R.id.btn_submit));
        Server.until(feedback::isFinishing);
        JsonArray stored = server.data().getAsJsonArray("feedbacks");
        assertEquals(1, stored.size());
        assertEquals("Please add night delivery", stored.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void invitePrizeSharesTheServersContent() throws Exception {
        personalTab();
        PrizeActivity prize = open(PrizeActivity.class, null);
        click(prize.findViewById(R.id.inviteView));
        // Waits until a dialog is showing and contains the view with this resource id, which is
        // then clicked.
        Server.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(2131296412) != null);
        click(dialog().findViewById(2131296412));
        // The share made by the click is read back from ShareAction for its platform and content.
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        UMWeb web = (UMWeb) shared.getMedia();
        assertEquals("一起为患者提供专业的用药服务", web.getDescription());
        assertEquals("邀请您加入", web.getTitle());
        // The invite link is built on the server URL under /invite/.
        assertTrue(web.getUrl().startsWith(NetConfig.SERVER_URL + "/invite/"));
    }

    @Test
    public void messageCentreListsACategoryAndMarksItReadAndTheSystemNoticeOpens() throws Exception {
        PersonalFragment tab = personalTab();
        // The main screen opens the newest system notice once.
        SystemNoticeActivity notice = follow(tab.getActivity(), SystemNoticeActivity.class);
        assertEquals("系统公告", notice.tvTitle.getText().toString());
        // Server.page fetches the page at the notice's WebUrl, to check its text.
        assertTrue(Server.page(notice.getIntent().getStringExtra("WebUrl")).contains("新版工作站上线"));

        click(tab.getView().findViewById(R.id.btMessageCenter));
        // The intent is taken and the controller is built by hand, so the test keeps the
        // controller for the pause and resume below.
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup();
        opened.add(controller);
        MessageCenterActivity centre = controller.get();
        // The category rows are children of llMessageType: 0 holds product messages, 1 new
        // followers and 2 orders, as the checks show.
        View product = ((ViewGroup) centre.findViewById(R.id.llMessageType)).getChildAt(0);
        Server.until(() -> product.findViewById(R.id.tvNew).getVisibility() == View.VISIBLE);
        assertEquals("商品降价", ((TextView) product.findViewById(R.id.tvLastMessage)).getText().toString());
        View order = ((ViewGroup) centre.findViewById(R.id.llMessageType)).getChildAt(2);
        assertEquals("新订单", ((TextView) order.findViewById(R.id.tvLastMessage)).getText().toString());

        click(product);
        MessageListActivity list = follow(centre, MessageListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list's delayed first refresh
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        Server.until(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2); // the rows, not the load-more row
        assertEquals("商品消息", list.tvTitle.getText().toString());
        // != between the two booleans acts as exclusive or: the wait ends when exactly the Product
        // messages are read and all the others are still unread.
        Server.until(() -> {
            for (JsonElement message : server.data().getAsJsonArray("userMessages")) {
                JsonObject vo = message.getAsJsonObject();
                if (vo.get("type").getAsString().equals("Product") != vo.get("read").getAsBoolean()) {
                    return false;
                }
            }
            return true;
        });

        // A pause and resume make the screen reload, after which the product row's new badge is
        // gone.
        controller.pause().resume();
        Server.until(() -> product.findViewById(R.id.tvNew).getVisibility() == View.GONE);
        View attention = ((ViewGroup) centre.findViewById(R.id.llMessageType)).getChildAt(1);
        assertEquals("新的关注", ((TextView) attention.findViewById(R.id.tvLastMessage)).getText().toString());
    }

    @Test
    public void privacySettingIsSaved() throws Exception {
        PersonalFragment tab = personalTab();
        click(tab.getView().findViewById(R.id.btPrivacySetting));
        PricacySettingActivity privacy = follow(tab.getActivity(), PricacySettingActivity.class);
        CheckBox mobile = privacy.findViewById(R.id.cbMobile);
        assertTrue(mobile.isChecked());
        mobile.performClick(); // a tap toggles it; the screen listens to the change, not the click
        idle();
        // The change is saved on the server and copied into UserInfo; the wait is on the local
        // copy.
        Server.until(() -> UserInfo.getInstance().getIsOpenMobile() == Bool.FALSE);
        assertEquals("FALSE", seller.getAsJsonObject("store").get("isOpenMobile").getAsString());
        // The real-name setting is left at TRUE, so only the mobile switch changed.
        assertEquals("TRUE", seller.getAsJsonObject("store").get("isOpenRealName").getAsString());
    }
}
