/*
 * Room entity holding one printer: server fields with getters and setters, local columns written
 * directly, and connection state that Room skips. The rules list is stored in one text column
 * through RulesConverter, and the row key is id under the column name printerId.
 */
package com.telvimex.market.common.db.table;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverter;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvimex.market.common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A configured printer, as the server lists it and as stored locally.
 * type: 0 Bluetooth, 1 network. cate: 1 kitchen, 2 front desk. sign: MAC address (Bluetooth) or IP
 * (network). rules: receipts it prints (1 customer, 2 kitchen, 3 merchant). paper_width in mm.
 */
@Entity
public class Printer extends BaseBean {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "printerId")
    private String id;
    private String name;
    private String sign;
    private int type;
    private int cate;
    private int char_num;
    private int paper_width;
    /**
     * Without this converter Room could not store a List column.
     */
    @TypeConverters(RulesConverter.class)
    private List<Integer> rules;
    private long c_t;
    private long u_t;

    /** Local columns used by PrinterDao's queries. */
    public String store_id;
    public int isCook;
    public int isCookType;
    public int isSale;
    public int isSaleType;

    /** Connection state, kept in memory only. */
    @Ignore
    private String connState;
    @Ignore
    private boolean connected;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public int getChar_num() {
        return char_num;
    }

    public void setChar_num(int char_num) {
        this.char_num = char_num;
    }

    public int getPaper_width() {
        return paper_width;
    }

    public void setPaper_width(int paper_width) {
        this.paper_width = paper_width;
    }

    public List<Integer> getRules() {
        return rules;
    }

    public void setRules(List<Integer> rules) {
        // Stored as given; the list is not copied.
        this.rules = rules;
    }

    public long getC_t() {
        return c_t;
    }

    public void setC_t(long c_t) {
        this.c_t = c_t;
    }

    public long getU_t() {
        return u_t;
    }

    public void setU_t(long u_t) {
        this.u_t = u_t;
    }

    public String getConnState() {
        return connState;
    }

    public void setConnState(String connState) {
        this.connState = connState;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Stores rules as comma-separated text, e.g. [1, 3] as "1,3".
     */
    public static class RulesConverter {
        @TypeConverter
        public static String fromRules(List<Integer> rules) {
            // A null list stays null; each entry is written by its toString.
            return rules == null ? null : TextUtils.join(",", rules);
        }

        @TypeConverter
        public static List<Integer> toRules(String text) {
            // Null text reads back as a null list, matching fromRules.
            if (text == null) {
                return null;
            }
            // Builds a new list on each read.
            List<Integer> rules = new ArrayList<>();
            for (String s : TextUtils.split(text, ",")) {
                // A piece that is not a whole number throws NumberFormatException and fails the
                // read; for example "2" reads back as [2].
                rules.add(Integer.valueOf(s));
            }
            return rules;
        }
    }
}
