/*
 * Holds two numbers returned together, a serial number and a pick-up number, both as long, with
 * plain accessors and nothing derived.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

public class GenerateNumResBean extends BaseBean {

    private long serial_number;
    private long pick_up_number;

    public long getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(long serial_number) {
        this.serial_number = serial_number;
    }

    public long getPick_up_number() {
        return pick_up_number;
    }

    public void setPick_up_number(long pick_up_number) {
        this.pick_up_number = pick_up_number;
    }
}
