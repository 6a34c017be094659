/*
 * Carries a printer connection event as a public id and an event type whose int values are
 * restricted by the Constants.PRINTER_CONNECT_EVENT annotation.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.config.Constants;

public class ConnectEvent {
    public String id;

    @Constants.PRINTER_CONNECT_EVENT
    public int eventType;

    /**
     * Leaves id null and eventType 0.
     */
    public ConnectEvent() {
    }

    public ConnectEvent(String id, @Constants.PRINTER_CONNECT_EVENT int eventType) {
        this.id = id;
        this.eventType = eventType;
    }
}
