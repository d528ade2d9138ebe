/*
 * Holds one inventory row of a waste-producing unit with six getters and no setters. The id field
 * has no getter, so it can be reached only through reflection or serialization. total reads 0.0
 * when unset.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 产废单位库存；出库请求按 operate_waste_produce_out 取字段
 */
public class WasteProduceInventoryBean implements Serializable {

    private String id;
    private String name;
    private String code;
    private String type;
    private double total;
    private String unitCh;
    private String inTime;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public double getTotal() {
        return total;
    }

    public String getUnitCh() {
        return unitCh;
    }

    public String getInTime() {
        return inTime;
    }
}
