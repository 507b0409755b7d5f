/*
 * Runs the product search screen. Typed text triggers delayed server autocomplete. The keyboard's
 * search action, a suggestion, a hot tag or a history tag each open SearchResultActivity with the
 * keyword, the incoming search type and the UserVo passed along. Search history is a newest-first
 * list loaded from shared preferences under one key and shown as tags in flHistoryLayout.
 * deleteTag relies on those tags being in the same order as the list, so adding, deleting and
 * clearing must keep the list, the views and the stored copy in step. After each change,
 * setMeasureHeight resizes the history area from its number of flex lines.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.SystemUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.product.HotLabelListResponse;
import com.valrivio.seller.entity.message.client.product.ProductAutoCompleteRequest;
import com.valrivio.seller.entity.message.client.product.ProductAutoCompleteResponse;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.TasksUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索界面
 */

public class SearchActivity extends BaseActivity {

    /**
     * Intent extra key for the search type. The three constants below are its values; it is read
     * at start and forwarded with every search.
     */
    public static final String SEARCH_TYPE_NAME = "SearchType";
    public static final int SEARCH_TYPE_INCLUDE = 1;// 包含搜索
    public static final int SEARCH_TYPE_RECOMMEND = 2;// 推荐搜索
    public static final int SEARCH_TYPE_SHARE = 0;// 分享搜索

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivSearchDelete)
    ImageView ivSearchDelete;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lvSearchKey)
    ListView lvSearchKey;

    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.flHistoryLayout)
    FlexboxLayout flHistoryLayout;
    @BindView(R.id.tvClear)
    TextView tvClear;

    @BindView(R.id.flHotLayout)
    FlexboxLayout flHotLayout;

    /**
     * Newest first: addSearchTag inserts at index 0 and never adds a keyword that is already
     * present.
     */
    List<String> historyTags; // 存储搜索记录，本地化
    /**
     * False until the first onPause. After that, each onResume refocuses the field and reopens the
     * keyboard, for example when coming back from the result screen.
     */
    boolean isShowInputMethod; // 是否显示键盘

    private Handler mHandler;
    /**
     * One request object is reused for every autocomplete call; only its search key changes.
     */
    private ProductAutoCompleteRequest request;

    /**
     * Defaults to 0, which is SEARCH_TYPE_SHARE, when the starting intent has no such extra.
     */
    private int searchType; // 跳转进来的搜索类型

    private UserVo mUserVo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        searchType = getIntent().getIntExtra(SEARCH_TYPE_NAME, 0);
        mUserVo = (UserVo) getIntent().getSerializableExtra("UserVo");
        KLog.e("mUserVo = " + JsonUtils.toJson(mUserVo));
        mHandler = new Handler();
        request = new ProductAutoCompleteRequest();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter on a hardware keyboard arrives as IME_ACTION_UNSPECIFIED with a key event,
                // and the search button as IME_ACTION_SEARCH, possibly with a null event.
                // Requiring ACTION_DOWN when an event exists keeps the key's up event from
                // starting a second search.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String search = etSearch.getText().toString().trim();
                    // Blank input still consumes the action but opens nothing and records no
                    // history.
                    if (!StringUtils.isEmpty(search)) {
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtra("SearchKey", search);
                        intent.putExtra(SEARCH_TYPE_NAME, searchType);
                        intent.putExtra("UserVo", mUserVo);
                        startActivity(intent);
                        // History is recorded after the result screen is started; addSearchTag
                        // delays the tag view by 300 ms.
                        addSearchTag(search);
                    }
                    // A handled search consumes the action, so the editor sends no Enter key
                    // after it.
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear button's layout space when it is
                // hidden.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                }
                // Each change posts mRunnable 200 ms later. The runnable reads the field when it
                // fires, so it works on the text at that moment, not the text of the change that
                // posted it.
                mHandler.postDelayed(mRunnable, 200);
            }
        });
        getHistoryTags();
        getHotTag();
    }

    /**
     * Empty text hides the suggestion list instead of asking the server; otherwise suggestions are
     * fetched for the trimmed text.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String key = etSearch.getText().toString().trim();
            if (!StringUtils.isEmpty(key)) {
                getSearchKey(key);
            } else {
                lvSearchKey.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onPause() {
        // Marks that the screen has been left once, so the next onResume brings the keyboard back.
        isShowInputMethod = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The null check covers a resume after the views are unbound. The keyboard is shown 100 ms
        // after focus is requested.
        if (etSearch != null && isShowInputMethod) {
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            etSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SystemUtils.showInputMethod(mContext);
                }
            }, 100);
        }
        super.onResume();
    }

    /**
     * 获取热搜标签
     */
    private void getHotTag() {
        // On failure nothing is added, so flHotLayout stays empty. The callback supplies
        // HotLableListKey as its cache key.
        ApiClient.getHotLableList(new ResultCallback<HotLabelListResponse>() {
            @Override
            public void onSuccess(HotLabelListResponse response) {
                setHotTag(response.getHotLabelList());
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public String getCacheKey() {
                return "HotLableListKey";
            }
        });
    }

    /**
     * 获取搜索建议
     */
    private void getSearchKey(final String input) {
        // The shared request's key is overwritten before each call, and each successful response
        // replaces the suggestions when it arrives.
        request.setSearchKey(input);
        ApiClient.getProductAutoComplete(request, new ResultCallback<ProductAutoCompleteResponse>() {
            @Override
            public void onSuccess(ProductAutoCompleteResponse response) {
                setSearchKeyAdapter(response.getKeyList());
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 设置搜索建议
     */
    private void setSearchKeyAdapter(final List<String> searchList) {
        // A null or empty key list leaves the earlier suggestions and their visibility as they
        // were.
        if (searchList != null && searchList.size() > 0) {
            lvSearchKey.setVisibility(View.VISIBLE);
            // A new adapter is built for every response that has keys.
            CommonAdapter<String> mAdapter = new CommonAdapter<String>(this, searchList, R.layout.item_product_string) {
                @Override
                public void convert(ViewHolder holder, String item) {
                    holder.setText(R.id.tv_item_product_name, "" + item);
                }
            };
            lvSearchKey.setAdapter(mAdapter);
            lvSearchKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    // searchList is the list captured for this response, so index i matches the
                    // adapter built from it.
                    String key = "" + searchList.get(i);
                    intent.putExtra("SearchKey", key);
                    intent.putExtra(SEARCH_TYPE_NAME, searchType);
                    intent.putExtra("UserVo", mUserVo);
                    startActivity(intent);
                    addSearchTag(key);
                }
            });
        }
    }

    /**
     * 加载历史记录
     */
    private void getHistoryTags() {
        // When nothing is stored, the null result becomes an empty list below.
        historyTags = (List<String>) TasksUtils.getDataFromSp("SharedKeySearchHistory");
        KLog.e("getHistoryTags = " + JsonUtils.toJson(historyTags));
        if (historyTags == null) {
            historyTags = new ArrayList<>();
        }
        // Keeps the first 30 entries, which are the newest because new ones go to index 0. With 31
        // stored, the oldest is left out.
        if (historyTags.size() > 30) {
            historyTags = historyTags.subList(0, 30);
        }
        llHistory.setVisibility(historyTags.size() > 0 ? View.VISIBLE : View.GONE);
        setHistoryTag(historyTags);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllHistory();
            }
        });
        // Posting defers the height update until after the current UI message, so the tags added
        // above can first be laid out into flex lines.
        flHistoryLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setMeasureHeight();
            }
        }, 0);
    }

    /**
     * 添加搜索记录
     */
    private void addSearchTag(final String history) {
        // Duplicates are ignored without moving them to the front, so searching an old keyword
        // again keeps its place.
        if (history.isEmpty()) {
            return;
        }
        if (historyTags == null) {
            historyTags = new ArrayList<>();
        }
        if (historyTags.contains(history)) {
            return;
        }
        // The list changes at once, so a second search within the 300 ms delay already sees the
        // keyword as a duplicate. The tag view, the visibility and the stored copy follow after
        // the delay.
        historyTags.add(0, history);
        Tasks.postDelayed(new Runnable() { // 延迟添加标签
            @Override
            public void run() {
                llHistory.setVisibility(historyTags.size() > 0 ? View.VISIBLE : View.GONE);
                flHistoryLayout.addView(createTag(false, history), 0);
                // The whole list is written back, so storage keeps the newest-first order.
                TasksUtils.saveDataToSpAsyn("SharedKeySearchHistory", historyTags);
                // 搜索记录，动态设置高度
                flHistoryLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMeasureHeight();
                    }
                }, 200);
            }
        }, 300);
    }

    /**
     * 清除所有历史记录
     */
    private void clearAllHistory() {
        // Storage, list and views are cleared together, so later inserts at index 0 line up again
        // in the list and the layout.
        TasksUtils.deleteDataFromSp("SharedKeySearchHistory");
        historyTags.clear();
        llHistory.setVisibility(View.GONE);
        flHistoryLayout.removeAllViews();
    }

    /**
     * 热搜标签
     */
    private void setHotTag(List<String> searchList) {
        // Hot tags are appended in server order and are not stored. Blank keys are skipped.
        if (searchList != null && !searchList.isEmpty()) {
            for (String key : searchList) {
                if (!StringUtils.isEmpty(key)) {
                    View child = createTag(true, key);
                    flHotLayout.addView(child);
                }
            }
        }
    }

    /**
     * 搜索历史标签
     */
    private void setHistoryTag(List<String> searchList) {
        // Builds history tags in list order so that child i matches list item i. Blank keys
        // produce no tag.
        if (searchList != null && !searchList.isEmpty()) {
            for (String key : searchList) {
                if (!StringUtils.isEmpty(key)) {
                    View child = createTag(false, key);
                    flHistoryLayout.addView(child);
                }
            }
        }
    }

    /**
     * 删除标签记录
     */
    private void deleteTag(String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        if (historyTags == null || flHistoryLayout == null) { // 防空判断
            return;
        }
        // The index is taken before removal because the tag view at that index is the one to drop.
        // For example, deleting the second-newest keyword removes list item 1 and child 1.
        if (historyTags.contains(key)) {
            int position = historyTags.indexOf(key); // 获取位置，删除View
            historyTags.remove(key);
            flHistoryLayout.removeViewAt(position);
            TasksUtils.saveDataToSpAsyn("SharedKeySearchHistory", historyTags);
            // 搜索记录，动态设置高度
            flHistoryLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setMeasureHeight();
                }
            }, 100);
        }
        // Deleting the last keyword also removes the stored entry and hides the history section
        // through clearAllHistory.
        if (historyTags.isEmpty()) {
            clearAllHistory();
        }
    }

    /**
     * 创建标签图
     *
     * @param isHot 是否热搜标签
     * @param key   搜索关键词
     */
    private View createTag(final boolean isHot, final String key) {
        // Each tag inflates its own item_flex_tag view. Only the TextView inside it gets
        // listeners.
        View view = ViewUtils.inflateView(mContext, R.layout.item_flex_tag);
        TextView tvTag = (TextView) view.findViewById(R.id.tv_flex_tag);
        tvTag.setText(key);
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("SearchKey", key);
                intent.putExtra(SEARCH_TYPE_NAME, searchType);
                intent.putExtra("UserVo", mUserVo);
                startActivity(intent);
                if (isHot) { // 热搜标签，添加到历史记录中
                    addSearchTag(key);
                }
            }
        });
        if (!isHot) { // 历史标签，长按删除
            tvTag.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogUtil.showDialog(mContext, "是否删除该搜索记录？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(View v) {
                            deleteTag(key);
                        }

                        @Override
                        public void onCancel(View v) {

                        }
                    });
                    // Returning true consumes the long press, so no tag click follows.
                    return true;
                }
            });
        }
        return view;
    }

    /**
     * 动态设置历史标签高度
     */
    private void setMeasureHeight() {
        // The flex lines come from the layout's last measure, which is why callers post this after
        // adding or removing tags.
        List<?> lines = flHistoryLayout.getFlexLinesInternal();
        if (lines == null) {
            return;
        }
        // Height is 42 dp per line, capped at 5 lines. For example, 7 lines give 5 × 42 = 210 dp,
        // converted to pixels, and 0 lines give a height of 0.
        int line = lines.size();
        if (line > 5) {
            line = 5;
        }
        int height = ScreenUtils.dip2pix(mContext, line * 42);

        ViewGroup.LayoutParams params = flHistoryLayout.getLayoutParams();
        params.height = height;
        flHistoryLayout.setLayoutParams(params);
    }

}
