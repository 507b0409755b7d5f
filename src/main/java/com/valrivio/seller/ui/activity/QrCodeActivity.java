/*
 * Shows the seller store's QR code, built on the device rather than fetched from the server.
 * initViewsAndEvents fills a ScanRequest with the current seller store id and serializes it to
 * JSON. It then encodes that text as a QR bitmap and puts it into ivQrcode, which the binding
 * class must set before this runs.
 */
package com.valrivio.seller.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.scan.ScanRequest;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.QrCodeUtils;
import com.google.zxing.WriterException;

/**
 * 店铺二维码
 */
public class QrCodeActivity extends BaseActivity {

    @BindView(R.id.iv_qrcode) ImageView ivQrcode;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stores_qrcode;
    }

    @Override
    protected void initViewsAndEvents() {
        ScanRequest request = new ScanRequest();
        request.scanSellerStore(UserInfo.getInstance().getSellerStoreId());

        try {
            // The QR payload is the JSON text of the request, so a scanner reads back the same
            // structure that JsonUtils produced.
            Bitmap qrcode = QrCodeUtils.createQrcode(JsonUtils.toJson(request), 280, 10);
            ivQrcode.setImageBitmap(qrcode);
        } catch (WriterException e) {
            // When encoding fails, the stack trace is printed and the image view keeps whatever it
            // showed before.
            e.printStackTrace();
        }
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "店铺二维码";
    }
}
