package com.telvimex.market.mine.event;

/**
 * @description 刷新菜品品类
 **/
public class RefreshCategoryEvent {
}
