/*
 * Base for activities that take photos. getTakePhoto creates one TakePhotoImpl on first use, with
 * this activity as both host and result listener. The TResult callbacks forward to TakeResult
 * overloads that subclasses override, and cancel is ignored.
 */
package com.valrivio.seller.ui.base;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakeResult;

/**
 * Base screen that picks or shoots photos: it holds one TakePhoto and hands each result down to
 * the form that the subclass overrides (TResult, then TakeResult).
 */
public abstract class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    /**
     * 获取拍照对象
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The cast requires every delivered result to be a TakeResult; any other TResult throws
        // ClassCastException.
        takeSuccess((TakeResult) result);
    }

    public void takeSuccess(TakeResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        takeFail((TakeResult) result, msg);
    }

    public void takeFail(TakeResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
