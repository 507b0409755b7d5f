/*
 * Event payload that wraps one UserVo. The UserVo is passed to the constructor and exposed through
 * a getter and setter, and nothing here checks it for null.
 */
package com.valrivio.seller.entity.eventbus;

import com.valrivio.seller.entity.message.vo.UserVo;

public class EventRefreshChatTitle {
    UserVo mUserVo;

    public EventRefreshChatTitle(UserVo mUserVo) {
        super();
        this.mUserVo = mUserVo;
    }

    public UserVo getUserVo() {
        return mUserVo;
    }

    public void setUserVo(UserVo mUserVo) {
        this.mUserVo = mUserVo;
    }

}
