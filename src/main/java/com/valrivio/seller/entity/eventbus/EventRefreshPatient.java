package com.valrivio.seller.entity.eventbus;

/**
 * 刷新医生个人中心显示
 * 
 */

public class EventRefreshPatient {

}
