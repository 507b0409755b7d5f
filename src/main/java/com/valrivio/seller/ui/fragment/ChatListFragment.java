/*
 * Shows the user's one-to-one chat conversations in a pull-to-refresh list and keeps that list in
 * step with chat SDK callbacks and app events. The presenter fills the shared mConversationList
 * through initView. updateMessage moves a conversation with a new message to the list and calls
 * refresh, which sorts the list, redraws it and stores the total unread count. removeConversation
 * drops single entries. Once the patient list has finished loading, setRemoveEmptyMessage drops
 * conversations whose peer is not a known patient. currentIdentify records the chat opened from
 * this list, so the unfollow and rebinding callbacks can show a dialog and close that chat's
 * screens.
 */
package com.valrivio.seller.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.eventbus.EventRefreshConversation;
import com.valrivio.seller.entity.eventbus.EventRefreshPatient;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.logic.timchat.TIMChatHelper;
import com.valrivio.seller.logic.timchat.adapter.ConversationAdapter;
import com.valrivio.seller.logic.timchat.entity.Conversation;
import com.valrivio.seller.logic.timchat.entity.CustomMessage;
import com.valrivio.seller.logic.timchat.entity.MessageFactory;
import com.valrivio.seller.logic.timchat.entity.NomalConversation;
import com.valrivio.seller.logic.timchat.utils.PushUtil;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.ui.activity.ChatActivity;
import com.valrivio.seller.ui.activity.PatientDetailsActivity;
import com.valrivio.seller.ui.activity.PatientSetRemarkActivity;
import com.valrivio.seller.ui.base.BaseFragment;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMFriendGroup;
import com.tencent.TIMFriendshipProxyListener;
import com.tencent.TIMFriendshipProxyStatus;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMSNSChangeInfo;
import com.tencent.TIMUserProfile;
import com.tencent.qcloud.presentation.presenter.ConversationPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ChatListFragment extends BaseFragment implements ConversationView, FriendshipMessageView {

    /**
     * Created at the end of initViewsAndEvents; it loads and deletes conversations and reports
     * back through the ConversationView callbacks implemented here.
     */
    private ConversationPresenter presenter;
    /**
     * Renders mConversationList directly, so a change to that list reaches the screen only after a
     * notify call or refresh().
     */
    private BaseQuickAdapter<Conversation, BaseViewHolder> mConversationAdapter;
    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * 当前会话，有可能为空
     */
    private String currentIdentify;
    /**
     * Holds only C2C conversations; the adapter, the unread counter and each callback that adds,
     * moves or removes an item share this one list.
     */
    private List<Conversation> mConversationList = new LinkedList<>();

    /**
     * 关闭取消关注的会话页面
     *
     * @param identify
     */
    private void closeCancelFollowChatActivity(String identify) {
        // Acts only for the peer whose chat was opened from this list; currentIdentify is set on
        // item click and cleared in onResume, so this fires only while that chat is still on top.
        if (identify == null || currentIdentify == null || !currentIdentify.equals(identify)) {
            return;
        }
        // The dialog is shown on whatever activity is in front; confirming finishes the remark,
        // details and chat screens by class.
        DialogUtil.showDialog(ActivityManager.getAppManager().currentActivity(),
                "提示",
                "当前用户已取消对您的关注了",
                "",
                "知道了",
                new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        ActivityManager.getAppManager().finishActivity(PatientSetRemarkActivity.class);
                        ActivityManager.getAppManager().finishActivity(PatientDetailsActivity.class);
                        ActivityManager.getAppManager().finishActivity(ChatActivity.class);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
    }

    /**
     * 关闭改变绑定关闭的会话页面
     *
     * @param identify
     */
    private void closeChangeBindFollowChatActivity(String identify) {
        // Same guard as the unfollow case; reached from setRemoveEmptyMessage when a
        // conversation's peer is no longer in the patient list.
        if (identify == null || currentIdentify == null || !currentIdentify.equals(identify)) {
            return;
        }
        DialogUtil.showDialog(ActivityManager.getAppManager().currentActivity(),
                "提示",
                "由于当前用户已绑定手机，将切换到手机账户聊天，当前会话将会关闭。",
                "",
                "知道了",
                new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        ActivityManager.getAppManager().finishActivity(PatientSetRemarkActivity.class);
                        ActivityManager.getAppManager().finishActivity(PatientDetailsActivity.class);
                        ActivityManager.getAppManager().finishActivity(ChatActivity.class);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });

    }

    /**
     * 获得TIM登录
     */
    private void getLoginTim() {
        // The wait dialog and the pull-to-refresh spinner are both ended in the callback, whether
        // the login succeeded or not.
        showWaitDialog();
        TIMChatHelper.getInstance().getTimLogin(getActivity(), new Callback<Boolean>() {
            @Override
            public void onCallback(Boolean isLoginSuccess) {
                if (!isLoginSuccess) {
                    Utils.showToast("对不起，聊天加载失败，请退出重试");
                }
                dismissWaitDialog();
                mRecyclerViewHelper.onLoadComplete();
            }
        });
    }

    /**
     * The FriendshipMessageView callbacks are left empty; friend additions and removals are
     * handled by the listener set in setFriendshipProxyListener.
     */
    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem msg, long unread) {

    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> msgs) {

    }

    @Override
    public void updateFriendshipMessage() {

    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {

    }

    /**
     * 获得应用未读消息总数
     *
     * @return
     */
    private int getTotalUnreadNum() {
        // Sums getUnreadNum over the whole list, e.g. two conversations with 2 and 3 unread give
        // 5; an empty list gives 0.
        int totalNum = 0;
        for (Conversation conversation : mConversationList) {
            totalNum += conversation.getUnreadNum();
        }
        return totalNum;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatlist;
    }

    @Override
    public void initView(List<TIMConversation> conversationList) {
        // Called by the presenter with the full conversation list; clearing first keeps repeated
        // loads from duplicating entries, and non-C2C types are skipped. Nothing is redrawn here;
        // that waits for refresh().
        mConversationList.clear();
        for (TIMConversation item : conversationList) {
            switch (item.getType()) {
                case C2C:
                    mConversationList.add(new NomalConversation(item));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        //EventBus注册事件
        EventBus.getDefault().register(this);
        //初始化适配器
        mConversationAdapter = new ConversationAdapter(R.layout.item_chat_list, mConversationList);
        View view = ViewUtils.inflateView(mContext, R.layout.footer_chat);

        // The helper ties the swipe layout, recycler view, adapter, divider and footer together
        // and owns the refresh and item listeners below.
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) rootView.findViewById(R.id.swipe_target))
                .setCommonAdapter(mConversationAdapter)
                .setEnableDivider(true)
                .setFooterView(view)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull first logs into chat if needed. Once logged in, it reloads from
                        // the presenter only when the list is empty, then prunes against the
                        // patient list and redraws.
                        if (!UserInfo.getInstance().isLoginTim()) {
                            getLoginTim();
                        } else {
                            if (mConversationList.isEmpty()) {
                                presenter.getConversation();
                            }
                            setRemoveEmptyMessage();
                        }
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes mConversationList directly, because the adapter
                        // displays that same list.
                        Conversation conversation = mConversationList.get(position);
                        KLog.e("Conversation = " + JsonUtils.toJson(conversation));
                        // Remembered so the unfollow and rebinding dialogs can tell whether this
                        // peer's chat is the one open.
                        currentIdentify = conversation.getIdentify();
                        ChatActivity.navToChat(mContext, conversation.getIdentify(), conversation.getName(), conversation.getAvatar(), TIMConversationType.C2C);

                    }
                })
                .setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                        //长按，提示是否删除
                        final Conversation conversation = mConversationList.get(position);
                        DialogUtil.showDialog(mContext, "删除此消息？", new OnDialogClickListener() {
                            @Override
                            public void onConfirm(View view) {
                                // The item was taken when the dialog opened, so changes to the
                                // list while the dialog is open don't change which one is deleted.
                                presenter.delConversation(TIMConversationType.C2C, conversation.getIdentify());
                                // Finds the item by identify and drops it from the shared list
                                // before the redraw.
                                removeConversation(conversation.getIdentify());
                                mConversationAdapter.notifyDataSetChanged();

                                // Once the last conversation is deleted, the helper's auto refresh
                                // is started so the list reloads.
                                if (mConversationList.size() == 0) {
                                    mRecyclerViewHelper.autoRefresh(10);
                                }
                            }

                            @Override
                            public void onCancel(View view) {

                            }
                        });

                        // Returning true marks the long press as handled.
                        return true;
                    }
                })
                .setComplete();

        // Created after the helper and adapter exist, so refresh() can draw whatever the presenter
        // returns.
        presenter = new ConversationPresenter(this);


        presenter.getConversation();

        // Registers the friendship listener on the SDK manager singleton; it is not unregistered
        // in onDestroy.
        setFriendshipProxyListener();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so no dialog targets a chat once this fragment is gone.
        currentIdentify = null;
        // The presenter is null if initViewsAndEvents never ran.
        if (presenter != null) {
            presenter.clear();
        }
        //EventBus取消注册事件
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventRefreshConversation event) {
        // When the event's flag is set, conversations are reloaded from the presenter as well; in
        // both cases the list is pruned and redrawn.
        if (event != null) {
            if (event.isGetNewConversation()) {
                presenter.getConversation();
            }
            setRemoveEmptyMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the list means no chat opened from it is in front any more.
        currentIdentify = null;
        // With no data yet, loading is retried after 1500 ms; otherwise the existing list is only
        // pruned and redrawn.
        if (mConversationList.isEmpty()) {
            //没有获取到会话数据时，刷新会话
            Tasks.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getConversation();
                }
            }, 1500);
        } else {
            setRemoveEmptyMessage();
        }
        // Also cancels all pending push notifications while the list is visible.
        PushUtil.getInstance().cancelAll();
    }

    @Override
    public void refresh() {
        // Presenter callbacks can arrive before the adapter and helper exist; drawing is skipped
        // then.
        if (mConversationAdapter == null || mRecyclerViewHelper == null) {
            return;
        }
        // Orders the list by Conversation's own compareTo before it is handed to the helper.
        Collections.sort(mConversationList);
        // The helper shows the list, with the given empty-state text when it has no items.
        mRecyclerViewHelper.onLoadData("暂无消息", 1, mConversationList);
        // Publishes the recomputed unread total, e.g. for a badge elsewhere in the app.
        UserInfo.getInstance().setTimMsgNum(getTotalUnreadNum());
    }


    @Override
    public void removeConversation(String identifier) {

        // Removes only the first entry with a matching identify; entries with a null identify are
        // never matched.
        Iterator<Conversation> iterator = mConversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identifier)) {
                presenter.delConversation(TIMConversationType.C2C, identifier);
                iterator.remove();
                mConversationAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 关注取消相关的监听事件
     */
    private void setFriendshipProxyListener() {
        // Most callbacks only log. OnAddFriends and OnDelFriends also post EventRefreshPatient,
        // and OnDelFriends closes the peer's open chat and removes its conversation.
        TIMManager.getInstance().setFriendshipProxyListener(new TIMFriendshipProxyListener() {
            @Override
            public void OnAddFriendGroups(List<TIMFriendGroup> list) {
                KLog.e("OnAddFriendGroups=====" + JsonUtils.toJson(list));
            }

            @Override
            public void OnAddFriendReqs(List<TIMSNSChangeInfo> list) {
                KLog.e("OnAddFriendReqs=====" + JsonUtils.toJson(list));
            }

            @Override
            public void OnAddFriends(List<TIMUserProfile> list) {
                KLog.e("OnAddFriendse=====" + JsonUtils.toJson(list));
                // An empty or null list posts nothing.
                if (list != null && list.size() > 0) {
                    EventBus.getDefault().post(new EventRefreshPatient());
                }
            }

            @Override
            public void OnDelFriendGroups(List<String> list) {
                KLog.e("OnDelFriendGroups=====" + JsonUtils.toJson(list));
            }

            @Override
            public void OnDelFriends(List<String> list) {
                KLog.e("OnDelFriendse=====" + JsonUtils.toJson(list));
                if (list != null && list.size() > 0) {
                    // Each removed peer is handled separately, so n removals post n
                    // EventRefreshPatient events.
                    for (String identify : list) {
                        //取消了关注的人，关闭当前的会话页面
                        closeCancelFollowChatActivity(identify);
                        // 移除会话，同时更新病人信息
                        removeConversation(identify);
                        EventBus.getDefault().post(new EventRefreshPatient());
                    }
                }
            }

            @Override
            public void OnFriendGroupUpdate(List<TIMFriendGroup> list) {
                KLog.e("OnFriendGroupUpdate=====" + JsonUtils.toJson(list));
            }

            @Override
            public void OnFriendProfileUpdate(List<TIMUserProfile> list) {
                KLog.e("OnFriendProfileUpdate=====" + JsonUtils.toJson(list));
            }

            @Override
            public void OnProxyStatusChange(TIMFriendshipProxyStatus timFriendshipProxyStatus) {
                KLog.e("OnProxyStatusChange=====" + JsonUtils.toJson(timFriendshipProxyStatus));
            }
        });
    }

    @Override
    public void updateMessage(TIMMessage msg) {

        // A null message only redraws the current rows.
        if (msg == null) {
            mConversationAdapter.notifyDataSetChanged();
            return;
        }
        // System conversations and custom messages never enter the list.
        if (msg.getConversation().getType() == TIMConversationType.System) {
            return;
        }
        //若为自定义消息，则不显示
        if (MessageFactory.getMessage(msg) instanceof CustomMessage) {
            return;
        }
        // A fresh wrapper is built for lookup; if an equal conversation already exists, that
        // object replaces it and is taken out, so its state is kept while it is re-added at the
        // end.
        NomalConversation nomalConversation = new NomalConversation(msg.getConversation());
        Iterator<Conversation> iterator = mConversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversationItem = iterator.next();
            if (nomalConversation.equals(conversationItem)) {
                nomalConversation = (NomalConversation) conversationItem;
                iterator.remove();
                break;
            }

        }
        //设置最后一条消息
        nomalConversation.setLastMessage(MessageFactory.getMessage(msg));
        // The tail position is temporary; refresh() re-sorts the list right after.
        mConversationList.add(nomalConversation);
        refresh();

        // An empty name means the peer is not yet known from patient data; a patient refresh is
        // requested, but only once the patient list has loaded.
        if (StringUtils.isEmpty(nomalConversation.getName()) && PatientListHelper.getInstance().isRefreshComplete()) {
            EventBus.getDefault().post(new EventRefreshPatient());
        }
    }

    /**
     * 设置清楚空消息
     */
    private void setRemoveEmptyMessage() {
        // Leaves early if called before initViewsAndEvents has created the adapter.
        if (mConversationAdapter == null || mConversationList == null) {
            return;
        }
        // Pruning waits for the patient list to finish loading, so a half-loaded list doesn't drop
        // valid chats.
        if (PatientListHelper.getInstance().isRefreshComplete()) {
            //移除不在病人列表中的会话
            Iterator<Conversation> iterator = mConversationList.iterator();
            while (iterator.hasNext()) {
                Conversation conversationItem = iterator.next();
                // For example, a conversation for peer X with getUser(X) returning null shows the
                // rebinding dialog if X's chat is open, then is removed from the list and deleted
                // through the presenter.
                if (PatientListHelper.getInstance().getUser(conversationItem.getIdentify()) == null) {
                    closeChangeBindFollowChatActivity(conversationItem.getIdentify());
                    iterator.remove();
                    presenter.delConversation(TIMConversationType.C2C, conversationItem.getIdentify());
                    mConversationAdapter.notifyDataSetChanged();
                }
            }
        }
        // Redraws even when pruning was skipped.
        refresh();
    }
}
