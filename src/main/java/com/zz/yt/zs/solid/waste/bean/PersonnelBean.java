/*
 * Read-only view of one operations staff account: id, username, memo, company, and a check type
 * held in two fields, checkType and checkTypeCh. With getters only and no constructor, instances
 * are filled by reflection-based code. Serializable lets an account be passed whole.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 运维人员账号
 */
public class PersonnelBean implements Serializable {

    private String id;
    private String username;
    private String memo;
    private String companyName;
    private String checkType;
    private String checkTypeCh;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMemo() {
        return memo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getCheckTypeCh() {
        return checkTypeCh;
    }
}
