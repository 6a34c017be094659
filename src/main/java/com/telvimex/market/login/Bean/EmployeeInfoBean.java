package com.telvimex.market.login.Bean;

import com.telvimex.market.common.base.BaseBean;

/**
 * The logged-in employee as kept in preferences.
 */
public class EmployeeInfoBean extends BaseBean {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
