package com.telvimex.market.mine.bean;

import java.io.Serializable;

/**
 * Request body of POST store-manager/menu-group-info/save; no caller builds it.
 */
public class AddmenuPara implements Serializable {
}
