package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Answer of POST /store-manager/store-config/get-config; nothing reads its fields.
 */
public class ConfigBean extends BaseBean {
}
