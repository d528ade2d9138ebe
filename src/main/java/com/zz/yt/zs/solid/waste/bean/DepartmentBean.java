/*
 * Read-only department or workshop name with its person in charge; this class sets neither field.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 科室 / 车间
 */
public class DepartmentBean {

    private String name;
    private String chargePerson;

    public String getName() {
        return name;
    }

    public String getChargePerson() {
        return chargePerson;
    }
}
