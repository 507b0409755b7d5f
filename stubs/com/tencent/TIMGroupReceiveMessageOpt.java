// Stand-in for the Tencent IM SDK's TIMGroupReceiveMessageOpt: how a message is to be received.
package com.tencent;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify, ReceiveNotNotify
}
