/*
 * Empty common parent that the event classes in this package extend.
 */
package com.lanrotix.jojo_business.bean.event;

public class BaseEvent {
}
