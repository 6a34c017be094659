package com.telvimex.market.table.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Answer of store-manager/table-info/table-save; nothing reads its fields.
 */
public class SaveTableResBean extends BaseBean {
}
