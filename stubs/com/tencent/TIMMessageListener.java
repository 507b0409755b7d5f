// Stand-in for the Tencent IM SDK's TIMMessageListener: told of each received message.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
