/*
 * Shows a bottom sheet of quick phrases that the user can pick from or manage. showDialog builds
 * the window and wires the buttons, then initListHelper creates the adapter and list. The phrases
 * come from local storage, or from the server through getDoctorPhrase when nothing is stored.
 * Outside edit mode, picking a phrase passes it to the callback and closes the dialog. In edit
 * mode, rows can be edited, moved to the top or deleted, and a footer row adds new ones; changes
 * set isAddEditPhrase, are saved locally through QuickPhrasePresenter, and are uploaded when the
 * dialog is dismissed outside edit mode.
 */
package com.valrivio.seller.ui.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.chat.DoctorCommonWordsResponse;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class QuickPhraseDialog implements View.OnClickListener {
    private Activity mContext;
    private AlertDialog dlg;
    private Callback<String> callback;

    private Button btEdit;
    private RelativeLayout rlAddPhrase;//添加快捷短语
    private BaseQuickAdapter<String, BaseViewHolder> mCommonAdapter;
    private RecyclerViewHelper mRecyclerViewHelper;
    private QuickPhrasePresenter presenter;

    /**
     * Read by the adapter's convert to show or hide each row's edit, delete and top controls.
     */
    private boolean isEditState;//是否是编辑状态
    /**
     * Set by any add, edit, move or delete; cleared when a dismissal uploads the list.
     */
    private boolean isAddEditPhrase;//是否执行过添加或修改操作
    /**
     * Debounce flag: it stays false for 500 ms after a delete, so further delete taps in that
     * window are ignored.
     */
    private boolean isCanDelete = true;

    public QuickPhraseDialog(Activity context, Callback<String> callback) {
        mContext = context;
        this.callback = callback;
        presenter = new QuickPhrasePresenter(mContext);
        dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
    }

    private BaseQuickAdapter<String, BaseViewHolder> getCommonAdapter(List<String> dataList) {
        BaseQuickAdapter<String, BaseViewHolder> myAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_quick_phrase_dlg, dataList) {
            @Override
            public void convert(final BaseViewHolder holder, String o) {
                holder.setText(R.id.tv_phrase_name, StringUtils.noNull(o));
                holder.setVisible(R.id.tv_edit_phrase, isEditState);
                holder.setVisible(R.id.iv_delete_phrase, isEditState);
                holder.setVisible(R.id.iv_top_phrase, isEditState);
                // Edit and top clicks go to the item-child listener in initListHelper, while
                // delete is handled directly below.
                holder.addOnClickListener(R.id.tv_edit_phrase);
                holder.addOnClickListener(R.id.iv_top_phrase);
                final ImageView imageView = holder.getView(R.id.iv_delete_phrase);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (isCanDelete) {
                            isCanDelete = false;
                            isAddEditPhrase = true;
                            // The position is read at click time with getAdapterPosition, because
                            // rows shift after earlier removals and the position seen at bind time
                            // may be out of date.
                            mCommonAdapter.remove(holder.getAdapterPosition());
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isCanDelete = true;
                                }
                            }, 500);
                        }
                    }
                });
            }
        };
        return myAdapter;
    }

    private void initListHelper(AlertDialog dialog) {
        // Starts empty; data arrives later through onLoadData.
        mCommonAdapter = getCommonAdapter(new ArrayList<String>());
        // The add row is a footer, so it stays below the last phrase. onClick hides it while in
        // edit mode.
        View footerView = ViewUtils.inflateView(mContext, R.layout.dlg_add_phrase);
        rlAddPhrase = (RelativeLayout) footerView.findViewById(R.id.rl_add_phrase);
        rlAddPhrase.setOnClickListener(this);
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) dialog.findViewById(R.id.swipe_layout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) dialog.findViewById(R.id.rv_quick_phrase))
                .setCommonAdapter(mCommonAdapter)
                .setShowEmptyView(false)
                .setFooterView(footerView)
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // In edit mode, taps on a row itself do nothing, so only the row's child
                        // controls act.
                        if (!isEditState) {
                            callback.onCallback(mCommonAdapter.getItem(position));
                            dlg.dismiss();
                        }
                    }
                })
                .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        // The item is read before any change, so the top case can reinsert it
                        // after removing it.
                        final String item = mCommonAdapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.tv_edit_phrase:
                                presenter.showEditTaskDialog(item, new Callback<String>() {
                                    @Override
                                    public void onCallback(String arg) {
                                        isAddEditPhrase = true;
                                        // Replaces the row in place at the position captured when
                                        // the editor opened. It is not saved locally until edit
                                        // mode is left.
                                        mCommonAdapter.setData(position, arg);
                                    }
                                });
                                break;
                            case R.id.iv_top_phrase:
                                // Row 0 is already on top, so nothing is changed or marked as
                                // changed.
                                if (position <= 0) return;
                                isAddEditPhrase = true;
                                // Removing and then inserting at 0 moves the phrase to the top;
                                // the list is scrolled there so the moved row is visible.
                                mCommonAdapter.remove(position);
                                mCommonAdapter.addData(0, item);
                                mCommonAdapter.notifyItemMoved(0, 0);
                                mRecyclerViewHelper.getRecyclerView().scrollToPosition(0);
                                break;
                        }
                    }
                }).setComplete();
    }

    /**
     * 获取医生常用语
     */
    public void getDoctorPhrase() {
        // Passing a null list asks the same endpoint that saveDoctorPhrase uploads to. The reply's
        // words fill page 1.
        ApiClient.getDoctorCommonWordModify(null, new ResultCallback<DoctorCommonWordsResponse>() {
            @Override
            public void onFailure(String error) {
                Utils.showToast(error);
                // The helper is still told that loading finished when the request fails.
                mRecyclerViewHelper.onLoadComplete();
            }

            @Override
            public void onSuccess(DoctorCommonWordsResponse response) {
                mRecyclerViewHelper.onLoadData(1, response.getWords());
                // Caching the reply means the next showDialog reads local data and skips this
                // request.
                presenter.saveDoctorPhraseLocal(response.getWords());
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left://关闭对话框
                dlg.dismiss();
                break;
            case R.id.bt_edit://编辑
                isEditState = !isEditState;
                rlAddPhrase.setVisibility(isEditState ? View.GONE : View.VISIBLE);
                btEdit.setText(isEditState ? "保存" : "编辑");
                // Rebinding every row makes convert show or hide the row controls for the new
                // state.
                mCommonAdapter.notifyDataSetChanged();
                //保存到本地
                if (!isEditState) {
                    // Leaving edit mode saves only locally; the server copy is updated on
                    // dismissal.
                    presenter.saveDoctorPhraseLocal(mCommonAdapter.getData());
                }
                break;
            case R.id.rl_add_phrase:
                presenter.showEditTaskDialog(null, new Callback<String>() {
                    @Override
                    public void onCallback(String arg) {
                        isAddEditPhrase = true;
                        // New phrases go to the end and are saved locally at once, then the list
                        // scrolls to the last position.
                        mCommonAdapter.addData(arg);
                        presenter.saveDoctorPhraseLocal(mCommonAdapter.getData());
                        mRecyclerViewHelper.getRecyclerView().smoothScrollToPosition(mCommonAdapter.getItemCount() - 1);
                    }
                });
                break;
        }
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // A finishing activity cannot host the dialog window, so nothing is shown.
        if (mContext == null || mContext.isFinishing())
            return;
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown. The views below can only be looked up after this layout is set.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dlg_quick_phrase_editor);//设置window属性
        window.setGravity(Gravity.BOTTOM); //设置对话框位置
        window.setWindowAnimations(R.style.PopupAnimation);//设置窗口弹出动画
        WindowManager.LayoutParams layoutParams = dlg.getWindow().getAttributes();
        // The width is set to the full screen width so the sheet spans the bottom edge.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        layoutParams.dimAmount = 0.5f;          //背景半透明变暗
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景变暗
        if (dlg != null) {
            dlg.findViewById(R.id.tv_left).setOnClickListener(this);
            btEdit = (Button) dlg.findViewById(R.id.bt_edit);
            btEdit.setOnClickListener(this);
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing while editing only leaves edit mode. isAddEditPhrase stays set,
                    // so the upload happens on a later dismissal made outside edit mode.
                    if (isEditState) {
                        isEditState = false;
                    } else if (isAddEditPhrase) {
                        isAddEditPhrase = false;
                        presenter.saveDoctorPhrase(mCommonAdapter.getData());
                    }
                }
            });
            // Each showing rebuilds the adapter and list, so what is shown comes from storage
            // rather than from an earlier showing.
            initListHelper(dlg);
            //从本地获取
            List<String> dataList = presenter.getDoctorPhraseLocal();
            // A null result is treated as nothing cached, so the list is fetched from the server.
            if (dataList == null) {
                getDoctorPhrase();
            } else {
                mRecyclerViewHelper.onLoadData(1, dataList);
            }
        }
    }
}
