package com.telvimex.market.mine.bean;

import java.io.Serializable;

/**
 * Body of the employee search; empty, the server lists the session store's employees.
 */
public class PersonnelManagementPara implements Serializable {
}
