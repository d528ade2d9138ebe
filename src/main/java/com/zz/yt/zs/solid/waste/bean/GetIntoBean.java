/*
 * Holds one weighing record for an entering vehicle, with driver and vehicle details, gross and
 * tare weights, times and paging values, all as mutable properties. Getters and setters store and
 * return fields unchanged, so no weight, time or display string is computed from or kept in step
 * with another field. The two WeightBean lists are held by reference, so changing a list read from
 * the bean changes the bean's own data. The class is Serializable with no declared
 * serialVersionUID, so the field set fixes the serialized form, and any change breaks reading
 * older bytes.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;
import java.util.List;

public class GetIntoBean implements Serializable{

    private int pageSize;
    private int currentPage;
    private String id;
    /**
     * netWeight is typed Object and is not derived from crossWeight and tareWeight; it holds only
     * what was set.
     */
    private Object netWeight;
    private Object totalType;
    private String createUser;
    private String driverName;
    private String driverPhone;
    /**
     * inTime is a String, while outTime and createTime are Object and inTimeStr is a separate
     * Object; none is parsed or derived from another.
     */
    private String inTime;
    private Object outTime;
    private Object createTime;
    private String vehiclesCode;
    private String vehiclesColor;
    private String vehiclesType;
    private Object billCode;
    private String companyId;
    /**
     * crossWeight and tareWeight are doubles that read 0.0 until set; crossWeightStr is a separate
     * Object that setCrossWeight does not update.
     */
    private double crossWeight;
    private Object crossWeightStr;
    private double tareWeight;
    private String transportNo;
    private Object isSecond;
    /**
     * unit and unitCh are independent Strings; changing one leaves the other as it was.
     */
    private String unit;
    private String companyName;
    /**
     * startTime and endTime are Object, while endDate is a String; the bean does not check their
     * order or keep endDate in step with endTime.
     */
    private Object startTime;
    private Object endTime;
    private String endDate;
    private Object area;
    private String plate;
    /**
     * wasteBillProduceVoList and transportVo are typed Object, so readers must check the runtime
     * type before casting to a list or any other type.
     */
    private Object wasteBillProduceVoList;
    private  Object transportVo;
    private Object inTimeStr;
    private String unitCh;
    /**
     * The four big and small number fields are separate doubles; none is derived from crossWeight
     * or tareWeight, and each reads 0.0 until set.
     */
    private double crossSmallNum;
    private double  tareBigNum;
    private double tareSmallNum;
    private double crossBigNum;

    /**
     * Java allows accessors to appear before their fields; inPeels and outPeels are declared
     * further down and start null.
     */
    public List<WeightBean> getInPeels() {
        return inPeels;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getInPeels.
     */
    public void setInPeels(List<WeightBean> inPeels) {
        this.inPeels = inPeels;
    }

    public List<WeightBean> getOutPeels() {
        return outPeels;
    }

    public void setOutPeels(List<WeightBean> outPeels) {
        this.outPeels = outPeels;
    }

    /**
     * inPeels and outPeels hold WeightBean entries as separate lists; nothing here moves entries
     * between them or checks their sizes.
     */
    private List<WeightBean> inPeels;

    private List<WeightBean> outPeels;

    public double getCrossSmallNum() {
        return crossSmallNum;
    }

    public void setCrossSmallNum(double crossSmallNum) {
        this.crossSmallNum = crossSmallNum;
    }

    public double getTareBigNum() {
        return tareBigNum;
    }

    public void setTareBigNum(double tareBigNum) {
        this.tareBigNum = tareBigNum;
    }

    public double getTareSmallNum() {
        return tareSmallNum;
    }

    public void setTareSmallNum(double tareSmallNum) {
        this.tareSmallNum = tareSmallNum;
    }

    public double getCrossBigNum() {
        return crossBigNum;
    }

    public void setCrossBigNum(double crossBigNum) {
        this.crossBigNum = crossBigNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Object netWeight) {
        this.netWeight = netWeight;
    }

    public Object getTotalType() {
        return totalType;
    }

    public void setTotalType(Object totalType) {
        this.totalType = totalType;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public Object getOutTime() {
        return outTime;
    }

    public void setOutTime(Object outTime) {
        this.outTime = outTime;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getVehiclesCode() {
        return vehiclesCode;
    }

    public void setVehiclesCode(String vehiclesCode) {
        this.vehiclesCode = vehiclesCode;
    }

    public String getVehiclesColor() {
        return vehiclesColor;
    }

    public void setVehiclesColor(String vehiclesColor) {
        this.vehiclesColor = vehiclesColor;
    }

    public String getVehiclesType() {
        return vehiclesType;
    }

    public void setVehiclesType(String vehiclesType) {
        this.vehiclesType = vehiclesType;
    }

    public Object getBillCode() {
        return billCode;
    }

    public void setBillCode(Object billCode) {
        this.billCode = billCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getCrossWeight() {
        return crossWeight;
    }

    public void setCrossWeight(double crossWeight) {
        this.crossWeight = crossWeight;
    }

    public Object getCrossWeightStr() {
        return crossWeightStr;
    }

    public void setCrossWeightStr(Object crossWeightStr) {
        this.crossWeightStr = crossWeightStr;
    }

    public double getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(double tareWeight) {
        this.tareWeight = tareWeight;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public Object getIsSecond() {
        return isSecond;
    }

    public void setIsSecond(Object isSecond) {
        this.isSecond = isSecond;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public Object getWasteBillProduceVoList() {
        return wasteBillProduceVoList;
    }

    public void setWasteBillProduceVoList(Object wasteBillProduceVoList) {
        this.wasteBillProduceVoList = wasteBillProduceVoList;
    }

    public Object getTransportVo() {
        return transportVo;
    }

    public void setTransportVo(Object transportVo) {
        this.transportVo = transportVo;
    }

    public Object getInTimeStr() {
        return inTimeStr;
    }

    public void setInTimeStr(Object inTimeStr) {
        this.inTimeStr = inTimeStr;
    }

    public String getUnitCh() {
        return unitCh;
    }

    public void setUnitCh(String unitCh) {
        this.unitCh = unitCh;
    }

}
