/*
 * Receives a manager's retry view once, right after it is inflated, so handlers can be set on it.
 */
package com.ralrelia.common.views.emptylayout;

import android.view.View;

/**
 * Wires the retry view of a {@link LoadingAndRetryManager} when it is first made.
 */
public interface OnLoadingAndRetryListener {
    void setRetryEvent(View retryView);
}
