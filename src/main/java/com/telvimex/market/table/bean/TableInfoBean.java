/*
 * Holds a store's regions and tables as two flat lists, linked by each table's area_id matching a
 * region's id. getRegionTables applies that match to build one region's tables, and setTables
 * replaces the whole table list. Both lists start as empty lists rather than null.
 */
package com.telvimex.market.table.bean;

import com.telvimex.market.common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's regions and tables.
 */
public class TableInfoBean extends BaseBean {

    private List<RegionsBean> regions = new ArrayList<>();
    private List<TablesBean> tables = new ArrayList<>();

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public List<TablesBean> getTables() {
        return tables;
    }

    public void setTables(List<TablesBean> tables) {
        // Accepts null; getRegionTables then returns an empty list, while getTables returns null.
        this.tables = tables;
    }

    /**
     * A new list of the tables whose area_id is regionId, in list order.
     */
    public List<TablesBean> getRegionTables(long regionId) {
        // Walks the whole list on each call. Tables in areas 1, 2 and 1 with regionId 1 give the
        // first and third table. The result is a new list, so changing it leaves the stored list
        // alone, but the table objects are shared.
        List<TablesBean> result = new ArrayList<>();
        if (tables != null) {
            for (TablesBean table : tables) {
                // Exact id match; a region id no table carries gives an empty list.
                if (table.getArea_id() == regionId) {
                    result.add(table);
                }
            }
        }
        return result;
    }

    public static class RegionsBean extends BaseBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A table. status: see TableAdapter's TABLE_STATUS_* codes; num is the guests seated;
     * qr_code is the bound code, code_url its image link; order_no the open order.
     */
    public static class TablesBean extends BaseBean {
        private long id;
        private String table_name;
        /**
         * Links the table to a RegionsBean id. setArea_id and setArea_name change the link and its
         * shown name separately, so both need setting to stay consistent.
         */
        private long area_id;
        private String area_name;
        private int capacity;
        private int num;
        private int status;
        private String status_name;
        private String order_no;
        private String qr_code;
        private String code_url;

        public long getId() {
            return id;
        }

        public String getTable_name() {
            return table_name;
        }

        public long getArea_id() {
            return area_id;
        }

        public void setArea_id(long area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public int getCapacity() {
            return capacity;
        }

        public int getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getQr_code() {
            return qr_code;
        }

        public String getCode_url() {
            return code_url;
        }
    }
}
