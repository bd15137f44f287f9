package com.lanrotix.jojo_business.bean.event;

/**
 * describe：接单成功后刷新
 */

public class AssignSuccessEvent extends BaseEvent {

}
