// Stand-in for the Tencent IM SDK's TIMFileElem: a file element; its stored copy is the local file.
package com.tencent;

public class TIMFileElem extends TIMElem {
    private String path;
    private String fileName;

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Hands the file's bytes to the callback.
     */
    public void getToFile(TIMValueCallBack<byte[]> callBack) {
        TIMManager.readFile(path, callBack);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.File;
    }
}
