/*
 * Shows a seller's store orders in a pull-to-refresh, load-more list that pages through server
 * results. The list can be filtered by an order status picked from a popup under the title and by
 * a time range picked from a radio group. Each filter change resets the page to 1 and asks the
 * list helper to refresh. Refresh and load-more go through getMyStoreOrdersList, which sends the
 * shared pageIndex, status and range to ApiClient and hands the result or error back to the
 * helper. Tapping a row opens OrderDetailActivity with that order.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrelia.common.InjectUtils;
import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.OrderStatus;
import com.valrivio.seller.entity.enums.OrdersQueryRange;
import com.valrivio.seller.entity.message.client.workstation.MyStoreOrdersResponse;
import com.valrivio.seller.entity.message.vo.SellerTradeOrderVo;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnRefreshAndLoadMoreListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.Utils;
import com.valrivio.seller.views.swipetoloadlayout.SwipeToLoadHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有订单
 */
public class AllOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @ViewInject(R.id.rbOrder)
    private RadioGroup rbOrder;
    @ViewInject(R.id.tvTitle)
    private TextView tvTitle;
    private PopupWindow popWindow;
    /**
     * The popup content is inflated once in initViewsAndEvents and reused by every PopupWindow
     * that showSelectChannelPopupWindow creates.
     */
    private View vPopWindow;

    CommonAdapter<SellerTradeOrderVo> mCommonAdapter;
    SwipeToLoadHelper mSwipeToLoadHelper;
    /**
     * 页码
     */
    int pageIndex=1;

    // 订单状态（可为空，为空时执行全部查询）
    private OrderStatus orderStatus;
    //查询范围（默认是全部）
    private OrdersQueryRange ordersQueryRange=OrdersQueryRange.All;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initViewsAndEvents() {
        vPopWindow = ViewUtils.inflateView(this, R.layout.activity_all_order_select_order_status_popupwindow);
        // Runs injection against the popup view as well, because the popup's views are not in the
        // activity layout and would not be found by a lookup on the activity alone.
        InjectUtils.inject(this, vPopWindow);
        rbOrder.setOnCheckedChangeListener(this);
        initListHelper(this);
    }

    private void initListHelper(Context context) {
        // The adapter starts with an empty list; rows arrive only through the helper's onLoadData.
        mCommonAdapter = getCommonAdapter(new ArrayList<SellerTradeOrderVo>());
        mSwipeToLoadHelper = new SwipeToLoadHelper(context);
        mSwipeToLoadHelper.setSwipeToLoadLayout((SwipeToLoadLayout) this.findViewById(R.id.swipe_to_load_layout));
        mSwipeToLoadHelper.setAbsListView((ListView) this.findViewById(R.id.swipe_target));
        mSwipeToLoadHelper.setCommonAdapter(mCommonAdapter);
        mSwipeToLoadHelper.setOnRefreshAndLoadMoreListener(new OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over from page 1, whatever page was reached before.
                pageIndex=1;
                getMyStoreOrdersList();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before the request; if the request fails, onFailure steps
                // it back.
                pageIndex++;
                getMyStoreOrdersList();
            }
        });
        mSwipeToLoadHelper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it=new Intent(AllOrderActivity.this,OrderDetailActivity.class);
                // The order is handed over as a Serializable extra keyed by OrderDetailActivity's
                // class name, so the detail screen must read it with that same key.
                it.putExtra(OrderDetailActivity.class.getName(), (Serializable) mCommonAdapter.getItem(position));
                startActivity(it);
            }
        });
        // Starts the first load as soon as the list is set up.
        mSwipeToLoadHelper.autoRefresh();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "全部订单";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }


    @OnClick({R.id.btTitle,
            R.id.tvPopupAllOrder,
            R.id.tvUnpay,
            R.id.tvUndeliver,
            R.id.tvUnreceipt,
            R.id.tvUnevaluate,
            R.id.tvApplyRefund,
            R.id.tvRefuseRefund,
            R.id.tvRefunded,
            R.id.tvClosed,
            R.id.tvComplete
    })
    public void onClick(View v) {
        // Each status entry only sets orderStatus and falls through to the shared
        // dismiss-and-refresh code below. The title button returns early, so opening the popup
        // does not reload anything.
        switch (v.getId()) {
            //全部订单
            case R.id.tvPopupAllOrder:
                orderStatus = null;
                break;
            //已完成
            case R.id.tvComplete:
                orderStatus = OrderStatus.Complete;
                break;
            //未付款
            case R.id.tvUnpay:
                orderStatus = OrderStatus.Unpay;
                break;
            //未发货
            case R.id.tvUndeliver:
                orderStatus = OrderStatus.Undeliver;
                break;
            //未收货
            case R.id.tvUnreceipt:
                orderStatus = OrderStatus.Unreceipt;
                break;
            //未评价
            case R.id.tvUnevaluate:
                orderStatus = OrderStatus.Unevaluate;
                break;
            //申请退款
            case R.id.tvApplyRefund:
                orderStatus = OrderStatus.ApplyRefund;
                break;
            //交易关闭
            case R.id.tvClosed:
                orderStatus = OrderStatus.Closed;
                break;
            //退款成功
            case R.id.tvRefunded:
                orderStatus = OrderStatus.Refunded;
                break;
            //拒绝退款
            case R.id.tvRefuseRefund:
                orderStatus = OrderStatus.RefuseRefund;
                break;
            case R.id.btTitle:
                showSelectChannelPopupWindow();
                return;
            default:
                break;
        }
        // popWindow stays null until the popup has been shown once. Dismissing it also fires its
        // dismiss listener, which restores the window alpha.
        if (popWindow!=null) {
            popWindow.dismiss();
        }
        pageIndex=1;
        // pageIndex is reset here so the new filter starts from the first page.
        mSwipeToLoadHelper.setRefreshing();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches no case leaves range and page as they were, but the refresh below
        // still runs.
        switch (checkedId){
            case R.id.btToday:
                pageIndex=1;
                ordersQueryRange=OrdersQueryRange.Today;
                break;
            case R.id.btThisMonth:
                pageIndex=1;
                ordersQueryRange=OrdersQueryRange.ThisMonth;
                break;
            case R.id.btAll:
                pageIndex=1;
                ordersQueryRange=OrdersQueryRange.All;
                break;
        }
        mSwipeToLoadHelper.setRefreshing();
    }

    /**
     *  我的门店订单列表
     */
    final void getMyStoreOrdersList(){
        // A null status means no filter, so the title shows the all-orders text. Otherwise the
        // title shows the status memo.
        if(orderStatus==null){
            tvTitle.setText("全部订单");
        }else{
            String memo=orderStatus.getMemo();
            // Memos shorter than four characters get one full-width space in front. For example, a
            // three-character memo becomes four characters.
            if(memo.length()<4){
                memo="　"+memo;
            }
            tvTitle.setText(memo);
        }
        // Reads the current values of pageIndex, range and status when the call is made. A filter
        // change that comes in while a request is still running does not change that request.
        ApiClient.getMyStoreOrdersList(UserInfo.getInstance().getUserId(), ordersQueryRange, orderStatus, pageIndex, new ResultCallback<MyStoreOrdersResponse>() {
            @Override
            public void onSuccess(MyStoreOrdersResponse response) {
                mSwipeToLoadHelper.onLoadComplete();
                // Hands the helper the current page number together with the order list.
                mSwipeToLoadHelper.onLoadData(pageIndex, response.getOrderList());
            }
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(AllOrderActivity.this, msg);
                // Steps back only from pages above 1, so a failed load-more can be retried on the
                // same page. For example, if page 3 fails, pageIndex returns to 2 and the next
                // load-more asks for 3 again. A failed refresh stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSwipeToLoadHelper.onLoadComplete();
                mSwipeToLoadHelper.showError(msg);
            }
        });
    }

    // 设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window. 0.6 dims it while the popup is open, and 1
        // restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    public void showSelectChannelPopupWindow() {
        // A new focusable, wrap-content window is built on every tap and stored in popWindow,
        // replacing the previous reference.
        popWindow = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // 设置一个透明背景,要不无法实现点击弹出框外，弹出框消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches and the background set above let a tap outside the popup dismiss it.
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.popwinAnimStyle);
        // 弹出框消失时，背景透明度也相应恢复回来
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        View locationView=findViewById(R.id.btTitle);
        //获得视图在屏幕上的位置
        int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        // The y offset is minus the title button's on-screen y, minus 36. For example, a button at
        // y = 100 gives an offset of -136.
        int offsetY=-(location[1]+36);
        popWindow.showAtLocation(locationView, Gravity.CENTER_HORIZONTAL, 0, offsetY);
        // The window is dimmed only after the popup is shown. The dismiss listener set above
        // undoes this.
        backgroundAlpha(0.6f);
    }

    /**
     * 适配器
     */
    private CommonAdapter getCommonAdapter(List<SellerTradeOrderVo> list) {
        return new CommonAdapter<SellerTradeOrderVo>(this, list, R.layout.activity_all_order_item) {
            @Override
            public void convert(ViewHolder viewHolder, SellerTradeOrderVo sellerTradeOrderVo) {
                viewHolder.setText(R.id.tvOrderNo, "" + sellerTradeOrderVo.getOrderNo());
                // Commission and total money are passed through Utils.fenToYuan before display, so
                // the values are treated as fen and shown as yuan.
                viewHolder.setText(R.id.tvCommission, "￥" + Utils.fenToYuan(sellerTradeOrderVo.getCommission()));
                viewHolder.setText(R.id.tvProductTotal, "一个包裹（共" + sellerTradeOrderVo.getProductTotal() + "件）");
                viewHolder.setText(R.id.tvTotalrMoney, "￥" + Utils.fenToYuan(sellerTradeOrderVo.getTotalMoney()));
                viewHolder.setText(R.id.tvCreateTime, "" + sellerTradeOrderVo.getCreateTime());

                ImageView ivPackage1=viewHolder.getView(R.id.ivPackage1);
                ImageView ivPackage2=viewHolder.getView(R.id.ivPackage2);
                ImageView ivPackage3=viewHolder.getView(R.id.ivPackage3);
                // With a null or empty image list, none of the three image views is changed.
                if(sellerTradeOrderVo.getProductImgs()!=null&&!sellerTradeOrderVo.getProductImgs().isEmpty()){
                    // Up to three thumbnails are shown. Any slot past the list's size is set to
                    // INVISIBLE so the row keeps its layout.
                    switch (sellerTradeOrderVo.getProductImgs().size()){
                        case 1:
                            //订单包裹图1
                            ImageProxy.getInstance().loadListSmall(AllOrderActivity.this,ivPackage1,sellerTradeOrderVo.getProductImgs().get(0),R.drawable.store_category_product_default);
                            ivPackage2.setVisibility(View.INVISIBLE);
                            ivPackage3.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            ImageProxy.getInstance().loadListSmall(AllOrderActivity.this,ivPackage1,sellerTradeOrderVo.getProductImgs().get(0),R.drawable.store_category_product_default);
                            ImageProxy.getInstance().loadListSmall(AllOrderActivity.this,ivPackage2,sellerTradeOrderVo.getProductImgs().get(1),R.drawable.store_category_product_default);
                            ivPackage2.setVisibility(View.VISIBLE);
                            ivPackage3.setVisibility(View.INVISIBLE);

                            break;
                        // Reached only for lists of three or more images, since the empty case is
                        // filtered out above and sizes 1 and 2 have their own cases. Images past
                        // index 2 are not shown.
                        default:
                            ImageProxy.getInstance().loadListSmall(AllOrderActivity.this,ivPackage1,sellerTradeOrderVo.getProductImgs().get(0),R.drawable.store_category_product_default);
                            ImageProxy.getInstance().loadListSmall(AllOrderActivity.this,ivPackage2,sellerTradeOrderVo.getProductImgs().get(1),R.drawable.store_category_product_default);
                            ImageProxy.getInstance().loadListSmall(AllOrderActivity.this,ivPackage3,sellerTradeOrderVo.getProductImgs().get(2),R.drawable.store_category_product_default);
                            ivPackage2.setVisibility(View.VISIBLE);
                            ivPackage3.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        };
    }

}
