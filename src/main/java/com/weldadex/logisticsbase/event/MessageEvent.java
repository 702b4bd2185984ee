package com.weldadex.logisticsbase.event;

/**
 * An event with a message type (what happened, e.g. 8192 = login expired) and the data that goes
 * with it.
 */
public class MessageEvent<T> extends BaseEvent {

    private final int messageType;
    private final T data;

    public MessageEvent(int messageType, T data) {
        this.messageType = messageType;
        this.data = data;
    }

    public int getMessageType() {
        return messageType;
    }

    public T getData() {
        return data;
    }
}
