package com.telvimex.market.common.widget.base;

/**
 * Row kinds of an IBaseAdapter list; the adapter uses the ordinal as the view type.
 */
public enum ListItemType {
    sellOutDishGroup,
    sellOutDish
}
