// Stand-in for the Tencent IM SDK's TIMFriendFutureItem: a pending friend item (only passed through by the app).
package com.tencent;

public class TIMFriendFutureItem {
}
