/*
 * Drives the work station tab and the store, catalogue, search, hot-sales, recommend and order
 * screens it opens. A fresh server and a seller who is already logged in are set up before each
 * test, and the server's JSON data shows what the app saved. Every activity is opened through
 * open, which records its controller so tearDown can destroy the screens in reverse order. follow
 * opens the screen another one started, passing on its intent. fragment, row, rows and count reach
 * into pagers, RecyclerViews and ListViews with header views, so tests can check rows and data
 * sizes. Server replies arrive later, so assertions wait through until.
 */
package com.valrivio.seller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.valrivio.seller.testing.Server.until;
import static org.robolectric.Shadows.shadowOf;
import static com.valrivio.seller.testing.Ui.click;
import static com.valrivio.seller.testing.Ui.find;
import static com.valrivio.seller.testing.Ui.idle;
import static com.valrivio.seller.testing.Ui.started;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.logic.appstatus.AppStatusConstant;
import com.valrivio.seller.logic.appstatus.AppStatusManager;
import com.valrivio.seller.testing.Server;
import com.valrivio.seller.ui.activity.AllOrderActivity;
import com.valrivio.seller.ui.activity.CatalogItemListActivity;
import com.valrivio.seller.ui.activity.HealthCategoryActivity;
import com.valrivio.seller.ui.activity.HotSalesActivity;
import com.valrivio.seller.ui.activity.HotSalesShowListActivity;
import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.activity.MedicineBannerImageDetailsActivity;
import com.valrivio.seller.ui.activity.MedicineCommentActivity;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.activity.MedicineListActivity;
import com.valrivio.seller.ui.activity.RecommendMedicineActivity;
import com.valrivio.seller.ui.activity.RecommendProductActivity;
import com.valrivio.seller.ui.activity.RecommendProductSearchActivity;
import com.valrivio.seller.ui.activity.SearchActivity;
import com.valrivio.seller.ui.activity.SearchResultActivity;
import com.valrivio.seller.ui.fragment.OftenUsedMdicineFragment;
import com.valrivio.seller.ui.fragment.WrokStationFragment;
import com.valrivio.seller.utils.Utils;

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

/** The work station tab and the store, catalogue, search, hot sales, recommend and order screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Replaced in every setUp; the store, recommendation and user data it holds are read to check
     * what the app saved.
     */
    private SellerServer server;
    /**
     * Controllers of every activity the test opened, in opening order. tearDown walks it
     * backwards, and a test uses the last entry to pause the newest screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears any user left by an earlier test before the seller logs in again.
        UserInfo.getInstance().clearUserInfo();
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL); // as the launcher sets it
        // Every test here needs a logged-in seller whose id is 101, whose store is read from the
        // data.
        Server.logInSeller();
    }

    @After
    public void tearDown() {
        // Goes in reverse, so screens are destroyed before the ones that started them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Takes each screen through the rest of its lifecycle, so the screens from one test
            // are not left running into the next.
            opened.get(i).pause().stop().destroy();
        }
    }

    /** The main screen on its first tab, the work station. */
    private WrokStationFragment workStation() {
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(MainActivity.MAIN_WORK_STATION);
        // Lets the tab's fragment be created and start its loading before it is looked up.
        idle();
        return fragment(main, WrokStationFragment.class);
    }

    /**
     * Looks only at the activity's top-level support fragments and returns the first instance of
     * the type. A missing fragment fails the test through an AssertionError that names the type.
     */
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded before idle runs, so the screen is still torn down if the idle work throws.
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen of this type that the activity starts, waiting for it. */
    private <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = started(from, type);
        // Opening with the started intent passes on the extras the source screen put in it, such
        // as product codes or titles.
        return open(type, intent);
    }

    /**
     * Clicks the confirm button in the newest dialog; the assertion makes a missing dialog fail
     * with a message instead of a NullPointerException.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(find(dialog.getWindow().getDecorView(), "确定"));
    }

    /** The view with this id in the latest dialog, or null. */
    private static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null before any dialog exists, so until can keep polling it.
        return dialog == null ? null : dialog.getWindow().getDecorView().findViewById(id);
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row view of a list at this position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Measuring with 0 specs and laying out at 1080 by 5000 px makes the RecyclerView bind its
        // view holders. A position outside that area has no holder, and the following call throws
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of a list, without its header and footer views. */
    private static int count(ListView list) {
        // A list without an adapter counts as empty, so waits can start before the data arrives.
        return list.getAdapter() == null ? 0 : rows(list).getCount();
    }

    /** The list's own adapter, inside the one that adds its header and footer views. */
    private static android.widget.ListAdapter rows(ListView list) {
        // ListView wraps its adapter in a HeaderViewListAdapter once header or footer views are
        // added; unwrapping keeps positions and counts to the data rows.
        return list.getAdapter() instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
    }

    /** The rows of a list (for a quick adapter: its data, without the load-more and empty views). */
    private static int count(RecyclerView list) {
        // A quick adapter's item count also covers its header, load-more and empty views, so its
        // data size is used instead.
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private JsonArray store() {
        // The product codes of seller 101's store, kept under storeProducts with the seller id as
        // a string key; contains compares them as JsonPrimitive values.
        return server.data().getAsJsonObject("storeProducts").getAsJsonArray("101");
    }

    @Test
    public void workStationFillsItsStatsBannerAndHotSections() throws Exception {
        View root = workStation().getView();
        TextView total = root.findViewById(R.id.tv_totalIncome);
        // Complete and undelivered orders count; unpaid and refunded ones do not.
        until(() -> Utils.fenToYuan(600 + 800).equals(total.getText().toString()));
        ViewPager banner = root.findViewById(R.id.home_banner).findViewById(R.id.bannerViewPager);
        // The banner's pager adapter appears only after the reply, so it is checked for null
        // before it is counted.
        until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        ViewGroup hot = root.findViewById(R.id.good_medicine_list);
        // Two hot medicines are added as child rows, the first named by the first hot entry.
        until(() -> hot.getChildCount() == 2);
        assertEquals("感冒灵颗粒", text(hot.getChildAt(0), R.id.tv_name));
        ViewGroup discovery = root.findViewById(R.id.discovery_list);
        until(() -> discovery.getChildCount() > 0);
    }

    @Test
    public void myStoreListsSortsSearchesRemovesAndAddsFromTheCatalogue() throws Exception {
        WrokStationFragment tab = workStation();
        // The recommend-medicine entry on the work station starts RecommendMedicineActivity.
        click(tab.getView().findViewById(R.id.recommend_medicine_layout));
        RecommendMedicineActivity recommend = follow(tab.getActivity(), RecommendMedicineActivity.class);
        OftenUsedMdicineFragment often = fragment(recommend, OftenUsedMdicineFragment.class);
        RecyclerView list = often.getView().findViewById(R.id.swipe_target);
        // The seller's store starts with three products.
        until(() -> count(list) == 3);
        assertEquals("健胃消食片", text(row(list, 0), R.id.tv_name)); // the latest added first

        // The sort button reverses the order, which puts the other end of the list first.
        click(often.getView().findViewById(R.id.bt_deduct));
        until(() -> count(list) == 3 && "奥美拉唑肠溶胶囊".equals(text(row(list, 0), R.id.tv_name)));

        // A long click on a row asks to remove the product, and confirm accepts.
        assertTrue(row(list, 0).performLongClick());
        idle();
        confirm();
        until(() -> count(list) == 2);
        // The removed row is P1004, so the server's store list must no longer hold it.
        assertTrue(!store().contains(new JsonPrimitive("P1004")));

        // The add button opens the whole catalogue of six medicines.
        click(often.getView().findViewById(R.id.bt_add));
        MedicineListActivity catalogue = follow(recommend, MedicineListActivity.class);
        ListView medicines = catalogue.findViewById(R.id.swipe_target);
        until(() -> count(medicines) == 6);
        // Keeps the last row with this name; if no row matches, position stays -1 and the getView
        // call below fails.
        int position = -1;
        for (int i = 0; i < rows(medicines).getCount(); i++) {
            if (text(rows(medicines).getView(i, null, medicines), R.id.tvMedicineName).equals("电子体温计")) {
                position = i;
            }
        }
        // getView with a null convertView builds a new row bound to that position, so its button
        // can be clicked off screen.
        View addRow = rows(medicines).getView(position, null, medicines);
        click(addRow.findViewById(R.id.btnMedicine));
        // The reply, which sets the refresh flag that onResume reads, is handled on the main looper.
        until(() -> TransferRefresh.getInstance().isRefreshMyStore() && store().contains(new JsonPrimitive("P1006")));
        // Pausing the catalogue and calling the fragment's onResume acts out the return to the
        // store screen, where the refresh flag makes it reload.
        opened.get(opened.size() - 1).pause();
        often.onResume();
        // The reloaded store has three products again, with the one just added first.
        until(() -> count(list) == 3 && "电子体温计".equals(text(row(list, 0), R.id.tv_name)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendProductSearchActivity.class);
        // Opened directly with an explicit intent and no extras.
        RecommendProductSearchActivity search = open(RecommendProductSearchActivity.class, intent);
        ((EditText) search.findViewById(R.id.etSearch)).setText("消食");
        // Moves the main looper 300 ms ahead, so delayed work posted when the text changed runs
        // and the search is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView found = search.findViewById(R.id.swipe_target);
        // Only one medicine matches this key.
        until(() -> count(found) == 1);
        // It searches what 推荐单品 lists, every medicine, not only the store's.
        ((EditText) search.findViewById(R.id.etSearch)).setText("胶囊");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Two medicines match this key, counting the whole catalogue and not only the three in the
        // store.
        until(() -> count(found) == 2);
        ((EditText) search.findViewById(R.id.etSearch)).setText("口罩");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Only the empty reply hides the list; an empty adapter alone is just the cleared search.
        until(() -> count(found) == 0 && search.findViewById(R.id.swipe_to_load_layout).getVisibility() == View.GONE);
    }

    @Test
    public void catalogueIsBrowsedByCategoryAndFilterIntoAMedicinesDetailsPicturesAndComments() throws Exception {
        WrokStationFragment tab = workStation();
        // The health-category entry starts HealthCategoryActivity.
        click(tab.getView().findViewById(R.id.health_category));
        HealthCategoryActivity health = follow(tab.getActivity(), HealthCategoryActivity.class);
        RecyclerView grid = health.findViewById(R.id.hc_rcv_view);
        until(() -> count(grid) == 5); // two sections, three sub-categories
        // Finds the sub-category cell by its text; the click goes to its parent, the cell that
        // handles clicks.
        View cough = find(grid, "止咳化痰");
        assertNotNull(cough);
        ((View) cough.getParent()).performClick();
        idle();

        CatalogItemListActivity catalog = follow(health, CatalogItemListActivity.class);
        // The catalogue screen takes the title of the section that holds the clicked sub-category.
        until(() -> "感冒用药".equals(text(catalog.getWindow().getDecorView(), R.id.tvTitle)));
        ViewPager pager = catalog.findViewById(R.id.viewPager);
        // The pager opens on index 1, the clicked sub-category's page.
        assertEquals(1, pager.getCurrentItem());
        Fragment page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView products = page.getView().findViewById(R.id.swipe_target);
        // That sub-category holds one product, and clicking its row opens the details.
        until(() -> count(products) == 1);
        row(products, 0).performClick();
        idle();

        MedicineDetailsActivity details = follow(catalog, MedicineDetailsActivity.class);
        until(() -> details.findViewById(R.id.tv_medicine_name) != null
                && "急支糖浆".equals(text(details.getWindow().getDecorView(), R.id.tv_medicine_name)));
        // The add-to-store button is showing for this product.
        assertEquals(View.VISIBLE, details.findViewById(R.id.bt_add_store).getVisibility());
        // Waits for the package summary built from the product's package data: one package, a
        // highest saving of 3.00.
        until(() -> find(details.getWindow().getDecorView(), "共1款套餐 最高优惠3.00元") != null);
        // The web view is added at runtime as the first child of the browser layout, so it is
        // reached by position.
        WebView web = (WebView) ((ViewGroup) details.findViewById(R.id.ll_browser_layout)).getChildAt(0);
        // Server.page gives the content served at the loaded address, which must describe this
        // medicine.
        assertTrue(Server.page(shadowOf(web).getLastLoadedUrl()).contains("急支糖浆"));
        ViewPager pictures = details.findViewById(R.id.autoScrollViewPager);
        // The picture pager gets its image views only after the product reply, so the test waits
        // for one.
        until(() -> pictures.findViewById(R.id.imageView) != null);
        click(pictures.findViewById(R.id.imageView));
        MedicineBannerImageDetailsActivity zoom = follow(details, MedicineBannerImageDetailsActivity.class);
        // The zoom screen shows the same single picture the details had.
        assertEquals(1, ((ViewPager) zoom.findViewById(R.id.bannerViewPager)).getAdapter().getCount());

        Intent withComments = new Intent(RuntimeEnvironment.getApplication(), MedicineCommentActivity.class);
        // The comment screen takes the product code as the ProductCode extra.
        withComments.putExtra("ProductCode", "P1001");
        MedicineCommentActivity comments = open(MedicineCommentActivity.class, withComments);
        RecyclerView commentList = comments.findViewById(R.id.swipe_target);
        until(() -> count(commentList) == 2);
        // Index 1 is the second of the two comments for P1001.
        assertEquals("发货很快", text(row(commentList, 1), R.id.tv_message));

        // Opened without extras, so it lists every medicine until a filter is picked.
        MedicineListActivity filtered = open(MedicineListActivity.class, null);
        click(filtered.findViewById(R.id.btFilter));
        // The filter button shows a popup window; Robolectric keeps the latest one on the
        // application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView one = popup.getContentView().findViewById(R.id.filterListOne);
        // The first filter list holds three top-level categories.
        until(() -> count(one) == 3);
        one.performItemClick(null, 2, 0); // 医疗器械
        ListView two = popup.getContentView().findViewById(R.id.filterListTwo);
        // Picking a category fills the second list with its entries, the first of them standing
        // for the whole category.
        until(() -> count(two) == 2);
        two.performItemClick(null, 0, 0); // all of 医疗器械
        idle();
        ListView medicines = filtered.findViewById(R.id.swipe_target);
        // One medicine belongs to that category, and the filter label shows the category name.
        until(() -> count(medicines) == 1);
        assertEquals("医疗器械", ((TextView) filtered.findViewById(R.id.tvFilter)).getText().toString());
    }

    @Test
    public void searchCompletesKeysShowsResultsAndIgnoresAnEmptySearch() throws Exception {
        WrokStationFragment tab = workStation();
        click(tab.getView().findViewById(R.id.search_layout));
        SearchActivity search = follow(tab.getActivity(), SearchActivity.class);
        EditText input = search.findViewById(R.id.etSearch);
        // Each getNextStartedActivity call takes one queued intent, so the loop empties the queue
        // and the check below sees only what the empty search starts.
        while (shadowOf(search).getNextStartedActivity() != null) {
            idle();
        }
        // A search with an empty field must start nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertNull(shadowOf(search).getNextStartedActivity());

        input.setText("胶囊");
        // Moves the main looper 300 ms ahead, so the key suggestions for the typed text are
        // fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView keys = search.findViewById(R.id.lvSearchKey);
        // The suggestion list is shown only once the two matching keys have arrived.
        until(() -> keys.getVisibility() == View.VISIBLE && count(keys) == 2);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.refresh_target);
        // The results screen lists the same two matches that the suggestions showed.
        until(() -> count(list) == 2);
        click(result.findViewById(R.id.bt_price)); // cheapest last
        until(() -> count(list) == 2 && "奥美拉唑肠溶胶囊".equals(text(row(list, 0), R.id.product_name)));
    }

    @Test
    public void hotSalesShowTheHotSinglesAndAHotCategorysMedicines() throws Exception {
        WrokStationFragment tab = workStation();
        click(tab.getView().findViewById(R.id.hot_sales_layout));
        HotSalesActivity hot = follow(tab.getActivity(), HotSalesActivity.class);
        // The grid's header row holds the hot-singles RecyclerView, so it exists only after the
        // grid is laid out.
        AdapterView<?> grid = hot.findViewById(R.id.hs_hot_gridView);
        until(() -> {
            // Measured and laid out with exact 1080 by 1920 specs on every poll, so the header is
            // built once the data arrives; singles is looked up again each time because it may not
            // exist yet.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            RecyclerView singles = hot.findViewById(R.id.hc_single_rcv_view);
            return singles != null && count(singles) == 3;
        });
        // More than two cells means category cells have arrived after the header cells.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 2);
        // the first cells of the grid are its header row
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        HotSalesShowListActivity list = follow(hot, HotSalesShowListActivity.class);
        RecyclerView medicines = list.findViewById(R.id.swipe_target);
        until(() -> count(medicines) == 2);
        // The list screen takes its title from the clicked category.
        assertEquals("肠胃调理", text(list.getWindow().getDecorView(), R.id.tvTitle));
    }

    @Test
    public void aMedicineIsRecommendedToAPatientAndSharedThroughTheStandIn() throws Exception {
        // The patient to recommend to is passed as a UserVo under the UserVo extra; only its user
        // number 201 is set.
        UserVo patient = new UserVo();
        patient.setUserNo(201L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendMedicineActivity.class);
        intent.putExtra("UserVo", patient);
        RecommendMedicineActivity recommend = open(RecommendMedicineActivity.class, intent);
        ViewPager pager = recommend.findViewById(R.id.viewPager);
        // Page index 2 is the all-medicines page.
        pager.setCurrentItem(2);
        idle();
        Fragment all = fragment(recommend, com.valrivio.seller.ui.fragment.AllMedicineFragment.class);
        RecyclerView list = all.getView().findViewById(R.id.swipe_target);
        until(() -> count(list) == 6); // every medicine, not only the store's 3 of 常用
        // The first row's commission button reads as recommend and asks for confirmation before
        // anything is sent.
        View button = row(list, 0).findViewById(R.id.bt_commission);
        assertEquals("推荐", ((TextView) button).getText().toString());
        click(button);
        JsonArray recommendations = server.data().getAsJsonArray("recommendations");
        // The count from before the confirmation, so the new recommendation is the entry at that
        // index.
        int before = recommendations.size();
        confirm();
        until(() -> recommendations.size() == before + 1);
        JsonObject recommended = recommendations.get(before).getAsJsonObject();
        // The recommendation stores the patient's user number as buyerNo.
        assertEquals(201, recommended.get("buyerNo").getAsInt());
        assertEquals("P1006", recommended.get("productCode").getAsString()); // the highest points first

        RecommendProductActivity share = open(RecommendProductActivity.class, null);
        ListView products = share.findViewById(R.id.swipe_target);
        until(() -> count(products) == 6);
        // The first row's button on the share list opens the share dialog, which holds the WeChat
        // button.
        click(rows(products).getView(0, null, products).findViewById(R.id.btnMedicine));
        until(() -> inDialog(R.id.btWechat) != null);
        click(inDialog(R.id.btWechat));
        // The share goes to WeChat, and its web link points at a page about the first medicine.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        assertTrue(Server.page(((UMWeb) ShareAction.getLastShared().getMedia()).getUrl()).contains("感冒灵颗粒"));
        // The success toast appears only after the share result comes back.
        until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void storeQrCodeShowsAndAllOrdersListByStatus() throws Exception {
        WrokStationFragment tab = workStation();
        // The QR button shows a dialog holding the store's QR code image.
        click(tab.getView().findViewById(R.id.qr_code));
        until(() -> inDialog(R.id.iv_qrcode) != null);
        ImageView qrCode = (ImageView) inDialog(R.id.iv_qrcode);
        // A bitmap wider than 0 px means a QR image was really drawn into the view.
        assertTrue(((BitmapDrawable) qrCode.getDrawable()).getBitmap().getWidth() > 0);

        AllOrderActivity orders = open(AllOrderActivity.class, null);
        ListView list = orders.findViewById(R.id.swipe_target);
        // All four orders are listed, whatever their status.
        until(() -> count(list) == 4);
        // The title button opens a popup of statuses, and the unpaid entry limits the list to
        // unpaid orders.
        click(orders.findViewById(R.id.btTitle));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvUnpay));
        until(() -> count(list) == 1);
        assertEquals("　未付款", ((TextView) orders.findViewById(R.id.tvTitle)).getText().toString()); // padded to four characters
        // 90003 is the only unpaid order.
        assertEquals("90003", text(rows(list).getView(0, null, list), R.id.tvOrderNo));
    }
}
