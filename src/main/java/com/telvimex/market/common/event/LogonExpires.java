/*
 * Holds no fields or methods, so an instance carries only its type.
 */
package com.telvimex.market.common.event;

public class LogonExpires {
}
