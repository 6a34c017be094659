// Stand-in for com.jzxiang.pickerview:TimePickerDialog (not served): only the members this app calls.
package com.jzxiang.pickerview.data;

/** Which wheels the dialog shows; ALL = year, month, day, hour, minute; YEAR_MONTH_DAY = the first three. */
public enum Type {
    ALL, YEAR_MONTH_DAY
}
