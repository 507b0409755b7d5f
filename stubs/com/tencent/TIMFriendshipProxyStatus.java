// Stand-in for the Tencent IM SDK's TIMFriendshipProxyStatus: state of the friend list sync (only passed through by the app).
package com.tencent;

public class TIMFriendshipProxyStatus {
}
