// Stand-in for the Tencent IM SDK's TIMImageType: size variant of an image.
package com.tencent;

public enum TIMImageType {
    /**
     * The real SDK also has Large.
     */
    Original, Thumb
}
