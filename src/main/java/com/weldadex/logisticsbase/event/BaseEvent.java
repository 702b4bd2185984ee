package com.weldadex.logisticsbase.event;

/**
 * Base of the events the screens send each other over EventBus.
 */
public class BaseEvent {
}
