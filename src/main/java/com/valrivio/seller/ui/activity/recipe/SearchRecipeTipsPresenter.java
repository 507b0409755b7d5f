/*
 * Runs the search box. It watches the text, fetches suggested keywords after a 200 ms delay, shows
 * them in a list, and reports the keyword the user commits through a callback. Each text change
 * posts mRunnable, which either fetches suggestions or hides the list. Pressing the IME action or
 * tapping a suggestion cancels any pending lookup, bumps mSearchSeq so replies still in flight are
 * dropped, passes the keyword to the callback and hides the list. The callback must be registered
 * through getSearchKey(Callback) before the user commits a search, since both submit paths call it
 * directly.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.product.ProductAutoCompleteRequest;
import com.valrivio.seller.entity.message.client.product.ProductAutoCompleteResponse;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.Utils;

import java.util.List;

public class SearchRecipeTipsPresenter {
    Context mContext;

    Handler mHandler;
    // 输入内容后延迟搜索
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String searchKey = etSearch.getText().toString().trim();
            if (!StringUtils.isEmpty(searchKey)) {
                getSearchKey(searchKey);
            } else {
                // Bumping the sequence stops a reply that is still in flight from showing the list
                // again after the field was emptied.
                mSearchSeq++;
                lvSearchKey.setVisibility(View.GONE);
            }
        }
    };
    EditText etSearch;
    ImageView ivSearchDelete;
    ListView lvSearchKey;
    Callback<String> callback;
    ProductAutoCompleteRequest request;

    /**
     * Set to false just before a picked suggestion is written into the field. The text change that
     * follows then skips the lookup and sets the flag back to true.
     */
    boolean isReadySearch = true;

    /**
     * Incremented for each lookup and whenever the suggestions are hidden; only the reply that
     * matches the latest value is shown.
     */
    private int mSearchSeq;

    public SearchRecipeTipsPresenter(Context context, View view) {
        mContext = context;
        initView(view);
    }

    private void initView(View view) {
        etSearch = (EditText)view.findViewById(R.id.et_search);
        ivSearchDelete = (ImageView)view.findViewById(R.id.iv_search_delete);
        lvSearchKey = (ListView)view.findViewById(R.id.lv_search_key);
        mHandler = new Handler();
        request = new ProductAutoCompleteRequest();
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either action id counts as a submit. Returning false below lets the editor's
                // default handling still run.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                    mHandler.removeCallbacks(mRunnable);
                    mSearchSeq++;
                    callback.onCallback(etSearch.getText().toString().trim());
                    lvSearchKey.setVisibility(View.GONE);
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
                // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                }
                if (isReadySearch) {
                    // Posts are not removed here, so fast typing queues one lookup for each change.
                    // Each lookup reads the current field text when it runs.
                    mHandler.postDelayed(mRunnable, 200);
                } else {
                    isReadySearch = true;
                }
            }
        });
        ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This change reaches afterTextChanged, which posts the runnable. With empty text
                // the runnable hides the suggestions.
                etSearch.setText("");
                etSearch.requestFocus();
                Utils.openKeybord(etSearch, mContext);

            }
        });
    }

    /**
     * 搜索key adapter
     * @param keyList 搜索key List
     */
    private void setSearchKeyAdapter(final List<String> keyList) {
        // A null or empty reply changes nothing, so the list keeps its earlier adapter and
        // visibility.
        if (keyList != null && keyList.size() > 0) {
            lvSearchKey.setVisibility(View.VISIBLE);
            lvSearchKey.setAdapter(new CommonAdapter<String>(mContext, keyList, R.layout.item_search_key) {
                @Override
                public void convert(ViewHolder helper, String item) {
                    helper.setText(R.id.tv_search_key, "" + item);
                }

            });
            lvSearchKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The flag has to be set before setText below, or writing the suggestion would
                    // start another lookup that could show the list again.
                    isReadySearch = false;
                    mHandler.removeCallbacks(mRunnable);
                    mSearchSeq++;
                    String searchKey = keyList.get(position);
                    callback.onCallback(searchKey);
                    etSearch.setText(searchKey);
                    etSearch.clearFocus();
                    Utils.closeKeybord(etSearch, mContext);
                    lvSearchKey.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Emptying the text goes through the watcher, so the suggestion list is hidden once the
     * delayed runnable runs.
     */
    public void clearSearchKey() {
        etSearch.setText("");
        etSearch.clearFocus();
        Utils.closeKeybord(etSearch, mContext);
    }

    public void getSearchKey(Callback<String> callback) {
        this.callback = callback;
    }

    /**
     * 根据key获取搜索key
     */
    private void getSearchKey(String searchKey) {
        // One request object is reused, and each lookup overwrites its key before sending.
        request.setSearchKey(searchKey);
        // Only the reply to the latest lookup is applied; older or hidden ones are dropped.
        // Failures are ignored.
        final int seq = ++mSearchSeq;
        ApiClient.getPrescriptionProductAutoCpt(request, new ResultCallback<ProductAutoCompleteResponse>() {
            @Override
            public void onSuccess(ProductAutoCompleteResponse response) {
                // Example: lookups numbered 5 and 6 are both in flight and mSearchSeq is 6. The
                // reply for 5 fails this check and is dropped, and only the reply for 6 fills the
                // list.
                if (seq == mSearchSeq) {
                    setSearchKeyAdapter(response.getKeyList());
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });

    }
}
