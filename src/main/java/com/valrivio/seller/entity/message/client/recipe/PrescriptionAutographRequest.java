/*
 * Request carrying a single signature image URL on top of the inherited request envelope.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;

public class PrescriptionAutographRequest extends RequestMessage {
    private static final long serialVersionUID = 7613871798967533446L;

    /**
     * Stored as a plain String with no format check in this class.
     */
    private String autographUrl;//签名图片

    public String getAutographUrl() {
        return autographUrl;
    }

    public void setAutographUrl(String autographUrl) {
        this.autographUrl = autographUrl;
    }


}
