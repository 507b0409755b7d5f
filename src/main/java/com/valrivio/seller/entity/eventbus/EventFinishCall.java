package com.valrivio.seller.entity.eventbus;

/**
 * 结束语音会诊
 *
 */
public class EventFinishCall {

}
