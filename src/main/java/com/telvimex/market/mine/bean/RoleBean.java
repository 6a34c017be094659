/*
 * A role returned by the server, with its id and display name, both read-only.
 */
package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

public class RoleBean extends BaseBean {

    private String id;
    private String role_name;

    public String getId() {
        return id;
    }

    public String getRole_name() {
        return role_name;
    }
}
