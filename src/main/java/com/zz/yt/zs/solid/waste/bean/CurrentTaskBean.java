/*
 * Describes a driver's current transport task in three parts: one base-info record, the list of
 * wastes carried and the list of hospitals on the task. Only hospitalBeans has a setter, so the
 * hospital list can be attached or replaced after the rest is filled. The outer class and both
 * nested classes are Serializable, and Java serialization needs every object they hold to be
 * Serializable too; HospitalBean meets that, so the whole task can be passed as one extra.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 司机当前任务
 */
public class CurrentTaskBean implements Serializable {

    private BaseInfoBean baseInfo;
    private List<WasteDetailBean> wasteDetail;
    private List<HospitalBean> hospitalBeans;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<WasteDetailBean> getWasteDetail() {
        return wasteDetail;
    }

    public List<HospitalBean> getHospitalBeans() {
        return hospitalBeans;
    }

    public void setHospitalBeans(List<HospitalBean> hospitalBeans) {
        this.hospitalBeans = hospitalBeans;
    }

    /**
     * 运输基本信息
     */
    public static class BaseInfoBean implements Serializable {

        private String id;
        private String transportNo;
        private String transportType;
        private String plate;
        private String driverName;
        private String startPlace;
        private String endPlace;
        private String startDate;
        private String endDate;
        /**
         * totalWeight is a double that defaults to 0.0 when not set. Its unit text is held
         * separately in unitCh, so the number alone does not say what it measures.
         */
        private double totalWeight;
        private String unitCh;

        public String getId() {
            return id;
        }

        public String getTransportNo() {
            return transportNo;
        }

        public String getTransportType() {
            return transportType;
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

        public double getTotalWeight() {
            return totalWeight;
        }

        public String getUnitCh() {
            return unitCh;
        }
    }

    /**
     * 运输的危废
     */
    public static class WasteDetailBean implements Serializable {

        private String wasteName;
        private String wasteType;
        private String wasteCode;
        private String produceName;
        /**
         * Each item pairs its own weight, 0.0 when unset, with its own unitCh, so items in one
         * list can carry different units.
         */
        private double weight;
        private String unitCh;

        public String getWasteName() {
            return wasteName;
        }

        public String getWasteType() {
            return wasteType;
        }

        public String getWasteCode() {
            return wasteCode;
        }

        public String getProduceName() {
            return produceName;
        }

        public double getWeight() {
            return weight;
        }

        public String getUnitCh() {
            return unitCh;
        }
    }
}
