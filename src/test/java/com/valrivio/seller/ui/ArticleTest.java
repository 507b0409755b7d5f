/*
 * Exercises the discovery tab, the micro-course screen and article pages, starting from
 * MainActivity with a logged-in seller. setUp resets SellerServer, clears the stored user, marks
 * the app status normal, logs in and opens the main screen. Every activity opened goes into
 * opened, and tearDown takes them down in reverse order. Tests wait for server replies with
 * Server.until on small view queries. tabTitles reads the tab strip, list finds a pager page's
 * RecyclerView by its Position argument, and title lays that list out so its rows are bound before
 * reading one row's title.
 */
package com.valrivio.seller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrivio.seller.testing.Ui.idle;
import static com.valrivio.seller.testing.Ui.started;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.article.ArticleCatalogsResponse;
import com.valrivio.seller.entity.message.vo.ArticleCatalogVo;
import com.valrivio.seller.listener.JsInterface;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.logic.appstatus.AppStatusConstant;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.logic.discovery.SelectChannelDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.NetConfig;
import com.valrivio.seller.testing.Server;
import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.activity.MicroCourseActivity;
import com.valrivio.seller.ui.activity.NewsDetailsActivity;
import com.valrivio.seller.ui.fragment.DiscoveryFrament;
import com.valrivio.seller.ui.fragment.WrokStationFragment;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.SellerServer;

/** The discovery tab, the micro-course screen and articles in the browser, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Kept so tests can edit the seeded JSON data in place before the screens request it.
     */
    private SellerServer server;
    private MainActivity main;
    /**
     * Every controller created by open, in creation order, so tearDown can destroy later screens
     * before the ones that started them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        // Cleared before logInSeller, so no user left over from an earlier test affects what the
        // login stores.
        UserInfo.getInstance().clearUserInfo();
        // What the splash screen marks when the app starts.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        Server.logInSeller();
        main = open(MainActivity.class, null);
    }

    @After
    public void tearDown() {
        // Reverse order: screens opened from main are paused, stopped and destroyed before main
        // itself.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @Test
    public void discoveryShowsChannelsChoosesThemAndPagesEachChannel() throws Exception {
        // 15 more articles in the second channel: a full first page of 14, then 2 more.
        JsonArray articles = server.data().getAsJsonArray("articles");
        // Ids 1000 to 1014 with catalogId 2 put all 15 articles in the second channel, and they
        // all share one page url. Added after the seeded article, "health 14" is the 16th item, at
        // position 15.
        for (int i = 0; i < 15; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("id", 1000 + i);
            article.addProperty("catalogId", 2);
            article.addProperty("title", "health " + i);
            article.addProperty("clickUrl", "/article/4.html");
            articles.add(article);
        }
        DiscoveryFrament tab = discoveryTab();
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) tab.getView().findViewById(R.id.slidingTabs);
        // The channel tabs come from the server, so the test waits until all three are drawn
        // before reading their titles.
        Server.until(() -> tabTitles(tabs).size() == 3);
        assertEquals("[药讯, 健康, 用药]", tabTitles(tabs).toString());
        FragmentManager pages = tab.getChildFragmentManager();
        // Pages fill asynchronously. title stays null until page 0 has an adapter and a bound row
        // 0.
        Server.until(() -> title(pages, 0, 0) != null);
        assertEquals("流感季节用药提示", title(pages, 0, 0));

        // The second channel: its first page, then the next one when the list reaches its end.
        tabTitle(tabs, 1).performClick();
        // Clicking the second tab brings up page 1. Row 0 is the seeded article, which comes
        // before the 15 added ones.
        Server.until(() -> title(pages, 1, 0) != null);
        assertEquals("冬季养生三要点", title(pages, 1, 0));
        // Each pass scrolls to the current last row, which is what should make the list ask for
        // the next page. The wait ends once row 15, the 16th article, is bound.
        Server.until(() -> {
            RecyclerView health = list(pages, 1);
            health.scrollToPosition(health.getAdapter().getItemCount() - 1);
            return title(pages, 1, 15) != null;
        });
        assertEquals("health 14", title(pages, 1, 15));
        assertEquals(16 + 1, list(pages, 1).getAdapter().getItemCount()); // 16 articles and the end row

        // The channel dialog: the fixed channel stays, the others toggle and are kept on confirm.
        Server.Result<ArticleCatalogsResponse> reply = new Server.Result<>();
        // The catalogs are fetched straight from the client, so the dialog receives the very list
        // objects the test inspects afterwards.
        ApiClient.getFindArticleCatalogs(reply);
        List<ArticleCatalogVo> catalogs = reply.await().success.get().getCatalogs();
        final boolean[] confirmed = {false};
        // The popup is anchored on the tab strip. It is found afterwards through the application
        // shadow's latest popup window, not through a return value.
        new SelectChannelDialog(main).showSelectChannelPopupWindow(tabs, catalogs, new OnDialogClickListener() {
            @Override
            public void onConfirm(View view) {
                confirmed[0] = true;
            }

            @Override
            public void onCancel(View view) {
            }
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup channels = (ViewGroup) popup.getContentView().findViewById(R.id.fbox_layout);
        assertEquals(3, channels.getChildCount());
        // Every channel is clicked once. The fixed first channel stays subscribed and the other
        // two flip, so the assertions below imply the seed had the second channel subscribed and
        // the third not.
        for (int i = 0; i < 3; i++) {
            channels.getChildAt(i).findViewById(R.id.tv_content).performClick();
        }
        // Confirming is expected to write the toggled states onto the passed catalog objects and
        // then call onConfirm.
        popup.getContentView().findViewById(R.id.btComplete).performClick();
        assertTrue(confirmed[0]);
        assertEquals(Bool.TRUE, catalogs.get(0).getIsSubscribe());
        assertEquals(Bool.FALSE, catalogs.get(1).getIsSubscribe());
        assertEquals(Bool.TRUE, catalogs.get(2).getIsSubscribe());
    }

    @Test
    public void microCourseShowsCataloguesWithTheirArticles() throws Exception {
        // fragment looks only in main's fragment manager without switching the pager, so the work
        // station fragment must already be attached there.
        WrokStationFragment station = fragment(WrokStationFragment.class);
        station.getView().findViewById(R.id.micro_course_layout).performClick();
        MicroCourseActivity course = follow(main, MicroCourseActivity.class);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) course.findViewById(R.id.slidingTabs);
        Server.until(() -> tabTitles(tabs).size() == 2);
        assertEquals("[新手入门, 销售技巧]", tabTitles(tabs).toString());
        // Here the pages live in the activity's own fragment manager, not in a fragment's child
        // manager as on the discovery tab.
        FragmentManager pages = course.getSupportFragmentManager();
        // Waiting for row 1 makes sure both rows of page 0 are bound before either one is read.
        Server.until(() -> title(pages, 0, 1) != null);
        assertEquals("如何开通自己的店铺", title(pages, 0, 0));
        assertEquals("如何给患者推荐药品", title(pages, 0, 1));

        tabTitle(tabs, 1).performClick();
        Server.until(() -> title(pages, 1, 0) != null);
        assertEquals("与患者沟通的技巧", title(pages, 1, 0));
    }

    @Test
    public void articleOpensInTheBrowserReachesJsInterfaceAndIsShared() throws Exception {
        FragmentManager pages = discoveryTab().getChildFragmentManager();
        Server.until(() -> title(pages, 0, 0) != null);
        // Clicking row 0 of the first channel makes main start NewsDetailsActivity for that
        // article. follow then waits for that intent and builds the screen from it.
        list(pages, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        NewsDetailsActivity article = follow(main, NewsDetailsActivity.class);
        assertEquals("流感季节用药提示", ((TextView) article.findViewById(R.id.tvTitle)).getText().toString());

        // The WebView is the second child of browserLayout. Its last loaded url is the article
        // page with the seller's store id appended as a query parameter.
        WebView web = (WebView) ((ViewGroup) article.findViewById(R.id.browserLayout)).getChildAt(1);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(NetConfig.SERVER_URL + "/article/1.html?sellerStoreId="));
        // The page's script calls the bridge the screen registered.
        Matcher call = Pattern.compile("jsdushiapp\\.showDetails\\('(\\w+)'\\)").matcher(Server.page(url));
        // The page is fetched over plain HTTP and scanned for the first showDetails call. That
        // call's word-character argument is then passed by hand to the bridge object the screen
        // registered, in place of the page's script.
        assertTrue(call.find());
        ((JsInterface) shadowOf(web).getJavascriptInterface(JsInterface.JSBRIDGE)).showDetails(call.group(1));
        // idle runs what the bridge posted, so the started intent is visible. It must target
        // MedicineDetailsActivity with P1001, the code the page passed, as its ProductCode.
        idle();
        Intent details = shadowOf(article).getNextStartedActivity();
        assertEquals(MedicineDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("P1001", details.getStringExtra("ProductCode"));

        // The menu button opens a share dialog, and its btWechat button records a ShareAction,
        // which getLastShared returns.
        article.findViewById(R.id.btMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btWechat).performClick();
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        UMWeb web2 = (UMWeb) shared.getMedia();
        assertEquals("流感季节用药提示", web2.getTitle());
        // The shared url is the loaded page url with source=fromApp added after its existing
        // query.
        assertEquals(url + "&source=fromApp", web2.getUrl());
    }

    /**
     * Selecting the discovery page and then idling lets the posted fragment work run before the
     * fragment is looked up.
     */
    private DiscoveryFrament discoveryTab() throws Exception {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(MainActivity.MAIN_DISCOVERY);
        idle();
        return fragment(DiscoveryFrament.class);
    }

    /**
     * Only fragments held directly by main's manager are searched. isInstance also matches
     * subclasses, and the first match wins.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The article list of the pager page whose "Position" argument is this, or null while it isn't set up. */
    private static RecyclerView list(FragmentManager pages, int position) {
        // A page counts only once its view exists. The first page whose Position matches decides
        // the result, even when its list has no adapter yet.
        for (Fragment page : pages.getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("Position", -1) == position
                    && page.getView() != null) {
                RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.swipe_target);
                return list.getAdapter() == null ? null : list;
            }
        }
        return null;
    }

    /**
     * The tab views sit in the strip's first child, one TextView per channel, in display order.
     * The list's toString form is what the tests compare.
     */
    private static List<String> tabTitles(PagerSlidingTabStrip tabs) {
        List<String> titles = new ArrayList<>();
        ViewGroup container = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            titles.add(((TextView) container.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static View tabTitle(PagerSlidingTabStrip tabs, int position) {
        // Returns the tab view itself, so clicking it selects that page.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(position);
    }

    /** The title of the article row at this position of that page's list, or null when it isn't there yet. */
    private static String title(FragmentManager pages, int page, int position) {
        RecyclerView list = list(pages, page);
        if (list == null) {
            return null;
        }
        // The list is laid out at 1080 by 1920 on every call, because an unlaid RecyclerView binds
        // no view holders and findViewHolderForAdapterPosition then returns null.
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView title = holder == null ? null : (TextView) holder.itemView.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible, and
        // idle then drains what those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen of this type that the activity starts, waiting for it. */
    private <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        return open(type, started(from, type));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
