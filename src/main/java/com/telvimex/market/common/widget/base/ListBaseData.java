package com.telvimex.market.common.widget.base;

/**
 * Data of one ListItemBaseView row, optionally wrapping a raw value. Subclasses shown through an
 * IBaseAdapter return their row kind from getType().
 */
public class ListBaseData<T> {

    private T rawData;

    public ListBaseData() {
    }

    public ListBaseData(T rawData) {
        this.rawData = rawData;
    }

    public T getRawData() {
        return rawData;
    }

    public ListItemType getType() {
        return null;
    }
}
