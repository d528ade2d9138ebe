/*
 * Holds one record as plain mutable fields, each with a getter and setter that only read or assign
 * that field, and nothing is computed or validated. Ten of the fields are typed Object, so they
 * take a value of any runtime type, and callers must check or cast what they read back. The record
 * also carries a list of JointQueryBean entries and one TransportVoBean, which are filled and read
 * the same way. Setters may be called in any order, since none of them reads another field.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance walks every non-null field. The runtime values in the Object
 * fields, the list, its elements and transportVo must all be serializable, or writeObject throws
 * NotSerializableException. No serialVersionUID is declared, so changing the set of fields changes
 * the derived one.
 */
public class WasteBusinessInOutBean implements Serializable {

    /**
     * Primitive, so it reads 0.0 when unset, while netWeight and tareWeight are Object and read
     * null. No arithmetic links the three values in this class.
     */
    private double crossWeight;
    /**
     * A long that reads 0 until set; nothing converts between it and the Object-typed startTime or
     * endTime.
     */
    private long endDate;
    /**
     * Set independently of inTime; nothing keeps this text form and inTime in agreement.
     */
    private String inTimeStr;
    private String companyName;
    private int pageSize;
    private Object totalType;
    private Object plate;
    private String vehiclesCode;
    private String isSecond;
    private Object startTime;
    private String id;
    private Object area;
    private String billCode;
    private String transportNo;
    private Object vehiclesColor;
    private Object vehiclesType;
    private String unitCh;
    private String inTime;
    private String companyId;
    private Object netWeight;
    private String unit;
    private Object createTime;
    private String createUser;
    private String driverName;
    private String driverPhone;
    private Object endTime;
    private int currentPage;
    private String outTime;
    private Object tareWeight;
    /**
     * Null until set, so callers that iterate it must handle that case.
     */
    private List<JointQueryBean> wasteBillProduceVoList;
    private TransportVoBean transportVo;

    public double getCrossWeight() {
        return crossWeight;
    }

    public void setCrossWeight(double crossWeight) {
        this.crossWeight = crossWeight;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getInTimeStr() {
        return inTimeStr;
    }

    public void setInTimeStr(String inTimeStr) {
        this.inTimeStr = inTimeStr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Stored without a range check; reads 0 until set.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Object getTotalType() {
        return totalType;
    }

    public void setTotalType(Object totalType) {
        this.totalType = totalType;
    }

    public Object getPlate() {
        return plate;
    }

    public void setPlate(Object plate) {
        this.plate = plate;
    }

    public String getVehiclesCode() {
        return vehiclesCode;
    }

    public void setVehiclesCode(String vehiclesCode) {
        this.vehiclesCode = vehiclesCode;
    }

    public String getIsSecond() {
        return isSecond;
    }

    public void setIsSecond(String isSecond) {
        this.isSecond = isSecond;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public Object getVehiclesColor() {
        return vehiclesColor;
    }

    public void setVehiclesColor(Object vehiclesColor) {
        this.vehiclesColor = vehiclesColor;
    }

    public Object getVehiclesType() {
        return vehiclesType;
    }

    public void setVehiclesType(Object vehiclesType) {
        this.vehiclesType = vehiclesType;
    }

    public String getUnitCh() {
        return unitCh;
    }

    public void setUnitCh(String unitCh) {
        this.unitCh = unitCh;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns whatever object was stored, for example a Double, a String or null, so cast only
     * after an instanceof check.
     */
    public Object getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Object netWeight) {
        this.netWeight = netWeight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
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

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public Object getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(Object tareWeight) {
        this.tareWeight = tareWeight;
    }

    public List<JointQueryBean> getWasteBillProduceVoList() {
        return wasteBillProduceVoList;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Entries added or removed through either
     * reference show up in both, including after this bean is handed on.
     */
    public void setWasteBillProduceVoList(List<JointQueryBean> wasteBillProduceVoList) {
        this.wasteBillProduceVoList = wasteBillProduceVoList;
    }

    public TransportVoBean getTransportVo() {
        return transportVo;
    }

    public void setTransportVo(TransportVoBean transportVo) {
        this.transportVo = transportVo;
    }

}
