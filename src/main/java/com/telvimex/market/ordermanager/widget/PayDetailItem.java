/*
 * Shows one label/content pair of a payment detail: the constructor keeps both strings, inflates
 * the pay row layout into itself and writes them into its two text views. The values are fixed at
 * construction; no method changes them later.
 */
package com.telvimex.market.ordermanager.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;

/** 支付详情item
 */
public class PayDetailItem extends LinearLayout {
    private Context mContext;
    private String label;
    private String content;
    private TextView labelText;
    private TextView contentText;


    public PayDetailItem(Context context,String label,String content) {
        super(context);
        mContext = context;
        this.label = label;
        this.content = content;
        LayoutInflater.from(context).inflate(R.layout.layout_pay_item,this,true);
        initView();
    }

    private void initView(){
        labelText = (TextView) findViewById(R.id.label);
        labelText.setText(label);
        contentText = (TextView) findViewById(R.id.content);
        contentText.setText(content);
    }

}
