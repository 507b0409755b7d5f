/*
 * Single no-argument callback fired when a patient entry is clicked.
 */
package com.valrivio.seller.listener;

public interface OnClickPatientListener {

    void onClickPatient();
}
