package com.telvimex.market.mine.bean;

import java.io.Serializable;

/**
 * Request body of POST product/product-class/get-already-add-product; no caller builds it.
 */
public class MenucuisinePara implements Serializable {
}
