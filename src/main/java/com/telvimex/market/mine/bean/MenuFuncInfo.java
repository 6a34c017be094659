/*
 * Immutable grid entry holding a label, an int code and an icon resource id; all three are fixed
 * by the constructor and only read afterwards.
 */
package com.telvimex.market.mine.bean;

/**
 * An entry of the home page function grid.
 */
public class MenuFuncInfo {

    private final String name;
    private final int code;
    private final int iconRes;

    public MenuFuncInfo(String name, int code, int iconRes) {
        this.name = name;
        this.code = code;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public int getIconRes() {
        return iconRes;
    }
}
