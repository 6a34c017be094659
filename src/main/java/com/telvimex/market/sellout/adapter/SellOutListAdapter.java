/*
 * Maps each sell-out list item type to a fresh row view built on the page's activity, so the
 * shared base adapter can create rows for group headers and dish entries.
 */
package com.telvimex.market.sellout.adapter;

import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.widget.base.IBaseAdapter;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.common.widget.base.ListItemType;
import com.telvimex.market.sellout.widget.SellOutDishGroupItemView;
import com.telvimex.market.sellout.widget.SellOutDishItemView;

public class SellOutListAdapter extends IBaseAdapter {
    public SellOutListAdapter(IPage page) {
        super(page);
    }

    @Override
    protected ListItemBaseView getTypedView(ListItemType type) {
        ListItemBaseView rtn = null;
        switch (type) {
            case sellOutDishGroup:
                rtn = new SellOutDishGroupItemView(page.getPageActivity());
                break;
            case sellOutDish:
                rtn = new SellOutDishItemView(page.getPageActivity());
                break;
        }
        return rtn;
    }
}
