/*
 * Searches the patient list held on the device as the user types. A runnable posted 300 ms after
 * each change reads the trimmed text into searchKey. It filters patients from PatientListHelper by
 * display name, pinyin initials, full pinyin or mobile number, then refills the adapter. Each
 * match gets a search position that row binding uses to colour the matched part of the name, so
 * searchKey must be set before the list redraws. Tapping a row opens PatientDetailsActivity with
 * that UserVo.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：搜索患者界面
 */
public class SearchPatientActivity extends BaseActivity {


    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivSearchDelete)
    ImageView ivSearchDelete;
    @BindView(R.id.lvSearchKey)
    ListView lvSearchKey;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Starts empty; each search replaces its data instead of building a new adapter.
     */
    private CommonAdapter<UserVo> mAdapter;

    private Handler mHandler;
    /**
     * Key of the latest search; setForegroundColorSpan uses its length for the highlight span.
     */
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_patient;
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
    protected boolean canBack() {
        return false;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        mHandler = new Handler();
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
        etSearch.setHint("搜索患者");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivSearchDelete.setVisibility(StringUtils.isEmpty(s.toString().trim()) ? View.INVISIBLE : View.VISIBLE);
                // Each change posts mRunnable, which reads the field's current text when it fires.
                mHandler.postDelayed(mRunnable, 300);
            }
        });

        // Rows reuse the group-member layout with the delete icon hidden and the order count
        // shown.
        mAdapter = new CommonAdapter<UserVo>(this, new ArrayList<UserVo>(), R.layout.item_group_member) {
            @Override
            public void convert(ViewHolder holder, UserVo item) {
                holder.setVisible(R.id.iv_item_group_del, false);
                holder.setVisible(R.id.tvOrderCount, true);

                CircleImageView ivAvatar = holder.getView(R.id.ivAvatar);
                ImageProxy.getInstance().loadListOriginal(mContext, ivAvatar, item.getAvator(), R.drawable.ic_avatar_default_big);
                TextView tvName = holder.getView(R.id.tvName);
                setForegroundColorSpan(tvName, Utils.getPatientDisplayName(item), item.getSearchPosition());
            }
        };
        // tvEmpty is hidden at start, and the runnable sets its visibility itself. With nothing
        // typed, neither the list nor the empty text shows.
        lvSearchKey.setEmptyView(tvEmpty);
        lvSearchKey.setAdapter(mAdapter);
        lvSearchKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, PatientDetailsActivity.class);
                intent.putExtra("UserVo", (Serializable) mAdapter.getItem(i));
                mContext.startActivity(intent);
            }
        });
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Colours searchKey.length() characters of name, starting at searchPosition. A negative
     * position, used for full-pinyin and mobile matches, shows the name without colour. A null
     * argument, or no search yet, leaves the TextView unchanged.
     */
    public void setForegroundColorSpan(TextView textView, String name, Integer searchPosition) {

        if (name == null || searchPosition == null || searchKey == null) {
            return;
        }

        SpannableString spannableString = new SpannableString(name);

        int position = searchPosition.intValue();
        if (position >= 0) {
            // 设置前景色
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, com.ralrelia.common.R.color.green));
            spannableString.setSpan(span, position, position + searchKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }


    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // searchKey is assigned before the adapter refills, so row binding uses this search's
            // key length.
            searchKey = etSearch.getText().toString().trim();

            if (!StringUtils.isEmpty(searchKey)) {
                mAdapter.getDatas().clear();
                mAdapter.addAll(searchPatient(searchKey));
                lvSearchKey.setVisibility(View.VISIBLE);
                // The empty text shows only when the key is not blank and nothing matches.
                tvEmpty.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                lvSearchKey.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
            }
        }
    };


    /**
     * 按姓名、拼音或手机号搜索患者
     */
    private List<UserVo> searchPatient(String searchKey) {

        List<UserVo> searchPatientList = new ArrayList<>();

        if (StringUtils.isEmpty(searchKey)) {
            return searchPatientList;
        }

        // The search runs over this local list each time; no server call is made.
        List<UserVo> allPatients = PatientListHelper.getInstance().getUserVoList(mContext);
        if (allPatients == null || allPatients.isEmpty()) {
            return searchPatientList;
        }

        for (UserVo patient : allPatients) {
            String name = Utils.getPatientDisplayName(patient);
            String allPinYin = patient.getPinYinAllName();
            String animation = patient.getPinYinNameFirstLetter();
            String mobile = patient.getMobile();

            // The name match uses the raw key and is case-sensitive. Initials and full pinyin are
            // compared against the upper-cased key; the mobile number uses the raw key.
            int namePosition = name.indexOf(searchKey);
            int animationPosition = animation.indexOf(searchKey.toUpperCase());

            // The first match wins: name, then initials, then full pinyin or mobile. An initials
            // match reuses its index in the name: key "s" against initials "ZS" gives position 1,
            // so the name's second character is coloured.
            if (namePosition >= 0) {
                patient.setSearchPosition(namePosition);
            } else if (animationPosition >= 0) {
                patient.setSearchPosition(animationPosition);
            } else if (allPinYin.contains(searchKey.toUpperCase()) || mobile.contains(searchKey)) {
                // -1 keeps the patient in the results but turns off highlighting.
                patient.setSearchPosition(-1);
            } else {
                continue;
            }
            searchPatientList.add(patient);
        }

        return searchPatientList;
    }

}
