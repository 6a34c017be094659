package com.telvimex.market.table.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Answer of store-manager/qrcode/binding; nothing reads its fields.
 */
public class BindCodeResBean extends BaseBean {
}
