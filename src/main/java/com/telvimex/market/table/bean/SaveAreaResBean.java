package com.telvimex.market.table.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Answer of store-manager/selling-area/save-selling-area; nothing reads its fields.
 */
public class SaveAreaResBean extends BaseBean {
}
