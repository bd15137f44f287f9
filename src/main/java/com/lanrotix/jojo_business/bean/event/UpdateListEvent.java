/*
 * Empty BaseEvent subtype; receivers tell it apart by its class only.
 */
package com.lanrotix.jojo_business.bean.event;

public class UpdateListEvent extends BaseEvent {
}
