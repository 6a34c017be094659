package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * Result of a dish picture upload; nothing reads its fields.
 */
public class UploadFileResultBean extends BaseBean {
}
