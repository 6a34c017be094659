/*
 * Declares an int icon, a name and a click flag. All are private, with no constructor or accessors
 * to set or read them.
 */
package com.telvimex.market.mine.bean;

public class CommonMenuItem {
    private int icon;
    private String name;
    private boolean onclick;
}
