package com.valrivio.seller.entity.eventbus;

/**
 * 刷新工作站
 * 
 */
public class EventRefreshWorkStation {

}
