/*
 * Drives the app's start-up screens under Robolectric against an in-process server whose JSON data
 * the tests edit or read. setUp replaces the server and resets the messaging manager, the user
 * singleton and the app status, so each test starts logged out with storage permission granted. A
 * test opens a screen with open and acts on its views. It then uses next to take the intent that
 * screen started, and opens the following screen with that intent where the flow goes on. Server
 * results arrive after a click returns, so checks wait through until, and latestToast and
 * dialogButton let the main looper run before they read.
 */
package com.valrivio.seller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.valrivio.seller.testing.Server.until;
import static org.robolectric.Shadows.shadowOf;
import static com.valrivio.seller.testing.Ui.find;
import static com.valrivio.seller.testing.Ui.idle;
import static com.valrivio.seller.testing.Ui.idleFor;
import static com.valrivio.seller.testing.Ui.type;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.TIMManager;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.logic.appstatus.AppStatusConstant;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.testing.Server;
import com.valrivio.seller.ui.activity.GuideActivity;
import com.valrivio.seller.ui.activity.LoginActivity;
import com.valrivio.seller.ui.activity.LoginPwdForgetActivity;
import com.valrivio.seller.ui.activity.LoginPwdModifyActivity;
import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.activity.ManagePwdActivity;
import com.valrivio.seller.ui.activity.RegisterActivity;
import com.valrivio.seller.ui.activity.SplashActivity;
import com.valrivio.seller.ui.fragment.DiscoveryFrament;
import com.valrivio.seller.ui.fragment.PatientChatFragment;
import com.valrivio.seller.ui.fragment.PersonalFragment;
import com.valrivio.seller.ui.fragment.WrokStationFragment;
import com.valrivio.seller.utils.TasksUtils;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.SellerServer;

/** The start: splash with its version check, guide, login, register, passwords and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Replaced in every setUp; tests read captchas and stored data from it to check what the app
     * sent.
     */
    private SellerServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so version, user and password changes made by one test never
        // reach another.
        server = Server.fresh();
        // The messaging manager and the user are process-wide; resetting them keeps a login from
        // an earlier test from carrying over.
        TIMManager.reset();
        UserInfo.setInstance(null);
        // The app status is a process-wide singleton, so each test sets it to normal instead of
        // inheriting the last test's value.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        // Granted before any screen opens, so the screens' permission checks pass without a
        // request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Four start-ups run in order, and each one sees the version record that the version call
     * before it wrote; the first relies on the server's default data offering no update.
     */
    @Test
    public void splashChecksTheVersionThenOpensGuideLoginOrMainScreen() throws Exception {
        // First run, no update: the guide, whose last page goes on to the login screen.
        Activity splash = open(SplashActivity.class, null);
        // Opening the guide with the intent the splash started gives it the same extras a real
        // start would.
        GuideActivity guide = (GuideActivity) open(GuideActivity.class, next(splash, GuideActivity.class));
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Lets the main looper run for 100 ms after the jump to page index 2, the third and last
        // page, before the start button there is clicked.
        idleFor(100);
        // The start button on the last guide page leads to the login screen, which next checks.
        guide.findViewById(R.id.btStart).performClick();
        next(guide, LoginActivity.class);

        // An optional update can be ignored; no saved login: the login screen.
        version(2, "FALSE");
        // With versionCode 2 and isForceUpdate "FALSE", this splash shows the optional-update
        // dialog instead of moving on at once.
        splash = open(SplashActivity.class, null);
        // dialogButton waits for the dialog with this title to show, then clicks its ignore
        // button.
        dialogButton("发现新版本", "忽略").performClick();
        // No login has been saved yet, so ignoring the update leads to the login screen.
        next(splash, LoginActivity.class);

        // A saved login logs in again and opens the main screen.
        version(1, "FALSE");
        // Logs in through UIHelper directly. The result object is never read; the wait below
        // checks that the request was saved under SharedKeyLoginRequest instead.
        UIHelper.getLogin(loginRequest("13800000001", "123456"), new Server.Result<Object>());
        until(() -> TasksUtils.getDataFromSp("SharedKeyLoginRequest") != null);
        // Clears the in-memory user, so the user id checked below can only come from the splash
        // logging in again with the saved request.
        UserInfo.setInstance(null);
        splash = open(SplashActivity.class, null);
        // The saved request sends the splash straight to the main screen, skipping login.
        next(splash, MainActivity.class);
        // 101 is the seller id the server returns for 13800000001.
        assertEquals(Long.valueOf(101), UserInfo.getInstance().getUserId());

        // A forced update that is refused closes the app.
        version(2, "TRUE");
        // versionCode 2 with isForceUpdate "TRUE" makes the splash show the important-update
        // dialog, which offers exit.
        Activity forced = open(SplashActivity.class, null);
        dialogButton("发现重要更新", "退出").performClick();
        // Refusing the update finishes the splash, and it starts no other screen, so nothing is
        // left open.
        until(forced::isFinishing);
        assertNull(shadowOf(forced).getNextStartedActivity());
    }

    @Test
    public void loginWithMobileAndPasswordShowsTheCodesMessageOnAnEmptyFieldOrWrongPassword() throws Exception {
        LoginActivity login = (LoginActivity) open(LoginActivity.class, null);
        // With both fields empty, the mobile number is checked first and its toast is shown.
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入正确的手机号", latestToast());
        type(login, R.id.et_mobile, "13800000001");
        login.findViewById(R.id.bt_login).performClick();
        // Once a mobile number is present, the password check comes next.
        assertEquals("请输入正确的密码", latestToast());
        // A wrong password passes the local checks, so only the server can reject it.
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.bt_login).performClick();
        // The server's error is shown through ErrorMsg.loginPwdErr's message; the wait is needed
        // because the reply comes later.
        until(() -> ErrorMsg.loginPwdErr.getMsg().equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login leaves the user logged out.
        assertFalse(UserInfo.getInstance().isLogin());
        logIn("13800000001", "123456");
        assertEquals(Long.valueOf(101), UserInfo.getInstance().getUserId());
    }

    @Test
    public void registerWithACaptchaThenLogInWithTheNewAccount() throws Exception {
        Activity register = open(RegisterActivity.class, null);
        type(register, R.id.et_mobile, "13900000002");
        // The server makes a captcha for this number; captchaOf reads it back, so the test needs
        // no fixed code.
        register.findViewById(R.id.bt_getCode).performClick();
        until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.et_code, server.captchaOf("13900000002"));
        type(register, R.id.et_new_pwd, "pass1234");
        register.findViewById(R.id.bt_register).performClick();
        // Registering logs the new account in and opens the main screen at once.
        next(register, MainActivity.class);
        assertEquals("13900000002", UserInfo.getInstance().getLoginName());

        // Clears the in-memory user, so the following login can only succeed through the account
        // the server stored.
        UserInfo.setInstance(null);
        logIn("13900000002", "pass1234");
        assertEquals("13900000002", UserInfo.getInstance().getLoginName());
        assertNull(UserInfo.getInstance().getSellerAuthStatus()); // never submitted: the app offers the identity choice
    }

    @Test
    public void forgottenPasswordIsResetByCaptchaAndTheLoginPasswordIsModifiedFromPasswordManagement() throws Exception {
        Activity forget = open(LoginPwdForgetActivity.class, null);
        type(forget, R.id.et_mobile, "13800000001");
        forget.findViewById(R.id.bt_get_code).performClick();
        // Waits for the server to hold the captcha instead of waiting for a toast.
        until(() -> server.captchaOf("13800000001") != null);
        type(forget, R.id.et_code, server.captchaOf("13800000001"));
        type(forget, R.id.et_new_pwd, "abc123");
        forget.findViewById(R.id.bt_save).performClick();
        // The reset screen finishes itself once the server has accepted the new password.
        until(forget::isFinishing);
        assertEquals("密码重设成功", latestToast());
        // Logging in with abc123 shows the reset reached the server.
        logIn("13800000001", "abc123");

        // Opened directly while still logged in from logIn.
        Activity manage = open(ManagePwdActivity.class, null);
        manage.findViewById(R.id.bt_login_pwd).performClick();
        // The login-password button starts the modify screen, which is opened with that intent.
        Activity modify = open(LoginPwdModifyActivity.class, next(manage, LoginPwdModifyActivity.class));
        type(modify, R.id.et_old_pwd, "abc123");
        type(modify, R.id.et_new_pwd, "xyz789");
        modify.findViewById(R.id.bt_confirm).performClick();
        // After a successful change, the app sends the user back to the login screen.
        next(modify, LoginActivity.class);
        assertEquals("密码修改成功，请重新登录", latestToast());
        // The first entry of users is the 13800000001 account, so its stored password must now be
        // the new one.
        assertEquals("xyz789", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
        // Changing the password also logs the user out and drops the token.
        assertFalse(UserInfo.getInstance().isLogin());
        assertNull(UserInfo.getInstance().getToken());
    }

    @Test
    public void mainScreenTabsSwitchAndBackTwiceWithinTwoSecondsSendsTheAppToTheBackground() throws Exception {
        // Logs in before the main screen opens; a non-null success value after await means the
        // login succeeded.
        Server.Result<Object> result = new Server.Result<>();
        UIHelper.getLogin(loginRequest("13800000001", "123456"), result);
        assertNotNull(result.await().success.get());
        MainActivity main = (MainActivity) open(MainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        AlphaTabsIndicator tabs = (AlphaTabsIndicator) main.findViewById(R.id.alphaIndicator);
        // Page classes in tab order, so index i pairs the tab, the pager item and its fragment.
        Class<?>[] pages = {WrokStationFragment.class, PatientChatFragment.class, DiscoveryFrament.class, PersonalFragment.class};
        // Clicks from the last tab down to the first, so every click after the first moves away
        // from the tab that was selected before it.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(i).isSelected());
            // instantiateItem returns the fragment the adapter holds for that position, which
            // shows each tab opens its own page type.
            assertTrue(pages[i].isInstance(pager.getAdapter().instantiateItem(pager, i)));
        }
        // Starts the back-press sequence from the personal tab.
        tabs.getChildAt(MainActivity.MAIN_PERSONAL).performClick();
        back(main);
        // The first press only shows the press-again toast and leaves the task in front.
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        Thread.sleep(2100); // the screen times the presses by the wall clock
        // More than two seconds after the first press, this press counts as a new first press, so
        // the task still stays in front.
        back(main);
        assertFalse(shadowOf(main).isTaskMovedToBack());
        // A second press within two seconds of the one before sends the task to the background.
        back(main);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        // After the back presses, the pager is on the work station tab.
        assertEquals(MainActivity.MAIN_WORK_STATION, pager.getCurrentItem());
    }

    /** Logs in on the login screen; it opens the main screen. */
    private void logIn(String mobile, String password) throws Exception {
        Activity login = open(LoginActivity.class, null);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.bt_login).performClick();
        next(login, MainActivity.class);
        // Makes sure the login really went through, not just that the main screen was started.
        assertTrue(UserInfo.getInstance().isLogin());
    }

    /**
     * Builds a mobile-type login request, so tests can log in through UIHelper without going
     * through the login screen.
     */
    private static LoginRequest loginRequest(String mobile, String password) {
        LoginRequest request = new LoginRequest();
        request.setLoginType(LoginOrRegistType.mobile);
        request.setLoginName(mobile);
        request.setPasswordOrToken(password);
        return request;
    }

    /**
     * Edits the server's version record in place; the splash reads it on its next check, so call
     * this before opening the splash. isForceUpdate is kept as the string "TRUE" or "FALSE".
     */
    private void version(int versionCode, String isForceUpdate) {
        JsonObject version = server.data().getAsJsonObject("version");
        version.addProperty("versionCode", versionCode);
        version.addProperty("isForceUpdate", isForceUpdate);
    }

    /**
     * Sends only the key-down event; each call counts as one back press in the main-screen test.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * setup() takes the activity through create, start and resume, and idle runs the work posted
     * on the main looper. The controller is not kept, so the activity is never destroyed.
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen that the activity starts next, which must be of this type. */
    private static Intent next(Activity from, Class<?> type) throws InterruptedException {
        // peekNextStartedActivity waits without taking the intent; getNextStartedActivity then
        // takes it, so a later next call sees the following intent.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names, because the intent names its component and not a Class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The button with this text in the showing dialog with this title. */
    private static View dialogButton(String title, String button) throws InterruptedException {
        // Waits until the latest dialog is showing and has the title, because the splash shows it
        // only after the version reply arrives.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), title) != null);
        // Finds the button by its text in the same dialog's view tree; the result is null if no
        // view has that text.
        return find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), button);
    }

    private static String latestToast() {
        // Runs the main looper first, so a toast posted by the last click is shown before it is
        // read.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
