/*
 * Keeps an in-memory list of followed patients that is fetched page by page from the server.
 * initPatientList loads the list once, and later calls reuse it. getUserListFromNet forces a
 * reload by chaining loadPage calls, where each page's callback starts the next request, until a
 * short page arrives. The new list replaces the old one only after every page succeeds, so getUser
 * always sees either the old full list or the new full list. refreshComplete is false while a
 * reload runs and becomes true again on success or failure.
 */
package com.valrivio.seller.logic.timchat;

import android.content.Context;

import com.valrivio.seller.entity.message.client.user.GetAttentionUserListResponse;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者列表帮助类：从服务器分页拉取全部关注患者，保存在内存中供各页面使用
 */
public class PatientListHelper {

    /**
     * 服务器每页返回的条数(与ApiClient.getAttentionUserList一致)
     */
    private static final int PAGE_SIZE = 14;

    private static PatientListHelper instance;

    /**
     * Null means no load has ever succeeded; initPatientList uses this to decide whether to fetch.
     */
    private List<UserVo> userVoList;
    private boolean refreshComplete;

    public static synchronized PatientListHelper getInstance() {
        if (instance == null) {
            instance = new PatientListHelper();
        }
        return instance;
    }

    /**
     * 初始化患者列表：已拉取过直接回调，否则从服务器拉取
     */
    public void initPatientList(Context context, Callback<Boolean> callback) {
        if (userVoList != null) {
            callback.onCallback(true);
            return;
        }
        getUserListFromNet(context, callback);
    }

    /**
     * 从服务器重新拉取全部患者，成功回调true，失败回调false(保留原列表)
     */
    public void getUserListFromNet(Context context, Callback<Boolean> callback) {
        refreshComplete = false;
        loadPage(1, new ArrayList<UserVo>(), callback);
    }

    private void loadPage(final int pageIndex, final List<UserVo> loaded, final Callback<Boolean> callback) {
        ApiClient.getAttentionUserList(pageIndex, null, new ResultCallback<GetAttentionUserListResponse>() {
            @Override
            public void onSuccess(GetAttentionUserListResponse response) {
                List<UserVo> page = response.getUserList();
                if (page != null) {
                    loaded.addAll(page);
                }
                // A full page of 14 entries may have more after it. For example, 30 patients load
                // as pages of 14, 14 and 2, and the third request ends the chain; exactly 28
                // patients need a third request that returns an empty or null page.
                if (page != null && page.size() >= PAGE_SIZE) {
                    loadPage(pageIndex + 1, loaded, callback);
                    return;
                }
                // The accumulated list replaces the old one in a single assignment, only after the
                // last page has arrived.
                userVoList = loaded;
                refreshComplete = true;
                callback.onCallback(true);
            }

            @Override
            public void onFailure(String message) {
                // The partly filled list is dropped, and userVoList keeps its previous value.
                refreshComplete = true;
                callback.onCallback(false);
            }
        });
    }

    public List<UserVo> getUserVoList(Context context) {
        return userVoList;
    }

    /**
     * 按聊天标识(患者用户编号)查找患者
     */
    public UserVo getUser(String identify) {
        if (userVoList == null || identify == null) {
            return null;
        }
        for (UserVo userVo : userVoList) {
            // identify is compared with the decimal text of the user number; for example, "1024"
            // matches userNo 1024.
            if (identify.equals(String.valueOf(userVo.getUserNo()))) {
                return userVo;
            }
        }
        return null;
    }

    /**
     * 已拉取完成且当前没有正在进行的拉取
     */
    public boolean isRefreshComplete() {
        return refreshComplete;
    }
}
