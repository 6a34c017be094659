package com.telvimex.market.mine.bean;

import java.io.Serializable;

/**
 * Request body of POST store-manager/menu-group-info/delete; no caller builds it.
 */
public class MenuDeletePara implements Serializable {
}
