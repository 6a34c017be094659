/*
 * Holds one sales report as four nested sections, each with its own totals and row list; the beans
 * only carry values through getters and compute nothing. Money totals are text while counts are
 * ints. Any field left unfilled keeps its Java default: 0 for ints and null for text, sections and
 * lists.
 */
package com.telvimex.market.chart.bean;

import com.telvimex.market.common.base.BaseBean;

import java.util.List;

/**
 * Sales report of a time range: overall figures plus income, order and dish analyses.
 */
public class ChartDetailBean extends BaseBean {

    private ReportBean report;
    private MoneyAnalysisBean money_analysis;
    private OrderAnalysisBean order_analysis;
    private ProductAnalysisBean product_analysis;

    public ReportBean getReport() {
        return report;
    }

    public MoneyAnalysisBean getMoney_analysis() {
        return money_analysis;
    }

    public OrderAnalysisBean getOrder_analysis() {
        return order_analysis;
    }

    public ProductAnalysisBean getProduct_analysis() {
        return product_analysis;
    }

    /**
     * Headline figures: total as text, plus the dish and order counts.
     */
    public static class ReportBean extends BaseBean {
        private String total;
        private int product_num;
        private int order_num;

        public String getTotal() {
            return total;
        }

        public int getProduct_num() {
            return product_num;
        }

        public int getOrder_num() {
            return order_num;
        }
    }

    /**
     * Income split by pay way, listed WeChat, Alipay, cash; total is the amount text.
     */
    public static class MoneyAnalysisBean extends BaseBean {
        /**
         * Amount text, returned as is and not summed from the list.
         */
        private String total;
        private List<MoneyListBean> list;

        public String getTotal() {
            return total;
        }

        public List<MoneyListBean> getList() {
            return list;
        }
    }

    public static class OrderAnalysisBean extends BaseBean {
        /**
         * Order count; the rows in list are OrderListBean entries with name, count and percent.
         */
        private int total;
        private List<OrderListBean> list;

        public int getTotal() {
            return total;
        }

        public List<OrderListBean> getList() {
            return list;
        }
    }

    public static class ProductAnalysisBean extends BaseBean {
        /**
         * Dish total as a count; the list holds ranked ProductListBean rows.
         */
        private int total;
        private List<ProductListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ProductListBean> getList() {
            return list;
        }
    }
}
