package com.telvimex.market.common.base;

import java.io.Serializable;

/**
 * 所有解析到类的基类
 */

public class BaseBean implements Serializable {

}
