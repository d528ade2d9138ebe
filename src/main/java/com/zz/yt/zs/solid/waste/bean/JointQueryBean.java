/*
 * A mutable, serializable record with no logic of its own. It has private fields and a public
 * getter and setter for each one. The fields group into transfer, producer and acceptor company
 * details, waste descriptors, vehicle and route strings, status and paging values, and two boolean
 * flags. Three fields hold nested bean objects: first, second and wasteBusinessInOutVo. Setters
 * store the given value unchanged and getters return it, nested objects included, so the bean and
 * its callers share those instances. No method touches another field, so there is no required call
 * order, and related fields such as a code and its Ch string are never synchronised here.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * All fields are non-transient, so Java serialization writes them all, nested beans included. Any
 * object stored in first, second, wasteBusinessInOutVo or an Object-typed field must be
 * serializable, or writing this bean throws NotSerializableException.
 */
public class JointQueryBean implements Serializable {

    /**
     * Unlike JointListMedicalBean, which holds id as an Object, id here is a String.
     */
    private String id;
    private String transferName;
    private String transferCode;
    /**
     * transportNo (Object) and transPortNo (String) are two distinct fields and bean properties.
     * Setting one never changes the other.
     */
    private Object transportNo;
    private String roadTransferCode;
    private String batchNo;
    private String transferReason;
    private String billCode;
    private String transferDate;
    /**
     * The transfer times are kept as raw strings. Nothing parses them or checks that the start
     * comes before the end.
     */
    private String transferStartTime;
    private String transferEndTime;
    /**
     * The transfer, produce and accept company groups each carry their own id, name or code,
     * location, phone and post code. Every value is set separately with no cross-checks.
     */
    private String transferCompanyId;
    private String transferLocation;
    private String transferPhone;
    private String transferPostCode;
    private String produceCompanyId;
    private String produceName;
    private String produceCode;
    private String produceLocation;
    private String producePhone;
    private String producePostCode;
    private String acceptCompanyId;
    private String acceptName;
    private String acceptCode;
    private String acceptLocation;
    private String acceptPhone;
    private String acceptPostCode;
    /**
     * transferNumber and receiveNumber are independent doubles that default to 0.0. Nothing
     * compares them, so a record can hold a received amount larger than the transferred one.
     */
    private double transferNumber;
    private double receiveNumber;
    private String wasteName;
    private String wasteDetailName;
    private String wasteType;
    private String wasteCode;
    private String wasteCharacter;
    private String wasteComponent;
    private String wasteDisposal;
    private String wasteDisposalDetail;
    private String wasteShape;
    private String packageType;
    private String tabooAndEmergency;
    private String driverSign;
    private String plate;
    private String carType;
    /**
     * The first transfer id is a String, while the second is an untyped Object that readers must
     * check before casting.
     */
    private String firstTransferId;
    private Object secondTransferId;
    private String receiveId;
    private String servicePlace;
    /**
     * status and statusCh are separate strings, and neither is derived from the other.
     */
    private String status;
    private String statusCh;
    private String receiveName;
    private String transPortNo;
    /**
     * A String rather than a boolean, so any text is stored as given.
     */
    private String isDelete;
    private String receiveDate;
    private String name;
    private String wasteRemark;
    private String receiveRemark;
    private String crossPlace;
    private String startPlace;
    private String endPlace;
    /**
     * Paging values default to 0, and negative or zero values are accepted unchecked.
     */
    private int pageSize;
    private int currentPage;
    private String isRecording;
    /**
     * first and second hold references to whole TransferInfoBean objects. Both are null until set,
     * so callers must null-check before reading into them.
     */
    private TransferInfoBean first;
    private TransferInfoBean second;
    private String applyName;
    /**
     * Both flags default to false. Nothing here ties them to the first and second fields, so the
     * caller must keep them consistent.
     */
    private boolean firstIsZero;
    private boolean secondIsZero;
    /**
     * Each base field and its Ch counterpart, such as weightUnit with weightUnitCh, wasteUnit with
     * wasteUnitCh, wasteShape with wasteShapeCh and packageType with packageTypeCh, is set
     * independently.
     */
    private String weightUnit;
    private String weightUnitCh;
    /**
     * startTime and endTime are untyped, unlike the String transfer times above. area is an Object
     * here but a String in JointListMedicalBean.
     */
    private Object startTime;
    private Object endTime;
    private Object area;
    private String wasteUnit;
    private String creditCode;
    private String wasteUnitCh;
    private String wasteShapeCh;
    private String wasteTypeName;
    private String packageTypeCh;
    private String produceId;
    private String transferTime;
    /**
     * A nested bean reference that stays null until set.
     */
    private WasteBusinessInOutBean wasteBusinessInOutVo;

    /**
     * Returns the stored instance itself, so changes made through it change what this bean holds.
     */
    public WasteBusinessInOutBean getWasteBusinessInOutVo() {
        return wasteBusinessInOutVo;
    }

    /**
     * Keeps the caller's reference without copying it.
     */
    public void setWasteBusinessInOutVo(WasteBusinessInOutBean wasteBusinessInOutVo) {
        this.wasteBusinessInOutVo = wasteBusinessInOutVo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Reads the String field transPortNo, not the Object field returned by getTransportNo.
     */
    public String getTransPortNo() {
        return transPortNo;
    }

    public void setTransPortNo(String transPortNo) {
        this.transPortNo = transPortNo;
    }

    public String getDriverSign() {
        return driverSign;
    }

    public void setDriverSign(String driverSign) {
        this.driverSign = driverSign;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getWeightUnitCh() {
        return weightUnitCh;
    }

    public void setWeightUnitCh(String weightUnitCh) {
        this.weightUnitCh = weightUnitCh;
    }

    public String getWasteShapeCh() {
        return wasteShapeCh;
    }

    public void setWasteShapeCh(String wasteShapeCh) {
        this.wasteShapeCh = wasteShapeCh;
    }

    public String getWasteUnitCh() {
        return wasteUnitCh;
    }

    public void setWasteUnitCh(String wasteUnitCh) {
        this.wasteUnitCh = wasteUnitCh;
    }

    public String getPackageTypeCh() {
        return packageTypeCh;
    }

    public void setPackageTypeCh(String packageTypeCh) {
        this.packageTypeCh = packageTypeCh;
    }

    public String getWasteShape() {
        return wasteShape;
    }

    public void setWasteShape(String wasteShape) {
        this.wasteShape = wasteShape;
    }

    /**
     * The is prefix follows the JavaBeans boolean getter convention, so introspection exposes the
     * property as firstIsZero.
     */
    public boolean isFirstIsZero() {
        return firstIsZero;
    }

    public void setFirstIsZero(boolean firstIsZero) {
        this.firstIsZero = firstIsZero;
    }

    public String getTransferEndTime() {
        return transferEndTime;
    }

    public void setTransferEndTime(String transferEndTime) {
        this.transferEndTime = transferEndTime;
    }

    public String getWasteCode() {
        return wasteCode;
    }

    public void setWasteCode(String wasteCode) {
        this.wasteCode = wasteCode;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getWasteUnit() {
        return wasteUnit;
    }

    public void setWasteUnit(String wasteUnit) {
        this.wasteUnit = wasteUnit;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    /**
     * Returns the shared TransferInfoBean instance, or null if setSecond was never called.
     */
    public TransferInfoBean getSecond() {
        return second;
    }

    /**
     * Stores the reference as is. Later changes to the passed object show through getSecond.
     */
    public void setSecond(TransferInfoBean second) {
        this.second = second;
    }

    public String getWasteDetailName() {
        return wasteDetailName;
    }

    public void setWasteDetailName(String wasteDetailName) {
        this.wasteDetailName = wasteDetailName;
    }

    public String getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(String isRecording) {
        this.isRecording = isRecording;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTabooAndEmergency() {
        return tabooAndEmergency;
    }

    public void setTabooAndEmergency(String tabooAndEmergency) {
        this.tabooAndEmergency = tabooAndEmergency;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getWasteComponent() {
        return wasteComponent;
    }

    public void setWasteComponent(String wasteComponent) {
        this.wasteComponent = wasteComponent;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    /**
     * Returns the untyped transportNo, which is separate from the String returned by
     * getTransPortNo.
     */
    public Object getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(Object transportNo) {
        this.transportNo = transportNo;
    }

    public String getAcceptLocation() {
        return acceptLocation;
    }

    public void setAcceptLocation(String acceptLocation) {
        this.acceptLocation = acceptLocation;
    }

    public String getTransferName() {
        return transferName;
    }

    public void setTransferName(String transferName) {
        this.transferName = transferName;
    }

    public String getFirstTransferId() {
        return firstTransferId;
    }

    public void setFirstTransferId(String firstTransferId) {
        this.firstTransferId = firstTransferId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduceLocation() {
        return produceLocation;
    }

    public void setProduceLocation(String produceLocation) {
        this.produceLocation = produceLocation;
    }

    public String getTransferReason() {
        return transferReason;
    }

    public void setTransferReason(String transferReason) {
        this.transferReason = transferReason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAcceptCode() {
        return acceptCode;
    }

    public void setAcceptCode(String acceptCode) {
        this.acceptCode = acceptCode;
    }

    public String getWasteType() {
        return wasteType;
    }

    public void setWasteType(String wasteType) {
        this.wasteType = wasteType;
    }

    public double getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(double receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    /**
     * Returns the untyped second transfer id, and readers must check its runtime type.
     */
    public Object getSecondTransferId() {
        return secondTransferId;
    }

    public void setSecondTransferId(Object secondTransferId) {
        this.secondTransferId = secondTransferId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getProduceName() {
        return produceName;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public String getServicePlace() {
        return servicePlace;
    }

    public void setServicePlace(String servicePlace) {
        this.servicePlace = servicePlace;
    }

    public String getTransferPostCode() {
        return transferPostCode;
    }

    public void setTransferPostCode(String transferPostCode) {
        this.transferPostCode = transferPostCode;
    }

    public String getProduceCompanyId() {
        return produceCompanyId;
    }

    public void setProduceCompanyId(String produceCompanyId) {
        this.produceCompanyId = produceCompanyId;
    }

    public String getWasteDisposalDetail() {
        return wasteDisposalDetail;
    }

    public void setWasteDisposalDetail(String wasteDisposalDetail) {
        this.wasteDisposalDetail = wasteDisposalDetail;
    }

    public String getProduceCode() {
        return produceCode;
    }

    public void setProduceCode(String produceCode) {
        this.produceCode = produceCode;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getTransferStartTime() {
        return transferStartTime;
    }

    public void setTransferStartTime(String transferStartTime) {
        this.transferStartTime = transferStartTime;
    }

    public String getWasteRemark() {
        return wasteRemark;
    }

    public void setWasteRemark(String wasteRemark) {
        this.wasteRemark = wasteRemark;
    }

    public String getProduceId() {
        return produceId;
    }

    public void setProduceId(String produceId) {
        this.produceId = produceId;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    /**
     * Returns 0.0 when never set, which cannot be told apart from a real zero amount.
     */
    public double getTransferNumber() {
        return transferNumber;
    }

    public void setTransferNumber(double transferNumber) {
        this.transferNumber = transferNumber;
    }

    public String getWasteTypeName() {
        return wasteTypeName;
    }

    public void setWasteTypeName(String wasteTypeName) {
        this.wasteTypeName = wasteTypeName;
    }

    /**
     * Uses the same is naming as isFirstIsZero and exposes the secondIsZero property.
     */
    public boolean isSecondIsZero() {
        return secondIsZero;
    }

    public void setSecondIsZero(boolean secondIsZero) {
        this.secondIsZero = secondIsZero;
    }

    public String getTransferPhone() {
        return transferPhone;
    }

    public void setTransferPhone(String transferPhone) {
        this.transferPhone = transferPhone;
    }

    public String getCrossPlace() {
        return crossPlace;
    }

    public void setCrossPlace(String crossPlace) {
        this.crossPlace = crossPlace;
    }

    public String getTransferCompanyId() {
        return transferCompanyId;
    }

    public void setTransferCompanyId(String transferCompanyId) {
        this.transferCompanyId = transferCompanyId;
    }

    public String getAcceptPostCode() {
        return acceptPostCode;
    }

    public void setAcceptPostCode(String acceptPostCode) {
        this.acceptPostCode = acceptPostCode;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getAcceptPhone() {
        return acceptPhone;
    }

    public void setAcceptPhone(String acceptPhone) {
        this.acceptPhone = acceptPhone;
    }

    /**
     * Returns the raw delete marker string, or null if it was never set.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getRoadTransferCode() {
        return roadTransferCode;
    }

    public void setRoadTransferCode(String roadTransferCode) {
        this.roadTransferCode = roadTransferCode;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getProducePhone() {
        return producePhone;
    }

    public void setProducePhone(String producePhone) {
        this.producePhone = producePhone;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getAcceptCompanyId() {
        return acceptCompanyId;
    }

    public void setAcceptCompanyId(String acceptCompanyId) {
        this.acceptCompanyId = acceptCompanyId;
    }

    public String getTransferLocation() {
        return transferLocation;
    }

    public void setTransferLocation(String transferLocation) {
        this.transferLocation = transferLocation;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getStatusCh() {
        return statusCh;
    }

    public void setStatusCh(String statusCh) {
        this.statusCh = statusCh;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getWasteName() {
        return wasteName;
    }

    public void setWasteName(String wasteName) {
        this.wasteName = wasteName;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    public String getProducePostCode() {
        return producePostCode;
    }

    public void setProducePostCode(String producePostCode) {
        this.producePostCode = producePostCode;
    }

    /**
     * Returns the untyped end time, or null. No ordering against getStartTime is enforced.
     */
    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns 0 for a bean whose paging was never set.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getWasteCharacter() {
        return wasteCharacter;
    }

    public void setWasteCharacter(String wasteCharacter) {
        this.wasteCharacter = wasteCharacter;
    }

    public String getWasteDisposal() {
        return wasteDisposal;
    }

    public void setWasteDisposal(String wasteDisposal) {
        this.wasteDisposal = wasteDisposal;
    }

    /**
     * Returns the shared first TransferInfoBean, or null.
     */
    public TransferInfoBean getFirst() {
        return first;
    }

    /**
     * Keeps the reference without copying it, so this bean and the caller share one
     * TransferInfoBean object.
     */
    public void setFirst(TransferInfoBean first) {
        this.first = first;
    }
}
