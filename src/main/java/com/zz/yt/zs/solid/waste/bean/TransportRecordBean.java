/*
 * One finished vehicle transport: transport number, plate, driver, start and end places, start and
 * end dates, and an amount with its unit. All values are read-only strings, filled by
 * reflection-based code.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 车辆运输记录
 */
public class TransportRecordBean implements Serializable {

    private String transportNo;
    private String plate;
    private String driverName;
    private String startPlace;
    private String endPlace;
    /**
     * startDate and endDate are text, and nothing here parses them or checks their order.
     */
    private String startDate;
    private String endDate;
    /**
     * total is a string, so parse it before adding records up: Double.parseDouble("1.5") plus
     * Double.parseDouble("2") gives 3.5. unitCh names the unit.
     */
    private String total;
    private String unitCh;

    public String getTransportNo() {
        return transportNo;
    }

    public String getPlate() {
        return plate;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTotal() {
        return total;
    }

    public String getUnitCh() {
        return unitCh;
    }
}
