// Stand-in for the Tencent IM SDK's TIMConversationType: kind of conversation.
package com.tencent;

public enum TIMConversationType {
    C2C, Group, System
}
