/*
 * Request that sends the client's OS type and numeric version code so the server can report a
 * newer release.
 */
package com.valrivio.seller.entity.message.client.version;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 客户端检查是否有新版本请求
 */
public class CheckAppVersionRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String osType;
    /**
     * Integer, so an unset code is sent as null rather than 0.
     */
    private Integer versionCode;

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
