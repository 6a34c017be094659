/*
 * Lists the command encodings available to printer code; it holds no behavior.
 */
package com.telvimex.market.common.printer;

/**
 * 标签打印机编码集
 */
public enum PrinterCommand {
    ESC,
    TSC
}
