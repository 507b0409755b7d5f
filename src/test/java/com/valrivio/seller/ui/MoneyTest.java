/*
 * Robolectric tests that drive the seller app's money screens against an in-memory server whose
 * JSON data each test seeds beforehand and reads back afterwards. Each test logs in through the
 * main screen and then walks from screen to screen: a click makes the current activity start an
 * intent, `follow` picks that intent up and builds the next activity, and `open` records every
 * controller so `back` and `tearDown` can drive its lifecycle. Server replies arrive
 * asynchronously, so assertions on loaded data wait with `Server.until` before reading views.
 * Seeding such as `withdrawPassword` is done before `main()` runs, because the screens read the
 * seller's info when they load.
 */
package com.valrivio.seller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrivio.seller.testing.Ui.click;
import static com.valrivio.seller.testing.Ui.dialog;
import static com.valrivio.seller.testing.Ui.find;
import static com.valrivio.seller.testing.Ui.idle;
import static com.valrivio.seller.testing.Ui.idleFor;
import static com.valrivio.seller.testing.Ui.started;
import static com.valrivio.seller.testing.Ui.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.vo.SellerFundDetailVo;
import com.valrivio.seller.logic.appstatus.AppStatusConstant;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.testing.Server;
import com.valrivio.seller.ui.activity.AddBankActivity;
import com.valrivio.seller.ui.activity.AddBankInfoActivity;
import com.valrivio.seller.ui.activity.AddBankMobileActivity;
import com.valrivio.seller.ui.activity.BindInviteCodeActivity;
import com.valrivio.seller.ui.activity.FranchiserActivity;
import com.valrivio.seller.ui.activity.FundsDetailsActivity;
import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.activity.ManagePwdActivity;
import com.valrivio.seller.ui.activity.MyBankActivity;
import com.valrivio.seller.ui.activity.MyMoneyActivity;
import com.valrivio.seller.ui.activity.PayPwdAuthActivity;
import com.valrivio.seller.ui.activity.PayPwdForgetActivity;
import com.valrivio.seller.ui.activity.PayPwdModifyActivity;
import com.valrivio.seller.ui.activity.PayPwdSetActivity;
import com.valrivio.seller.ui.activity.WithdrawActivity;
import com.valrivio.seller.ui.activity.WithdrawCompleteActivity;
import com.valrivio.seller.ui.activity.WithdrawDetailsActivity;
import com.valrivio.seller.ui.activity.WithdrawListActivity;
import com.valrivio.seller.ui.fragment.PersonalFragment;
import com.valrivio.seller.ui.views.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.SellerServer;

/** The money screens: points and income, withdrawing, bank cards, the withdrawal password and the partner. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Created anew for every test, so data one test changes never reaches another.
     */
    private SellerServer server;
    /**
     * The first seeded user; tests edit its `store` and `info` objects and later read fields such
     * as `withdrawMoney` back from them.
     */
    private JsonObject seller;
    /**
     * Keyed by activity instance, so `back` can find the controller of a covered screen and
     * `tearDown` can reach every screen opened.
     */
    private final Map<Activity, ActivityController<?>> opened = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        seller = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // The store info that the work station loads carries the holder's name that the money screens show.
        seller.getAsJsonObject("store").addProperty("realName", "Li Ming");
        // Puts the app status singleton into the normal state before any activity is built, since
        // it outlives a single test.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        // `UserInfo` is a process-wide singleton, so a login left over from an earlier test is
        // cleared here.
        UserInfo.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        // Runs pause, stop and destroy in lifecycle order, including screens that have already
        // finished.
        for (ActivityController<?> controller : opened.values()) {
            controller.pause().stop().destroy();
        }
    }

    /** Gives the seeded seller the withdrawal password 123456. */
    private void withdrawPassword() {
        // The saved record holds the password, the security question and its answer; the reset
        // test expects exactly this question and answer.
        JsonObject saved = new JsonObject();
        saved.addProperty("password", "123456");
        saved.addProperty("question", "您母亲的姓名是？");
        saved.addProperty("answer", "张丽");
        // Stored under key "101", the same key the password tests read back after setting or
        // resetting.
        server.data().getAsJsonObject("withdrawPasswords").add("101", saved);
        // With this flag set, the password button opens the modify screen instead of the set
        // screen, and withdrawing asks for a password.
        seller.getAsJsonObject("info").addProperty("hasWithdrawPwd", "TRUE");
    }

    /** Logs in as the seeded seller and opens the main screen, which loads the store info. */
    private MainActivity main() throws Exception {
        Server.logInSeller();
        MainActivity main = open(MainActivity.class, null);
        // The name written in `setUp` only reaches `UserInfo` once the store info has loaded, so
        // the wait ends when login data is ready.
        Server.until(() -> "Li Ming".equals(UserInfo.getInstance().getRealName()));
        return main;
    }

    private PersonalFragment personalTab() throws Exception {
        MainActivity main = main();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(MainActivity.MAIN_PERSONAL);
        idle();
        // The fragment manager may hold several tabs, so the personal one is picked out by type.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) {
                return (PersonalFragment) fragment;
            }
        }
        throw new AssertionError("no personal tab");
    }

    private MyMoneyActivity myMoney() throws Exception {
        PersonalFragment tab = personalTab();
        click(tab.getView().findViewById(R.id.btMyMoney));
        // The fragment starts the next screen through its host activity, so the intent is looked
        // for on that activity.
        return follow(tab.getActivity(), MyMoneyActivity.class);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // `setup()` takes the activity through create, start and resume and makes it visible, so
        // its views exist on return.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Opens the screen of this type that the activity starts, waiting for it. */
    private <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        // Builds the next screen from the intent the first one actually started, so extras the app
        // passes are kept.
        return open(type, started(from, type));
    }

    /** Comes back to a screen that another one covered. */
    private void back(Activity activity) {
        // Pausing and resuming stands in for returning from a covering screen; the money test
        // relies on this to make the screen reload its totals.
        opened.get(activity).pause().resume();
        idle();
    }

    /** Enters the password into the latest password dialog and lets its delayed submit run. */
    private static void enterPassword(int id, String password) {
        ((EditText) dialog().findViewById(id)).setText(password);
        // Advances the clock by 600 ms so the dialog's delayed submit fires without real waiting.
        idleFor(600);
    }

    private static void awaitToast(String text) throws InterruptedException {
        Server.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static List<?> rows(RecyclerView list) {
        // The quick adapter's data list holds month title rows as well as entries, which is why
        // the expected counts below include titles.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static void layout(View view, int height) {
        // A fixed 1080-wide frame with the given height; a tall height lays out every row, while a
        // screen-sized one gives normal view holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        idle();
    }

    @Test
    public void myMoneyShowsThePointsAndTheFundsDetailComesPageByPage() throws Exception {
        MyMoneyActivity money = myMoney();
        // The total income is waited for as the sign that the load finished; the other two values
        // come from the same load and are read directly.
        Server.until(() -> "333.00".equals(text(money, R.id.tv_total_income)));
        assertEquals("60.00", text(money, R.id.tv_account_balance));
        assertEquals("300.00", text(money, R.id.tv_avail_withdraw_amt));

        click(money.findViewById(R.id.ll_stlement_account));
        FundsDetailsActivity funds = follow(money, FundsDetailsActivity.class);
        idleFor(500);
        RecyclerView list = funds.findViewById(R.id.swipe_target);
        // The first 14 entries, newest first, under the titles of their three months.
        Server.until(() -> rows(list).size() == 17);
        assertEquals("2026年12月", ((SellerFundDetailVo) rows(list).get(0)).getTitle());
        assertEquals(2700, ((SellerFundDetailVo) rows(list).get(1)).getTradeMoney().intValue());
        // Reaching the end of the list loads the last 4 entries under their month again.
        layout(list, 20000);
        // 17 rows plus 4 entries and 1 repeated month title make 22, so row 17 is that title.
        Server.until(() -> rows(list).size() == 22);
        assertEquals("2026年10月", ((SellerFundDetailVo) rows(list).get(17)).getTitle());
    }

    @Test
    public void withdrawingLowersTheBalanceAndIsListedWithItsDetail() throws Exception {
        withdrawPassword();
        MyMoneyActivity money = myMoney();
        Server.until(() -> "300.00".equals(text(money, R.id.tv_avail_withdraw_amt)));
        click(money.findViewById(R.id.tv_gain_point));
        WithdrawActivity withdraw = follow(money, WithdrawActivity.class);
        ((Spinner) withdraw.findViewById(R.id.sp_pay_type)).setSelection(1);
        idleFor(100);
        assertTrue(withdraw.findViewById(R.id.bt_confirm).isEnabled());
        type(withdraw, R.id.et_alipay_account, "liming@example.com");

        // One cent more than the 300.00 available, so it is rejected with a toast before any
        // password dialog opens.
        type(withdraw, R.id.et_withdraw_money, "300.01");
        click(withdraw.findViewById(R.id.bt_confirm));
        awaitToast("请输入正确的兑换金额");

        type(withdraw, R.id.et_withdraw_money, "25.5");
        click(withdraw.findViewById(R.id.bt_confirm));
        enterPassword(R.id.gp_input_pwd, "111111");
        awaitToast("交易密码错误,请重新输入");
        // Amounts are stored in cents, so 30000 is the 300.00 shown; a wrong password leaves it
        // untouched.
        assertEquals(30000, seller.getAsJsonObject("info").get("withdrawMoney").getAsInt());

        // Confirming again opens a fresh dialog, and `enterPassword` always uses the latest one.
        click(withdraw.findViewById(R.id.bt_confirm));
        enterPassword(R.id.gp_input_pwd, "123456");
        WithdrawCompleteActivity complete = follow(withdraw, WithdrawCompleteActivity.class);
        assertTrue(withdraw.isFinishing());
        assertEquals("¥25.50", text(complete, R.id.tv_withdraw_money));
        assertEquals("liming@example.com", text(complete, R.id.tv_withdraw_detail));
        // 30000 minus 2550 cents leaves 27450, which the screen shows as 274.50.
        assertEquals(27450, seller.getAsJsonObject("info").get("withdrawMoney").getAsInt());

        // Back on my points, the totals come again from the server.
        server.data().getAsJsonObject("estimateIncomes").addProperty("101", 7000);
        back(money);
        // Read at once because the withdrawal already lowered it; the balance below has to wait
        // for the reply.
        assertEquals("274.50", text(money, R.id.tv_avail_withdraw_amt));
        Server.until(() -> "70.00".equals(text(money, R.id.tv_account_balance)));

        click(money.findViewById(R.id.ll_withdraw_list));
        WithdrawListActivity records = follow(money, WithdrawListActivity.class);
        idleFor(500);
        RecyclerView list = records.findViewById(R.id.swipe_target);
        Server.until(() -> rows(list).size() == 2);
        // A screen-sized layout makes the list create view holders, so row 0 has an item view to
        // click.
        layout(list, 1920);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        WithdrawDetailsActivity detail = follow(records, WithdrawDetailsActivity.class);
        // Row 0 is the withdrawal just made, so its detail shows 25.50.
        Server.until(() -> "25.50".equals(text(detail, R.id.tv_trade_money)));
        assertEquals("支付宝", text(detail, R.id.tv_trade_type));
        assertEquals("处理中", text(detail, R.id.tv_statue));
    }

    @Test
    public void aBankCardIsAddedWithTheCaptchaAndListed() throws Exception {
        withdrawPassword();
        main();
        MyBankActivity bank = open(MyBankActivity.class, null);
        click(bank.findViewById(R.id.btAddBank));
        // Adding a card first asks for the withdrawal password in a dialog with its own input id.
        enterPassword(R.id.pswView, "123456");
        AddBankActivity card = follow(bank, AddBankActivity.class);
        assertEquals("Li Ming", text(card, R.id.tvRealName));
        type(card, R.id.etBankCardNo, "6225880000000001");
        // The field groups the typed digits in fours, as shown.
        assertEquals("6225 8800 0000 0001", text(card, R.id.etBankCardNo));
        click(card.findViewById(R.id.tvCertificateType));
        // Completing without scrolling keeps the first certificate type, which is shown here and
        // saved as "Identity".
        click(dialog().findViewById(R.id.tvComplete));
        assertEquals("身份证", text(card, R.id.tvCertificateType));
        type(card, R.id.etCertificateNo, "110101198001010011");
        click(card.findViewById(R.id.btNext));

        AddBankInfoActivity info = follow(card, AddBankInfoActivity.class);
        click(info.findViewById(R.id.btnSelectAddress));
        ((WheelView) dialog().findViewById(R.id.id_province)).setCurrentItem(4);
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("广东省广州市", text(info, R.id.tvSelectAddress));
        click(info.findViewById(R.id.btnBnkCode));
        ((WheelView) dialog().findViewById(R.id.id_cardCode)).setCurrentItem(4);
        click(dialog().findViewById(R.id.tvComplete));
        assertEquals("招商银行", text(info, R.id.tvBnkCode));
        type(info, R.id.etBankPhone, "13900000002");
        click(info.findViewById(R.id.btNext));

        AddBankMobileActivity mobile = follow(info, AddBankMobileActivity.class);
        click(mobile.findViewById(R.id.btGetCode));
        Server.until(() -> server.captchaOf("13900000002") != null);
        // Waits for a code to be issued and then types one guaranteed not to match it, to force
        // the rejection toast.
        type(mobile, R.id.etCode, "000000".equals(server.captchaOf("13900000002")) ? "111111" : "000000");
        click(mobile.findViewById(R.id.btNext));
        awaitToast("验证码错误");
        String first = server.captchaOf("13900000002");
        click(mobile.findViewById(R.id.btGetCode));
        // Waiting for the code to change makes sure the next step types the new code and not the
        // one already rejected.
        Server.until(() -> !first.equals(server.captchaOf("13900000002"))); // the new code, not the first
        type(mobile, R.id.etCode, server.captchaOf("13900000002"));
        click(mobile.findViewById(R.id.btNext));
        Server.until(mobile::isFinishing);
        // Finishing the last step also closes the earlier card-entry screen, so the whole add flow
        // ends together.
        assertTrue(card.isFinishing());

        back(bank);
        ListView cards = bank.findViewById(R.id.lvBank);
        // The card and the add-card footer.
        Server.until(() -> cards.getAdapter().getCount() == 2);
        // Passing no convert view makes the adapter build a fresh row that can be read without
        // laying out the list.
        View row = cards.getAdapter().getView(0, null, cards);
        assertEquals("招商银行", text(row, R.id.tvBankName));
        // The card number is shown and stored without the grouping spaces used while typing.
        assertEquals("6225880000000001", text(row, R.id.tvBankCardNo));
        JsonObject saved = server.data().getAsJsonArray("bankCards").get(0).getAsJsonObject();
        assertEquals("CMB", saved.get("bankCode").getAsString());
        assertEquals("Identity", saved.get("certificateType").getAsString());
        assertEquals("广东省", saved.get("province").getAsString());
    }

    @Test
    public void theWithdrawalPasswordIsSetCheckedAndResetByTheSecurityQuestion() throws Exception {
        // No password is seeded here, so the password button opens the set screen.
        PersonalFragment tab = personalTab();
        click(tab.getView().findViewById(R.id.btManagePwd));
        ManagePwdActivity manage = follow(tab.getActivity(), ManagePwdActivity.class);
        click(manage.findViewById(R.id.bt_pay_pwd));
        PayPwdSetActivity set = follow(manage, PayPwdSetActivity.class);
        type(set, R.id.etNewPwd, "123456");
        type(set, R.id.etConfirPwd, "123456");
        type(set, R.id.etAnser, "张丽");
        click(set.findViewById(R.id.btSave));
        Server.until(set::isFinishing);
        // Saving updates the local flag as well as the server record.
        assertEquals(Bool.TRUE, UserInfo.getInstance().getHasWithdrawPwd());
        assertEquals("123456", server.data().getAsJsonObject("withdrawPasswords").getAsJsonObject("101").get("password").getAsString());

        // Now that the flag is set, the same button opens the modify screen.
        click(manage.findViewById(R.id.bt_pay_pwd));
        PayPwdModifyActivity modify = follow(manage, PayPwdModifyActivity.class);
        type(modify, R.id.etOldPwd, "111111");
        type(modify, R.id.etNewPwd, "222222");
        type(modify, R.id.etConfirPwd, "222222");
        click(modify.findViewById(R.id.btSave));
        awaitToast("交易密码错误,请重新输入");
        // A wrong old password keeps the modify screen open so it can be retried.
        assertFalse(modify.isFinishing());

        click(modify.findViewById(R.id.tvForgetPwd));
        PayPwdAuthActivity auth = follow(modify, PayPwdAuthActivity.class);
        // The question comes from the server record saved a moment ago, so it is waited for.
        Server.until(() -> "您母亲的姓名是？".equals(text(auth, R.id.tvQuestion)));
        type(auth, R.id.etAnser, "王红");
        click(auth.findViewById(R.id.bt_submit));
        awaitToast("问题回答错误");
        type(auth, R.id.etAnser, "张丽");
        click(auth.findViewById(R.id.bt_submit));
        PayPwdForgetActivity forget = follow(auth, PayPwdForgetActivity.class);
        type(forget, R.id.etNewPwd, "654321");
        type(forget, R.id.etConfirPwd, "654321");
        click(forget.findViewById(R.id.btSave));
        Server.until(forget::isFinishing);
        // Finishing the reset also closes the modify screen it was reached from.
        assertTrue(modify.isFinishing());
        assertEquals("654321", server.data().getAsJsonObject("withdrawPasswords").getAsJsonObject("101").get("password").getAsString());
    }

    @Test
    public void anInviteCodeBindsThePartnerOnceAndTheFranchiserScreenShowsTheStore() throws Exception {
        main();
        BindInviteCodeActivity bind = open(BindInviteCodeActivity.class, null);
        type(bind, R.id.etCode, "8009");
        click(bind.findViewById(R.id.btBind));
        // An invite code that matches no user is rejected before any confirmation dialog appears.
        awaitToast("用户不存在");
        type(bind, R.id.etCode, "8001");
        click(bind.findViewById(R.id.btBind));
        // The lookup runs asynchronously and then opens a confirmation dialog naming the partner,
        // so the test waits for the dialog's confirm button.
        Server.until(() -> find(dialog(), "确定") != null);
        assertNotNull(find(dialog(), "是否绑定 “王芳”？"));
        click(find(dialog(), "确定"));
        Server.until(bind::isFinishing);
        // The binding is checked both locally and in the server data.
        assertEquals(8001L, UserInfo.getInstance().getCopartnerNo().longValue());
        assertEquals(8001L, seller.getAsJsonObject("info").get("copartnerNo").getAsLong());

        BindInviteCodeActivity again = open(BindInviteCodeActivity.class, null);
        // Once a partner is bound, the button is already disabled when the screen opens; the tip
        // naming the partner loads later.
        assertFalse(again.findViewById(R.id.btBind).isEnabled());
        Server.until(() -> "您已绑定王芳，无法修改绑定。".equals(text(again, R.id.tvTips)));

        FranchiserActivity franchiser = open(FranchiserActivity.class, null);
        // The franchiser screen shows the store name from the seeded data.
        assertEquals("Li Ming's Pharmacy", text(franchiser, R.id.tvFranchiserName));
    }
}
