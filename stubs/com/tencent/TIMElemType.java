// Stand-in for the Tencent IM SDK's TIMElemType: kind of a message element.
package com.tencent;

public enum TIMElemType {
    Text, Image, Sound, Video, File, Custom
}
