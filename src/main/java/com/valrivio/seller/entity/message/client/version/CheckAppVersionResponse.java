/*
 * Answer to a version check: the newer version's display name, the file to fetch, its release
 * notes and whether the update is forced.
 */
package com.valrivio.seller.entity.message.client.version;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 客户端检查是否有新版本响应
 */
public class CheckAppVersionResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private String versionName;
    /**
     * Bool, so a missing flag arrives as null and callers must decide how to treat it.
     */
    private Bool isForceUpdate;
    private String fileName;
    private String releaseNote;

    public String getFileName() {
        return fileName;
    }

    public Bool getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getVersionName() {
        return versionName;
    }
}
