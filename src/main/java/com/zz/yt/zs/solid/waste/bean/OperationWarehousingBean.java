/*
 * Carries one record's values as a mutable JavaBean: each field is private and is reached through
 * a public getter that returns it and a setter that overwrites it. No accessor reads or writes any
 * field but its own, so there is no shared state, no checking and no required order of calls. A
 * field that is never set stays null for String, 0 for int and 0.0 for double. The class
 * implements Serializable, and its fields are all Strings or primitives, so instances can be
 * written with Java object serialization.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class's
 * structure; adding, removing or retyping a field changes that value, and bytes written before the
 * change then fail to read back with an InvalidClassException.
 */
public class OperationWarehousingBean implements Serializable {
    /**
     * Identifier and code fields such as id, code, billCode and wasteCode are free text; nothing
     * here enforces uniqueness or format, and equals and hashCode are not overridden, so two beans
     * holding the same id still compare as different objects.
     */
    private String id;
    private String code;
    /**
     * Held as text, so sorting it numerically or doing arithmetic on it needs parsing by the
     * caller; the setter accepts any string, including an empty one.
     */
    private String createYear;
    private String name;
    private String billCode;
    private String wasteCode;
    private String wasteTypeName;
    private String wasteName;
    private String wasteDetailName;
    private String wasteType;
    /**
     * Numeric quantities use double, so a value built by repeated addition can pick up binary
     * rounding; for example 0.1 + 0.2 gives 0.30000000000000004, so compare with a tolerance or
     * round before display.
     */
    private double transferNumber;
    /**
     * wasteWeight, inWeight and actualWeight are three separate doubles; no setter copies one into
     * another or checks one against another, so a caller that needs them to agree must set each
     * one itself.
     */
    private double wasteWeight;
    private double inWeight;
    /**
     * Several values come in pairs with a Ch twin: wasteUnit and wasteUnitCh, packageType and
     * packageTypeCh, unit and unitCh, shape and shapeCh, loadDevice and loadDeviceCh. Each twin
     * has its own setter, so changing one leaves the other untouched and the two can disagree.
     */
    private String wasteUnit;
    private String wasteUnitCh;
    private String type;
    private String typeName;
    /**
     * Company ids and their names are stored independently: companyId and companyName,
     * transferCompanyId and transferName, produceCompanyId and produceName, acceptCompanyId and
     * acceptName. Setting an id does not refresh its name, and the reverse is also true.
     */
    private String companyId;
    private String companyName;
    private String transferCompanyId;
    private String transferName;
    private String produceCompanyId;
    private String produceName;
    private String acceptCompanyId;
    private String acceptName;
    private String wasteCharacter;
    private String wasteDisposal;
    private String wasteDisposalDetail;
    private String wasteShape;
    /**
     * remark and wasteRemark are separate free-text fields with separate accessors; writing one
     * never fills the other.
     */
    private String remark;
    private String wasteRemark;
    private String packageType;
    private String packageTypeCh;
    /**
     * Times are kept as the exact text passed to the setter; nothing parses them, so their format
     * is whatever the supplier used, and a malformed value is carried along unchanged.
     */
    private String transferTime;
    private String inTime;
    private String tabooAndEmergency;
    private String manualInput;
    private String servicePlace;
    private String applyName;
    private String transferReason;
    /**
     * The produce, transfer and accept groups each repeat the same kinds of details (code, phone,
     * location, post code). Every detail is its own field with its own accessors, so filling one
     * group never fills another.
     */
    private String produceCode;
    private String produceContactPerson;
    private String produceContactPhone;
    private String produceLocation;
    private String acceptPostCode;
    private String transferPhone;
    private String acceptLocation;
    private String producePhone;
    private String producePostCode;
    private String transferCode;
    private String acceptCode;
    private String transferPostCode;
    private String transferLocation;
    private String acceptPhone;
    /**
     * username and createUser are distinct fields; neither setter writes the other.
     */
    private String username;
    private String detailName;
    /**
     * These four flags are int, not boolean, so any int is accepted, not just 0 and 1; an unset
     * one reads 0, which cannot be told apart from an explicit 0.
     */
    private int isOut;
    private int status;
    private int bIsIn;
    private int pIsOut;
    /**
     * total is text while actualWeight beside it is a double, so a caller summing or comparing
     * totals must parse total first; no accessor links the two.
     */
    private String total;
    private double actualWeight; // 实收
    /**
     * component and wasteComponent, like character and wasteCharacter or shape and wasteShape, are
     * distinct fields; setting one leaves its look-alike as it was.
     */
    private String component;
    private String bucNum;
    /**
     * isLocal is a String, unlike the int flags above, so its getter returns null rather than 0
     * when it was never set.
     */
    private String isLocal;
    private String shape;
    private String dangerousType;
    private String shapeCh;
    private String disposalMajor;
    private String disposalSmall;
    private String smell;
    private String careful;
    private String color;
    private String unit;
    private String unitCh;
    /**
     * currentPage and pageSize are Strings; nothing here converts or bounds them, so a null, empty
     * or non-numeric value passes through to whoever reads it.
     */
    private String currentPage;
    private String pageSize;
    private String pretreatment;
    /**
     * batchNo and detailBatchNo are independent strings; nothing ties a detail batch number to the
     * batch it sits under.
     */
    private String batchNo;
    private String detailBatchNo;
    private String origin;
    private String character;
    private String loadDevice;
    private String loadDeviceCh;
    private String plate;
    private String deliveryUser;
    private String driver;
    /**
     * produceCompany and produceAddress sit alongside produceName and produceLocation as separate
     * fields; setting one pair leaves the other pair unchanged.
     */
    private String produceCompany;
    private String produceAddress;
    private String loadIn;
    private String wasteComponent;
    private String createUser;

    /**
     * Like every getter in this class, returns the field directly; because String is immutable, a
     * caller cannot change the bean through the returned value.
     */
    public String getManualInput() {
        return manualInput;
    }

    /**
     * Like every setter in this class, stores the argument as given, with no null, empty or range
     * check, and replaces any earlier value.
     */
    public void setManualInput(String manualInput) {
        this.manualInput = manualInput;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getShapeCh() {
        return shapeCh;
    }

    public void setShapeCh(String shapeCh) {
        this.shapeCh = shapeCh;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBucNum() {
        return bucNum;
    }

    public void setBucNum(String bucNum) {
        this.bucNum = bucNum;
    }

    public String getLoadDeviceCh() {
        return loadDeviceCh;
    }

    public void setLoadDeviceCh(String loadDeviceCh) {
        this.loadDeviceCh = loadDeviceCh;
    }

    public double getInWeight() {
        return inWeight;
    }

    public void setInWeight(double inWeight) {
        this.inWeight = inWeight;
    }

    public String getPackageTypeCh() {
        return packageTypeCh;
    }

    public void setPackageTypeCh(String packageTypeCh) {
        this.packageTypeCh = packageTypeCh;
    }

    public String getUnitCh() {
        return unitCh;
    }

    public void setUnitCh(String unitCh) {
        this.unitCh = unitCh;
    }

    public String getDangerousType() {
        return dangerousType;
    }

    public void setDangerousType(String dangerousType) {
        this.dangerousType = dangerousType;
    }

    public String getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(String isLocal) {
        this.isLocal = isLocal;
    }


    public String getProduceContactPerson() {
        return produceContactPerson;
    }

    public String getWasteUnitCh() {
        return wasteUnitCh;
    }

    public void setWasteUnitCh(String wasteUnitCh) {
        this.wasteUnitCh = wasteUnitCh;
    }

    public void setProduceContactPerson(String produceContactPerson) {
        this.produceContactPerson = produceContactPerson;
    }

    public String getProduceContactPhone() {
        return produceContactPhone;
    }

    public void setProduceContactPhone(String produceContactPhone) {
        this.produceContactPhone = produceContactPhone;
    }

    public String getProduceAddress() {
        return produceAddress;
    }

    public void setProduceAddress(String produceAddress) {
        this.produceAddress = produceAddress;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getProduceCompany() {
        return produceCompany;
    }

    public void setProduceCompany(String produceCompany) {
        this.produceCompany = produceCompany;
    }

    public String getDeliveryUser() {
        return deliveryUser;
    }

    public void setDeliveryUser(String deliveryUser) {
        this.deliveryUser = deliveryUser;
    }

    public String getLoadDevice() {
        return loadDevice;
    }

    public void setLoadDevice(String loadDevice) {
        this.loadDevice = loadDevice;
    }

    public String getLoadIn() {
        return loadIn;
    }

    public void setLoadIn(String loadIn) {
        this.loadIn = loadIn;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * The accessor names keep the field's lowercase first letter (getbIsIn rather than getBIsIn),
     * so java.beans introspection derives the property name bIsIn; renaming the field or these
     * methods changes that name for anything that binds by it.
     */
    public int getbIsIn() {
        return bIsIn;
    }

    public void setbIsIn(int bIsIn) {
        this.bIsIn = bIsIn;
    }

    /**
     * Same naming pattern as getbIsIn, so introspection derives the property name pIsOut.
     */
    public int getpIsOut() {
        return pIsOut;
    }

    public void setpIsOut(int pIsOut) {
        this.pIsOut = pIsOut;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getDetailBatchNo() {
        return detailBatchNo;
    }

    public void setDetailBatchNo(String detailBatchNo) {
        this.detailBatchNo = detailBatchNo;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Returns 0.0 when never set, so a real zero reading and a missing one look the same to the
     * caller.
     */
    public double getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCareful() {
        return careful;
    }

    public void setCareful(String careful) {
        this.careful = careful;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getCreateYear() {
        return createYear;
    }

    public void setCreateYear(String createYear) {
        this.createYear = createYear;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getDisposalMajor() {
        return disposalMajor;
    }

    public void setDisposalMajor(String disposalMajor) {
        this.disposalMajor = disposalMajor;
    }

    public String getDisposalSmall() {
        return disposalSmall;
    }

    public void setDisposalSmall(String disposalSmall) {
        this.disposalSmall = disposalSmall;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPretreatment() {
        return pretreatment;
    }

    public void setPretreatment(String pretreatment) {
        this.pretreatment = pretreatment;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getSmell() {
        return smell;
    }

    public void setSmell(String smell) {
        this.smell = smell;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getProduceName() {
        return produceName;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
    }

    public String getProducePhone() {
        return producePhone;
    }

    public void setProducePhone(String producePhone) {
        this.producePhone = producePhone;
    }

    public String getProduceLocation() {
        return produceLocation;
    }

    public void setProduceLocation(String produceLocation) {
        this.produceLocation = produceLocation;
    }

    public String getProducePostCode() {
        return producePostCode;
    }

    public void setProducePostCode(String producePostCode) {
        this.producePostCode = producePostCode;
    }

    public String getProduceCode() {
        return produceCode;
    }

    public void setProduceCode(String produceCode) {
        this.produceCode = produceCode;
    }

    public String getTransferName() {
        return transferName;
    }

    public void setTransferName(String transferName) {
        this.transferName = transferName;
    }

    public String getTransferPhone() {
        return transferPhone;
    }

    public void setTransferPhone(String transferPhone) {
        this.transferPhone = transferPhone;
    }

    public String getTransferLocation() {
        return transferLocation;
    }

    public void setTransferLocation(String transferLocation) {
        this.transferLocation = transferLocation;
    }

    public String getTransferPostCode() {
        return transferPostCode;
    }

    public void setTransferPostCode(String transferPostCode) {
        this.transferPostCode = transferPostCode;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getAcceptPhone() {
        return acceptPhone;
    }

    public void setAcceptPhone(String acceptPhone) {
        this.acceptPhone = acceptPhone;
    }

    public String getAcceptLocation() {
        return acceptLocation;
    }

    public void setAcceptLocation(String acceptLocation) {
        this.acceptLocation = acceptLocation;
    }

    public String getAcceptPostCode() {
        return acceptPostCode;
    }

    public void setAcceptPostCode(String acceptPostCode) {
        this.acceptPostCode = acceptPostCode;
    }

    public String getAcceptCode() {
        return acceptCode;
    }

    public void setAcceptCode(String acceptCode) {
        this.acceptCode = acceptCode;
    }

    public String getWasteName() {
        return wasteName;
    }

    public void setWasteName(String wasteName) {
        this.wasteName = wasteName;
    }

    public String getWasteDetailName() {
        return wasteDetailName;
    }

    public void setWasteDetailName(String wasteDetailName) {
        this.wasteDetailName = wasteDetailName;
    }

    public String getWasteCode() {
        return wasteCode;
    }

    public void setWasteCode(String wasteCode) {
        this.wasteCode = wasteCode;
    }

    public String getWasteType() {
        return wasteType;
    }

    public void setWasteType(String wasteType) {
        this.wasteType = wasteType;
    }

    public String getWasteTypeName() {
        return wasteTypeName;
    }

    public void setWasteTypeName(String wasteTypeName) {
        this.wasteTypeName = wasteTypeName;
    }

    public double getTransferNumber() {
        return transferNumber;
    }

    /**
     * Takes a double, so a fractional amount such as 2.5 is stored unchanged rather than
     * truncated.
     */
    public void setTransferNumber(double transferNumber) {
        this.transferNumber = transferNumber;
    }

    public String getWasteUnit() {
        return wasteUnit;
    }

    public void setWasteUnit(String wasteUnit) {
        this.wasteUnit = wasteUnit;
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

    public String getWasteDisposalDetail() {
        return wasteDisposalDetail;
    }

    public void setWasteDisposalDetail(String wasteDisposalDetail) {
        this.wasteDisposalDetail = wasteDisposalDetail;
    }

    public String getWasteShape() {
        return wasteShape;
    }

    public void setWasteShape(String wasteShape) {
        this.wasteShape = wasteShape;
    }

    public String getTabooAndEmergency() {
        return tabooAndEmergency;
    }

    public void setTabooAndEmergency(String tabooAndEmergency) {
        this.tabooAndEmergency = tabooAndEmergency;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTransferReason() {
        return transferReason;
    }

    public void setTransferReason(String transferReason) {
        this.transferReason = transferReason;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }
    public String getWasteComponent() {
        return wasteComponent;
    }

    public void setWasteComponent(String wasteComponent) {
        this.wasteComponent = wasteComponent;
    }

    public String getServicePlace() {
        return servicePlace;
    }

    public void setServicePlace(String servicePlace) {
        this.servicePlace = servicePlace;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getProduceCompanyId() {
        return produceCompanyId;
    }

    public void setProduceCompanyId(String produceCompanyId) {
        this.produceCompanyId = produceCompanyId;
    }

    public String getAcceptCompanyId() {
        return acceptCompanyId;
    }

    public void setAcceptCompanyId(String acceptCompanyId) {
        this.acceptCompanyId = acceptCompanyId;
    }

    public String getTransferCompanyId() {
        return transferCompanyId;
    }

    public void setTransferCompanyId(String transferCompanyId) {
        this.transferCompanyId = transferCompanyId;
    }

    public String getWasteRemark() {
        return wasteRemark;
    }

    public void setWasteRemark(String wasteRemark) {
        this.wasteRemark = wasteRemark;
    }

    public double getWasteWeight() {
        return wasteWeight;
    }

    /**
     * Negative, infinite or NaN weights are stored as is; any range rule has to be enforced by the
     * caller before this setter is used.
     */
    public void setWasteWeight(double wasteWeight) {
        this.wasteWeight = wasteWeight;
    }
}
