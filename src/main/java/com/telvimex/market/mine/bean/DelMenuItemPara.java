package com.telvimex.market.mine.bean;

import java.io.Serializable;

/**
 * Request body of POST store-manager/menu-item-info/del-menu-item; no caller builds it.
 */
public class DelMenuItemPara implements Serializable {
}
