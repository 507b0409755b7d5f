// Stand-in for the Tencent IM SDK's TIMFriendGroup: a friend group (only passed through by the app).
package com.tencent;

public class TIMFriendGroup {
}
