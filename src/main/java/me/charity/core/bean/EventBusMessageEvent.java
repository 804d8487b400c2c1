package me.charity.core.bean;

/**
 * The message posted on EventBus between screens: a code ("biz_1003", "EventLogin_1"...) and an
 * optional payload. Java, so that Kotlin callers may read both {@code eventCode} and
 * {@code getEventCode()}.
 */
public class EventBusMessageEvent {

    private final String eventCode;
    private final Object data;

    public EventBusMessageEvent(String eventCode) {
        this(eventCode, null);
    }

    public EventBusMessageEvent(String eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public String getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
