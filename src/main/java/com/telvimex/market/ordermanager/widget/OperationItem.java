/*
 * Builds one row of an operation menu from an OperationPopupWindow.OperationBean: the constructor
 * stores the bean, inflates the row layout into itself and fills the icon and text from it. The
 * divider stays visible until hideDivider is called.
 */
package com.telvimex.market.ordermanager.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.ordermanager.popup.OperationPopupWindow;

/** 操作项item
 */
public class OperationItem extends LinearLayout {
    private Context context;
    private OperationPopupWindow.OperationBean operationBean;
    private ImageView iconImg;
    private TextView desText;
    private View dividerView;


    public OperationItem(Context context,OperationPopupWindow.OperationBean operationBean) {
        super(context);
        this.context = context;
        this.operationBean = operationBean;
        LayoutInflater.from(context).inflate(R.layout.layout_operation_item,this,true);
        initView();
    }

    private void initView(){
        iconImg = (ImageView) findViewById(R.id.icon);
        desText = (TextView) findViewById(R.id.name);
        dividerView = findViewById(R.id.divider);
        // The divider starts visible on every row. Callers that want no separator call
        // hideDivider, which uses GONE so the row shrinks instead of leaving empty space.
        dividerView.setVisibility(VISIBLE);
        iconImg.setImageResource(operationBean.getIconRes());
        desText.setText(operationBean.getDetail());
    }

    public void hideDivider(){
        dividerView.setVisibility(GONE);
    }

}
