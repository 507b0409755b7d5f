/*
 * Callback that receives a view's current horizontal and vertical scroll offsets each time they
 * change.
 */
package com.valrivio.seller.ui.views.topscrollview;

public interface ScrollListener {
    void ScrollChanged(int scrollX, int scrollY);
}
