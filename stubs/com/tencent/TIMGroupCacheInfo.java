// Stand-in for the Tencent IM SDK's TIMGroupCacheInfo: cached group info (only passed through by the app).
package com.tencent;

public class TIMGroupCacheInfo {
}
