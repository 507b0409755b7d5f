/*
 * Lets the user search hospitals by name while typing and returns the chosen name to the calling
 * screen. Each text change schedules mRunnable after 200 ms. The runnable clears the list, stores
 * the trimmed text in mSearchKey and, if that text is not empty, queries the server. A non-empty
 * response list is shown as it is. An empty one gets a single row offering to use the typed text
 * as the hospital. Tapping a row returns either the typed text or the row's name under
 * "ChooseHospital" with result code 2.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.SystemUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.auth.FindHospitalNameResponse;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类: AuthChooseHospitalActivity <BR>
 * 描述: 选择医院. <BR>
 *
 */
public class AuthChooseHospitalActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.listView)
    ListView mListView;
    private CommonAdapter<String> mCommonAdapter;
    /**
     * Trimmed search text from the latest run of mRunnable; the click handler reads it to return
     * the user's own entry.
     */
    private String mSearchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_choose_hospital;
    }

    @Override
    protected boolean canBack() {
        return true;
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
    protected void initViewsAndEvents() {
        SystemUtils.showInputMethod(this);
        etSearch.setHint("搜索医院名称");
        etSearch.setCursorVisible(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.setFocusable(true);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The runnable reads the field when it runs, not at this call, so it searches
                // whatever has been typed by then.
                Tasks.postDelayed(mRunnable, 200L);
            }
        });

        mCommonAdapter = new CommonAdapter<String>(this, new ArrayList<String>(), R.layout.item_auth_choose_department) {
            @Override
            public void convert(ViewHolder holder, final String name) {
                holder.setText(R.id.tv_content, StringUtils.noNull(name));
                holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // The placeholder row from getDefaultHospital is recognised by its text;
                        // for that row the raw search key is returned instead of the whole
                        // sentence.
                        if (name.contains("设置为我的医院")) {
                            intent.putExtra("ChooseHospital", mSearchKey);
                        } else {
                            intent.putExtra("ChooseHospital", name);
                        }
                        // Result code 2 marks a hospital choice for the caller.
                        setResult(2, intent);
                        finish();
                    }
                });
            }
        };

        mListView.setAdapter(mCommonAdapter);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The list is cleared even when the new text is empty, so clearing the field also
            // clears the results.
            mCommonAdapter.clearAll();
            mSearchKey = etSearch.getText().toString().trim();
            if (!StringUtils.isEmpty(mSearchKey)) {
                getFindHospitalName(mSearchKey);
            }
        }
    };

    private List<String> getDefaultHospital(final String searchKey, List<String> list) {
        // A null list is returned unchanged; only a non-null empty list gets the placeholder. For
        // example, searchKey "abc" with no matches gives one row: 将 "abc" 设置为我的医院.
        if (list != null && list.isEmpty()) {
            list.add("将 \"" + searchKey + "\" 设置为我的医院");
        }
        return list;
    }

    /**
     * 查询医院
     *
     * @param searchKey searchKey
     */
    private void getFindHospitalName(final String searchKey) {
        ApiClient.getFindHospitalName(searchKey, new ResultCallback<FindHospitalNameResponse>() {

            @Override
            public void onFailure(String message) {
                // On failure the list stays as the runnable left it, which is cleared.
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(FindHospitalNameResponse response) {
                // searchKey is the value captured when this request was made, so the placeholder
                // names the query that produced this response, even if mSearchKey has changed
                // since.
                mCommonAdapter.replaceAll(getDefaultHospital(searchKey, response.getFullNameList()));
            }
        });
    }


}
