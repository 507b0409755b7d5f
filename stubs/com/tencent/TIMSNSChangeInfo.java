// Stand-in for the Tencent IM SDK's TIMSNSChangeInfo: a friend request (only passed through by the app).
package com.tencent;

public class TIMSNSChangeInfo {
}
