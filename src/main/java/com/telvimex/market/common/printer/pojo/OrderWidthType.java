package com.telvimex.market.common.printer.pojo;

/**
 * Paper width of the receipt printer.
 */
public enum OrderWidthType {
    WIDTH_58_MM,
    WIDTH_88_MM
}
