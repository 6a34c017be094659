package com.telvimex.market.common.printer.pojo;

/**
 * Kind of receipt to print.
 */
public enum OrderType {
    CUSTOMER_ORDER
}
